/*
 * Shows the help screen with a toolbar whose up arrow leaves the screen, a close button wired to a
 * ClickHandler, and the same options menu as the main screen. The About, More apps and License
 * items are handed to AppUtils.
 */
package com.draletro.appfolderswidgetfree.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.draletro.appfolderswidgetfree.R;

import androidx.appcompat.app.AppCompatActivity;
import appcompat.ClickHandler;

import utils.AppUtils;

public class HelpActivity extends AppCompatActivity {
    public boolean pending = false;

    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar colouring needs API 21. Older devices keep the theme's default bar, which is
        // why NewApi is suppressed on this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setContentView(R.layout.activity_help);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The close button's behaviour lives in ClickHandler, selected by the code 5 with this
        // activity passed in.
        findViewById(R.id.btnClose).setOnClickListener(new ClickHandler(5, this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation goes through back handling, so the up arrow acts exactly like the system
        // back button rather than opening a parent activity.
        onBackPressed();
        return true;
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

        // Any other item falls through with false, so default handling still runs for it.
        return false;
    }



    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Returns true whatever the superclass says, so the menu is always displayed.
        super.onPrepareOptionsMenu(menu);
        return true;
    }

}
