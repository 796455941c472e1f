/*
 * Robolectric tests over the fourteen WebView screens listed in UNIT_IDS, each started through
 * start(). One test checks that each screen loads the page in its url field, sets a WebViewClient,
 * draws the banner and shows an interstitial with its own unit id. Another opens FarmActivity's
 * options menu and checks that each of its thirteen items starts the expected activity. The
 * offline test runs every screen and ChoixActivity with no network and with a disconnected one.
 * Each must show one toast and finish, without loading ads and without ending the JVM; a
 * SecurityManager is installed around create() to catch any exit.
 */
package com.garlelio.societe.btcnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.ActionMenuView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.LinkedHashMap;
import java.util.Map;

/** The fourteen WebView screens: page, ads and options menu; every screen, the chooser too, offline. */
@RunWith(RobolectricTestRunner.class)
public class FaucetScreensTest {

    /**
     * Insertion order is kept, so screens are always tested in the same order. The values are
     * string resource ids whose text must match the interstitial dialog's message.
     */
    private static final Map<Class<? extends Activity>, Integer> UNIT_IDS = new LinkedHashMap<>();
    static {
        UNIT_IDS.put(BtcawardActivity.class, R.string.admob_interstitial_id);
        UNIT_IDS.put(ClaimerActivity.class, R.string.admob_interstitial_id2);
        UNIT_IDS.put(DogeActivity.class, R.string.admob_interstitial_id2);
        UNIT_IDS.put(EclaimActivity.class, R.string.admob_interstitial_id);
        UNIT_IDS.put(EthfarmActivity.class, R.string.admob_interstitial_id3);
        UNIT_IDS.put(EthmakerActivity.class, R.string.admob_interstitial_id3);
        UNIT_IDS.put(EthrealmActivity.class, R.string.admob_interstitial_id4);
        UNIT_IDS.put(FarmActivity.class, R.string.admob_interstitial_id);
        UNIT_IDS.put(FlowActivity.class, R.string.admob_interstitial_id2);
        UNIT_IDS.put(FreeActivity.class, R.string.admob_interstitial_id);
        UNIT_IDS.put(GiftyActivity.class, R.string.admob_interstitial_id3);
        UNIT_IDS.put(HeatActivity.class, R.string.admob_interstitial_id);
        UNIT_IDS.put(LitecoinActivity.class, R.string.admob_interstitial_id2);
        UNIT_IDS.put(RushActivity.class, R.string.admob_interstitial_id4);
    }

    private static Activity start(Class<? extends Activity> screen) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getActivityInfo throws NameNotFoundException when the screen is not declared in the
        // manifest, so an undeclared screen fails the test here rather than being started anyway.
        app.getPackageManager().getActivityInfo(new ComponentName(app, screen), 0);
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    @Test
    public void everyScreenLoadsItsPageBannerAndInterstitial() throws Exception {
        // Starts as null, so the first screen only has to produce some dialog.
        AlertDialog previous = null;
        for (Map.Entry<Class<? extends Activity>, Integer> screen : UNIT_IDS.entrySet()) {
            Activity activity = start(screen.getKey());
            shadowOf(Looper.getMainLooper()).idle();
            String name = screen.getKey().getSimpleName();

            WebView page = (WebView) activity.findViewById(R.id.webView);
            // Reads a field named url declared by the screen class itself; getDeclaredField does
            // not look at superclasses.
            Object url = screen.getKey().getDeclaredField("url").get(activity);
            assertEquals(name, url, shadowOf(page).getLastLoadedUrl());
            assertNotNull(name, shadowOf(page).getWebViewClient());
            // A ColorDrawable background is what AdView.loadAd sets, so its presence shows the
            // banner was asked to load.
            assertTrue(name, activity.findViewById(R.id.adView).getBackground() instanceof ColorDrawable);

            AlertDialog interstitial = ShadowAlertDialog.getLatestAlertDialog();
            // Each screen must open its own dialog rather than leave the previous screen's dialog
            // as the latest.
            assertNotSame(name, previous, interstitial);
            assertTrue(name, interstitial.isShowing());
            assertEquals(name, activity.getString(screen.getValue()),
                    shadowOf(interstitial).getMessage().toString());
            previous = interstitial;
        }
    }

