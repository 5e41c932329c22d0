// Stand-in for the Unity Ads SCAR ad metadata: placement and query key.
package admeta;

public class AdRequestInfo {
    public final String placementId;
    public final String queryKey;

    public AdRequestInfo(String placementId, String queryKey) {
        this.placementId = placementId;
        this.queryKey = queryKey;
    }

    public String getQueryKey() {
        return queryKey;
    }
}
