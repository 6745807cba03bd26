package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Small working replacement for Firebase Remote Config, which no registry here serves. The server is a
 * flat JSON object of keys and values at the URL that the system property remoteconfig.url names
 * (a file: URL, or an address on this machine).
 */
public class FirebaseRemoteConfig {
    public static final String URL_PROPERTY = "remoteconfig.url";

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, String> fetched = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private String fetchedFrom;
    private long fetchedAt;

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /**
     * The settings are ignored here, unlike Firebase, which applies them, such as the minimum
     * fetch interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> map) {
        defaults.putAll(map);
        return Tasks.forResult(null);
    }

    /** Reads the config in the background, unless the last read from the same URL is younger than the seconds given. */
    public synchronized Task<Void> fetch(long seconds) {
        String url = System.getProperty(URL_PROPERTY);
        if (url != null && url.equals(fetchedFrom) && System.currentTimeMillis() - fetchedAt < seconds * 1000) {
            return Tasks.forResult(null);
        }
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                Map<String, String> values = new HashMap<>();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, json.getString(key));
                }
                synchronized (this) {
                    fetched = values;
                    fetchedFrom = url;
                    fetchedAt = System.currentTimeMillis();
                }
                result.setResult(null);
            } catch (Exception e) {
                result.setException(e);
            }
        }).start();
        return result.getTask();
    }

    /**
     * Fetches with the default interval of 12 hours, then makes the fetched values the active ones. The
     * activation runs later, on the main thread: values read before the returned task completes are the old ones.
     */
    public Task<Boolean> fetchAndActivate() {
        // The interval is fixed at 12 hours here; Firebase takes it from the settings given.
        return fetch(12 * 60 * 60).onSuccessTask(ignored -> {
            synchronized (this) {
                boolean changed = active != fetched;
                active = fetched;
                return Tasks.forResult(changed);
            }
        });
    }

    public synchronized String getString(String key) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value.toString();
    }

    public long getLong(String key) {
        String value = getString(key);
        // A value that is not a number throws here; Firebase returns 0 instead.
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }
}
