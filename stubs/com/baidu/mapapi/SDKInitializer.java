/*
 * Stand-in for the Baidu map SDK's SDKInitializer: the real SDK is served only as an AAR with
 * native libraries that cannot load here. initialize() does nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /**
     * The context is ignored here; the Baidu SDK uses it to start its map engine.
     */
    public static void initialize(Context context) {
    }
}
