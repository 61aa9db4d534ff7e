// Replacement for the maker's library com.yc.basis: the app context and a main-thread handler.
package com.yc.basis.base;

import android.app.Application;
import android.content.Context;
import android.os.*;

public class BaseApplication extends Application {
    public static Context context;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
