/*
 * Robolectric checks of the game menu, which is opened fresh before each test. The tests cover the
 * music sequence on the shared static mediaPlayer, how Play resets the lifeline flags before it
 * opens the quiz, the cheque button opening the account, the volume toggle and its icon, and the
 * confirmation dialog that both quit and back must show.
 */
package com.quavivia.crorepati2017;

import static com.quavivia.crorepati2017.AppFlow.FLAGS;
import static com.quavivia.crorepati2017.AppFlow.cheque;
import static com.quavivia.crorepati2017.AppFlow.dialog;
import static com.quavivia.crorepati2017.AppFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {
    Activity_home home;

    @Before
    public void setUp() {
        AppFlow.setUp();
        home = AppFlow.gameMenu();
    }

    @Test
    public void musicPlaysTheThemeThenTheBackgroundTune() {
        // The theme plays first; the completion callback then swaps in the background tune and
        // keeps it playing.
        assertEquals(R.raw.kbcbackgro, shadowOf(Activity_home.mediaPlayer).getSourceResId());
        assertTrue(Activity_home.mediaPlayer.isPlaying());
        shadowOf(Activity_home.mediaPlayer).invokeCompletionListener();
        assertEquals(R.raw.back, shadowOf(Activity_home.mediaPlayer).getSourceResId());
        assertTrue(Activity_home.mediaPlayer.isPlaying());
    }

    @Test
    public void playClearsTheLifelineFlagsAndOpensTheQuiz() {
        // Every flag is set to true first, so the test only passes if Play actively clears them.
        for (String flag : FLAGS) {
            cheque().edit().putBoolean(flag, true).commit();
        }
        home.findViewById(R.id.img_play).performClick();
        next(home, MainActivity.class);
        for (String flag : FLAGS) {
            // A default of true means a missing flag also fails, so each flag must really be
            // stored as false.
            assertFalse(flag, cheque().getBoolean(flag, true));
        }
    }

    @Test
    public void chequeOpensTheAccount() {
        home.findViewById(R.id.img_cheque).performClick();
        next(home, Activity_Account.class);
    }

    @Test
    public void volumeTurnsSoundOffAndOn() {
        ImageView volume = home.findViewById(R.id.img_volume);
        // One tap turns sound off and pauses the player; a second tap restores both, and the icon
        // follows each state.
        volume.performClick();
        assertFalse(Activity_home.is_sound);
        assertFalse(Activity_home.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.sound_off, shadowOf(volume.getDrawable()).getCreatedFromResId());
        volume.performClick();
        assertTrue(Activity_home.is_sound);
        assertTrue(Activity_home.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.sound_on, shadowOf(volume.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void quitAndBackAskBeforeLeaving() {
        home.findViewById(R.id.img_quite).performClick();
        assertEquals("Are you sure you want to leave game?", shadowOf(dialog()).getMessage());
        // Choosing No must leave the menu open.
        AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());

        // Back must show the same dialog, and Yes must then finish the menu.
        home.onBackPressed();
        AppFlow.yes();
        assertTrue(home.isFinishing());
    }
}
