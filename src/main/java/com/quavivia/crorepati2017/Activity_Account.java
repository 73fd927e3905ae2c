/*
 * Shows the player's saved name, money total and which of four lifeline icons are lit, all read
 * from the "Cheque" preferences file. onCreate calls initView, which binds the views, loads a
 * banner ad and then calls setdata to fill the screen. Only after that is the text watcher
 * attached, so later edits to the name are written back under "name". Background music follows the
 * static is_sound flag and the static media player of Activity_home, reached through a plain
 * Activity_home instance.
 */
package com.quavivia.crorepati2017;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Activity_Account extends AppCompatActivity {
    ImageView img_50_50, img_call, img_refresh, img_audience, img_home;
    EditText edit_name;
    TextView txt_rs;
    AdRequest adRequest;

    private AdView mAdView;
    private InterstitialAd interstitial;
    /**
     * Built with new rather than started as a screen, so it is used only to read is_sound and to
     * call start_music and pause_music, which touch the static player; none of its views are set
     * up.
     */
    Activity_home main = new Activity_home();


    Player_class play = new Player_class();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__account);

        initView();

        // Attached after initView, so the setText in setdata that restores the saved name does not
        // trigger a write back.
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Each edit rewrites "name" at once with a synchronous commit; clearing the field
                // stores an empty string, which setdata reads back the same as a missing key.
                SharedPreferences share_p = getSharedPreferences("Cheque", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = share_p.edit();
                ed.putString("name", edit_name.getText().toString());
                ed.commit();

            }
        });

        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click sound plays only while the shared sound flag is on; the default back
                // handling then finishes this screen.
                if (main.is_sound) {
                    play.play(getApplicationContext(), R.raw.click_on_item);
                }
                onBackPressed();
            }
        });


    }

    public void initView() {
        img_50_50 = findViewById(R.id.img_fiity);
        img_call = findViewById(R.id.img_call);
        img_refresh = findViewById(R.id.img_refresh);
        img_audience = findViewById(R.id.img_audinaces);
        img_home = findViewById(R.id.img_home);
        edit_name = findViewById(R.id.edit_name);
        txt_rs = findViewById(R.id.txt_rs_total);
        adRequest = new AdRequest.Builder().build();
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
        setdata();
    }

    /**
     * Missing keys fall back to "" for name and money and to false for each lifeline, so a fresh
     * install shows an empty total and all four icons dimmed.
     */
    public void setdata() {
        SharedPreferences share_p = getSharedPreferences("Cheque", Context.MODE_PRIVATE);
        String name = share_p.getString("name", "");
        String rs = share_p.getString("rs", "");
        boolean call = share_p.getBoolean("call", false);
        boolean ad = share_p.getBoolean("ad", false);
        boolean re = share_p.getBoolean("ref", false);
        boolean s50 = share_p.getBoolean("50_50", false);
        txt_rs.setText(rs);

        // Each flag maps to opacity, e.g. call true gives 1.0 and call false or absent gives 0.3;
        // the other three blocks follow the same rule.
        if (call == false) {
            img_call.setAlpha(0.3f);
        } else {
            img_call.setAlpha(1.0f);
        }

        if (ad == false) {
            img_audience.setAlpha(0.3f);
        } else {
            img_audience.setAlpha(1.0f);
        }

        if (re == false) {
            img_refresh.setAlpha(0.3f);
        } else {
            img_refresh.setAlpha(1.0f);
        }

        if (s50 == false) {
            img_50_50.setAlpha(0.3f);
        } else {
            img_50_50.setAlpha(1.0f);
        }
        edit_name.setText(name);
    }

    @Override
    protected void onResume() {
        // Activity_home pauses the shared music in its onPause when this screen opens, so this
        // restarts it while sound is on; onPause below pauses it again.
        if (mAdView != null) {
            mAdView.resume();
        }

        if (main.is_sound) {
            main.start_music();
        }

        super.onResume();
    }

    @Override
    protected void onPause() {

        if (main.is_sound) {
            main.pause_music();
        }

        super.onPause();
    }
}
