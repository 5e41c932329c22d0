/*
 * Supplies the widget's collection views: each request gets a new AppsRemoteViewsFactory built
 * from the application context and the requesting intent.
 */
package com.draletro.appfolderswidgetfree;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import app.selection.AppsRemoteViewsFactory;

public class LauncherWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Context context = getApplicationContext();


        return (new AppsRemoteViewsFactory(context, intent));
    }

}
