/*
 * Wires Google Mobile Ads and Unity Ads into a Unity game through one shared instance, shows
 * interstitial and rewarded ads on request, and turns a finished rewarded ad into a message sent
 * back to the game. The first getInstance call builds the instance and runs init, which starts a
 * worker thread, sets up both ad SDKs and queues the first loads. Show calls hop through the
 * handler onto the activity's UI thread. The reward kind picked in showVedioAd is kept in
 * currentType and read later by the reward callbacks.
 */
package cn.solnebex.seh.zsws;

import android.os.Handler;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AdManager implements RewardedVideoAdListener,IUnityAdsListener {
    /**
     * The single shared instance; it stays null until the first getInstance call creates it and
     * runs init.
     */
    private static AdManager sSDKManagerInstance;
    /**
     * Unity game id passed to UnityAds.initialize in init.
     */
    private final String defaultGameId = "YOUR_UNITY_GAME_ID";
    private String placementId = "YOUR_UNITY_PLACEMENT_ID";
    /**
     * AdMob ids read only in init, so they must be set before the first getInstance call to have
     * any effect.
     */
    public static String googleIntAd = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String googleVedioAd = "YOUR_ADMOB_REWARDED_ID";
    public static String googleAppId = "YOUR_ADMOB_APP_ID";

    /**
     * Switches for showIntAd and showVedioAd: only the value 1 lets the ad show, and any other
     * value makes those calls do nothing.
     */
    public static int showInt = 1;
    public static int showVedio = 1;

    public RewardedVideoAd mAd;
    public InterstitialAd mInterstitialAd;
    /**
     * Reward kind set by showVedioAd and read by the reward callbacks, so a second showVedioAd
     * call before an ad finishes changes which reward is granted.
     */
    public int currentType = 1;

    /**
     * Context for SDK setup, toasts and ad display; getInstance replaces it on every call.
     */
    public UnityPlayerActivity activityInstance;

    public AdManager(){}

    /**
     * The instance is built once and outlives activity recreation; each call hands it the activity
     * given, so toasts, ad shows and game messages go to the current activity.
     */
    public static AdManager getInstance(UnityPlayerActivity activity)
    {
        if (sSDKManagerInstance == null)
        {
            sSDKManagerInstance = new AdManager();
            sSDKManagerInstance.activityInstance = activity;
            sSDKManagerInstance.init();
        }
        else
        {
            sSDKManagerInstance.activityInstance = activity;
        }
        return sSDKManagerInstance;
    }

    /**
     * Created in the field initializer, so it is bound to the looper of the thread that first
     * calls getInstance, and every queued task and show request runs there.
     */
    private Handler handler = new Handler();
    //重要：申明任务队列
    private BlockingQueue<Runnable> asyncTasks = new LinkedBlockingQueue<Runnable>();
    /**
     * Runs once from getInstance, after activityInstance is set, because both SDKs and the
     * interstitial are built from that activity.
     */
    public void init()
    {
        //启动异步线程执行任务队列中的请求
        new Thread(new Runnable() {
            @Override
            public void run() {
                // take blocks until a task is queued, so the worker waits rather than spins, and
                // the loop never ends.
                while (true) {
                    try {
                        Runnable run = asyncTasks.take();
                        // The worker only hands tasks over; each task itself runs on the handler's
                        // thread.
                        handler.post(run);
                    } catch (Exception e) {
                        // An exception is printed and the loop goes on waiting for the next task.
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        //unity广告初始化
        UnityAds.initialize(activityInstance, defaultGameId, this);
        // Sets the same listener again alongside initialize, so Unity ad events reach this
        // instance.
        UnityAds.setListener(this);
        //google广告初始化
        MobileAds.initialize(activityInstance, googleAppId);
        mInterstitialAd = new InterstitialAd(activityInstance);
        mInterstitialAd.setAdUnitId(googleIntAd);
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {

                // Loads a fresh interstitial after each close, so the next showIntAd usually finds
                // one ready.
                requestNewInterstitial();
            }

        });
        // The AdMob rewarded ad reports to this instance's onRewarded and related callbacks.
        mAd = MobileAds.getRewardedVideoAdInstance(activityInstance);
        mAd.setRewardedVideoAdListener(this);

        // Both first loads start at setup, so ads can be ready before the first show call.
        requestNewInterstitial();
        loadRewardedVideoAd();
    }

    //添加回调到队列里
    public void addAsyncTask(Runnable asy) {
        // The queue is unbounded, so add does not block the caller; the worker thread picks the
        // task up.
        asyncTasks.add(asy);
    }

    private void requestNewInterstitial() {
        // Loading goes through the queue, so it runs on the handler's thread.
        addAsyncTask(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder()
                .build();
                mInterstitialAd.loadAd(adRequest);
            }
        });
    }

    private void loadRewardedVideoAd() {
        System.out.println("======loadRewardedVideoAd======");
        // Skips the request when an ad is already loaded, so closing without a load in between
        // does not request twice.
        if(!mAd.isLoaded()){
            mAd.loadAd(googleVedioAd,
                new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build());
        }
    }

    public void showIntAd()
    {
        if(showInt == 1){
            // The handler post and then runOnUiThread make sure show happens on the activity's UI
            // thread whatever thread called this method.
            handler.post(new Runnable() {
               @Override
               public void run() {
                   activityInstance.runOnUiThread(new Runnable() {
                       @Override
                       public void run(){
                           try {
                               if(mInterstitialAd.isLoaded()){
                                   mInterstitialAd.show();
                               }
                               else{
                                   // When no ad is ready, nothing is shown on this call; it only
                                   // starts a load for a later call.
                                   requestNewInterstitial();
                               }
                           }catch (Exception e){
                               e.printStackTrace();
                           }}
                   });
               }
            });
        }
    }

    public void showVedioAd(final int type)
    {
        if(showVedio == 1)
        {
            // Stored before the post, because the reward arrives later in a callback that has no
            // other way to know the kind.
            currentType = type;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    activityInstance.runOnUiThread(new Runnable() {
                        @Override
                        public void run(){
                            try {
                                // Only Unity Ads is shown here; if it is not ready, nothing is
                                // shown, no reward follows and no retry is made.
                                if(UnityAds.isReady()) {
                                    UnityAds.show(activityInstance);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }}
                    });
                }
            });
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Type 1 grants diamonds, types 10 to 14 grant a gift, and any other type grants nothing.
        if(currentType == 1)
        {
            Toast.makeText(activityInstance,"恭喜获得2个钻石",Toast.LENGTH_SHORT).show();
            UnityPlayer.UnitySendMessage("PaymentManager", "getFreeDiamond", "2");
        }
        else if(currentType == 10 || currentType == 11 || currentType == 12 || currentType == 13 || currentType == 14){
            if(currentType == 11){
                Toast.makeText(activityInstance,"恭喜获得1个血瓶",Toast.LENGTH_SHORT).show();
            }
            else if(currentType == 12){
                Toast.makeText(activityInstance,"恭喜获得1个复活",Toast.LENGTH_SHORT).show();
            }
            else if(currentType == 13){
                Toast.makeText(activityInstance,"恭喜获得1个护盾",Toast.LENGTH_SHORT).show();
            }
            else if(currentType == 14){
                Toast.makeText(activityInstance,"恭喜获得1个炸弹",Toast.LENGTH_SHORT).show();
            }
            // The type is sent as text, so showVedioAd(13) leads to GetFreeGiftByType with the
            // argument "13".
            UnityPlayer.UnitySendMessage("PaymentManager", "GetFreeGiftByType", ""+currentType);
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        System.out.println("======onRewardedVideoAdLeftApplication======");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        System.out.println("======onRewardedVideoAdClosed======");
        // Starts loading the next rewarded ad after each close.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        System.out.println("======onRewardedVideoAdFailedToLoad======"+i);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        System.out.println("======onRewardedVideoAdLoaded======");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        System.out.println("======onRewardedVideoAdOpened======");
    }

    @Override
    public void onRewardedVideoStarted() {
        // A toast with the callback's name is shown each time a rewarded video starts.
        Toast.makeText(activityInstance, "onRewardedVideoStarted",
                Toast.LENGTH_SHORT).show();
    }

    public void onResume(){
        // These lifecycle hooks use the activity last handed to getInstance, which is the one
        // calling them.
        mAd.resume(sSDKManagerInstance.activityInstance);
    }

    public void onPause(){
        // Pause and destroy forward to the rewarded ad with the current activity, so the host
        // activity must call them from its own lifecycle methods.
        mAd.pause(sSDKManagerInstance.activityInstance);
    }

    public void onDestroy() {
        mAd.destroy(sSDKManagerInstance.activityInstance);
    }

    @Override
    public void onUnityAdsReady(String s) {
        System.out.println("======onUnityAdsReady======");
    }

    @Override
    public void onUnityAdsStart(String s) {
        System.out.println("======onUnityAdsStart======");
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        System.out.println("======onUnityAdsFinish======");
            // Only an ad watched to the end grants the reward; skipped and error give nothing.
            if(finishState != UnityAds.FinishState.COMPLETED)
            {
                return;
            }
            // Uses the same type rules as onRewarded: for example, showVedioAd(12) followed by a
            // completed ad shows a toast and sends "12" to GetFreeGiftByType.
            if(currentType == 1)
            {
                Toast.makeText(activityInstance,"恭喜获得2个钻石",Toast.LENGTH_SHORT).show();
                UnityPlayer.UnitySendMessage("PaymentManager", "getFreeDiamond", "2");
            }
            else if(currentType == 10 || currentType == 11 || currentType == 12 || currentType == 13 || currentType == 14)
            {
                if(currentType == 11){
                    Toast.makeText(activityInstance,"恭喜获得1个血瓶",Toast.LENGTH_SHORT).show();
                }
                else if(currentType == 12){
                    Toast.makeText(activityInstance,"恭喜获得1个复活",Toast.LENGTH_SHORT).show();
                }
                else if(currentType == 13){
                    Toast.makeText(activityInstance,"恭喜获得1个护盾",Toast.LENGTH_SHORT).show();
                }
                else if(currentType == 14){
                    Toast.makeText(activityInstance,"恭喜获得1个炸弹",Toast.LENGTH_SHORT).show();
                }
                // The gift message is sent for every type from 10 to 14, including 10, which gets
                // no toast.
                UnityPlayer.UnitySendMessage("PaymentManager", "GetFreeGiftByType", ""+currentType);
           }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        System.out.println("======onUnityAdsError======" + unityAdsError.toString());
    }
}
