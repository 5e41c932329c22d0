// Stand-in for the Unity Ads SCAR adapter's error handler.
package com.unity3d.scar.adapter.common;

public interface c_2 {
    /** Handles an ads error. */
    void a(String message);
}
