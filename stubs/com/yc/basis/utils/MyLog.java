// Replacement for the maker's library com.yc.basis.
package com.yc.basis.utils;

import android.util.Log;

public class MyLog {

    public static void e(String msg) {
        Log.e("MyLog", msg);
    }

    public static void d(String msg) {
        Log.d("MyLog", msg);
    }
}
