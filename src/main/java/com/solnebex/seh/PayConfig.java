/*
 * Static settings bridge called by the Unity game. DoJavaPay stores the requested code and shows
 * an interstitial ad. PaySuccess and PayFaid later send that stored code, not their own argument,
 * to Unity's PaymentManager object. Most other methods return constants or build fixed text for
 * the about screen. A few start intents for support contact, and QuitGame shows a confirm dialog
 * that ends the process.
 */
package com.solnebex.seh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import cn.solnebex.seh.zsws.AdManager;
import cn.solnebex.seh.zsws.UnityPlayerActivity;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class PayConfig {

    /**
     * Shared by DoJavaPay and the two result methods. If DoJavaPay is called twice before a
     * result, the report names the latest code.
     */
    public static String currentPayCode = "0";

    public static void DoJavaPay(Activity unityActivity, String code) {
        currentPayCode = code;

        AdManager.getInstance(UnityPlayerActivity.getInstance()).showIntAd();
    }


    public static String mPayCode;

    static public Activity mActivity;

    public static void PaySuccess(String data) {
        // data is ignored; Unity always receives currentPayCode.
        UnityPlayer.UnitySendMessage("PaymentManager", "PaySuccess", currentPayCode);
    }

    public static void PayFaid(String data) {
        UnityPlayer.UnitySendMessage("PaymentManager", "PayFaid", currentPayCode);
    }



    /**
     * Maps codes "0" to "15" to product ids, with "10000201" as the default. For example, "4"
     * gives "10000209". Both "12" and an unknown "99" give "10000201". A null code throws at the
     * first equalsIgnoreCase.
     */
    public static String getProducIdByCode(String code)
    {
        String productId = "10000201";
        if(code.equalsIgnoreCase("0"))productId="10000201";
        else if(code.equalsIgnoreCase("1"))productId="10000202";
        else if(code.equalsIgnoreCase("2"))productId="10000203";
        else if(code.equalsIgnoreCase("3"))productId="10000204";
        else if(code.equalsIgnoreCase("4"))productId="10000209";
        else if(code.equalsIgnoreCase("5"))productId="10000205";
        else if(code.equalsIgnoreCase("6"))productId="10000210";
        else if(code.equalsIgnoreCase("7"))productId="10000211";
        else if(code.equalsIgnoreCase("8"))productId="10000212";
        else if(code.equalsIgnoreCase("9"))productId="10000206";
        else if(code.equalsIgnoreCase("10"))productId="10000214";
        else if(code.equalsIgnoreCase("11"))productId="10000207";
        else if(code.equalsIgnoreCase("12"))productId="10000201";
        else if(code.equalsIgnoreCase("13"))productId="10000213";
        else if(code.equalsIgnoreCase("14"))productId="10000208";
        else if(code.equalsIgnoreCase("15"))productId="10000215";
        System.out.println("code:========="+code);

        return productId;
    }

    public static String AboutInfo(Activity unityActivity) {


        String result;
        String version;
        String applicationName = unityActivity.getApplicationInfo().loadLabel(unityActivity.getPackageManager()).toString();


        try {
            // Reads this package's own versionName. If the package lookup fails, a fixed version
            // text is used instead.
            version = "\n版本号：" + unityActivity.getPackageManager().getPackageInfo(unityActivity.getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "\n版本号：1.0.0";
        }


        // The static fields used here are declared further down. Static initialisation finishes
        // before any static method runs, so they are already set. GameType, Tele and the version
        // text each start with a newline, so each lands on its own line. As initialised, Company
        // and mianzeshengming are empty and add nothing.
        result = "游戏名称："+applicationName+GameType+Company+Tele+version+mianzeshengming;

        Log.i("EDLOG", "关于：" + result);
        return result;
    }

    /**
     * This and the other flag methods return literals. Changing what the game receives means
     * editing the constant here.
     */
    public static int QuitGameCtr() {
        return 0;
    }

    public static int IsShowMoreGame() {
        return 0;
    }

    public static void MoreGameListen(Activity unityActivity) {

    }

    public static int BuyOrGet() {
        return 1;
    }

    public static String Company = "";
    public static String TouShuQQNumber() {
        return "123456789";
    }

    public static String TouShuQQEmail() {
        return "123456789@qq.com";
    }

    /**
     * Opens a QQ chat URI for the support number. Any Throwable is swallowed, such as
     * ActivityNotFoundException when no app handles the scheme. The result is 0 either way.
     */
    public static int TouShuQQUI(Activity unityActivity) {
        try {

            unityActivity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + TouShuQQNumber())));
        } catch (Throwable e) {

        }
        return 0;
    }

    public static String TouShuPhoneNumber() {
        return "123456789";
    }

    public static int TouShuPhoneUI(Activity unityActivity) {
        try {
            // ACTION_CALL dials at once and needs the CALL_PHONE permission. Without it,
            // startActivity throws SecurityException, which is swallowed here.
            Intent phoneIntent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + TouShuPhoneNumber()));
            unityActivity.startActivity(phoneIntent);
        } catch (Throwable e) {

        }
        return 0;
    }

    public static String Tele = "\n电话：123456789";
    public static int TouShuShow() {//是否显示客服投诉Ui
        return 0;
    }

    public static int IsShouChong() {
        return 0;
    }

    public static String GameType = "\n应用类型：休闲益智类射击游戏";
    public static String mianzeshengming = "";
    public static int OpenMusic() {
        return -1;
    }


    /**
     * Can be called from any thread, because the dialog is built inside runOnUiThread.
     */
    public static void QuitGame(Activity unityActivity) {

        // Kept in a static field so the dialog and listeners below can reach it. A later call
        // replaces it.
        mActivity = unityActivity;

        unityActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        mActivity);
                builder.setMessage("确定要退出游戏吗?");
                builder.setTitle("提示");
                builder.setPositiveButton("确认",
                        new android.content.DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try {
                                    // finish is requested first. A background thread then waits
                                    // one second, so the request can be handled on the UI thread
                                    // before System.exit(0) ends the process.
                                    mActivity.finish();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(1000);
                                                System.exit(0);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                // Cancel only closes the dialog; the game keeps running.
                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });

    }

    public static int GameUseFor() {
        return 0;
    }

    public static int ShowTip() {
        return 1;
    }

    /**
     * Returns a float, unlike the int flags around it.
     */
    public static float  GiftDelayTime() {
        return 0;
    }

    public static int GiftBtnShow() {
        return 1;
    }

    public static int NewGiftPrice() {
        return -1;
    }

    public static int GameBtnShow() {
        return 1;
    }

    public static int V_Image() {
        return 0;
    }

    public static int DropA() {
        return 0;
    }

    public static int DropB() {
        return 0;
    }

    public static int DropC() {
        return 0;
    }


    public static void showAnmt(String data) {
        // Goes through ScollText, which holds the text until the game reports it is initialised.
        ScollText.showAnmt(data);
    }

    /**
     * Reached from ScollText.anmtClick; it only logs the clicked text.
     */
    public static void anmtClick(String data) {
        Log.i("EDLOG-SEH", "您传到游戏的文字被点击了：" + data);
    }

    /**
     * Plain holder in which name and price are both strings and stay public and mutable.
     */
    public static class PayItem {
        public PayItem(String n, String p) {
            name = n;
            price = p;

        }

        public String name;
        public String price;
    }



    /**
     * Plain HashMap from a string key to a PayItem, with no synchronisation.
     */
    public static Map<String, PayItem> mPayMap = new HashMap<String, PayItem>();

}
