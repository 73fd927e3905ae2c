package com.quavivia.crorepati2017;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Collections;

/** Walks the app as a user does, screen after screen, under Robolectric. */
class AppFlow {
    static final int[] OPTIONS = {R.id.rl_q1, R.id.rl_q2, R.id.rl_q3, R.id.rl_q4};
    static final int[] OPTION_TEXTS = {R.id.txt_q1, R.id.txt_q2, R.id.txt_q3, R.id.txt_q4};
    /** The lifeline flags in the "Cheque" preferences. */
    static final String[] FLAGS = {"call", "ad", "ref", "50_50"};

    /** The host's media setup, so that MediaPlayer.create answers; sound starts on as the app does. */
    static void setUp() {
        // Every media source gets an empty MediaInfo, so preparing any raw sound succeeds instead
        // of failing for lack of info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // is_sound is static and outlives each test, so it is reset here.
        Activity_home.is_sound = true;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The intent the manifest's launcher entry starts. */
    static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher entry.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the screen through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** After the ad stand-in's callback, the screen that {@code from} started. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Idling first lets posted callbacks start the next screen; getNextStartedActivity then
        // takes that intent, and a null intent fails on getComponent.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static Activity_home gameMenu() {
        return start(Activity_home.class, null);
    }

    static MainActivity quiz() {
        Activity_home home = gameMenu();
        home.findViewById(R.id.img_play).performClick();
        return next(home, MainActivity.class);
    }

    static SharedPreferences cheque() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Cheque", Context.MODE_PRIVATE);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Index (0-3) of the option whose text is the shown question's answer. */
    static int right(MainActivity quiz) {
        String ans = quiz.Question_array.get(quiz.position).getAns();
        for (int i = 0; i < 4; i++) {
            if (text(quiz, OPTION_TEXTS[i]).equals(ans)) {
                return i;
            }
        }
        // Reached when the shown options and the stored answer differ in any character.
        throw new AssertionError("no option shows the answer " + ans);
    }

    static void answer(MainActivity quiz, boolean right) {
        int r = right(quiz);
        // A wrong pick is the option after the right one, wrapping: right 3 picks 0.
        quiz.findViewById(OPTIONS[right ? r : (r + 1) % 4]).performClick();
    }

    /** A new quiz whose first question, swapped in and shown through the quiz's own setdata, answers at option {@code index}. */
    static MainActivity quizAnsweringAt(int index) {
        MainActivity quiz = quiz();
        for (int i = 0; i < quiz.Question_array.size(); i++) {
            // Swaps each question into slot 0 in turn, so the list order stays changed for the
            // rest of the test.
            Collections.swap(quiz.Question_array, 0, i);
            quiz.setdata();
            if (right(quiz) == index) {
                return quiz;
            }
        }
        throw new AssertionError("no question answers at " + index);
    }

    static View popup() {
        // Throws if no popup has been shown yet.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static AlertDialog dialog() {
        // Null when no dialog has been shown; tests rely on that.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        // Idling lets the work that the button's listener posts run before the caller checks.
        idle();
    }

    static void yes() {
        press(DialogInterface.BUTTON_POSITIVE);
    }
}
