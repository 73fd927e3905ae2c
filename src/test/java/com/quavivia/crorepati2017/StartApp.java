package com.quavivia.crorepati2017;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (not a test; run it with {@code mvn test -Dtest=StartApp}): launches the activity that the
 * manifest names as launcher under Robolectric, the Android host here, prints what its screen shows, then taps
 * each of its buttons and prints the screen that each opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppFlow.setUp();
        Activity start = open(AppFlow.launcher());
        List<Button> buttons = new ArrayList<>();
        show(start.getWindow().getDecorView(), buttons);
        for (Button button : buttons) {
            System.out.println("tap [" + button.getText() + "]");
            button.performClick();
            AppFlow.idle();
            // Each button must open a screen; a null intent fails in open.
            Activity next = open(shadowOf(start).getNextStartedActivity());
            // Buttons of the opened screens are collected but never tapped, so the walk goes one
            // level deep.
            show(next.getWindow().getDecorView(), new ArrayList<Button>());
        }
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        System.out.println("== " + intent.getComponent().getShortClassName() + " ==");
        // asSubclass throws ClassCastException if the named class is no Activity.
        return AppFlow.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Prints each shown view that has an id: buttons and texts by their text, the rest by their id. */
    static void show(View view, List<Button> buttons) {
        // A hidden view's whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids in the app's 0x7f resource package have entry names here; framework and
        // generated ids are skipped.
        if (view.getId() > 0 && view.getId() >> 24 == 0x7f) {
            String name = view.getResources().getResourceEntryName(view.getId());
            // Button extends TextView, so it must be tested first.
            if (view instanceof Button) {
                buttons.add((Button) view);
                System.out.println("  [" + ((Button) view).getText() + "]");
            } else if (view instanceof TextView) {
                System.out.println("  " + name + ": " + ((TextView) view).getText());
            } else if (view.hasOnClickListeners()) {
                System.out.println("  (" + name + ")");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }
}
