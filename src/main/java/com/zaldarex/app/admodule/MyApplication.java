/*
 * Keeps the running Application in a static field so code without a Context can reach it.
 */
package com.zaldarex.app.admodule;

import android.app.Application;

public class MyApplication extends Application {

    public static MyApplication myInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyApplication getMyInstance() {
        return myInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myInstance = this;
    }
}
