// Stand-in for the Pangle (CSJ) ad SDK: no ads are served; only the members basic/Csj.java uses.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes { GAME_GIFT_BONUS }
}
