/*
 * Acts as the app's home screen: cards open the widget list, help, a feedback email, another app's
 * store page and an unlock dialog. On creation it opens help on the first launch and counts
 * launches for the rate prompt. If the "isProAllowed" flag in mainApplication.prefs is unset, it
 * starts a billing connection and initialises Unity Ads, whose completion callback loads an
 * interstitial; otherwise it hides the sales and unlock cards. The static helpers unlockPro and
 * handlePurchase write the same flag. handlePurchase uses billingClient, which only the non-pro
 * path of onCreate creates.
 */
package com.draletro.appfolderswidgetfree.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.p_2;
import com.draletro.appfolderswidgetfree.R;
import com.draletro.appfolderswidgetfree.mainApplication;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import k.j_2;

import utils.AppUtils;
import k1.a_2;
import k1.c_2;
import k1.h_2;
import k1.o_2;
import k1.q_2;
import k1.r_2;

import org.json.JSONObject;

import dialogs.DialogActionHandler;

import listeners.AdHelper;
import listeners.AdLoadListener;
import listeners.BuyClickListener;
import listeners.DialogClickListener;
import listeners.PurchaseListener;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, IUnityAdsInitializationListener {

    /**
     * Identifier passed to UnityAds.initialize together with testMode; testMode false requests
     * live rather than test ads.
     */
    public final String gameId = "5540158";
    public final Boolean testMode = false;
    /**
     * Placement name loaded in onInitializationComplete once the ads SDK is ready.
     */
    public final String interstitialPlacement = "Android_Interstitial";
    public final AdLoadListener adLoadListener = new AdLoadListener(this);
    public final AdHelper helper = new AdHelper();
    public View paidAppView, unlockView;
    /**
     * Stays null when the app is already unlocked, because onCreate only builds the client on the
     * non-pro path.
     */
    public c_2 billingClient = null;
    public List purchases = null;
    /**
     * Given to the billing client's constructor; the check in onCreate treats it as the listener
     * for purchase updates.
     */
    public final PurchaseListener purchaseListener = new PurchaseListener(this);

    /**
     * Uses commit() so the unlock flag is on disk before the user restarts. The change shows only
     * after a restart, because onCreate reads the flag once to decide whether to hide cards and
     * set up billing and ads. "Restart App" runs DialogActionHandler with code 2, while "Ok" only
     * closes the dialog.
     */
    public static void unlockPro(MainActivity activity) {
        mainApplication.prefs.edit().putBoolean("isProAllowed", true).commit();
        new AlertDialog.Builder(activity).setTitle("Thank you for buying our app")
                .setMessage("App already unlocked, You need to restart the app to see the effect.")
                .setIcon(R.mipmap.ic_launcher).setPositiveButton("Restart App", new DialogActionHandler(2, activity))
                .setNegativeButton("Ok", null).show();
    }

    /**
     * Reads the purchase's JSON in purchase.c. A missing purchaseState defaults to 1, so it counts
     * as not pending and unlocks.
     */
    public static void handlePurchase(MainActivity activity, Purchase purchase) {
        // purchase state 4 is a pending purchase
        if (purchase.c.optInt("purchaseState", 1) != 4) {
            mainApplication.prefs.edit().putBoolean("isProAllowed", true).commit();
            JSONObject json = purchase.c;
            // A missing "acknowledged" field defaults to true, so no acknowledge is attempted. The
            // token is read from "token", falling back to "purchaseToken". A missing value comes
            // back from optString as an empty string and is caught by the isEmpty branch below.
            if (!json.optBoolean("acknowledged", true)) {
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                a_2 params = new a_2(1);
                params.b = token;
                PurchaseListener listener = new PurchaseListener(activity);
                c_2 client = activity.billingClient;
                // Acknowledge the purchase
                if (!client.t0()) {
                    client.n.B(AppUtils.createBillingFailure(2, 3, r_2.l));
                } else if (TextUtils.isEmpty(params.b)) {
                    p_2.e("BillingClient", "Please provide a valid purchase token.");
                    client.n.B(AppUtils.createBillingFailure(26, 3, r_2.i));
                } else if (!client.t) {
                    client.n.B(AppUtils.createBillingFailure(27, 3, r_2.b));
                } else if (client.z0(new o_2(client, params, listener, 1), 30000L, new j_2(client, listener, 8), client.v0()) == null) {
                    h_2 result = client.x0();
                    client.n.B(AppUtils.createBillingFailure(25, 3, result));
                }
            }
        } else {
            // A pending purchase writes false, so it can undo an earlier unlock until
            // handlePurchase sees the purchase in another state.
            mainApplication.prefs.edit().putBoolean("isProAllowed", false).commit();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        ((CardView) findViewById(R.id.viewConfigureWidgets)).setOnClickListener(this);
        ((CardView) findViewById(R.id.viewHelp)).setOnClickListener(this);
        ((CardView) findViewById(R.id.viewEmailUs)).setOnClickListener(this);

        paidAppView = findViewById(R.id.viewPaidAppSales);
        paidAppView.setOnClickListener(this);

        unlockView = findViewById(R.id.viewUnlock);
        unlockView.setOnClickListener(this);

        SharedPreferences prefs = mainApplication.prefs;

        // The flag is written before launching help, so help opens only on the very first launch
        // even if the user leaves it at once.
        if (!prefs.getBoolean("isHelpShown", false)) {
            prefs.edit().putBoolean("isHelpShown", true).commit();
            startActivity(new Intent(this, HelpActivity.class));
        }

        // Counting stops for good once the user has rated or chosen never. Starting from 0,
        // launches one to three store 1, 2 and 3. On the fourth launch the count would be 4 > 3,
        // so the counter resets to 1 and the dialog shows; after that it shows every third launch.
        if (!prefs.getBoolean("neverSelected", false) && !prefs.getBoolean("rated", false)) {
            int rateCounter = prefs.getInt("rateCounter", 0) + 1;

            if (rateCounter > 3) {
                prefs.edit().putInt("rateCounter", 1).commit();
                AppUtils.showRateDialog(this);
            } else {
                prefs.edit().putInt("rateCounter", rateCounter).commit();
            }
        }

        // Billing and ads are only set up for users who have not unlocked; unlocked users skip
        // both.
        if (!prefs.getBoolean("isProAllowed", false)) {
            if (purchaseListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            billingClient = new c_2(this, purchaseListener);
            // This listener receives the outcome of the connection attempt in every branch below,
            // through a(...) directly or, after a successful bind, through the connection object
            // that wraps it.
            PurchaseListener setupListener = new PurchaseListener(this);

            // Connect to the Play billing service
            if (billingClient.t0()) {
                p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingClient.n.C(AppUtils.createBillingSuccess(6));
                setupListener.a(r_2.k);
            } else if (billingClient.i == 1) {
                p_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                h_2 connecting = r_2.d;
                billingClient.n.B(AppUtils.createBillingFailure(37, 6, connecting));
                setupListener.a(connecting);
            } else if (billingClient.i == 3) {
                p_2.e("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                h_2 closed = r_2.l;
                billingClient.n.B(AppUtils.createBillingFailure(38, 6, closed));
                setupListener.a(closed);
            } else {
                // The state is set to connecting before binding, so a second setup call made
                // meanwhile takes the "already connecting" branch.
                billingClient.i = 1;
                p_2.d("BillingClient", "Starting in-app billing setup.");
                // This object is the ServiceConnection passed to bindService below, so a
                // successful bind reports to setupListener through it.
                billingClient.p = new q_2(billingClient, setupListener);
                Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                serviceIntent.setPackage("com.android.vending");
                List<ResolveInfo> services = billingClient.m.getPackageManager().queryIntentServices(serviceIntent, 0);
                // Stays 1 only when a service is resolved but its serviceInfo is null.
                int errorCode = 1;
                // The labelled block lets a successful bind skip the failure tail via break. Every
                // other path falls through to reset the state to 0 and report "unavailable" with
                // its code. The codes are 39 when bindService refuses, 40 when the package or
                // class name does not match, and 41 when no service resolves.
                bind:
                {
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent bindIntent = new Intent(serviceIntent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", billingClient.j);
                                // Flag 1 is Context.BIND_AUTO_CREATE.
                                if (billingClient.m.bindService(bindIntent, billingClient.p, 1)) {
                                    p_2.d("BillingClient", "Service was bonded successfully.");
                                    break bind;
                                }
                                p_2.e("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            } else {
                                p_2.e("BillingClient", "The device doesn't have valid Play Store.");
                                errorCode = 40;
                            }
                        }
                    } else {
                        errorCode = 41;
                    }
                    billingClient.i = 0;
                    p_2.d("BillingClient", "Billing service unavailable on device.");
                    h_2 unavailable = r_2.c;
                    billingClient.n.B(AppUtils.createBillingFailure(errorCode, 6, unavailable));
                    setupListener.a(unavailable);
                }
            }

            // This activity is the initialisation listener, so success leads to
            // onInitializationComplete and the interstitial load.
            UnityAds.initialize(getApplicationContext(), gameId, testMode, this);
        } else {
            // Unlocked users no longer see the sales and unlock cards.
            paidAppView.setVisibility(View.GONE);
            unlockView.setVisibility(View.GONE);
        }

        // Set after all other setup, and overwritten by each new MainActivity instance.
        mainApplication.mainActivity = this;
    }

    @Override
    public final void onInitializationComplete() {
        // The load result is delivered to adLoadListener, which was created with this activity.
        UnityAds.load(interstitialPlacement, adLoadListener);
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
    }

    public void onClick(View p) {
        switch (p.getId()) {

            case R.id.viewUnlock:

                // The dialog is rebuilt on every tap, so its listeners always hold the current
                // dialog instance.
                AlertDialog alertDlg = new AlertDialog.Builder(this).create();
                LayoutInflater inflater = LayoutInflater.from(this);
                // A window feature must be requested before content is attached, so this comes
                // before setView and show.
                alertDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View mview = inflater.inflate(R.layout.buy_dialog, null);

                TextView txtClose = (TextView) mview.findViewById(R.id.txtClose);
                TextView txtBuyProApp = (TextView) mview.findViewById(R.id.txtBuyProApp);
                txtBuyProApp.setPaintFlags(txtBuyProApp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // Each text link gets its own listener, and each listener receives the dialog.
                // Unlock, tip and close share DialogClickListener and differ only by the codes 2,
                // 0 and 1.
                txtBuyProApp.setOnClickListener(new BuyClickListener(this, this, alertDlg));
                TextView txtUnlock = (TextView) mview.findViewById(R.id.txtUnlock);
                txtUnlock.setPaintFlags(txtUnlock.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                txtUnlock.setOnClickListener(new DialogClickListener(this, alertDlg, 2));
                TextView txtTip = (TextView) mview.findViewById(R.id.txtTip);
                txtTip.setPaintFlags(txtTip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                txtTip.setOnClickListener(new DialogClickListener(this, alertDlg, 0));

                txtClose.setOnClickListener(new DialogClickListener(this, alertDlg, 1));

                alertDlg.setView(mview);
                alertDlg.show();
                break;
            case R.id.viewConfigureWidgets:
                startActivity(new Intent(this, WidgetListActivity.class));
                break;
            case R.id.viewHelp:
                startActivity(new Intent(this, HelpActivity.class));
                break;

            case R.id.viewEmailUs:
                // If the version lookup throws, release stays null and the email body extra is
                // null instead of the device details block.
                String release = null;
                try {
                    release = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    release = ("\n\n-----------------------------\nPlease don't remove this information\n Device OS: Android \n Device OS version: " +
                            Build.VERSION.RELEASE + "\n App Version: " + release + "\n Device Brand: " + Build.BRAND + "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER);
                } catch (PackageManager.NameNotFoundException e) {
                }

                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

                // The rfc822 MIME type limits the chooser to apps that can send email.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Query from app:" + getPackageName());
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, release);

                startActivity(Intent.createChooser(emailIntent, "choose email app"));
                break;

            case R.id.viewPaidAppSales:
                AppUtils.openStorePage(this, "com.draletro.paidappssalespro");
                break;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.act_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_about:
                AppUtils.showAbout(this);
                return true;

            case R.id.action_moreapps:
                AppUtils.showMoreApps(this);
                return true;

            case R.id.action_license:
                AppUtils.showLicense(this);
                return true;
        }

        return false;
    }


    /**
     * Always returns true so the menu is displayed regardless of the superclass result.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }


}
