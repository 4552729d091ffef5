package com.lorletra.taurus;

import android.app.Application;

import com.lorletra.taurus.core.managers.ZodiacManager;

public class TaurusApplication extends Application {

    private static TaurusApplication mApp;
    private ZodiacManager mZodiacManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigns the static through this; every caller of sharedInstance() sees null until this
        // runs.
        this.mApp = this;
        this.mZodiacManager = new ZodiacManager(this);
    }

    /**
     * Returns null before onCreate() has run.
     */
    public static TaurusApplication sharedInstance() {
        return mApp;
    }

    public ZodiacManager getZodiacManager() {
        return mZodiacManager;
    }
}
