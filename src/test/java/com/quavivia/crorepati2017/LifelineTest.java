/*
 * Robolectric checks of the four lifelines on the quiz screen. The use helper opens the lifeline
 * menu, picks one and confirms with Yes, then checks the shared rule: the flag is stored, the icon
 * is disabled and dimmed to 0.3. Several tests repeat the work for each answer position, using
 * AppFlow.quizAnsweringAt to get a quiz whose first answer sits at a chosen index. Other tests
 * check that choosing No changes nothing and that tapping the menu closes it.
 */
package com.quavivia.crorepati2017;

import static com.quavivia.crorepati2017.AppFlow.FLAGS;
import static com.quavivia.crorepati2017.AppFlow.OPTIONS;
import static com.quavivia.crorepati2017.AppFlow.cheque;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifelineTest {
    /** In the order of AppFlow.FLAGS. */
    static final int[] LIFELINES = {R.id.img_call, R.id.imgaudiance, R.id.img_refresh, R.id.img_fity};
    MainActivity quiz;

    @Before
    public void setUp() {
        AppFlow.setUp();
        quiz = AppFlow.quiz();
    }

    /** Opens the lifeline menu, picks one and answers Yes; checks it is then spent. */
    void use(int lifeline, String flag) {
        // The menu must be visible after this tap and gone once a lifeline is picked; Yes is then
        // pressed on the dialog.
        quiz.findViewById(R.id.img_life_ine).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.rl_life_line).getVisibility());
        quiz.findViewById(lifeline).performClick();
        assertEquals(View.GONE, quiz.findViewById(R.id.rl_life_line).getVisibility());
        AppFlow.yes();
        assertTrue(flag, cheque().getBoolean(flag, false));
        assertFalse(quiz.findViewById(lifeline).isEnabled());
        assertEquals(0.3f, quiz.findViewById(lifeline).getAlpha(), 0.001f);
    }

    @Test
    public void fiftyFiftyDimsTwoWrongOptionsWhereverTheAnswerIs() {
        // Row r lists the two options to dim when the answer is at r. For example, with the answer
        // at 2, options 0 and 3 are dimmed and options 1 and 2 stay enabled at full alpha.
        int[][] dimmed = {{1, 2}, {0, 3}, {0, 3}, {1, 2}};
        for (int right = 0; right < 4; right++) {
            quiz = AppFlow.quizAnsweringAt(right);
            use(R.id.img_fity, "50_50");
            for (int o = 0; o < 4; o++) {
                boolean dim = o == dimmed[right][0] || o == dimmed[right][1];
                View option = quiz.findViewById(OPTIONS[o]);
                // Dimmed options must be disabled as well as faded, so the player cannot tap them.
                assertEquals("answer " + right + ", option " + o, !dim, option.isEnabled());
                assertEquals(dim ? 0.3f : 1f, option.getAlpha(), 0.001f);
            }
        }
    }

    @Test
    public void phoneAFriendCallsThenNamesTheRightLetter() throws InterruptedException {
        for (int right = 0; right < 4; right++) {
            quiz = AppFlow.quizAnsweringAt(right);
            ImageView calling = quiz.findViewById(R.id.img1);
            // The picture is cleared first, so the wait loop below can tell when a new picture has
            // arrived.
            calling.setImageDrawable(null);
            use(R.id.img_call, "call");
            assertEquals(View.VISIBLE, quiz.findViewById(R.id.rl_calling_view).getVisibility());
            // The loop waits up to 500 rounds of 10 ms, about five seconds. Each round sleeps in
            // real time so the picture load can finish, then idles the looper to deliver the
            // result.
            for (int wait = 0; wait < 500 && calling.getDrawable() == null; wait++) {
                Thread.sleep(10);
                AppFlow.idle();
            }
            assertTrue("Glide loads the calling picture", calling.getDrawable() instanceof GlideDrawable);
            // After six simulated seconds the calling view must be gone and the friend's letter
            // shown.
            AppFlow.idleFor(6000);
            assertEquals(View.GONE, quiz.findViewById(R.id.rl_calling_view).getVisibility());
            assertEquals(View.VISIBLE, quiz.findViewById(R.id.txt_ans_for_call).getVisibility());
            // The letter is taken from "ABCD" by index; for example, an answer at 2 gives "C".
            assertEquals("ABCD".substring(right, right + 1), AppFlow.text(quiz, R.id.txt_ans_for_call));
        }
    }

    @Test
    public void audiencePollShowsTheRightOptionsPicture() {
        int[] pictures = {R.mipmap.ansa, R.mipmap.ansb, R.mipmap.ansc, R.mipmap.ansd};
        for (int right = 0; right < 4; right++) {
            quiz = AppFlow.quizAnsweringAt(right);
            use(R.id.imgaudiance, "ad");
            View poll = quiz.findViewById(R.id.rl_audinces_call);
            assertEquals(View.VISIBLE, poll.getVisibility());
            ImageView picture = quiz.findViewById(R.id.img_view_audiances);
            // pictures[r] is the poll image for an answer at r; tapping the poll view closes it.
            assertEquals(pictures[right], shadowOf(picture.getDrawable()).getCreatedFromResId());
            poll.performClick();
            assertEquals(View.GONE, poll.getVisibility());
        }
    }

    @Test
    public void questionReplaceShowsAnotherQuestionForTheSamePrizeWithoutTheFriendsLetter() {
        // Phone-a-friend is used first so its letter is visible; the replacement must then hide
        // it.
        use(R.id.img_call, "call");
        AppFlow.idleFor(6000);
        // The replacement is the next question in the list, but the prize stays at the first
        // level, 5,000.
        String next = quiz.Question_array.get(1).getQuestion();
        use(R.id.img_refresh, "ref");
        assertEquals(next, AppFlow.text(quiz, R.id.txt_question));
        assertEquals("5,000", AppFlow.text(quiz, R.id.txt_rs));
        assertEquals(View.GONE, quiz.findViewById(R.id.txt_ans_for_call).getVisibility());
    }

    @Test
    public void noLeavesEveryLifelineAndOptionAsItWas() {
        for (int i = 0; i < LIFELINES.length; i++) {
            quiz.findViewById(LIFELINES[i]).performClick();
            // No must keep the lifeline enabled and its flag unset.
            AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
            assertTrue(quiz.findViewById(LIFELINES[i]).isEnabled());
            assertFalse(FLAGS[i], cheque().getBoolean(FLAGS[i], false));
        }
        for (int option : OPTIONS) {
            assertTrue(quiz.findViewById(option).isEnabled());
        }
        assertEquals(View.GONE, quiz.findViewById(R.id.rl_calling_view).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.rl_audinces_call).getVisibility());
        assertEquals(quiz.Question_array.get(0).getQuestion(), AppFlow.text(quiz, R.id.txt_question));
    }

    @Test
    public void lifelineMenuClosesOnATap() {
        quiz.findViewById(R.id.img_life_ine).performClick();
        View menu = quiz.findViewById(R.id.rl_life_line);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        AppFlow.idleFor(500);
        assertEquals(View.GONE, menu.getVisibility());
        // A tap on the menu background only closes the menu; no dialog may appear.
        assertNull(AppFlow.dialog());
    }
}
