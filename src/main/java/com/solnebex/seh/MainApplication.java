/*
 * Application subclass whose onCreate does only the platform's default setup.
 */
package com.solnebex.seh;

import android.app.Application;

public class MainApplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