    @Test
    public void everyMenuItemStartsItsScreen() throws Exception {
        Map<Integer, Class<?>> targets = new LinkedHashMap<>();
        targets.put(R.id.id_choix, ChoixActivity.class);
        targets.put(R.id.id_free, FreeActivity.class);
        targets.put(R.id.id_farm, FarmActivity.class);
        targets.put(R.id.id_claimer, ClaimerActivity.class);
        targets.put(R.id.id_rush, RushActivity.class);
        targets.put(R.id.id_gifty, GiftyActivity.class);
        targets.put(R.id.id_flow, FlowActivity.class);
        targets.put(R.id.id_doge, DogeActivity.class);
        targets.put(R.id.id_lite, LitecoinActivity.class);
        targets.put(R.id.id_ethf, EthfarmActivity.class);
        targets.put(R.id.id_ethm, EthmakerActivity.class);
        targets.put(R.id.id_eclaim, EclaimActivity.class);
        targets.put(R.id.id_ethr, EthrealmActivity.class);

        Activity activity = start(FarmActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = findActionMenu(activity.getWindow().getDecorView()).getMenu();
        // The size check catches menu items that have no entry in targets, and ones that are
        // missing from the menu.
        assertEquals(targets.size(), menu.size());
        for (Map.Entry<Integer, Class<?>> target : targets.entrySet()) {
            assertTrue(shadowOf(activity).clickMenuItem(target.getKey()));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(target.getValue().getName(), started.getComponent().getClassName());
        }
    }

    /**
     * Depth-first search in child order that returns the first ActionMenuView found, or null when
     * the tree has none.
     */
    private static ActionMenuView findActionMenu(View view) {
        if (view instanceof ActionMenuView) {
            return (ActionMenuView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ActionMenuView found = findActionMenu(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A SecurityException subtype, so checkExit may throw it and the caller can tell it from other
     * security failures.
     */
    private static class ExitCalled extends SecurityException {
    }

    @Test
    public void offlineScreenToastsAndFinishesWithoutAdsOrExit() {
        // Wi-Fi that is marked available but is in the DISCONNECTED state, tested next to the case
        // with no active network at all (null).
        NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        for (NetworkInfo network : new NetworkInfo[] {null, disconnected}) {
            assertFinishesOffline(ChoixActivity.class, network);
            for (Class<? extends Activity> screen : UNIT_IDS.keySet()) {
                assertFinishesOffline(screen, network);
            }
        }
    }

    private static void assertFinishesOffline(Class<? extends Activity> screen, NetworkInfo network) {
        Context app = RuntimeEnvironment.getApplication();
        // The active network set here stays in place for the rest of the test, until the next call
        // replaces it.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(network);
        // Only built, not created, so that create() can run under the temporary SecurityManager
        // below.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen);
        int toasts = ShadowToast.shownToastCount();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        SecurityManager before = System.getSecurityManager();
        // Turns any System.exit into ExitCalled. The empty checkPermission allows every other
        // action, including putting the previous manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitCalled();
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            controller.create();
        } catch (ExitCalled exit) {
            fail(screen.getSimpleName() + " ended the whole process");
        } finally {
            // Restored even when create() fails, so later screens and tests run without the exit
            // trap.
            System.setSecurityManager(before);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one new toast compared with the count taken before create().
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Pas de connexion internet ", ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
        if (screen != ChoixActivity.class) {
            // A null background means AdView.loadAd was never reached.
            assertNull(screen.getSimpleName(), controller.get().findViewById(R.id.adView).getBackground());
            // The latest dialog is still the one seen before create(), so no interstitial was
            // shown.
            assertSame(screen.getSimpleName(), dialog, ShadowAlertDialog.getLatestAlertDialog());
        }
    }
}
