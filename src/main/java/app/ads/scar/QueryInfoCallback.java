/*
 * Empty subclass of the ads query-info callback that adds no behavior.
 */
package app.ads.scar;

import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
}
