/*
 * Starts the activity that the manifest marks as the launcher entry and collects the text of every
 * Button that shares a parent with the banner. It prints a one-line summary of what started, then
 * checks that the activity is ChoixActivity with seven buttons and a drawn banner.
 */
package com.garlelio.societe.btcnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The start: Robolectric, as the host, launches the app from its launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheChooserWithItsButtonsAndBanner() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loads the class named by the launch intent's component. asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launched =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launched, launch).setup().get();

        View banner = activity.findViewById(R.id.adView);
        List<String> buttons = new ArrayList<>();
        // Non-Button children of the banner's parent, the banner included, are skipped, so only
        // buttons are counted.
        ViewGroup content = (ViewGroup) banner.getParent();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof Button) {
                buttons.add(((Button) content.getChildAt(i)).getText().toString());
            }
        }
        // Written to standard output so a test run shows what launched even when every assertion
        // passes.
        System.out.println("Started " + activity.getClass().getSimpleName()
                + " (" + activity.getTitle() + "), buttons " + buttons
                + ", banner drawn: " + (banner.getBackground() instanceof ColorDrawable));

        assertEquals(ChoixActivity.class, activity.getClass());
        assertEquals(7, buttons.size());
        // The ColorDrawable comes from AdView.loadAd, showing that the chooser requested its
        // banner.
        assertTrue(banner.getBackground() instanceof ColorDrawable);
    }
}
