package com.google.firebase.remoteconfig;

/** Replacement for Firebase Remote Config's settings, which no registry here serves: none are kept. */
public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
