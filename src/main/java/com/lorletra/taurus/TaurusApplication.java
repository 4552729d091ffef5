/*
 * Android application object that exposes itself statically and owns the single ZodiacManager,
 * created in onCreate.
 */
package com.lorletra.taurus;

import android.app.Application;

import com.lorletra.taurus.core.managers.ZodiacManager;

public class TaurusApplication extends Application {

    private static TaurusApplication sApp;
    private ZodiacManager mZodiacManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Every caller of sharedInstance() sees null until this runs.
        sApp = this;
        // Built after sApp is set, so code run by the ZodiacManager constructor can already reach
        // sharedInstance().
        this.mZodiacManager = new ZodiacManager(this);
    }

    public static TaurusApplication sharedInstance() {
        return sApp;
    }

    public ZodiacManager getZodiacManager() {
        return mZodiacManager;
    }
}
