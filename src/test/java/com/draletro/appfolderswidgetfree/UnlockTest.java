/*
 * Exercises the unlock dialog and the purchase handling of MainActivity. Each test starts the home
 * screen through HomeScreenTest.start, then either taps dialog rows or hands purchases straight to
 * the activity's purchaseListener. Outcomes are read from the isProAllowed flag in
 * mainApplication.prefs, from the failures list under billingClient.n, and from started activities
 * and shown dialogs. The last test registers and binds a fake store service, so the billing client
 * connects and an acknowledgement call reaches the binder.
 */
package com.draletro.appfolderswidgetfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.android.billingclient.api.Purchase;
import com.draletro.appfolderswidgetfree.activities.MainActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import k1.c_2;
import k1.r_2;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens the unlock dialog from the home screen and clicks one of its rows by id. It checks
     * that the click closed the dialog and returns that dialog. getLatestAlertDialog gives the one
     * just opened, so each call acts on a new dialog.
     */
    static AlertDialog tap(MainActivity home, int id) {
        home.findViewById(R.id.viewUnlock).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(id).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    /**
     * Hands a single Purchase, parsed from the given JSON, to the listener's c method together
     * with r_2.k.
     */
    static void buy(MainActivity home, String json) throws Exception {
        home.purchaseListener.c(r_2.k, Collections.singletonList(new Purchase(json)));
    }

    /**
     * False when the flag was never written.
     */
    static boolean pro() {
        return mainApplication.prefs.getBoolean("isProAllowed", false);
    }

    @Test
    public void unlockDialogChoices() {
        MainActivity home = HomeScreenTest.start();
        tap(home, R.id.txtBuyProApp);
        assertEquals("market://details?id=com.draletro.appfolderswidget",
                shadowOf(app).getNextStartedActivity().getDataString());
        // The failure count before the billing taps, so the checks below look only at entries
        // those taps add.
        int logged = home.billingClient.n.failures.size();
        tap(home, R.id.txtUnlock);
        tap(home, R.id.txtTip);
        tap(home, R.id.txtClose);
        // Both flows answer unavailable: nothing is bought.
        assertEquals(logged + 2, home.billingClient.n.failures.size());
        assertEquals(r_2.c, home.billingClient.n.failures.get(logged + 1).result);
        assertFalse(pro());
    }

    @Test
    public void purchaseStates() throws Exception {
        MainActivity home = HomeScreenTest.start();
        // A purchased state with no acknowledged field sets the flag.
        buy(home, "{\"purchaseState\":1}");
        assertTrue(pro());
        // A later pending purchase clears the flag again, so the flag follows the latest purchase
        // instead of staying set.
        buy(home, "{\"purchaseState\":4}"); // pending
        assertFalse(pro());
        // Not acknowledged while the store is not connected: unlocked, acknowledgement fails.
        buy(home, "{\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"t\"}");
        assertTrue(pro());
        // The newest failure holds r_2.l, the result the acknowledgement got while the store was
        // not connected.
        assertEquals(r_2.l, home.billingClient.n.failures.get(home.billingClient.n.failures.size() - 1).result);
        // A failed acknowledgement shows no thanks dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void acknowledgedPurchaseUnlocksAndRestarts() throws Exception {
        // A service that answers the billing bind action is registered, so that binding to it
        // succeeds.
        ComponentName store = new ComponentName("com.android.vending", "Billing");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        String[] token = new String[1];
        // The fake binder reads the first string of every call. For ACKNOWLEDGE it keeps the next
        // string, the purchase token, and for other codes it resets token[0] to null. It always
        // replies r_2.OK.
        shadowOf(app).setComponentNameAndServiceForBindService(store, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.readString();
                token[0] = code == c_2.ACKNOWLEDGE ? data.readString() : null;
                reply.writeInt(r_2.OK);
                return true;
            }
        });
        MainActivity home = HomeScreenTest.start();
        // Idling delivers the service connection, which t0() must then report.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.billingClient.t0());

        buy(home, "{\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"tok\"}");
        // The test waits for a no-op task on the client's executor before idling the main looper,
        // so that the acknowledgement has reached the binder and posted its result before the
        // checks.
        home.billingClient.executor.submit(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tok", token[0]);
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thank you for buying our app", shadowOf(thanks).getTitle().toString());
        assertTrue(pro());

        // The positive button of the thanks dialog starts MainActivity again and finishes the
        // current one.
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
