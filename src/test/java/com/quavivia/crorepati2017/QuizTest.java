/*
 * Robolectric checks of the quiz screen itself. A fresh quiz is opened from the game menu before
 * each test. The tests cover the sounds and the released media players, the popup shown after each
 * answer, the interstitial pause on every third move, the prize stored on a loss or on the final
 * win, the prize ladder list, the sound toggle, and the home and back controls.
 */
package com.quavivia.crorepati2017;

import static com.quavivia.crorepati2017.AppFlow.answer;
import static com.quavivia.crorepati2017.AppFlow.cheque;
import static com.quavivia.crorepati2017.AppFlow.popup;
import static com.quavivia.crorepati2017.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    MainActivity quiz;

    @Before
    public void setUp() {
        AppFlow.setUp();
        quiz = AppFlow.quiz();
    }

    /** Answers right and goes on to the next question, waiting for the interstitial where one is asked for. */
    void climb(int levels) {
        for (int i = 0; i < levels; i++) {
            answer(quiz, true);
            popup().findViewById(R.id.img_next).performClick();
            AppFlow.idle();
        }
    }

    @Test
    public void rightAnswerClapsShowsTheNextPrizeThenTheNextQuestion() {
        assertEquals("5,000", text(quiz, R.id.txt_rs));
        assertEquals(quiz.Question_array.get(0).getQuestion(), text(quiz, R.id.txt_question));

        // Both players are held before answering, so the test can check later that each one was
        // released once it was replaced.
        MediaPlayer kbc = quiz.play.mp, first = quiz.play1.mp;
        answer(quiz, true);
        assertEquals(R.raw.claps, shadowOf(quiz.play1.mp).getSourceResId());
        // The clapping sound gets a new player, and the old play1 player must reach END, meaning
        // it was released.
        assertEquals("the player that claps replaces is released", State.END, shadowOf(first).getState());
        // The popup shows the next prize before Next is pressed.
        assertEquals("10,000", text(popup(), R.id.txt_rs_next_qu));
        popup().findViewById(R.id.img_next).performClick();
        assertEquals(R.raw.kbc, shadowOf(quiz.play.mp).getSourceResId());
        assertEquals("the last question's kbc player is released", State.END, shadowOf(kbc).getState());
        assertEquals(quiz.Question_array.get(1).getQuestion(), text(quiz, R.id.txt_question));
        assertEquals("10,000", text(quiz, R.id.txt_rs));
    }

    @Test
    public void everyThirdNextQuestionWaitsForTheInterstitial() {
        // After climb(2) the quiz is at question index 2. Answering it right and pressing Next
        // shows the progress bar and keeps question 2 on screen. Only after idling does question 3
        // appear, with a prize of 40,000.
        climb(2);
        answer(quiz, true);
        popup().findViewById(R.id.img_next).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.rl_pb).getVisibility());
        assertEquals(quiz.Question_array.get(2).getQuestion(), text(quiz, R.id.txt_question));
        AppFlow.idle();
        assertEquals(View.GONE, quiz.findViewById(R.id.rl_pb).getVisibility());
        assertEquals(quiz.Question_array.get(3).getQuestion(), text(quiz, R.id.txt_question));
        assertEquals("40,000", text(quiz, R.id.txt_rs));
    }

    @Test
    public void wrongAnswerStoresTheLastPrizeWonAndEndsTheQuiz() {
        // A wrong first answer stores and shows "0".
        answer(quiz, false);
        assertEquals(R.raw.disappointed, shadowOf(quiz.play1.mp).getSourceResId());
        assertNotNull(popup().findViewById(R.id.img_game_over));
        assertEquals("0", text(popup(), R.id.txt_rs_next_qu));
        assertEquals("0", cheque().getString("rs", ""));
        popup().findViewById(R.id.img_next).performClick();
        assertTrue(quiz.isFinishing());

        quiz = AppFlow.quiz();
        // After two right answers, a wrong answer stores 10,000, the last prize actually won, not
        // the prize of the missed level.
        climb(2);
        answer(quiz, false);
        assertEquals("10,000", text(popup(), R.id.txt_rs_next_qu));
        assertEquals("10,000", cheque().getString("rs", ""));
    }

    @Test
    public void fifteenthRightAnswerShowsTheFinalWin() {
        // Fourteen right answers reach the last question, index 14, whose prize is 7,00,00,000 in
        // Indian digit grouping.
        climb(14);
        assertEquals("7,00,00,000", text(quiz, R.id.txt_rs));
        answer(quiz, true);
        // A right answer to the last question shows the final win view, stores the top prize, and
        // Next ends the quiz.
        assertNotNull(popup().findViewById(R.id.img_f));
        assertEquals("7,00,00,000", text(popup(), R.id.txt_rs_next_qu));
        assertEquals("7,00,00,000", cheque().getString("rs", ""));
        popup().findViewById(R.id.img_next).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void prizeLadderShowsFifteenPrizesWithTheCurrentInRed() {
        climb(1);
        quiz.findViewById(R.id.img_rs).performClick();
        View menu = quiz.findViewById(R.id.rl_prices_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        ListView list = quiz.findViewById(R.id.list_prices);
        // After climb(1) the current level is row 1. That row must use red #F44336 and the
        // coloured icon, while rows 0 and 14 stay white with the plain icon.
        assertEquals(15, list.getAdapter().getCount());
        String[] ends = {"5,000", "10,000", "7,00,00,000"};
        int[] rows = {0, 1, 14};
        for (int i = 0; i < rows.length; i++) {
            View row = list.getAdapter().getView(rows[i], null, list);
            boolean current = rows[i] == 1;
            assertEquals(String.valueOf(rows[i] + 1), text(row, R.id.txt_index));
            assertEquals(ends[i], text(row, R.id.txt_rs));
            assertEquals(current ? Color.parseColor("#F44336") : Color.WHITE, ((TextView) row.findViewById(R.id.txt_rs)).getCurrentTextColor());
            int icon = shadowOf(((ImageView) row.findViewById(R.id.img_r)).getDrawable()).getCreatedFromResId();
            assertEquals(current ? R.mipmap.rs_color : R.mipmap.rs64, icon);
        }

        // Tapping any row closes the ladder after a short delay, and so does a tap on the menu
        // background.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        AppFlow.idleFor(500);
        assertEquals(View.GONE, menu.getVisibility());
        quiz.findViewById(R.id.img_rs).performClick();
        menu.performClick();
        AppFlow.idleFor(500);
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void soundToggleWaitsForTheAdHomeAsksAndBackStays() {
        ImageView sound = quiz.findViewById(R.id.img_sound);
        // The toggle waits for the ad callback: the sound flag is still true until the looper
        // idles.
        sound.performClick();
        assertTrue(Activity_home.is_sound);
        AppFlow.idle();
        assertFalse(Activity_home.is_sound);
        assertFalse(Activity_home.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        AppFlow.idle();
        assertTrue(Activity_home.is_sound);
        assertTrue(Activity_home.mediaPlayer.isPlaying());

        // Back does nothing here: the quiz stays open and no dialog appears. Only home asks, and
        // Yes then finishes the quiz.
        quiz.onBackPressed();
        assertFalse(quiz.isFinishing());
        assertNull(AppFlow.dialog());
        quiz.findViewById(R.id.img_home).performClick();
        AppFlow.yes();
        assertTrue(quiz.isFinishing());
    }
}
