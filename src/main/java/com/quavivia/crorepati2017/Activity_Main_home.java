/*
 * Entry screen with two buttons, each of which shows a progress overlay, requests a full-screen
 * interstitial ad and opens the next screen, Activity_home for the game or MainActivity_guide for
 * the guide. Navigation happens in the ad callbacks, either after the ad is closed or straight
 * away when it fails to load. A single interstitial field is replaced on each tap, and
 * showInterstitial acts on whichever was stored last. A banner ad loads at creation, and the
 * screen is set to portrait on every resume.
 */
package com.quavivia.crorepati2017;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Activity_Main_home extends AppCompatActivity {
    AdRequest adRequest;
    private AdView mAdView;
    private InterstitialAd interstitial;
    RelativeLayout rl_progrrsbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__main_home);
        adRequest = new AdRequest.Builder().build();

        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        // Overlay shown while an interstitial loads and hidden by each ad callback.
        rl_progrrsbar = findViewById(R.id.rl_pb);

        findViewById(R.id.btn_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_progrrsbar.setVisibility(View.VISIBLE);
                // A fresh ad object is made per tap and stored in the shared field, so a second
                // tap replaces the one showInterstitial will check.
                interstitial = new InterstitialAd(Activity_Main_home.this);
                interstitial.setAdUnitId(getString(R.string.interstial_ad_unit_id));
                interstitial.loadAd(adRequest);
                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The ad is shown here but the game screen opens only in onAdClosed, once
                        // the user dismisses it.
                        showInterstitial();
                        rl_progrrsbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClosed() {
                        rl_progrrsbar.setVisibility(View.GONE);
                        Intent i = new Intent(getApplicationContext(),Activity_home.class);
                        startActivity(i);
                    }

                    // A failed load still opens the game screen, so the button works without an
                    // ad; the error code is not used.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        rl_progrrsbar.setVisibility(View.GONE);
                        Intent i = new Intent(getApplicationContext(),Activity_home.class);
                        startActivity(i);
                    }
                });
            }
        });


        findViewById(R.id.btn_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same ad-then-navigate flow as the game button, ending at the guide screen.
                rl_progrrsbar.setVisibility(View.VISIBLE);
                interstitial = new InterstitialAd(Activity_Main_home.this);
                interstitial.setAdUnitId(getString(R.string.interstial_ad_unit_id));
                interstitial.loadAd(adRequest);
                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                        rl_progrrsbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClosed() {
                        rl_progrrsbar.setVisibility(View.GONE);
                        Intent i = new Intent(getApplicationContext(),MainActivity_guide.class);
                        startActivity(i);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        rl_progrrsbar.setVisibility(View.GONE);
                        Intent i = new Intent(getApplicationContext(),MainActivity_guide.class);
                        startActivity(i);
                    }
                });
            }
        });
    }

    /**
     * Shows the stored ad only if it reports itself loaded; otherwise nothing is shown.
     */
    private void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    protected void onResume() {
        // Set before super.onResume on every resume, not only at creation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        super.onResume();
    }
}
