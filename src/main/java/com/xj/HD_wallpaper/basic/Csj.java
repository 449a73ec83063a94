/*
 * Drives the ad SDK. init configures it with the app id. open loads a splash ad into the caller's
 * containers and moves on to MainActivity when the ad errors, times out, cannot be shown, is
 * skipped or runs out. cp loads and shows a full-screen video ad, but only when the advertising
 * switch is "1" and the member flag is "0". The static code-id fields pick the ad slots, and open
 * and cp return early when their id is empty. The instance fields keep the last loaded video ad
 * and a download flag between callbacks.
 */
package com.xj.HD_wallpaper.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.xj.HD_wallpaper.activity.MainActivity;
import com.xj.HD_wallpaper.tools.other.ToastUtil;

/**
 * describe: 穿山甲广告SDK
 */
public class Csj {
    /**
     * Public static fields, so they can be reassigned before init, open or cp read them.
     */
    public static String CSJID = "YOUR_CSJ_APP_ID"; //开发者申请的应用ID
    public static String CSJKP = "YOUR_SPLASH_CODE_ID"; //开屏代码位ID
    public static String CSJCP = "YOUR_INTERSTITIAL_CODE_ID"; //插屏代码位ID
    public static String CSJCP_H = ""; //插屏代码位ID
    /**
     * Set in onFullScreenVideoAdLoad and read by the no-argument cached callback.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    //开屏广告加载超时时间
    private final int AD_TIME_OUT = 4000;
    private final String TAG = "穿山甲";
    /**
     * Becomes true on the first active-download callback of a video ad and is never reset.
     */
    boolean mHasShowDownloadActive = false;

    public Csj() {
    }

    /**
     * Configures the SDK with CSJID and the shown options; open and cp later get their ad manager
     * through TTAdSdk.getAdManager.
     */
    public static void init(Context context) {
        TTAdSdk.init(context,
                new TTAdConfig.Builder()
                        .appId(CSJID)
                        .useTextureView(true)
                        .appName("wallpaper")
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(false)
                        .directDownloadNetworkType(4)//允许直接下载的网络状态集合
                        .supportMultiProcess(true)//是否支持多进程
                        .build(),
                new TTAdSdk.InitCallback() {
                    // Neither init outcome is acted on.
                    @Override
                    public void success() {
                    }

                    @Override
                    public void fail(int code, String msg) {
                    }
                });
    }

    public void open(Activity activity, LinearLayout mSplashHalfSizeLayout, FrameLayout mSplashSplashContainer) {
        // With no splash code id nothing is loaded and no navigation happens, so the caller must
        // move on by itself.
        if (CSJKP.length() == 0) return;
        // API 12–18 hides the navigation and status bars. API 19 and later also add immersive
        // sticky, so bars shown by a swipe hide again automatically.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Requests a creative sized to the screen in pixels, for example 1080 by 2340 on such a
        // display.
        int realScreenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int realScreenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(CSJKP).setImageAcceptedSize(realScreenWidth, realScreenHeight).build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int code, String message) {
                // Error, timeout and an unshowable splash view all end the same way: start
                // MainActivity and finish this activity.
                Log.d(TAG, message);
                ToastUtil.showToast(activity, message);
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }

            // 加载超时
            @Override
            public void onTimeout() {
                ToastUtil.showToast(activity, "加载超时");
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                // A null ad returns without navigating anywhere.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only while the activity is alive and the container
                // exists; the half-size layout is shown as well, so it must be non-null whenever
                // the container is.
                if (view != null && mSplashSplashContainer != null && !activity.isFinishing()) {
                    mSplashHalfSizeLayout.setVisibility(View.VISIBLE);
                    mSplashSplashContainer.setVisibility(View.VISIBLE);
                    //把SplashView添加到ViewGroup中
                    mSplashSplashContainer.removeAllViews();
                    mSplashSplashContainer.addView(view);
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    // Skip and time-over both leave the splash for MainActivity; clicks and shows
                    // are only logged.
                    @Override
                    public void onAdSkip() {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    }

                });
                // A download listener is attached only for download-type ads; its hasShow flag
                // flips to true on the first active-download callback.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes,
                                                     String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(
                                long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(
                                long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(
                                long totalBytes, String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    public void cp(Activity activity) {
        if (CSJCP.length() == 0) return;
        // Both flags come from MyApplication as strings and are compared as text below.
        Log.i(TAG, "cp: " + MyApplication.getAdvertisingSwitch() + "  会员? " + MyApplication.getMemberFlag());
        // A video ad is requested only for switch "1" and member flag "0"; any other combination,
        // such as member flag "1", skips the request.
        if (MyApplication.getAdvertisingSwitch().equals("1")) {
            if (MyApplication.getMemberFlag().equals("0")) {
                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                // Vertical full-screen video slot with a 500 by 500 express size and deep links
                // allowed.
                AdSlot adSlot = new AdSlot.Builder()
                        //插屏全屏视频广告位id
                        .setCodeId(CSJCP)
                        //支持的广告尺寸
                        .setExpressViewAcceptedSize(500, 500)
                        //是否支持deeplink跳转
                        .setSupportDeepLink(true)
                        //设置广告播放方向：垂直
                        .setOrientation(TTAdConstant.VERTICAL)
                        .build();
                mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    // Load errors are ignored, with no message and no retry.
                    @Override
                    public void onError(int code, String message) {
                    }

                    //视频广告缓存完成后展示
                    @Override
                    public void onFullScreenVideoCached() {
                        // Shows the ad stored by onFullScreenVideoAdLoad; the one-argument
                        // overload below shows the ad it is handed. Both use the GAME_GIFT_BONUS
                        // scene.
                        mttFullVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    }

                    //视频广告各种回调
                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        // Stored so the no-argument cached callback can reach the loaded ad.
                        mttFullVideoAd = ad;
                        mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onAdVideoBarClick() {
                            }

                            @Override
                            public void onAdClose() {
                            }

                            @Override
                            public void onVideoComplete() {
                            }

                            @Override
                            public void onSkippedVideo() {
                            }
                        });

                        //视频广告，设置下载的回调
                        ad.setDownloadListener(new TTAppDownloadListener() {

                            @Override
                            public void onIdle() {
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes,
                                                         String fileName, String appName) {
                                // mHasShowDownloadActive belongs to the Csj instance, so it stays
                                // true across later cp calls on the same object.
                                if (!mHasShowDownloadActive) {
                                    mHasShowDownloadActive = true;
                                }
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes,
                                                         String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes,
                                                         String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFinished(long totalBytes,
                                                           String fileName, String appName) {

                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {

                            }
                        });
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        ttFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    }
                });
            }
        }
    }

    public void hcp(Activity activity) {
    }
}
