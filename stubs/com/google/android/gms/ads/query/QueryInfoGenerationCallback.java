// Stand-in for the Google Mobile Ads SDK's query info callback.
package com.google.android.gms.ads.query;

public class QueryInfoGenerationCallback {
    public void onSuccess(QueryInfo queryInfo) {
    }

    public void onFailure(String message) {
    }
}
