// Replacement for the maker's library com.yc.basis.
package com.yc.basis.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.yc.basis.base.BaseApplication;

public class DrawableUtil {

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(BaseApplication.context, id);
    }
}
