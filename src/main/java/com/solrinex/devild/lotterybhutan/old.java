/*
 * Each button of activity_old calls open on click; open turns the button's config key into a URL
 * at that moment and starts pdfact, which loads it.
 */
package com.solrinex.devild.lotterybhutan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Old results: one button each for the morning, day, evening and bumper links of remote config.
 */
public class old extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old);
    }

    /**
     * Button in xml view. Its tag is the remote-config key of the link pdfact shows.
     */
    public void open(View view)
    {
        Intent intent = new Intent(getApplicationContext(), pdfact.class);
        // Values are read when tapped, not when the screen opens, so they follow the last
        // activation.
        intent.putExtra("link", FirebaseRemoteConfig.getInstance().getString((String) view.getTag()));

        startActivity(intent);
    }
}
