// Stand-in for the Pangle (CSJ) ad SDK: no ads are served; only the members basic/Csj.java uses.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
