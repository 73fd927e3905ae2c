/*
 * Robolectric checks of the entry screens. The first test confirms that the manifest launcher is
 * Activity_Main_home, that its game button shows a progress bar and then opens the game menu, and
 * that its guide button opens the guide. The second test opens each guide step in turn and checks
 * that every back control closes its own screen.
 */
package com.quavivia.crorepati2017;

import static com.quavivia.crorepati2017.AppFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppFlow.setUp();
    }

    @Test
    public void launcherOpensGameMenuAndGuideAfterTheAd() {
        Intent launch = AppFlow.launcher();
        // The launcher class comes from the manifest, so this checks the packaged entry point, not
        // just the class.
        assertEquals(Activity_Main_home.class.getName(), launch.getComponent().getClassName());
        Activity_Main_home start = AppFlow.start(Activity_Main_home.class, launch);

        start.findViewById(R.id.btn_game).performClick();
        // The progress bar stays up until the ad callback fires; next() idles the looper, and then
        // the bar must be gone.
        assertEquals(View.VISIBLE, start.findViewById(R.id.rl_pb).getVisibility());
        next(start, Activity_home.class);
        assertEquals(View.GONE, start.findViewById(R.id.rl_pb).getVisibility());

        start.findViewById(R.id.btn_guide).performClick();
        next(start, MainActivity_guide.class);
    }

    @Test
    public void guideOpensEachStepWhoseBackGoesBack() {
        MainActivity_guide guide = AppFlow.start(MainActivity_guide.class, null);
        // The two arrays run in parallel: buttons[i] must open steps[i], and that step's rl_back
        // must finish it.
        int[] buttons = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6};
        Class<?>[] steps = {Step_1.class, Step_2.class, Step_3.class, Step_4.class, Step_5.class, Step_6.class};
        for (int i = 0; i < buttons.length; i++) {
            guide.findViewById(buttons[i]).performClick();
            Activity step = next(guide, steps[i].asSubclass(Activity.class));
            step.findViewById(R.id.rl_back).performClick();
            assertTrue(steps[i].getSimpleName(), step.isFinishing());
        }
        // The guide's own back control closes the guide after all six steps have been visited.
        guide.findViewById(R.id.rl_back).performClick();
        assertTrue(guide.isFinishing());
    }
}
