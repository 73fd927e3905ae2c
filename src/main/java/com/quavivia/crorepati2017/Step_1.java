/*
 * Shows a step screen locked to portrait, with a banner ad and a native express ad whose video
 * starts muted. Its back control returns through the normal back handling.
 */
package com.quavivia.crorepati2017;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoOptions;

public class Step_1 extends AppCompatActivity {
    AdRequest adRequest;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_1);
        // Set after setContentView and within onCreate, so portrait applies from the first display
        // of this screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mAdView = findViewById(R.id.adView);
        // The banner's request is kept in a field, while the native ad below gets its own fresh
        // request.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            } 
        });
        NativeExpressAdView nativemAdView = findViewById(R.id.nativeadView);


        // Start video ads muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        // Options are set before loadAd so that the request made below carries the muted-start
        // setting.
        nativemAdView.setVideoOptions(videoOptions);

        // Set an AdListener for the NativeExpressAdView.
        nativemAdView.setAdListener(new AdListener() {
            // The load callback is empty, so the screen behaves the same whether or not the native
            // ad arrives.
            public void onAdLoaded() {
            }

        });
        // Load the NativeExpressAdView.
        nativemAdView.loadAd(new AdRequest.Builder().build());

    }
}
