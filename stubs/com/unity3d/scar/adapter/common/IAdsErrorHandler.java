// Stand-in for the Unity Ads SCAR adapter's error handler.
package com.unity3d.scar.adapter.common;

public interface IAdsErrorHandler {
    void handleError(String message);
}
