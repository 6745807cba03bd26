/*
 * Shows a remotely configured offer. The image URL and link arrive as intent extras o1 and o2, and
 * an AsyncTask downloads and decodes the image off the main thread. Its post-execute step then
 * shows either the bitmap with the action button or a message. The background step passes its
 * outcome to the UI step through offerBitmap and errorFlag, and offer(View) opens linkUrl when the
 * button is tapped.
 */
package com.solrinex.devild.lotterybhutan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.net.URL;

public class offer extends AppCompatActivity
{

    Button offerButton;

    String imageUrl , linkUrl;
    Bitmap offerBitmap;

    ImageView offerImage;

    ProgressBar progressBar;
    TextView messageText;

    /**
     * 0 until the background download throws, then 1; onPostExecute branches on it.
     */
    int errorFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);

        offerImage = findViewById(R.id.offim);
        progressBar = findViewById(R.id.pbar);
        offerButton = findViewById(R.id.b1);
        messageText = findViewById(R.id.txt);

        // A missing key yields "none", which new URL rejects, so the error message is shown.
        imageUrl = getIntent().getExtras().getString("o1","none");
        linkUrl = getIntent().getExtras().getString("o2","none");

        new ImageLoadTask().execute();


    }


    private class ImageLoadTask extends AsyncTask<String, Void, String>
    {

        @Override
        protected String doInBackground(String... params)
        {

            try
            {
                URL url = new URL(imageUrl);
                InputStream in = url.openConnection().getInputStream();
                // A stream that cannot be decoded gives a null bitmap without an exception, so
                // that case takes the success branch with an empty image.
                offerBitmap = BitmapFactory.decodeStream(in);
                in.close();

            }
            catch (Exception e)
            {
                errorFlag = 1;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result)
        {
            // Runs on the main thread after doInBackground returns, so the fields it set are ready
            // to read.
            if(errorFlag!=1)
            {
                progressBar.setVisibility(View.GONE);
                offerImage.setImageBitmap(offerBitmap);
                offerButton.setVisibility(View.VISIBLE);
            }

            else
            {
                messageText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }


        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    public void offer(View view) {

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)));
    }
}
