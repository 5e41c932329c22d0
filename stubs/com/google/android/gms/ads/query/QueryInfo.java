// Stand-in for the Google Mobile Ads SDK's query info: a query string made here, with no network.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.util.UUID;

public class QueryInfo {
    public final AdFormat format;
    public final String query;

    public QueryInfo(AdFormat format, String query) {
        this.format = format;
        this.query = query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        if (context == null || format == null || request == null) {
            callback.onFailure("Missing argument");
            return;
        }
        callback.onSuccess(new QueryInfo(format, format.name().toLowerCase() + ":" + UUID.randomUUID()));
    }
}
