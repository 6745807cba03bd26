/*
 * Runs the home screen. onCreate sets up the views and both ad SDKs, then fetches remote
 * configuration; the completion callback stores result links and offer settings in fields and
 * swaps the loading spinner for the content and banner. The public View-taking handlers read those
 * fields later to open pdfact with a code and link, open an offer, or launch a store page.
 * onResume and lucky toggle a random-number reveal. Storage permissions are requested once at
 * startup, and the answer is reported by toast.
 */
package com.solrinex.devild.lotterybhutan;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback

{
    int winCount = 0;

    int r = 0;

    int adIndex = 0;

    /**
     * Offer mode from remote key num: 0 keeps offButton hidden, 1 makes off() open the offer
     * screen, and 2 makes it open offerThree as a URL; it stays 0 until a fetch succeeds.
     */
    int offerType;

    /**
     * Result links from remote keys bh1, bh2, bh3 and bumperb; they stay null until a fetch
     * succeeds, so a click before then passes a null link extra.
     */
    String linkOne,linkTwo,linkThree,linkFour;
    /**
     * o1 and o2 are forwarded to offer as its image URL and target link, while o3 is opened
     * directly when offerType is 2.
     */
    String offerOne,offerTwo;
    String offerThree;

    ProgressBar progressBar;
    TextView progressText;
    TextView luckyText;
    ScrollView scrollView;
    private AdView adView;
    /**
     * Shared by onCreate and its completion callback, which read values from it only after
     * activation.
     */
    private FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    Button button1,button2,button3,button4,button5;

    Button offButton;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        offButton = findViewById(R.id.off);

        AudienceNetworkAds
                .initialize(this);
        MobileAds.initialize(this);

        progressBar = findViewById(R.id.pbar2);
        progressText = findViewById(R.id.ptxt);

        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE,
                PorterDuff.Mode.MULTIPLY);

        scrollView = findViewById(R.id.scrollv);

        button1 = findViewById(R.id.na1);
        button2 = findViewById(R.id.na2);
        button3 = findViewById(R.id.na3);
        button5 = findViewById(R.id.na5);
        luckyText = findViewById(R.id.luck);

        adView = findViewById(R.id.adView);

        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
        // In-app defaults returned by getLong and getString until fetched values are activated;
        // bh1 to bh3 and bumperb have no entry here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("num",0);
        map.put("o1","none");
        map.put("o2","none");
        map.put("o3","none");
        map.put("morning","#000000");
        map.put("day","Hello Java!");
        map.put("evening","#ffffff");
        map.put("bumper","#ffffff");

        remoteConfig.setDefaultsAsync(map);

        // fetch(1200) accepts a cached result up to 1200 seconds old, and only on its success does
        // fetchAndActivate run. The listener receives that final Boolean task, so a failure in
        // either step lands in the else branch. Passing this scopes the listener to the activity's
        // lifecycle.
        remoteConfig.fetch(1200).onSuccessTask(ignored -> remoteConfig.fetchAndActivate())
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>()
        {
            @Override
            public void onComplete(@NonNull Task<Boolean> task)
            {
                if(task.isSuccessful())
                {
                    // getLong is narrowed to int; the values 1 and 2 select the branches in off().
                    offerType = (int) remoteConfig.getLong("num");
                    offerOne = remoteConfig.getString("o1");
                    offerTwo = remoteConfig.getString("o2");
                    offerThree = remoteConfig.getString("o3");
                    linkOne = remoteConfig.getString("bh1");
                    linkTwo = remoteConfig.getString("bh2");
                    linkThree = remoteConfig.getString("bh3");
                    linkFour = remoteConfig.getString("bumperb");

                    // The offer button appears for any nonzero num, including values other than 1
                    // and 2 that off() ignores.
                    if(offerType!=0)
                        offButton.setVisibility(View.VISIBLE);


                }

                else
                    Toast.makeText(MainActivity.this, "Fetch Failed", Toast.LENGTH_SHORT).show();



                // Reached on both success and failure, so the content is revealed once the fetch
                // settles, even when the links are still null after a failure.
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                adView.setVisibility(View.VISIBLE);
            }
        });

        // The banner request does not wait for the remote config result.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Two separate requests, each with its own request code, so onRequestPermissionsResult can
        // tell which one answered.
        requestWritePermission();
        requestReadPermission();



    }


    /**
     Button in xml view
     */

    public void click1(View view)
    {
        adIndex = 1;

        // pdfact receives a numeric code and a link; click2, click3 and click222 follow the same
        // pattern with codes 2, 3 and 9.
        Intent intent = new Intent(getApplicationContext(), pdfact.class);
        intent.putExtra("code",1);
        intent.putExtra("link",linkOne);

        startActivity(intent);

    }

    public void click2(View view)
    {
        adIndex = 2;

        Intent intent = new Intent(getApplicationContext(), pdfact.class);
        intent.putExtra("code",2);
        intent.putExtra("link",linkTwo);

        startActivity(intent);

    }

    public void click222(View view)
    {
        // Code 9 pairs with linkFour, from remote key bumperb; unlike the other three handlers,
        // this one leaves adIndex unchanged.
        Intent intent = new Intent(getApplicationContext(), pdfact.class);
        intent.putExtra("code",9);
        intent.putExtra("link",linkFour);

        startActivity(intent);

    }

    public void click3(View view)
    {
        adIndex = 3;

        Intent intent = new Intent(getApplicationContext(), pdfact.class);
        intent.putExtra("code",3);
        intent.putExtra("link",linkThree);

        startActivity(intent);
    }




    @Override
    protected void onResume()
    {
        super.onResume();

        // Resets the reveal each time the screen returns, so a number drawn earlier is hidden and
        // the draw button is shown again.
        button5.setVisibility(View.VISIBLE);
        luckyText.setVisibility(View.GONE);

    }

    /**  Methods in xml */


    public void lucky(View view)
    {
        Random random = new Random();
        // nextInt(100) yields 0 to 99, and %02d pads to two digits, so 7 is shown as "07".
        int num = random.nextInt(100);

        luckyText.setText(String.format("%02d", num));

        button5.setVisibility(View.GONE);
        luckyText.setVisibility(View.VISIBLE);
    }

    public void share(View view) {

        // Any exception while building or launching the chooser is caught and dropped, so a failed
        // share leaves the screen unchanged.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Lottery Today");
            String shareMessage= "\nLottery result in mobile! Quick Result View. Get the app!!!\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.solrinex.devild.lotterybhutan" +"\n\n";
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(intent, "choose one"));

        } catch(Exception e) {

        }

    }

    /**
     * The two codes only need to differ from each other so the result callback can tell the
     * requests apart.
     */
    private static final int REQUEST_WRITE_PERMISSION = 786;
    private static final int REQUEST_READ_PERMISSION = 787;
    private void requestWritePermission() {
        // Runtime permission prompts exist only from API 23; on older versions the manifest grants
        // are applied at install, so nothing is asked.
        if (Build.VERSION.SDK_INT >= 23) {

            // An already granted permission is not requested again, so no callback or toast
            // follows for it.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
            }

        }

    }

    private void requestReadPermission() {
        if (Build.VERSION.SDK_INT >= 23) {

            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_PERMISSION);
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was interrupted, and it shows the "needed"
        // toast. A denial has non-empty results and matches neither branch, so it shows nothing.
        if (grantResults.length > 0) {
            // Only index 0 is checked because each request asks for exactly one permission.
            if (requestCode == REQUEST_WRITE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Write Permission Granted :)", Toast.LENGTH_LONG).show();
            }
            else if(requestCode == REQUEST_READ_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this, "Read Permission Granted :)", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "Read & Write Permission needed :(", Toast.LENGTH_LONG).show();
        }


    }

    public  void showRateDialogForRate() {
        new AlertDialog.Builder(MainActivity.this)
                .setTitle("Rate Bhutan Lottery Result!")
                .setMessage("Please, Rate 5 Stars at PlayStore to help us grow. Thank You.")
                .setPositiveButton("RATE",

                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The market scheme targets the store app; if nothing handles it,
                                // the catch falls back to the web URL for the same package.
                                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                // NEW_TASK is required because the activity is started from the
                                // application context rather than this activity. NEW_DOCUMENT with
                                // MULTIPLE_TASK opens it in a separate task, and NO_HISTORY keeps
                                // it off the back stack once the user leaves.
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                try {
                                    getApplicationContext().startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    // The fallback also needs NEW_TASK for the same
                                    // application-context reason.
                                    getApplicationContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                }
                            }
                        })
                .setNegativeButton("CANCEL", null)
                .show();
    }

    public void rtapp(View view) {

        showRateDialogForRate();
    }

    public void oldy(View view) {
        // Starts old without extras.
        Intent i = new Intent(MainActivity.this,old.class);
        startActivity(i);
    }

    public void rj(View view) {

        new AlertDialog.Builder(MainActivity.this)
                .setTitle("Get Lottery Today !")
                .setMessage("Install Nagaland Sikkim West Bengal Lottery App from Play Store ?")
                .setPositiveButton("OK",

                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Same store-launch flow as showRateDialogForRate, but for a fixed
                                // other package id instead of this app's own.
                                Uri uri = Uri.parse("market://details?id=" + "com.solrinex.devild.lotterydoinik");
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                try {
                                    getApplicationContext().startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    getApplicationContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + "com.solrinex.devild.lotterydoinik")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                }
                            }
                        })
                .setNegativeButton("CANCEL", null)
                .show();


    }

    public void off(View view) {

        new AlertDialog.Builder(MainActivity.this)
                .setTitle("Proceed to offers ?")
                .setMessage("Do you want to watch/avail 3rd party offers/deals?")
                .setPositiveButton("YES",

                        new DialogInterface.OnClickListener() {
                            // A YES with any offerType other than 1 or 2 does nothing.
                            public void onClick(DialogInterface dialog, int which) {
                                if(offerType==1)
                                {
                                    // The offer screen reads these two extras as its image URL and
                                    // its button link.
                                    Intent i = new Intent(MainActivity.this,offer.class);
                                    i.putExtra("o1",offerOne);
                                    i.putExtra("o2",offerTwo);
                                    startActivity(i);
                                }

                                if(offerType==2)
                                {
                                    // offerThree is parsed as a URI and handed to whichever app
                                    // handles ACTION_VIEW for it.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offerThree) ));

                                }

                            }
                        })
                .setNegativeButton("NO", null)
                .show();




    }



}
