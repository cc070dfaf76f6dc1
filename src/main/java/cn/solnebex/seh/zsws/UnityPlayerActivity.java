package cn.solnebex.seh.zsws;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * The launcher activity: shows the game's view, builds AdManager on the main thread (its Handler
 * needs this thread's looper) and hands its lifecycle on to AdManager's hooks.
 */
public class UnityPlayerActivity extends Activity {
    private static UnityPlayerActivity sInstance;
    protected UnityPlayer mUnityPlayer;

    /** The running activity, for the bridges that the game calls on its own thread. */
    public static UnityPlayerActivity getInstance() {
        // Null until the first onCreate has run.
        return sInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before AdManager is built, so getInstance already returns this activity while
        // AdManager is built.
        sInstance = this;
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        AdManager.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each hook passes this activity, so after a recreate the manager works with the new one.
        AdManager.getInstance(this).onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.getInstance(this).onPause();
    }

    @Override
    protected void onDestroy() {
        AdManager.getInstance(this).onDestroy();
        super.onDestroy();
    }
}
