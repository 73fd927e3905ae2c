/*
 * Shows a guide menu with six buttons, each leading to its own step screen (Step_1 to Step_6) only
 * after an interstitial ad is shown and closed, or fails to load. onCreate loads a banner and
 * wires every button. Each tap shows the rl_pb overlay, creates a new interstitial in the shared
 * mInterstitialAd field, loads it with the shared adRequest and attaches a listener. The listener
 * calls showInterstitial on load and starts the step screen from onAdClosed or onAdFailedToLoad,
 * hiding the overlay on each path. onResume forces portrait every time the screen comes back to
 * the front.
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
import com.google.android.gms.ads.MobileAds;

public class MainActivity_guide extends AppCompatActivity {
    /**
     * Progress overlay: made visible when a button is tapped and hidden again by each of the
     * interstitial listener callbacks.
     */
    RelativeLayout rl_pb;
    /**
     * Holds only the interstitial from the latest tap, since every button replaces it;
     * showInterstitial reads this field rather than a local copy.
     */
    InterstitialAd mInterstitialAd;
    AdView mAdView;
    /**
     * Built once in onCreate and reused for the banner and for every interstitial load, so all
     * requests share the same settings.
     */
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_gudie);
        // Initializes the ads SDK with the application ID from resources before the banner or any
        // interstitial is loaded.
        MobileAds.initialize(this, getResources().getString(R.string.MobileAds));
        rl_pb = findViewById(R.id.rl_pb);
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // The banner starts loading as soon as the screen is created and does not depend on the
        // button flow.
        mAdView.loadAd(adRequest);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back control hands off to the normal back handling, so it behaves
                // the same as the system back key.
                onBackPressed();

            }
        });

        findViewById(R.id.btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is shown before loading starts so the user sees progress during the
                // wait; onAdLoaded, onAdClosed and onAdFailedToLoad below each hide it again.
                rl_pb.setVisibility(View.VISIBLE);

                // A new instance per tap replaces any earlier one in the field, so
                // showInterstitial and this listener deal only with this load.
                mInterstitialAd = new InterstitialAd(MainActivity_guide.this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstial_ad_unit_id));
                // loadAd returns before the result arrives, so the listener attached on the next
                // statement still receives the outcome of this load.
                mInterstitialAd.loadAd(adRequest);

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Shows the ad through the shared field; the step screen is not opened
                        // here but only after the user dismisses the ad in onAdClosed.
                        showInterstitial();
                        rl_pb.setVisibility(View.GONE);

                    }
                    @Override
                    public void onAdClosed() {
                        rl_pb.setVisibility(View.GONE);

                        // On the success path navigation happens only here, after the interstitial
                        // is closed, so the step opens behind no ad.
                        Intent i = new Intent(getApplicationContext(), Step_1.class);
                        startActivity(i);
                    }


                    // If the ad cannot load, the user still reaches Step_1 without seeing an ad;
                    // the errorCode value is not used.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        rl_pb.setVisibility(View.GONE);

                        Intent i = new Intent(getApplicationContext(), Step_1.class);
                        startActivity(i);
                    }


                });

            }
        });

        // Same flow as btn_1: overlay, new interstitial, load and listener; only the target screen
        // differs, here Step_2.
        findViewById(R.id.btn_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_pb.setVisibility(View.VISIBLE);


                mInterstitialAd = new InterstitialAd(MainActivity_guide.this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstial_ad_unit_id));
                mInterstitialAd.loadAd(adRequest);

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                        rl_pb.setVisibility(View.GONE);

                    }
                    @Override
                    public void onAdClosed() {
                        rl_pb.setVisibility(View.GONE);

                        // Opens Step_2 after the interstitial is dismissed.
                        Intent i = new Intent(getApplicationContext(), Step_2.class);
                        startActivity(i);
                    }


                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        rl_pb.setVisibility(View.GONE);

                        // A failed load still opens Step_2, so the button never leads nowhere.
                        Intent i = new Intent(getApplicationContext(), Step_2.class);
                        startActivity(i);
                    }


                });
            }
        });
        // Same flow as btn_1, with Step_3 as the destination from both onAdClosed and
        // onAdFailedToLoad.
        findViewById(R.id.btn_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_pb.setVisibility(View.VISIBLE);


                mInterstitialAd = new InterstitialAd(MainActivity_guide.this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstial_ad_unit_id));
                mInterstitialAd.loadAd(adRequest);

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                        rl_pb.setVisibility(View.GONE);

                    }
                    @Override
                    public void onAdClosed() {
                        rl_pb.setVisibility(View.GONE);

                        Intent i = new Intent(getApplicationContext(), Step_3.class);
                        startActivity(i);
                    }


                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        rl_pb.setVisibility(View.GONE);

                        Intent i = new Intent(getApplicationContext(), Step_3.class);
                        startActivity(i);
                    }


                });
            }
        });
        // Same flow as btn_1, with Step_4 as the destination from both onAdClosed and
        // onAdFailedToLoad.
        findViewById(R.id.btn_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_pb.setVisibility(View.VISIBLE);


                mInterstitialAd = new InterstitialAd(MainActivity_guide.this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstial_ad_unit_id));
                mInterstitialAd.loadAd(adRequest);

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                        rl_pb.setVisibility(View.GONE);

                    }
                    @Override
                    public void onAdClosed() {
                        rl_pb.setVisibility(View.GONE);

                        Intent i = new Intent(getApplicationContext(), Step_4.class);
                        startActivity(i);
                    }


                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        rl_pb.setVisibility(View.GONE);

                        Intent i = new Intent(getApplicationContext(), Step_4.class);
                        startActivity(i);
                    }


                });
            }
        });
        // Same flow as btn_1, with Step_5 as the destination from both onAdClosed and
        // onAdFailedToLoad.
        findViewById(R.id.btn_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_pb.setVisibility(View.VISIBLE);


                mInterstitialAd = new InterstitialAd(MainActivity_guide.this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstial_ad_unit_id));
                mInterstitialAd.loadAd(adRequest);

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                        rl_pb.setVisibility(View.GONE);

                    }
                    @Override
                    public void onAdClosed() {
                        rl_pb.setVisibility(View.GONE);

                        Intent i = new Intent(getApplicationContext(), Step_5.class);
                        startActivity(i);
                    }


                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        rl_pb.setVisibility(View.GONE);

                        Intent i = new Intent(getApplicationContext(), Step_5.class);
                        startActivity(i);
                    }


                });
            }
        });
        // Same flow as btn_1, with Step_6 as the destination from both onAdClosed and
        // onAdFailedToLoad.
        findViewById(R.id.btn_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_pb.setVisibility(View.VISIBLE);


                mInterstitialAd = new InterstitialAd(MainActivity_guide.this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstial_ad_unit_id));
                mInterstitialAd.loadAd(adRequest);

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                        rl_pb.setVisibility(View.GONE);

                    }
                    @Override
                    public void onAdClosed() {
                        rl_pb.setVisibility(View.GONE);

                        Intent i = new Intent(getApplicationContext(), Step_6.class);
                        startActivity(i);
                    }


                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        rl_pb.setVisibility(View.GONE);

                        Intent i = new Intent(getApplicationContext(), Step_6.class);
                        startActivity(i);
                    }


                });
            }
        });


    }

    /**
     * Calls show only when the SDK reports the current ad as loaded; otherwise it does nothing.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    protected void onResume() {
        // Portrait is requested on every resume, before super.onResume, so the lock holds again
        // when the user returns from a step screen or an ad.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onResume();
    }
}
