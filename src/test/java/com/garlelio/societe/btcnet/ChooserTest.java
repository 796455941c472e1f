/*
 * Robolectric tests that start the app's launcher activity and click each of its seven buttons in
 * layout order. For every click the test checks which activity was started and whether a new
 * interstitial dialog appeared. A second test checks that the login flag set through one Session
 * object is seen by a later Session built on the same application context.
 */
package com.garlelio.societe.btcnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The chooser's buttons, and the Session login flag. */
@RunWith(RobolectricTestRunner.class)
public class ChooserTest {

    /**
     * Sites open through ACTION_VIEW with the row's URI and bring up a new dialog whose message is
     * the row's unit id string. The Flow row instead starts FlowActivity and must leave the latest
     * dialog unchanged.
     */
    @Test
    public void eachButtonReloadsAnInterstitialAndOpensItsSite() {
        // button text, address opened (null: the Flow screen), interstitial unit id (0: none)
        Object[][] buttons = {
                {"FreeDoge", "http://freedoge.co.in/?r=123456", R.string.admob_interstitial_id2},
                {"FreeBitcoin", "https://freebitco.in/?r=123456", R.string.admob_interstitial_id3},
                {"Cryptonator", "https://www.cryptonator.com/auth/signup/123456", R.string.admob_interstitial_id3},
                {"BTC Flow", null, 0},
                {"Bitsler", "https://www.bitsler.com/?ref=exampleuser", R.string.admob_interstitial_id3},
                {"PrimeDice", "https://primedice.com/?c=exampleuser", R.string.admob_interstitial_id2},
                {"BTC Heat", "http://btcheat.com/?i=123456", R.string.admob_interstitial_id3},
        };
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the test starts the same
        // activity a user would. setup() then drives it through create, start and resume.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity chooser = Robolectric.buildActivity(ChoixActivity.class, launch).setup().get();
        // Running work posted to the main looper, such as the interstitial's pending load, before
        // any click.
        shadowOf(Looper.getMainLooper()).idle();
        // The buttons are found as siblings of the banner; child i must be the button described by
        // row i of the table.
        ViewGroup content = (ViewGroup) chooser.findViewById(R.id.adView).getParent();

        for (int i = 0; i < buttons.length; i++) {
            Button button = (Button) content.getChildAt(i);
            assertEquals(buttons[i][0], button.getText().toString());
            // Kept so a dialog opened by this click can be told apart by identity from one left by
            // an earlier click.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(button.performClick());
            Intent started = shadowOf(chooser).getNextStartedActivity();
            // Idling after the click lets callbacks posted to the main looper run, so an
            // interstitial they show is visible in the next line.
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog after = ShadowAlertDialog.getLatestAlertDialog();

            if (buttons[i][1] == null) {
                assertEquals(FlowActivity.class.getName(), started.getComponent().getClassName());
                assertSame(before, after);
            } else {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals(Uri.parse((String) buttons[i][1]), started.getData());
                assertNotSame(before, after);
                // The InterstitialAd shown here uses its ad unit id as the dialog message. For the
                // FreeDoge row, for example, the message must equal the text of
                // admob_interstitial_id2.
                assertEquals(chooser.getString((Integer) buttons[i][2]),
                        shadowOf(after).getMessage().toString());
            }
        }
    }

    @Test
    public void sessionKeepsTheLoginFlagAcrossInstances() {
        Context app = RuntimeEnvironment.getApplication();
        // A new install starts logged out. The flag is then set through one instance and read
        // through a third, so it must be stored outside any single Session object.
        assertFalse(new Session(app).loggedin());
        new Session(app).setLoggedin(true);
        assertTrue(new Session(app).loggedin());
    }
}
