/*
 * Static helpers built on the package manager, intents and the theme. getAppPackages, getAppName
 * and getAppIcon read installed apps and fall back when a package is missing. The store helpers
 * open a market uri and retry with a web address if no app handles it. The dialogs write their
 * choices to the app-wide preferences.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import com.draletro.appfolderswidgetfree.R;
import com.draletro.appfolderswidgetfree.mainApplication;

import java.util.ArrayList;

import k1.BillingLogEntry;
import k1.h_2;
import k1.r_2;

/**
 * The app's helpers: installed apps, store links, the rate and information dialogs, theme look-ups
 * and the billing log entries.
 */
public final class AppUtils {

    /** Package names of the launchable apps, each once. */
    public static ArrayList<String> getAppPackages(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<String> packages = new ArrayList<>();
        // One package can have several launcher activities, so each package is added only on first
        // sight, keeping the order the package manager returns.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            String packageName = info.activityInfo.packageName;
            if (!packages.contains(packageName)) {
                packages.add(packageName);
            }
        }
        return packages;
    }

    /** The app's label, or the package name when the app is not installed. */
    public static String getAppName(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            return manager.getApplicationLabel(manager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields its own name, so callers always get a displayable string.
            return packageName;
        }
    }

    /** The app's icon, or the default icon when the app is not installed. */
    public static Drawable getAppIcon(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            return manager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields the system default icon instead of null, so callers can
            // draw the result without checks.
            return manager.getDefaultActivityIcon();
        }
    }

    /** Opens the store app at a uri, or the web page when no store app is there. */
    public static void openStore(Context context, String storeUri, String webUri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUri)));
        } catch (ActivityNotFoundException e) {
            // Reached only when no installed app handles the market uri; if nothing handles the
            // web uri either, this second startActivity throws.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
        }
    }

    public static void openStorePage(Context context, String packageName) {
        // Builds both uris from one package name: the market details page first, then the matching
        // web page.
        openStore(context, "market://details?id=" + packageName,
                "https://play.google.com/store/apps/details?id=" + packageName);
    }

    public static void showRateDialog(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it. Thanks for your support!")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("Rate", (dialog, which) -> {
                    // commit writes synchronously, so "rated" is stored before the store opens.
                    mainApplication.prefs.edit().putBoolean("rated", true).commit();
                    openStorePage(activity, activity.getPackageName());
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("Never", (dialog, which) ->
                        mainApplication.prefs.edit().putBoolean("neverSelected", true).commit())
                .show();
    }

    public static void showAbout(Activity activity) {
        // Stays empty if the lookup fails, so the dialog then shows "Version " with nothing after
        // it.
        String version = "";
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        new AlertDialog.Builder(activity).setTitle("About")
                .setMessage(activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + "\nVersion " + version
                        + "\n\nA home-screen widget with a grid of the apps you choose.")
                .setIcon(R.mipmap.ic_launcher).setPositiveButton("Ok", null).show();
    }

    public static void showMoreApps(Activity activity) {
        openStore(activity, "market://search?q=pub:Draletro",
                "https://play.google.com/store/search?q=pub:Draletro&c=apps");
    }

    public static void showLicense(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("License")
                .setMessage("The fonts in this app are DejaVu fonts (Bitstream Vera license, public domain changes).")
                .setPositiveButton("Ok", null).show();
    }

    /** Runs the task on the main thread. */
    public static void post(Runnable task) {
        // Always queued on the main looper, so the task runs later even when called from the main
        // thread.
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Resolves references through the theme and returns null when the theme lacks the
        // attribute.
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /** The theme's colour for an attribute, 0 when the theme has none. */
    public static int getThemeColor(View view, int attr) {
        TypedValue value = resolveAttribute(view.getContext(), attr);
        // A missing attribute gives 0, which as an ARGB colour is fully transparent.
        return value == null ? 0 : value.data;
    }

    public static BillingLogEntry createBillingFailure(int reason, int operation, h_2 result) {
        return new BillingLogEntry(reason, operation, result);
    }

    public static BillingLogEntry createBillingSuccess(int operation) {
        // Success entries always carry reason 0 and r_2.k, so callers supply only the operation.
        return new BillingLogEntry(0, operation, r_2.k);
    }
}
