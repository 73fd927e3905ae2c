/*
 * Robolectric checks of the account screen. Each test writes values into the "Cheque" preferences,
 * opens Activity_Account, and reads back the views or the preferences. Together they cover the
 * shown winnings and name, the lifeline icons, which are opaque when used and dimmed to 0.3 when
 * not, name edits saved as they are typed, and the home icon.
 */
package com.quavivia.crorepati2017;

import static com.quavivia.crorepati2017.AppFlow.cheque;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        AppFlow.setUp();
    }

    @Test
    public void showsWinningsNameAndEachLifelineBrightWhenUsed() {
        cheque().edit().putString("rs", "40,000").putString("name", "Amit").commit();
        // In the same order as AppFlow.FLAGS (call, ad, ref, 50_50), so icons[i] pairs with
        // FLAGS[i].
        int[] icons = {R.id.img_call, R.id.img_audinaces, R.id.img_refresh, R.id.img_fiity};
        // Both states are checked, and a fresh screen is started each round, because the screen
        // reads the flags when it opens.
        for (boolean used : new boolean[]{true, false}) {
            for (int i = 0; i < icons.length; i++) {
                cheque().edit().putBoolean(AppFlow.FLAGS[i], used).commit();
            }
            Activity_Account account = AppFlow.start(Activity_Account.class, null);
            assertEquals("40,000", AppFlow.text(account, R.id.txt_rs_total));
            assertEquals("Amit", AppFlow.text(account, R.id.edit_name));
            for (int i = 0; i < icons.length; i++) {
                assertEquals(AppFlow.FLAGS[i], used ? 1f : 0.3f, account.findViewById(icons[i]).getAlpha(), 0.001f);
            }
        }
    }

    @Test
    public void keepsTheTypedNameAndHomeGoesBack() {
        Activity_Account account = AppFlow.start(Activity_Account.class, null);
        ((EditText) account.findViewById(R.id.edit_name)).setText("Ravi");
        // Nothing is pressed to save, so the screen must write the name while it is being typed.
        assertEquals("Ravi", cheque().getString("name", ""));
        account.findViewById(R.id.img_home).performClick();
        assertTrue(account.isFinishing());
    }
}
