/*
 * Runs one quiz game. A shuffled pool of 51 questions is played in order against a fixed ladder of
 * 15 prize amounts, and `position` indexes both lists. onCreate builds the data, binds the views
 * and wires every button; answer taps go through onClick, which advances `position` and shows a
 * win, final-win or loss popup, and the win popup's Next button calls setdata to show the
 * following question. Four lifelines (phone, audience, replace, 50-50) and the sound toggle each
 * sit behind a confirmation or an interstitial ad, and they act once the ad closes or fails to
 * load. Used lifelines and the final amount are written to the "Cheque" preferences, and the sound
 * flag is shared through the static is_sound of Activity_home.
 */
package com.quavivia.crorepati2017;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quavivia.crorepati2017.Model.Model;

import java.util.ArrayList;
import java.util.Collections;

import static com.quavivia.crorepati2017.Activity_home.is_sound;

/**
 * Activity that is also the click target for the four option tiles; all game state lives in the
 * fields below and is read and changed by the listeners set up in onCreate.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Question pool, filled with 51 entries and shuffled in getQuestion_Array; the current
     * question is always Question_array.get(position), and the replace lifeline removes entries
     * from it.
     */
    ArrayList<Model> Question_array = new ArrayList<>();
    /**
     * Prize ladder of 15 entries whose index matches position, so entry 0 is the amount for the
     * first question. Each entry also carries the selected flag the adapter uses to highlight the
     * current level.
     */
    ArrayList<Model> Prices_array = new ArrayList<>();
    TextView txt_question, txt_q1, txt_q2, txt_q3, txt_q4, txt_ans_call;
    TextView txt_rs;
    RelativeLayout rl_q1, rl_q2, rl_q3, rl_q4, rl_audiance_view, rl_calling_view, rl_prices_menu;
    RelativeLayout rl_menu_life_line, rl_view_menu, rl_calling_view_main, rl_progrrsbar;
    /**
     * Zero-based index of both the current question and the prize level. It only moves forward, by
     * one, on a correct answer in onClick; reaching 15 or the end of the pool ends the game.
     */
    int position = 0;
    /**
     * Plays the click and theme sounds, while play1 plays the claps and disappointed sounds; both
     * are paused when sound is turned off.
     */
    Player_class play = new Player_class();
    Player_class play1 = new Player_class();
    /**
     * A separate Activity_home instance, used here only for its start_music and pause_music calls.
     */
    Activity_home main = new Activity_home();
    /**
     * Created in getQuestion_Array before initView runs, so the null check in setdata only matters
     * if that order changes.
     */
    Custom_prices_adapter cu_adapter;
    ListView listView;
    ImageView img_rs, img_life_line, img_view_audiances, img_50_50, img_call, img_audience, img_refresh, img_view_calling, img_volume, img_home;
    /**
     * Built once in initView and reused for the banner and for every interstitial load.
     */
    AdRequest adRequest;
    /**
     * Counts Next taps on the win popup; every third tap shows an interstitial before the next
     * question.
     */
    int id_position_show = 0;
    private AdView mAdView;
    /**
     * Replaced with a new instance on every ad-gated action; showInterstitial reads whichever one
     * was created last.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before initView because it creates listView, rl_prices_menu, both arrays and
        // cu_adapter, and initView ends with setdata, which reads all of them.
        getQuestion_Array();
        initView();
        // One editor is shared by all lifeline listeners; each writes a true flag under its own
        // key ("call", "ad", "ref", "50_50") and commits right away.
        SharedPreferences share_p = getSharedPreferences("Cheque", Context.MODE_PRIVATE);
        final SharedPreferences.Editor ed = share_p.edit();
        // Applies the current sound state on entry: sound on restarts the music and shows the on
        // icon, sound off pauses both players and the music.
        if (is_sound) {
            main.start_music();
            img_volume.setImageResource(R.mipmap.sound_on);
        } else {
            play.pause();
            play1.pause();
            main.pause_music();
            img_volume.setImageResource(R.mipmap.sound_off);
        }


        // Toggling sound first shows the progress overlay and an interstitial. The flip of
        // is_sound happens only in onAdClosed or onAdFailedToLoad, so the icon and state change
        // after the ad is gone or could not load.
        img_volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_progrrsbar.setVisibility(View.VISIBLE);
                // Each ad-gated action builds a fresh InterstitialAd with the unit id from
                // resources and loads it with the shared adRequest.
                interstitial = new InterstitialAd(MainActivity.this);
                interstitial.setAdUnitId(getString(R.string.interstial_ad_unit_id));

                // Load ads into Interstitial Ads
                interstitial.loadAd(adRequest);

                interstitial.setAdListener(new AdListener() {
                    // Runs when loading succeeds; showInterstitial shows the ad only if isLoaded
                    // is true, and the overlay is hidden either way.
                    public void onAdLoaded() {
                        showInterstitial();
                        rl_progrrsbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClosed() {
                        rl_progrrsbar.setVisibility(View.GONE);
                        // Flips the shared flag. Going from on to off pauses both players and the
                        // music; going from off to on restarts the music, and the effect players
                        // sound again at their next is_sound check.
                        if (is_sound) {
                            is_sound = false;
                            play.pause();
                            play1.pause();
                            main.pause_music();
                            img_volume.setImageResource(R.mipmap.sound_off);
                        } else {
                            is_sound = true;
                            main.start_music();
                            img_volume.setImageResource(R.mipmap.sound_on);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        rl_progrrsbar.setVisibility(View.GONE);

                        // Same toggle as onAdClosed, so a failed ad load does not block the
                        // change.
                        if (is_sound) {
                            is_sound = false;
                            play.pause();
                            play1.pause();
                            main.pause_music();
                            img_volume.setImageResource(R.mipmap.sound_off);
                        } else {
                            is_sound = true;
                            main.start_music();
                            img_volume.setImageResource(R.mipmap.sound_on);
                        }

                    }


                });
            }


        });
        // Shows the prize ladder panel with a slide animation; the panel closes again through the
        // list or through its own click listener.
        img_rs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_sound)
                    play.play(getApplicationContext(), R.raw.click_on_item);
                // Visibility is set first so the slide animation runs on a shown view.
                rl_prices_menu.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rightout);
                rl_prices_menu.setAnimation(animation);

            }


        });


        // Any row tap just closes the panel; the chosen row is not used and the current level is
        // unchanged.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (is_sound)
                    play.play(getApplicationContext(), R.raw.click_on_item);
                Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.leftin);
                rl_prices_menu.setAnimation(animation);
                // Hides the panel 500 ms later so the leftin animation can play before the view
                // becomes GONE.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        rl_prices_menu.setVisibility(View.GONE);


                    }
                }, 500);

            }
        });
        // Leaving asks first; Yes finishes this activity without saving winnings, because only the
        // popups write "rs".
        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Click sound plays only when sound is on, like every other tap sound here.
                if (is_sound)
                    play.play(getApplicationContext(), R.raw.click_on_item);

                AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(MainActivity.this);

                alertDialog1.setMessage("Are you sure you? want to leave the game?");
                alertDialog1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                    }
                });

                // No has an empty handler; the dialog button still closes the dialog by itself.
                alertDialog1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                alertDialog1.show();
            }
        });
        // Tapping the open panel itself also closes it, with the same 500 ms delay as a row tap.
        rl_prices_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_sound)
                    play.play(getApplicationContext(), R.raw.click_on_item);
                Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.leftin);
                rl_prices_menu.setAnimation(animation);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        rl_prices_menu.setVisibility(View.GONE);
                    }
                }, 500);

            }
        });
        // Shows the lifeline overlay and slides in its inner menu; rl_menu_life_line is the full
        // overlay and rl_view_menu is the part that animates.
        img_life_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (is_sound)
                    play.play(getApplicationContext(), R.raw.click_on_item);
                rl_menu_life_line.setVisibility(View.VISIBLE);
                rl_view_menu.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rightin_out);
                rl_view_menu.setAnimation(animation);

            }


        });
        // Tapping the overlay closes it after the rightin animation, with the same 500 ms delay as
        // the prize panel.
        rl_menu_life_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_sound)
                    play.play(getApplicationContext(), R.raw.click_on_item);
                Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rightin);
                rl_menu_life_line.setAnimation(animation);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        rl_menu_life_line.setVisibility(View.GONE);
                    }
                }, 500);

            }
        });
        // Phone lifeline: closes the lifeline menu, asks for confirmation, then shows an
        // interstitial; the lifeline itself runs after the ad closes or fails to load.
        img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_menu_life_line.setVisibility(View.GONE);
                AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(MainActivity.this);

                alertDialog1.setMessage("Are you sure you? want to use life-line Phone-0-Friend?");
                alertDialog1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // A single Handler shared by both ad callbacks below, used to post the delayed
                    // hide of the calling view.
                    final Handler handler = new Handler();

                    public void onClick(DialogInterface dialog, int which) {
                        // Shows the progress overlay while the ad loads; each callback below hides
                        // it again.
                        rl_progrrsbar.setVisibility(View.VISIBLE);
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstial_ad_unit_id));

                        // Load ads into Interstitial Ads
                        interstitial.loadAd(adRequest);

                        interstitial.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                showInterstitial();
                                rl_progrrsbar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClosed() {
                                rl_progrrsbar.setVisibility(View.GONE);
                                // Greys out and disables the phone button so it works once per
                                // game, and also persists the "call" flag.
                                img_call.setAlpha(0.3f);
                                img_call.setEnabled(false);
                                ed.putBoolean("call", true);
                                ed.commit();
                                Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.zoom);
                                rl_calling_view.setVisibility(View.VISIBLE);
                                // Loads the animated calling resource into img_view_calling
                                // through Glide, then zooms the call panel in.
                                Glide.with(MainActivity.this).load(R.raw.calling).into(img_view_calling);
                                rl_calling_view_main.startAnimation(animation);

                                // After 6000 ms the calling view hides and show_ans reveals the
                                // letter of the option whose text equals the stored answer.
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        rl_calling_view.setVisibility(View.GONE);
                                        show_ans();

                                    }
                                }, 6000);

                            }

                            // Same steps as onAdClosed, so the lifeline still works when no ad
                            // could be loaded.
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // Code to be executed when an ad request fails.
                                rl_progrrsbar.setVisibility(View.GONE);
                                img_call.setAlpha(0.3f);
                                img_call.setEnabled(false);
                                ed.putBoolean("call", true);
                                ed.commit();
                                Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.zoom);
                                rl_calling_view.setVisibility(View.VISIBLE);
                                Glide.with(MainActivity.this).load(R.raw.calling).into(img_view_calling);
                                rl_calling_view_main.startAnimation(animation);
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        rl_calling_view.setVisibility(View.GONE);
                                        show_ans();

                                    }


                                }, 6000);

                            }


                        });
                    }


                });

                alertDialog1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                alertDialog1.show();

            }
        });
        // Swallows taps while the calling overlay is shown
        rl_calling_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        // Audience lifeline: the same confirm-then-ad flow as the phone lifeline, ending in the
        // poll image from show_audiance_call.
        img_audience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_menu_life_line.setVisibility(View.GONE);
                AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(MainActivity.this);

                alertDialog1.setMessage("Are you sure you? want to use life-line AudiencePoll?");
                alertDialog1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        rl_progrrsbar.setVisibility(View.VISIBLE);
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstial_ad_unit_id));

                        // Load ads into Interstitial Ads
                        interstitial.loadAd(adRequest);

                        interstitial.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                showInterstitial();
                                rl_progrrsbar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClosed() {
                                rl_progrrsbar.setVisibility(View.GONE);
                                // Persists use of the audience lifeline under the "ad" key before
                                // showing the overlay.
                                ed.putBoolean("ad", true);
                                ed.commit();
                                // The overlay is made visible before show_audiance_call sets and
                                // animates the image inside it.
                                rl_audiance_view.setVisibility(View.VISIBLE);
                                img_audience.setAlpha(0.3f);
                                img_audience.setEnabled(false);
                                // Picks and animates the poll image for the current question; the
                                // overlay stays up until its own click listener hides it.
                                show_audiance_call();

                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // Code to be executed when an ad request fails.
                                rl_progrrsbar.setVisibility(View.GONE);
                                ed.putBoolean("ad", true);
                                ed.commit();
                                rl_audiance_view.setVisibility(View.VISIBLE);
                                img_audience.setAlpha(0.3f);
                                img_audience.setEnabled(false);
                                show_audiance_call();
                            }


                        });
                    }


                });

                alertDialog1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                alertDialog1.show();
            }


        });
        // Replace lifeline: after the ad, drops the current question and shows another one at the
        // same prize level.
        img_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rl_menu_life_line.setVisibility(View.GONE);
                AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(MainActivity.this);

                alertDialog1.setMessage("Are you sure you? want to use life-line QuestionReplace?");
                alertDialog1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        rl_progrrsbar.setVisibility(View.VISIBLE);
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstial_ad_unit_id));

                        // Load ads into Interstitial Ads
                        interstitial.loadAd(adRequest);

                        interstitial.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                showInterstitial();
                                rl_progrrsbar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClosed() {
                                rl_progrrsbar.setVisibility(View.GONE);
                                // Persists use of the replace lifeline under "ref".
                                ed.putBoolean("ref", true);
                                ed.commit();
                                // Removing index position shifts the next shuffled question into
                                // that slot, so setdata shows a new question while position and
                                // the prize stay the same. Example: at position 4 with 51 entries,
                                // entry 5 moves to index 4 and the pool shrinks to 50.
                                Question_array.remove(position);
                                setdata();
                                img_refresh.setEnabled(false);
                                img_refresh.setAlpha(0.3f);

                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // Code to be executed when an ad request fails.
                                rl_progrrsbar.setVisibility(View.GONE);
                                ed.putBoolean("ref", true);
                                ed.commit();
                                Question_array.remove(position);
                                setdata();
                                img_refresh.setEnabled(false);
                                img_refresh.setAlpha(0.3f);

                            }


                        });
                    }


                });

                alertDialog1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


                alertDialog1.show();
            }


        });
        // 50-50 lifeline: the same confirm-then-ad flow, then two options are dimmed through
        // show_50_50.
        img_50_50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rl_menu_life_line.setVisibility(View.GONE);
                AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(MainActivity.this);

                alertDialog1.setMessage("Are you sure you? want to use life-line 50-50?");
                alertDialog1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        rl_progrrsbar.setVisibility(View.VISIBLE);
                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.interstial_ad_unit_id));

                        // Load ads into Interstitial Ads
                        interstitial.loadAd(adRequest);

                        interstitial.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                showInterstitial();
                                rl_progrrsbar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClosed() {
                                rl_progrrsbar.setVisibility(View.GONE);
                                // Persists use of 50-50 under "50_50".
                                ed.putBoolean("50_50", true);
                                ed.commit();
                                // show_50_50 compares the answer with the option texts on screen,
                                // so it must run while the current question is still shown.
                                show_50_50();
                                img_50_50.setEnabled(false);
                                img_50_50.setAlpha(0.3f);

                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // Code to be executed when an ad request fails.
                                rl_progrrsbar.setVisibility(View.GONE);
                                ed.putBoolean("50_50", true);
                                ed.commit();
                                show_50_50();
                                img_50_50.setEnabled(false);
                                img_50_50.setAlpha(0.3f);

                            }


                        });
                    }


                });

                alertDialog1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                alertDialog1.show();
            }


        });
        // Tapping the audience poll overlay hides it.
        rl_audiance_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rl_audiance_view.setVisibility(View.GONE);

            }
        });


    }

    /**
     * Binds the views, starts the banner ad and shows the first question; getQuestion_Array must
     * have run first.
     */
    public void initView() {

        // The one request object, used for the banner here and for every later interstitial.
        adRequest = new AdRequest.Builder().build();
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        rl_progrrsbar = findViewById(R.id.rl_pb);


        txt_question = findViewById(R.id.txt_question);
        txt_q1 = findViewById(R.id.txt_q1);
        txt_q2 = findViewById(R.id.txt_q2);
        txt_q3 = findViewById(R.id.txt_q3);
        txt_q4 = findViewById(R.id.txt_q4);
        txt_rs = findViewById(R.id.txt_rs);
        rl_q1 = findViewById(R.id.rl_q1);
        rl_q2 = findViewById(R.id.rl_q2);
        rl_q3 = findViewById(R.id.rl_q3);
        rl_q4 = findViewById(R.id.rl_q4);
        img_home = findViewById(R.id.img_home);
        img_life_line = findViewById(R.id.img_life_ine);
        img_rs = findViewById(R.id.img_rs);
        img_volume = findViewById(R.id.img_sound);
        rl_menu_life_line = findViewById(R.id.rl_life_line);
        rl_view_menu = findViewById(R.id.rl_menu_view);
        img_audience = findViewById(R.id.imgaudiance);
        img_50_50 = findViewById(R.id.img_fity);
        img_call = findViewById(R.id.img_call);
        img_refresh = findViewById(R.id.img_refresh);
        txt_ans_call = findViewById(R.id.txt_ans_for_call);
        rl_audiance_view = findViewById(R.id.rl_audinces_call);
        img_view_audiances = findViewById(R.id.img_view_audiances);
        img_view_calling = findViewById(R.id.img1);
        rl_calling_view = findViewById(R.id.rl_calling_view);
        rl_calling_view_main = findViewById(R.id.rl_view_call);

        // All four option tiles go to this activity's onClick, which tells them apart by view id.
        rl_q1.setOnClickListener(this);
        rl_q2.setOnClickListener(this);
        rl_q3.setOnClickListener(this);
        rl_q4.setOnClickListener(this);
        // Loads the calling animation once up front; the phone lifeline loads it again before
        // showing it.
        Glide.with(MainActivity.this).load(R.raw.calling).into(img_view_calling);
        // Shows question 0 with the first prize level selected.
        setdata();

    }

    /**
     * Shows the question at position, or the final-win popup when the game is over. It also resets
     * what the previous question changed: tile dimming from 50-50, the prize highlight and the
     * phone-a-friend letter.
     */
    public void setdata() {

        // The game goes on while position is below both the pool size and 15. With 51 questions
        // the cap decides: positions 0 to 14 show a question and 15 ends the game. After replace
        // lifelines shrink the pool, the size check still keeps get(position) in range.
        if (Question_array.size() > position & position < 15) {

            if (is_sound)
                play.play(getApplicationContext(), R.raw.kbc);

            // Shows the amount for this level; Prices_array has 15 entries, matching the cap
            // above.
            txt_rs.setText(Prices_array.get(position).getPrices());

            // Re-enables and undims all four tiles, undoing any 50-50 from the previous question.
            rl_q1.setAlpha(1.0f);
            rl_q2.setAlpha(1.0f);
            rl_q3.setAlpha(1.0f);
            rl_q4.setAlpha(1.0f);
            rl_q1.setEnabled(true);
            rl_q2.setEnabled(true);
            rl_q3.setEnabled(true);
            rl_q4.setEnabled(true);
            // Clears every selected flag and then sets only the current level's, so exactly one
            // row is highlighted after the adapter refreshes.
            for (int i = 0; i < Prices_array.size(); i++) {

                Prices_array.get(i).setIs_prices_selected(false);
            }
            Prices_array.get(position).setIs_prices_selected(true);
            // Refreshes the list and scrolls it to the current level.
            if (cu_adapter != null) {
                cu_adapter.notifyDataSetChanged();
                listView.setSelection(position);
            }
            // Hides any letter left over from the phone lifeline on the previous question.
            txt_ans_call.clearAnimation();
            txt_ans_call.setVisibility(View.GONE);
            txt_question.setText(Question_array.get(position).getQuestion());

            txt_q1.setText(Question_array.get(position).getO1());
            txt_q2.setText(Question_array.get(position).getO2());
            txt_q3.setText(Question_array.get(position).getO3());
            txt_q4.setText(Question_array.get(position).getO4());
        } else

        {
            // Reached when all 15 levels are done or the pool has run out.
            Show_final_win_popup(MainActivity.this);

        }
    }

    /**
     * Dims and disables two options by comparing the stored answer text with the four option
     * texts. A correct A keeps A and D, a correct B keeps B and C, a correct C keeps B and C, and
     * a correct D keeps A and D. If no branch matches, nothing is dimmed.
     */
    public void show_50_50() {
        String a1 = txt_q1.getText().toString();
        String a2 = txt_q2.getText().toString();
        String a3 = txt_q3.getText().toString();
        String a4 = txt_q4.getText().toString();
        // The stored answer for the current question; the option texts are read back from the
        // screen.
        String ans = Question_array.get(position).getAns();
        if (ans.equals(a1) && !ans.equals(a3) && !ans.equals(a3) && !ans.equals(a4)) {
            rl_q2.setAlpha(0.3f);
            rl_q2.setEnabled(false);
            rl_q3.setAlpha(0.3f);
            rl_q3.setEnabled(false);
        } else if (ans.equals(a2) && !ans.equals(a1) && !ans.equals(a3) && !ans.equals(a4)) {
            rl_q1.setAlpha(0.3f);
            rl_q1.setEnabled(false);
            rl_q4.setAlpha(0.3f);
            rl_q4.setEnabled(false);
        } else if (ans.equals(a3) && !ans.equals(a1) && !ans.equals(a2) && !ans.equals(a4)) {
            rl_q1.setAlpha(0.3f);
            rl_q1.setEnabled(false);
            rl_q4.setAlpha(0.3f);
            rl_q4.setEnabled(false);
        } else if (ans.equals(a4) && !ans.equals(a1) && !ans.equals(a2) && !ans.equals(a3)) {
            rl_q2.setAlpha(0.3f);
            rl_q2.setEnabled(false);
            rl_q3.setAlpha(0.3f);
            rl_q3.setEnabled(false);
        }

    }

    /**
     * Shows one of four poll images, chosen by which option text equals the stored answer; options
     * are checked from A to D, the first match wins, and the image zooms in. With no match the
     * image stays as it was.
     */
    public void show_audiance_call() {
        String a1 = txt_q1.getText().toString();
        String a2 = txt_q2.getText().toString();
        String a3 = txt_q3.getText().toString();
        String a4 = txt_q4.getText().toString();
        String ans = Question_array.get(position).getAns();
        Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.zoom);
        if (ans.equals(a1)) {
            img_view_audiances.setImageResource(R.mipmap.ansa);
            img_view_audiances.startAnimation(animation);
        } else if (ans.equals(a2)) {
            img_view_audiances.setImageResource(R.mipmap.ansb);
            img_view_audiances.startAnimation(animation);
        } else if (ans.equals(a3)) {
            img_view_audiances.setImageResource(R.mipmap.ansc);
            img_view_audiances.startAnimation(animation);
        } else if (ans.equals(a4)) {
            img_view_audiances.setImageResource(R.mipmap.ansd);
            img_view_audiances.startAnimation(animation);
        }
    }

    /**
     * Shows the phone-a-friend suggestion as a letter from A to D for the option whose text equals
     * the stored answer, with a zoom animation.
     */
    public void show_ans() {
        String a1 = txt_q1.getText().toString();
        String a2 = txt_q2.getText().toString();
        String a3 = txt_q3.getText().toString();
        String a4 = txt_q4.getText().toString();
        String ans = Question_array.get(position).getAns();
        Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.zoomin_zoomout_moreapps);
        txt_ans_call.setVisibility(View.VISIBLE);
        if (ans.equals(a1)) {
            txt_ans_call.setText("A");
            txt_ans_call.startAnimation(animation);
        } else if (ans.equals(a2)) {
            txt_ans_call.setText("B");
            txt_ans_call.startAnimation(animation);
        } else if (ans.equals(a3)) {
            txt_ans_call.setText("C");
            txt_ans_call.startAnimation(animation);
        } else if (ans.equals(a4)) {
            txt_ans_call.setText("D");
            txt_ans_call.startAnimation(animation);
        }
    }

    /**
     * Builds the full game data: 51 question models, the 15-entry prize ladder and its adapter,
     * then shuffles the questions. It also looks up listView and rl_prices_menu, so it must run
     * after setContentView and before initView.
     */
    public void getQuestion_Array() {
        listView = findViewById(R.id.list_prices);
        rl_prices_menu = findViewById(R.id.rl_prices_menu);

        // Each Model holds a question, four option texts and the answer text. The answer must
        // match one option character for character, because every check in this activity uses
        // String.equals against the option text shown.
        Model m1 = new Model();
        m1.setQuestion("In the Raj Kapoor song 'Mera Joota hai Japani' where is his patloon from?");
        m1.setO1("England");
        m1.setO2("India");
        m1.setO3("Japan");
        m1.setO4("Russia");
        m1.setAns("England");
        Model m2 = new Model();
        m2.setQuestion("Which of these medals is not awarded to competitors at the olympic Games?");
        m2.setO1("Gold");
        m2.setO2("Silver");
        m2.setO3("Platinum");
        m2.setO4("Bronze");
        m2.setAns("Platinum");
        Model m3 = new Model();
        m3.setQuestion("Which of these is a computer operating system?");
        m3.setO1("Doors");
        m3.setO2("Portico");
        m3.setO3("Gates");
        m3.setO4("Windows");
        m3.setAns("Windows");

        Model m4 = new Model();
        m4.setQuestion("Which of the following pairs of film stars are not brothers?");
        m4.setO1("Salman-Arbaaz");
        m4.setO2("Sunny-Bobby");
        m4.setO3("Anil-Sanjay");
        m4.setO4("Aamir-Fardeen");
        m4.setAns("Aamir-Fardeen");
        Model m5 = new Model();
        m5.setQuestion("Which of these fruits has more than one seed?");
        m5.setO1("Mango");
        m5.setO2("Date");
        m5.setO3("Guava");
        m5.setO4("Litchi");
        m5.setAns("Guava");
        Model m6 = new Model();
        m6.setQuestion("Which is the only planet in our Solar System known to have life on it?");
        m6.setO1("Mars");
        m6.setO2("Earth");
        m6.setO3("Venus");
        m6.setO4("Saturn");
        m6.setAns("Earth");

        Model m7 = new Model();
        m7.setQuestion("Which of these months has 31 days?");
        m7.setO1("March");
        m7.setO2("February");
        m7.setO3("April");
        m7.setO4("September");
        m7.setAns("March");
        Model m8 = new Model();
        m8.setQuestion("Which God was adoringly called 'Maakhan Chor' as a child?");
        m8.setO1("Krishna");
        m8.setO2("Kama");
        m8.setO3("Ganesha");
        m8.setO4("Surya");
        m8.setAns("Krishna");
        Model m9 = new Model();
        m9.setQuestion("On a cricket scorecard, what does 'C&B' mean");
        m9.setO1("Caught and Beaten");
        m9.setO2("Crawl and Bounce");
        m9.setO3("Cow and Bull");
        m9.setO4("Caught and Bowled");
        m9.setAns("Caught and Bowled");
        Model m10 = new Model();
        m10.setQuestion("What do the letters 'Ltd'. In a company's name stand for?");
        m10.setO1("Label");
        m10.setO2("Locked");
        m10.setO3("Limited");
        m10.setO4("Looted");
        m10.setAns("Limited");
        Model m11 = new Model();
        m11.setQuestion("Normally, what is the colour of the stripes of a Zebra crossing?");
        m11.setO1("Red");
        m11.setO2("Grey");
        m11.setO3("White");
        m11.setO4("Orange");
        m11.setAns("White");
        Model m12 = new Model();
        m12.setQuestion("In an Internet address, What does a circle around the letter 'a' mean?");
        m12.setO1("Always");
        m12.setO2("Access");
        m12.setO3("At");
        m12.setO4("Almost");
        m12.setAns("At");
        Model m13 = new Model();
        m13.setQuestion("Who is your paternal grandfather's daughter-in-law?");
        m13.setO1("Your Sister");
        m13.setO2("Your Daughter");
        m13.setO3("Your Niece");
        m13.setO4("Your Mother");
        m13.setAns("Your Mother");
        Model m14 = new Model();
        m14.setQuestion("Which of these is not a number?");
        m14.setO1("Million");
        m14.setO2("Trillion");
        m14.setO3("Pillion");
        m14.setO4("Billion");
        m14.setAns("Pillion");
        Model m15 = new Model();
        m15.setQuestion("Which colour would you get if you mix blue with red?");
        m15.setO1("Yellow");
        m15.setO2("Green");
        m15.setO3("Purple");
        m15.setO4("Black");
        m15.setAns("Purple");
        Model m16 = new Model();
        m16.setQuestion("Which of these do not have any teeth?");
        m16.setO1("Lions");
        m16.setO2("Turtles");
        m16.setO3("Rats");
        m16.setO4("Horses");
        m16.setAns("Turtles");
        Model m17 = new Model();
        m17.setQuestion("Which of these geometric figures is 3-dimensional?");
        m17.setO1("Triangle");
        m17.setO2("Circle");
        m17.setO3("Square");
        m17.setO4("Cube");
        m17.setAns("Cube");
        Model m18 = new Model();
        m18.setQuestion("Issuing a 'blank cheque' essentially means which part is to be left blank?");
        m18.setO1("Cheque Number");
        m18.setO2("Amount of Money");
        m18.setO3("Signature");
        m18.setO4("Account Number");
        m18.setAns("Amount of Money");
        Model m19 = new Model();
        m19.setQuestion("Normally,people of which community use the greeting 'Sat Sri Akai'?");
        m19.setO1("Muslim");
        m19.setO2("Sikh");
        m19.setO3("Buddhist");
        m19.setO4("Jain");
        m19.setAns("Sikh");


        Model m20 = new Model();
        m20.setQuestion("Excluding the jokers, how many playing cards does a standard pack have?");
        m20.setO1("51");
        m20.setO2("54");
        m20.setO3("53");
        m20.setO4("52");
        m20.setAns("52");
        Model m21 = new Model();
        m21.setQuestion("In black coffee, Which of these ingredients would be missing?");
        m21.setO1("Coffee");
        m21.setO2("Sugar");
        m21.setO3("Milk");
        m21.setO4("Water");
        m21.setAns("Milk");
        Model m22 = new Model();
        m22.setQuestion("In which of these would you look up the meaning of a word?");
        m22.setO1("Atlas");
        m22.setO2("Dictionary");
        m22.setO3("Diary");
        m22.setO4("Directory");
        m22.setAns("Dictionary");
        Model m23 = new Model();
        m23.setQuestion("What do the letters 'HB' on a pencil stand for?");
        m23.setO1("Hard Bound");
        m23.setO2("Hard Black");
        m23.setO3("Hot Burnt");
        m23.setO4("Hand Block");
        m23.setAns("Hard Black");
        Model m24 = new Model();
        m24.setQuestion("Which of the following would best describe a 'jhumka'?");
        m24.setO1("An elephant walk");
        m24.setO2("A drunken man");
        m24.setO3("A dance");
        m24.setO4("An earring");
        m24.setAns("An earring");
        Model m25 = new Model();
        m25.setQuestion("During takeoff,aircraft passengers are required to do which of these?");
        m25.setO1("Smoke cigarettes");
        m25.setO2("Fasten seat belts");
        m25.setO3("Walk around");
        m25.setO4("Use cell phones");
        m25.setAns("Fasten seat belts");
        Model m26 = new Model();
        m26.setQuestion("If a cycle worth Rs.1,000 is sold at 50% profit, how much was it sold for?");
        m26.setO1("Rs.1,500");
        m26.setO2("Rs.2,000");
        m26.setO3("Rs.5,000");
        m26.setO4("Rs.10,000");
        m26.setAns("Rs.1,500");
        Model m27 = new Model();
        m27.setQuestion("Which of these edible items is not the leaf of a plant?");
        m27.setO1("Tea");
        m27.setO2("Coffee");
        m27.setO3("Spinach");
        m27.setO4("Lettuce");
        m27.setAns("Coffee");
        Model m28 = new Model();
        m28.setQuestion("In the Ramayana, who abducted Sita?");
        m28.setO1("Kumbhakarna");
        m28.setO2("Mareech");
        m28.setO3("Ravana");
        m28.setO4("Indrajit");
        m28.setAns("Ravana");
        Model m29 = new Model();
        m29.setQuestion("To signal which of these would a cricket umpire use both his hands?");
        m29.setO1("Wide Ball");
        m29.setO2("No Ball");
        m29.setO3("Out");
        m29.setO4("Four Runs");
        m29.setAns("Wide Ball");
        Model m30 = new Model();
        m30.setQuestion("Which of the following terms is not related to computers?");
        m30.setO1("Byte");
        m30.setO2("Cookie");
        m30.setO3("Chip");
        m30.setO4("Pastry");
        m30.setAns("Pastry");
        Model m31 = new Model();
        m31.setQuestion("Which of these is not a variety of 'dal'?");
        m31.setO1("Masoor");
        m31.setO2("Urad");
        m31.setO3("Arhar");
        m31.setO4("Zebu");
        m31.setAns("Zebu");
        Model m32 = new Model();
        m32.setQuestion("If Christmas Day is on a Saturday, on which day would the New Year begin?");
        m32.setO1("Saturday");
        m32.setO2("Monday");
        m32.setO3("Sunday");
        m32.setO4("Tuesday");
        m32.setAns("Saturday");
        Model m33 = new Model();
        m33.setQuestion("Which of these Olympic events is not played across a net?");
        m33.setO1("Badminton");
        m33.setO2("Table Tennis");
        m33.setO3("Fencing");
        m33.setO4("Tennis");
        m33.setAns("Fencing");

        Model m34 = new Model();
        m34.setQuestion("Which of these books is a collection of maps?");
        m34.setO1("Atlas");
        m34.setO2("Dictionary");
        m34.setO3("Thesaurus");
        m34.setO4("Bible");
        m34.setAns("Atlas");
        Model m35 = new Model();
        m35.setQuestion("What is the numeric value of a right angle?");
        m35.setO1("45 degrees");
        m35.setO2("360 degrees");
        m35.setO3("90 degrees");
        m35.setO4("180 degrees");
        m35.setAns("90 degrees");
        Model m36 = new Model();
        m36.setQuestion("A greenhouse is used to protect which of these?");
        m36.setO1("Babies");
        m36.setO2("Plants");
        m36.setO3("Lions");
        m36.setO4("Medicines");
        m36.setAns("Plants");
        Model m37 = new Model();
        m37.setQuestion("What is 14th February celebrated as every year?");
        m37.setO1("Father's Day");
        m37.setO2("Valentine's Day");
        m37.setO3("Teacher's Day");
        m37.setO4("Children's Day");
        m37.setAns("Valentine's Day");
        Model m38 = new Model();
        m38.setQuestion("Which of these vehicles would normally have six wheels?");
        m38.setO1("Car");
        m38.setO2("Bicycle");
        m38.setO3("Motorbike");
        m38.setO4("Truck");
        m38.setAns("Truck");
        Model m39 = new Model();
        m39.setQuestion("How many stumps are used on the pitch in a game of cricket?");
        m39.setO1("Four");
        m39.setO2("Eight");
        m39.setO3("Six");
        m39.setO4("Three");
        m39.setAns("Six");
        Model m40 = new Model();
        m40.setQuestion("What is the profession of the fictional character James Bond?");
        m40.setO1("Cricketer");
        m40.setO2("Author");
        m40.setO3("Politician");
        m40.setO4("Secret Agent");
        m40.setAns("Secret Agent");

        Model m41 = new Model();
        m41.setQuestion("With which of the following would you associate the term 'Dum Pukht'?");
        m41.setO1("Wrestling");
        m41.setO2("Medicines");
        m41.setO3("Weaving");
        m41.setO4("Cooking");
        m41.setAns("Cooking");
        Model m42 = new Model();
        m42.setQuestion("Which sport is Pete Sampras associated with professionally?");
        m42.setO1("Golf");
        m42.setO2("Tennis");
        m42.setO3("Hockey");
        m42.setO4("Boxing");
        m42.setAns("Tennis");
        Model m43 = new Model();
        m43.setQuestion("In the Oscar-winning film 'Titanic', what was the 'Titanic'?");
        m43.setO1("A whale");
        m43.setO2("An iceberg");
        m43.setO3("A ship");
        m43.setO4("Boxing");
        m43.setAns("A ship");
        Model m44 = new Model();
        m44.setQuestion("Which city is the destination of a letter with the PIN code 400 001?");
        m44.setO1("Kolkata");
        m44.setO2("New Delhi");
        m44.setO3("Mumbai");
        m44.setO4("Chennai");
        m44.setAns("Mumbai");
        Model m45 = new Model();
        m45.setQuestion("Who among these is allowed to carry a walkie-talkie during a cricket match?");
        m45.setO1("Captain");
        m45.setO2("Wicket-keeper");
        m45.setO3("Umpire");
        m45.setO4("Third Man");
        m45.setAns("Umpire");
        Model m46 = new Model();
        m46.setQuestion("With which incarnation of Vishnu do we associate Radha?");
        m46.setO1("Vamana");
        m46.setO2("Krishna");
        m46.setO3("Kalki");
        m46.setO4("Matsya");
        m46.setAns("Krishna");
        Model m47 = new Model();
        m47.setQuestion("If you read 12 pages a day, how long will it take to read a 96 page book?");
        m47.setO1("Eight");
        m47.setO2("Five");
        m47.setO3("Seven");
        m47.setO4("Six");
        m47.setAns("Eight");
        Model m48 = new Model();
        m48.setQuestion("Which of these is not an ape?");
        m48.setO1("Gorilla");
        m48.setO2("Chimpanzee");
        m48.setO3("Orangutan");
        m48.setO4("Monkey");
        m48.setAns("Monkey");
        Model m49 = new Model();
        m49.setQuestion("Which two colours are usually represented on a chess board?");
        m49.setO1("Black & Blue");
        m49.setO2("Red & White");
        m49.setO3("Green & Yellow");
        m49.setO4("Black & White");
        m49.setAns("Black & White");

        Model m50 = new Model();
        m50.setQuestion("By what other name is the Indian national flag also known?");
        m50.setO1("Satranga");
        m50.setO2("Chauranga");
        m50.setO3("Nauranga");
        m50.setO4("Tiranga");
        m50.setAns("Tiranga");
        Model m51 = new Model();
        m51.setQuestion("How many runs should a bower concede in an over to qualify it as a maiden?");
        m51.setO1("Six");
        m51.setO2("Thirty-six");
        m51.setO3("Zero");
        m51.setO4("One");
        m51.setAns("Zero");


        // Insertion order does not matter, because the whole list is shuffled at the end of this
        // method.
        Question_array.add(m1);
        Question_array.add(m2);
        Question_array.add(m3);
        Question_array.add(m4);
        Question_array.add(m5);
        Question_array.add(m6);
        Question_array.add(m7);
        Question_array.add(m8);
        Question_array.add(m9);
        Question_array.add(m10);
        Question_array.add(m11);
        Question_array.add(m12);
        Question_array.add(m13);
        Question_array.add(m14);
        Question_array.add(m15);
        Question_array.add(m16);
        Question_array.add(m17);
        Question_array.add(m18);
        Question_array.add(m19);
        Question_array.add(m20);
        Question_array.add(m21);
        Question_array.add(m22);
        Question_array.add(m23);
        Question_array.add(m24);
        Question_array.add(m25);
        Question_array.add(m26);
        Question_array.add(m27);
        Question_array.add(m28);
        Question_array.add(m29);
        Question_array.add(m30);
        Question_array.add(m31);
        Question_array.add(m32);
        Question_array.add(m33);
        Question_array.add(m34);
        Question_array.add(m35);
        Question_array.add(m36);
        Question_array.add(m37);
        Question_array.add(m38);
        Question_array.add(m39);
        Question_array.add(m40);
        Question_array.add(m41);
        Question_array.add(m42);
        Question_array.add(m43);
        Question_array.add(m44);
        Question_array.add(m45);
        Question_array.add(m46);
        Question_array.add(m47);
        Question_array.add(m48);
        Question_array.add(m49);
        Question_array.add(m50);
        Question_array.add(m51);


        // Fifteen amounts in Indian digit grouping, lowest first; index i is the prize for
        // question i+1. The trailing comma is allowed in a Java array initializer and adds no
        // element.
        String prices[] = new String[]{"5,000", "10,000", "20,000", "40,000", "80,000", "1,60,000", "3,20,000", "6,40,000", "12,50,000", "25,00,000", "50,00,000", "1,00,00,000", "3,00,00,000", "5,00,00,000", "7,00,00,000",};

        // Wraps each amount in its own Model with the selected flag cleared; setdata sets the flag
        // for the current level.
        for (int i = 0; i < prices.length; i++) {
            Model mq = new Model();
            mq.setPrices(prices[i]);
            mq.setIs_prices_selected(false);
            Prices_array.add(mq);
        }
        // The adapter stores this same list, so setdata's flag changes show after
        // notifyDataSetChanged.
        cu_adapter = new Custom_prices_adapter(this, Prices_array);
        listView.setAdapter(cu_adapter);

        // Shuffles once per activity, so each game draws a different order; only the first 15
        // entries, plus any pulled in by the replace lifeline, are ever shown.
        Collections.shuffle(Question_array);

    }

    /**
     * Resumes the banner and restarts the music only if sound is on.
     */
    @Override
    protected void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        if (is_sound)
            main.start_music();

        super.onResume();
    }

    /**
     * Pauses the banner and the music whatever the sound setting; onResume decides whether the
     * music comes back.
     */
    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }

        main.pause_music();


        super.onPause();
    }

    /**
     * Handles a tap on one of the four option tiles: reads that tile's text, compares it with the
     * stored answer, and either moves to the next level or ends the game.
     */
    @Override
    public void onClick(View v) {

        // Stays empty if the view id matches none of the four tiles.
        String ans = "";
        // Hides the phone-a-friend letter as soon as any answer is chosen.
        txt_ans_call.clearAnimation();
        txt_ans_call.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.rl_q1:
                ans = txt_q1.getText().toString();
                break;
            case R.id.rl_q2:
                ans = txt_q2.getText().toString();
                break;
            case R.id.rl_q3:
                ans = txt_q3.getText().toString();
                break;
            case R.id.rl_q4:
                ans = txt_q4.getText().toString();
                break;

        }


        // The comparison is by text, so the tile's label must equal the stored answer exactly.
        String right_ans = Question_array.get(position).getAns();


        if (right_ans.equals(ans)) {
            if (is_sound)
                play1.play(getApplicationContext(), R.raw.claps);

            // Advanced before the popup, so Show_win_popup reads the prize of the question now
            // coming up.
            position++;

            // Example: a correct answer at position 14 makes it 15, so the final-win popup shows
            // instead of a win popup with another question.
            if (Question_array.size() > position & position < 15) {
                Show_win_popup(MainActivity.this);

            } else {
                Show_final_win_popup(MainActivity.this);
            }

        } else {
            // Wrong answer: position is unchanged, so the loss popup reads the prize of the last
            // level actually won.
            if (is_sound)
                play1.play(getApplicationContext(), R.raw.disappointed);
            Show_loss_popup(MainActivity.this);
        }


    }

    /**
     * Full-screen popup after a correct answer that shows the next level's prize; its Next button
     * closes it and loads the next question through setdata, sometimes after an interstitial.
     */
    public void Show_win_popup(final Activity context) {

        // Used only as the parent for layout params while inflating; the inflated view is not
        // attached to it.
        RelativeLayout viewGroup = findViewById(R.id.popupfree);
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View pv2 = layoutInflater.inflate(R.layout.layout_win, viewGroup, false);
        final PopupWindow pw2 = new PopupWindow(MainActivity.this);
        pw2.setBackgroundDrawable(null);
        pw2.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pw2.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pw2.setContentView(pv2);
        pw2.setFocusable(true);
        pw2.setOutsideTouchable(true);
        // Shown full-screen, anchored at the centre of the window.
        pw2.showAtLocation(pv2, Gravity.CENTER, 0, 0);

        final TextView txt_rs = pv2.findViewById(R.id.txt_rs_next_qu);
        final TextView txt_cu = pv2.findViewById(R.id.txt2);
        ImageView img_next = pv2.findViewById(R.id.img_next);
        final RelativeLayout rl_view = pv2.findViewById(R.id.rl_view);
        // One zoomin animation object is started on three views, so they zoom together.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomin);

        rl_view.startAnimation(animation);
        txt_cu.startAnimation(animation);
        img_next.startAnimation(animation);

        // This method is only called from onClick after the same check has passed, so the check
        // holds here and keeps get(position) in range.
        if (Question_array.size() > position & position < 15) {
            txt_rs.setText(Prices_array.get(position).getPrices());
        }

        img_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw2.dismiss();


                // Example: the first and second Next taps call setdata at once; the third resets
                // the counter to 0 and shows an interstitial, and setdata runs once the ad closes
                // or fails to load.
                id_position_show++;
                if (id_position_show == 3) {
                    id_position_show = 0;
                    rl_progrrsbar.setVisibility(View.VISIBLE);
                    interstitial = new InterstitialAd(MainActivity.this);
                    interstitial.setAdUnitId(getString(R.string.interstial_ad_unit_id));

                    // Load ads into Interstitial Ads
                    interstitial.loadAd(adRequest);

                    interstitial.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                            showInterstitial();
                            rl_progrrsbar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdClosed() {
                            rl_progrrsbar.setVisibility(View.GONE);
                            setdata();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Code to be executed when an ad request fails.
                            rl_progrrsbar.setVisibility(View.GONE);
                            setdata();
                        }


                    });
                } else

                {
                    setdata();
                }


            }
        });
    }

    /**
     * Game-over popup for a wrong answer: shows the amount won so far, saves it as "rs" in the
     * "Cheque" preferences, and its button ends the activity.
     */
    public void Show_loss_popup(final Activity context) {

        RelativeLayout viewGroup = findViewById(R.id.popupfree);
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflates the loss layout, then sets up the popup the same way as Show_win_popup.
        final View pv2 = layoutInflater.inflate(R.layout.layout_loss, viewGroup, false);
        final PopupWindow pw2 = new PopupWindow(MainActivity.this);
        pw2.setBackgroundDrawable(null);
        pw2.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pw2.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pw2.setContentView(pv2);
        pw2.setFocusable(true);
        pw2.setOutsideTouchable(true);
        pw2.showAtLocation(pv2, Gravity.CENTER, 0, 0);

        final TextView txt_rs = pv2.findViewById(R.id.txt_rs_next_qu);
        final ImageView view1 = pv2.findViewById(R.id.img_game_over);
        final TextView view2 = pv2.findViewById(R.id.txt2);
        ImageView img_next = pv2.findViewById(R.id.img_next);
        final RelativeLayout rl_view = pv2.findViewById(R.id.dd);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        rl_view.startAnimation(animation);


        // The amount won is the prize of the last completed level. Example: a wrong answer on the
        // first question (position 0) shows "0", and a wrong answer at position 3 shows
        // Prices_array.get(2), "20,000".
        if (position == 0) {
            txt_rs.setText("0");
        } else

            txt_rs.setText(Prices_array.get(position - 1).getPrices());

        // The saved text is whatever was just put in txt_rs, committed synchronously before the
        // user can close the popup.
        SharedPreferences share_p = getSharedPreferences("Cheque", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = share_p.edit();
        ed.putString("rs", txt_rs.getText().toString());
        ed.commit();


        // Closing the popup also finishes the activity, which ends the game.
        img_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw2.dismiss();
                finish();


            }
        });
    }

    /**
     * Popup for clearing every level or running out of questions: plays two animated images, saves
     * "rs" and ends the activity on Next.
     */
    public void Show_final_win_popup(final Activity context) {

        RelativeLayout viewGroup = findViewById(R.id.popupfree);
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View pv2 = layoutInflater.inflate(R.layout.layout_final_win, viewGroup, false);
        final PopupWindow pw2 = new PopupWindow(MainActivity.this);
        pw2.setBackgroundDrawable(null);
        pw2.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pw2.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pw2.setContentView(pv2);
        pw2.setFocusable(true);
        pw2.setOutsideTouchable(true);
        pw2.showAtLocation(pv2, Gravity.CENTER, 0, 0);

        final TextView txt_rs = pv2.findViewById(R.id.txt_rs_next_qu);
        final TextView txt_cu = pv2.findViewById(R.id.txt2);
        ImageView img_next = pv2.findViewById(R.id.img_next);
        final ImageView ig_g = pv2.findViewById(R.id.img_f);
        final ImageView ig_g1 = pv2.findViewById(R.id.img_f1);

        final RelativeLayout rl_view = pv2.findViewById(R.id.rl_view);
        // Glide loads the same animated raw resource into both images.
        Glide.with(MainActivity.this).load(R.raw.gif).into(ig_g);
        Glide.with(MainActivity.this).load(R.raw.gif).into(ig_g1);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        rl_view.startAnimation(animation);
        txt_cu.startAnimation(animation);
        img_next.startAnimation(animation);

        // The text saved here comes from the inflated layout, since this method sets no text on
        // txt_rs.
        SharedPreferences share_p = getSharedPreferences("Cheque", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = share_p.edit();
        ed.putString("rs", txt_rs.getText().toString());
        ed.commit();


        img_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw2.dismiss();
                finish();


            }
        });
    }

    /**
     * Shows the current interstitial only if it has finished loading; otherwise nothing is shown
     * and the calling listener still hides the overlay.
     */
    private void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Left empty without calling super, so Back does nothing; leaving goes through the home
     * button's dialog or a popup's Next button.
     */
    @Override
    public void onBackPressed() {


    }

    /**
     * ListView adapter for the prize ladder. Rows show the level number and the amount, and the
     * current level (is_prices_selected) is drawn in a highlight colour with a different icon.
     */
    public class Custom_prices_adapter extends BaseAdapter implements View.OnClickListener {

        private Activity activity;
        private ArrayList<Model> data;
        private LayoutInflater inflater = null;
        public Resources res;
        Context context;


        /**
         * Stores the activity as both activity and context, and takes the layout inflater from it
         * once.
         */
        public Custom_prices_adapter(Activity a, ArrayList<Model> d) {

            activity = a;
            context = a;
            data = d;

            inflater = (LayoutInflater) activity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

        }

        /**
         * Reports 1 for an empty list so the ListView still shows a single row; getView skips
         * binding in that case.
         */
        @Override
        public int getCount() {


            if (data.size() <= 0) {
                return 1;
            }
            return data.size();
        }

        public Object getItem(int position) {
            return data.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses recycled rows: a new row is inflated, and its child views cached in a ViewHolder
         * tag, only when convertView is null.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            final ViewHolder holder;
            if (convertView == null) {

                // Inflated with a null parent, so the row's root layout params come from the
                // ListView defaults rather than from the XML.
                vi = inflater.inflate(R.layout.adapter_prices, null);

                holder = new ViewHolder();

                holder.IMG = vi.findViewById(R.id.img_r);
                holder.txt_index = vi.findViewById(R.id.txt_index);
                holder.txt_rs = vi.findViewById(R.id.txt_rs);

                vi.setTag(holder);
            } else {

                holder = (ViewHolder) vi.getTag();
            }


            // Skips binding when there is no data, which is the case where getCount reports a
            // placeholder row.
            if (data.size() > 0) {
                Model mi = data.get(position);
                // Level numbers are one-based, so position 0 shows "1".
                holder.txt_index.setText(String.valueOf(position + 1));
                holder.txt_rs.setText(mi.getPrices());

                // Each branch sets both colours and the icon, so a recycled row never keeps the
                // highlight of the row it showed before.
                if (mi.isIs_prices_selected()) {
                    holder.txt_rs.setTextColor(Color.parseColor("#F44336"));
                    holder.txt_index.setTextColor(Color.parseColor("#F44336"));
                    holder.IMG.setImageResource(R.mipmap.rs_color);
                } else {
                    holder.txt_rs.setTextColor(Color.parseColor("#ffffff"));
                    holder.txt_index.setTextColor(Color.parseColor("#ffffff"));
                    holder.IMG.setImageResource(R.mipmap.rs64);
                }
            }
            return vi;
        }

        /**
         * Only logs a verbose message under the "CustomAdapter" tag.
         */
        @Override
        public void onClick(View v) {
            Log.v("CustomAdapter", "=====Row button clicked=====");
        }

        /**
         * Caches the row's child views so getView avoids repeated findViewById calls on recycled
         * rows.
         */
        public class ViewHolder {

            public TextView txt_index, txt_time_rules, txt_address, txt_rs;
            ImageView IMG;

        }
    }
}
