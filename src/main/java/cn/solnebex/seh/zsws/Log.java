/*
 * Static logging facade that sends every message to one pluggable LogNode. Each level helper calls
 * println with its priority, and the three-argument forms pass a null throwable. When no node has
 * been set, println does nothing, so messages are silently dropped.
 */
package cn.solnebex.seh.zsws;

public class Log {
    public interface LogNode {
        void println(int priority, String tag, String msg, Throwable tr);
    }

    /**
     * Shared by every caller and null until setLogNode is called; setting null turns logging off
     * again.
     */
    private static LogNode mLogNode = null;

    public static LogNode getLogNode() {
        return mLogNode;
    }

    public static void setLogNode(LogNode logNode) {
        mLogNode = logNode;
    }

    /**
     * These priority values match those of android.util.Log, so a node can hand them straight to
     * the platform logger.
     */
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;

    public static void d(String tag, String message, Throwable e) {
        Log.println(DEBUG, tag, message, e);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message, null);
    }

    public static void i(String tag, String message, Throwable e) {
        Log.println(INFO, tag, message, e);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message, null);
    }

    public static void w(String tag, String message, Throwable e) {
        Log.println(WARN, tag, message, e);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message, null);
    }

    public static void w(String tag, Throwable e) {
        // The message is null, so only the throwable is logged.
        Log.w(tag, null, e);
    }

    public static void e(String tag, String message, Throwable e) {
        Log.println(ERROR, tag, message, e);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message, null);
    }

    public static void println(int priority, String tag, String msg,
            Throwable tr) {
        // Without a node, println does nothing, so calling it before setup is allowed and the
        // message is simply lost.
        if (mLogNode != null) {
            mLogNode.println(priority, tag, msg, tr);
        }
    }

    public static void println(int priority, String tag, String msg) {
        Log.println(priority, tag, msg, null);
    }
}
