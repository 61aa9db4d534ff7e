// Replacement for the maker's library com.yc.basis: safe to call from any thread.
package com.yc.basis.utils;

import android.widget.Toast;

import com.yc.basis.base.BaseApplication;

public class Toaster {

    public static void toast(String msg) {
        BaseApplication.handler.post(() -> Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show());
    }
}
