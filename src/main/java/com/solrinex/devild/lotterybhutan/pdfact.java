/*
 * Loads one URL into the pdfview web view as the screen is created; old and MainActivity start it
 * with that URL in the "link" extra.
 */
package com.solrinex.devild.lotterybhutan;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the result document at the "link" extra in a web view.
 */
public class pdfact extends AppCompatActivity
{

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfact);

        // activity_pdfact must hold a view with id pdfview.
        webView = findViewById(R.id.pdfview);

        // getString returns "none" when the extra is absent or null, as in offer.
        webView.loadUrl(getIntent().getExtras().getString("link","none"));
    }
}
