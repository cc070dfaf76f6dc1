/*
 * Runs the app under Robolectric as Android would start it. Each test builds and resumes the
 * launcher activity, calls the game-side bridges (UMeng_SDK, PayConfig, ScollText) from a separate
 * thread, and checks the effects through log lines, toasts, dialogs and started intents. The ad
 * and analytics libraries here only log, so most assertions compare the message lists under one
 * log tag. Work posted to the main looper runs when a test idles it, which is why onGameThread and
 * waitFor both idle after the call.
 */
package cn.solnebex.seh.zsws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.Melvalia.UMeng_SDK;
import com.solnebex.seh.MainApplication;
import com.solnebex.seh.PayConfig;
import com.solnebex.seh.ScollText;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.ads.UnityAds;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * One test for each thing the app does, through the app as Android starts it and the bridges as
 * the game calls them. AdManager is one instance for the whole run; each test's activity takes it over.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Kept so a test can recreate or tear down the activity; setup() has already run create, start
     * and resume on it.
     */
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;
    private AdManager ads;

    @Before
    public void startApp() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        // Tests read and set the manager's fields (mAd, mInterstitialAd, currentType) and static
        // switches directly, so they share its package.
        ads = AdManager.getInstance(activity);
    }

    /** The game's scripts call the bridges on their own thread, not on the main one. */
    private static void onGameThread(Runnable call) throws InterruptedException {
        Thread game = new Thread(call);
        game.start();
        // join lets the bridge call finish before the looper is idled, so anything it posted to
        // the main thread is already queued.
        game.join();
        // Runs what the call posted to the main thread, so its toasts, dialogs and log lines exist
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Interstitial loads pass through AdManager's queue thread before they reach the main looper. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, and idles the main looper each round
        // so work posted from another thread can land; the last assert fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> logs(String tag) {
        // ShadowLog records every android.util.Log call; only the message text is kept, in call
        // order.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** What the game received, as the UnityPlayer stand-in logs it. */
    private static List<String> sent() {
        return logs("UnitySendMessage");
    }

    @Test
    public void startShowsGameAndBuildsAdManager() throws Exception {
        // The manifest's application class was built, and the package's launch intent resolves to
        // this activity.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        assertSame(activity, UnityPlayerActivity.getInstance());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        // Straight after start, Unity Ads and the rewarded ad are ready; the interstitial follows
        // once its queued load arrives.
        assertTrue(UnityAds.isReady());
        assertTrue(ads.mAd.isLoaded());
        waitFor(() -> ads.mInterstitialAd.isLoaded());
        // a recreated activity takes the manager over from the destroyed one
        controller.recreate();
        UnityPlayerActivity recreated = controller.get();
        // recreate leaves the new activity resumed, so pausing and destroying it adds its three
        // lines. The list then shows resume, pause and destroy for each activity in turn, so each
        // lifecycle hook reaches the rewarded ad with the activity that was current.
        controller.pause().stop().destroy();
        assertEquals(List.of("resume " + activity, "pause " + activity, "destroy " + activity,
                "resume " + recreated, "pause " + recreated, "destroy " + recreated), logs("RewardedVideoAd"));
    }

    @Test
    public void levelEventsShowLoadedInterstitialElseLoadOne() throws Exception {
        waitFor(() -> ads.mInterstitialAd.isLoaded());
        // the second call finds the first one's ad shown and only asks for a new one
        onGameThread(() -> {
            UMeng_SDK.StartLevel("1");
            UMeng_SDK.FailLevel("1");
        });
        // One show is logged across both level calls, because showing unloaded the ad.
        assertEquals(1, logs("InterstitialAd").size());
        waitFor(() -> ads.mInterstitialAd.isLoaded());
        // With showInt at 0, FinishLevel shows nothing even though an ad is loaded, so the count
        // stays at one. finally puts back 1 so the static switch doesn't carry into later tests.
        AdManager.showInt = 0;
        try {
            onGameThread(() -> UMeng_SDK.FinishLevel("1"));
        } finally {
            AdManager.showInt = 1;
        }
        assertEquals(1, logs("InterstitialAd").size());
    }

    @Test
    public void rewardedVideoGivesDiamonds() throws Exception {
        // The argument is count|type. Type 1 gives diamonds: "2|1" toasts 2 diamonds and sends
        // getFreeDiamond(2).
        onGameThread(() -> UMeng_SDK.showGiftVedioAd("2|1"));
        assertEquals("恭喜获得2个钻石", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("PaymentManager.getFreeDiamond(2)"), sent());
    }

    @Test
    public void rewardTypesAndVideoInput() throws Exception {
        // Spaces around the input are trimmed. Type 12 gives GetFreeGiftByType(12), and the toast
        // names one revive although the count is 4.
        onGameThread(() -> UMeng_SDK.showVedioAd(" 4|12 "));
        assertEquals("恭喜获得1个复活", ShadowToast.getTextOfLatestToast());
        onGameThread(() -> UMeng_SDK.showGiftVedioAd("4|10"));
        onGameThread(() -> UMeng_SDK.showGiftVedioAd("4|7"));
        onGameThread(() -> UMeng_SDK.showGiftVedioAd("4|1|2"));
        // Only the first call toasted. Type 10 still sends GetFreeGiftByType(10); type 7 and the
        // three-part input send nothing.
        assertEquals(1, ShadowToast.shownToastCount());
        // With showVedio at 0, a type-1 request sends no diamonds; the switch is restored
        // afterwards.
        AdManager.showVedio = 0;
        try {
            onGameThread(() -> UMeng_SDK.showGiftVedioAd("4|1"));
        } finally {
            AdManager.showVedio = 1;
        }
        // a skipped ad gives nothing
        ads.currentType = 11;
        ads.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        // onRewarded grants whatever currentType is pending: 13 gives one shield and
        // GetFreeGiftByType(13).
        ads.currentType = 13;
        ads.onRewarded(null);
        assertEquals("恭喜获得1个护盾", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("PaymentManager.GetFreeGiftByType(12)", "PaymentManager.GetFreeGiftByType(10)",
                "PaymentManager.GetFreeGiftByType(13)"), sent());
    }

    @Test
    public void analyticsInGameModeKeepActivity() {
        // init sets the game scenario and starts game analytics with the activity, which it also
        // keeps in m_activity. OnPause and OnResume pass that activity on.
        UMeng_SDK.init(activity);
        UMeng_SDK.OnPause(activity);
        UMeng_SDK.OnResume(activity);
        UMeng_SDK.PayMent("6", 3);
        assertSame(activity, UMeng_SDK.m_activity);
        assertEquals(List.of("setScenarioType E_UM_GAME"), logs("MobclickAgent"));
        assertEquals(List.of("init " + activity, "onPause " + activity, "onResume " + activity),
                logs("UMGameAgent"));
        // PayMent logs the amount and source under the tag liny.
        assertEquals(List.of("money=6 source=3"), logs("liny"));
    }

    @Test
    public void payRequestKeepsCodeAndShowsInterstitial() throws Exception {
        waitFor(() -> ads.mInterstitialAd.isLoaded());
        // DoJavaPay with code 5 shows the loaded interstitial and keeps 5, which PaySuccess and
        // PayFaid then send to the game whatever their own argument.
        onGameThread(() -> PayConfig.DoJavaPay(activity, "5"));
        assertEquals(1, logs("InterstitialAd").size());
        PayConfig.PaySuccess("");
        PayConfig.PayFaid("");
        assertEquals(List.of("PaymentManager.PaySuccess(5)", "PaymentManager.PayFaid(5)"), sent());
        // Code 4 maps to 10000209; code 99 gives 10000201.
        assertEquals("10000209", PayConfig.getProducIdByCode("4"));
        assertEquals("10000201", PayConfig.getProducIdByCode("99"));
    }

    @Test
    public void aboutTextFromManifest() {
        // Four lines read from manifest values: game name, app type, phone and version.
        assertEquals("游戏名称：Game\n应用类型：休闲益智类射击游戏\n电话：123456789\n版本号：1.0.0",
                PayConfig.AboutInfo(activity));
    }

    @Test
    public void customerServiceIntentsAndSwallowedFailure() {
        // Both return 0 and start an intent built from the number 123456789: a QQ chat URI with
        // ACTION_VIEW, then a tel: URI with ACTION_CALL.
        assertEquals(0, PayConfig.TouShuQQUI(activity));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", chat.getDataString());
        assertEquals(0, PayConfig.TouShuPhoneUI(activity));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:123456789", call.getDataString());
        // an activity that was never started can't start another: the failure is swallowed
        assertEquals(0, PayConfig.TouShuPhoneUI(new Activity()));
    }

    private AlertDialog quitDialog() throws Exception {
        onGameThread(() -> PayConfig.QuitGame(activity));
        // QuitGame builds the dialog on the main thread, so it is only there after onGameThread
        // has idled the looper.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("确定要退出游戏吗?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void quitCancelKeepsGame() throws Exception {
        AlertDialog dialog = quitDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void quitConfirmFinishesAndEndsProcess() throws Exception {
        AlertDialog dialog = quitDialog();
        Set<Thread> started = new HashSet<>();
        // Threads alive before the click, so threads that confirming starts can be told apart
        // afterwards.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the thread that would call System.exit a second later: stopped here, so the test JVM lives
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                thread.interrupt();
                started.add(thread);
            }
        }
        // Confirming started at least one new thread and finished the activity.
        assertFalse(started.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scrollingTextWaitsForGameThenGoesAtOnce() {
        // Before gameIsInit, both entry points hold their text instead of sending it. gameIsInit
        // sends the held texts in order, and later texts go at once.
        PayConfig.showAnmt("first");
        ScollText.showAnmt("second");
        assertEquals(List.of(), sent());
        ScollText.gameIsInit("");
        ScollText.showAnmt("third");
        assertEquals(List.of("ScollText.showAnmt(first)", "ScollText.showAnmt(second)",
                "ScollText.showAnmt(third)"), sent());
        // A click on the text is logged under EDLOG-SEH with the text.
        ScollText.anmtClick("third");
        assertEquals(List.of("您传到游戏的文字被点击了：third"), logs("EDLOG-SEH"));
    }

    @Test
    public void jsonOverHttpOnlyFor200() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"gold\":5}".getBytes("UTF-8");
            // Every path gets the same JSON body, with status 200 only for /ok, so the null for
            // /missing can only come from the status check.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404,
                    body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals(5, HttpUtils.getJSONObject(base + "/ok").getInt("gold"));
            assertNull(HttpUtils.getJSONObject(base + "/missing"));
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void logHandsMessagesToNodeOrDropsThem() {
        List<String> received = new ArrayList<>();
        // The node gets the priority, tag, message and throwable. w with only a throwable passes a
        // null message, and the priority numbers match android.util.Log: 5 for WARN, 4 for INFO.
        Log.setLogNode((priority, tag, msg, tr) -> received.add(priority + " " + tag + " " + msg + " " + tr));
        Exception failure = new Exception("boom");
        Log.w("T", failure);
        Log.i("T", "hi");
        // Once the node is cleared, a message is dropped without an error.
        Log.setLogNode(null);
        Log.e("T", "dropped");
        assertEquals(List.of("5 T null " + failure, "4 T hi null"), received);
    }
}
