/*
 * Keeps the running Application in a static field for code without a Context, such as
 * ResourceUtils, and sets up EasyDB and Logger output at startup.
 */
package com.talsalix.twelve_constellations;

import android.app.Application;

import com.easyapp.database.EasyDB;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EasyDB.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
