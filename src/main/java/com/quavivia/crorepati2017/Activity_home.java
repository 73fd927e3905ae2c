/*
 * Home menu that plays background music through a static MediaPlayer, sends four icon taps through
 * one onClick, and asks before leaving. The music starts with an intro track, and a completion
 * listener swaps in a second track at a higher volume. The static is_sound flag and player are
 * shared with other screens, which call start_music and pause_music. The cheque and play taps show
 * an interstitial ad and then open Activity_Account or MainActivity; play first clears the four
 * lifeline flags in "Cheque". onResume and onPause keep the player and volume icon matched to
 * is_sound.
 */
package com.quavivia.crorepati2017;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Activity_home extends AppCompatActivity implements View.OnClickListener {
    static ImageView img_cheque, img_logo, img_play, img_volume, img_quit;
    /**
     * Global sound switch, true when the class loads and read by other screens; it is only held in
     * memory and not stored in preferences here.
     */
    public static boolean is_sound = true;
    Player_class play = new Player_class();
    Player_class play1 = new Player_class();
    AdRequest adRequest;

    private AdView mAdView;
    private InterstitialAd interstitial;
    /**
     * Static so that other screens, through any Activity_home instance, reach the same player; the
     * empty player made here is replaced in onCreate.
     */
    static MediaPlayer mediaPlayer = new MediaPlayer();

    RelativeLayout rl_progrrsbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        initView();

        // The current player is reset before the reference is replaced by a new one playing the
        // intro track at 0.1 volume on both channels.
        mediaPlayer.reset();
        mediaPlayer = MediaPlayer.create(this, R.raw.kbcbackgro);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.1f, 0.1f);

        // Set only on the intro player: when it ends, it is swapped for the second track at 0.2
        // volume, and that new player gets no listener, so it plays once.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.reset();

                mediaPlayer = MediaPlayer.create(Activity_home.this, R.raw.back);
                mediaPlayer.start();
                mediaPlayer.setVolume(0.2f, 0.2f);
            }
        });

    }

    public void initView() {
        img_cheque = findViewById(R.id.img_cheque);
        img_logo = findViewById(R.id.img_logo);
        img_play = findViewById(R.id.img_play);
        img_volume = findViewById(R.id.img_volume);
        img_quit = findViewById(R.id.img_quite);
        rl_progrrsbar = findViewById(R.id.rl_pb);
        img_cheque.setOnClickListener(this);
        img_play.setOnClickListener(this);
        img_volume.setOnClickListener(this);
        img_quit.setOnClickListener(this);
        adRequest = new AdRequest.Builder().build();

        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        // The play and cheque icons share one Animation object, so they zoom together; the logo
        // has its own.
        Animation logoAnimation = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        Animation buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        img_logo.startAnimation(logoAnimation);
        img_play.startAnimation(buttonAnimation);
        img_cheque.startAnimation(buttonAnimation);

    }

    @Override
    public void onClick(View v) {

        // The flag is checked before the switch, so tapping the volume icon while sound is on
        // still plays a click just before sound is turned off.
        if (is_sound) {
            play.play(getApplicationContext(), R.raw.click_on_item);
        }
        switch (v.getId()) {
            case R.id.img_cheque:
                // Navigation to the account screen waits for the ad to close or fail, as in the
                // other ad flows.
                rl_progrrsbar.setVisibility(View.VISIBLE);
                interstitial = new InterstitialAd(this);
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
                        Intent i = new Intent(getApplicationContext(), Activity_Account.class);
                        startActivity(i);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        rl_progrrsbar.setVisibility(View.GONE);
                        Intent i = new Intent(getApplicationContext(), Activity_Account.class);
                        startActivity(i);
                    }
                });
                break;

            case R.id.img_play:
                rl_progrrsbar.setVisibility(View.VISIBLE);
                // All four lifeline flags are set to false and committed synchronously before the
                // ad loads, so the account screen shows every lifeline dimmed until the game sets
                // them again.
                SharedPreferences share_p = getSharedPreferences("Cheque", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = share_p.edit();
                ed.putBoolean("call", false);
                ed.putBoolean("ad", false);
                ed.putBoolean("ref", false);
                ed.putBoolean("50_50", false);
                ed.commit();

                interstitial = new InterstitialAd(this);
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
                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(i);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        rl_progrrsbar.setVisibility(View.GONE);
                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(i);
                    }
                });
                break;

            case R.id.img_quite:
                onBackPressed();
                break;
            // Turning sound off pauses both click players and the music; turning it on restarts
            // only the music, since click sounds play on demand.
            case R.id.img_volume:
                if (is_sound) {
                    is_sound = false;
                    play.pause();
                    play1.pause();
                    mediaPlayer.pause();

                    img_volume.setImageResource(R.mipmap.sound_off);
                } else {
                    is_sound = true;
                    mediaPlayer.start();


                    img_volume.setImageResource(R.mipmap.sound_on);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Called from other screens when they resume; the null check guards the static player.
     */
    public void start_music() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Re-applies the global flag on every return, e.g. if sound was turned off elsewhere the music
     * stays paused and the icon shows sound off; the icon changes only when the player is not
     * null.
     */
    @Override
    protected void onResume() {
        if (is_sound) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
                img_volume.setImageResource(R.mipmap.sound_on);
            }
        } else {
            if (mediaPlayer != null) {
                play.pause();
                play1.pause();
                mediaPlayer.pause();
                img_volume.setImageResource(R.mipmap.sound_off);
            }
        }

        super.onResume();
    }


    public void pause_music() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }


    /**
     * Pauses the music whatever the flag, so opening another screen stops it; that screen restarts
     * it in its own onResume if sound is on.
     */
    @Override
    protected void onPause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        super.onPause();
    }

    private void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * The quit icon also ends up here; Yes finishes this screen and No just closes the dialog, so
     * the back key never leaves without confirmation.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(
                Activity_home.this);
        alertDialog2.setMessage("Are you sure you want to leave game?");
        alertDialog2.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        alertDialog2.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog2.show();
    }

}
