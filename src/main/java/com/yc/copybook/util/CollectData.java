/*
 * Keeps the collected photos in the private "collect" preferences file, one key per photo url.
 * Only a key's presence counts; the stored true is never read. Writes use apply, so they return
 * before the data reaches disk.
 */
package com.yc.copybook.util;

import android.content.*;

import com.yc.basis.base.BaseApplication;
import com.yc.copybook.entity.PhotoEntity;

/**
 * @描述 收藏的图片，按 url 存
 */
public class CollectData {

    /**
     * Fetched on every call through BaseApplication.context, which must already be set.
     */
    private static SharedPreferences preferences() {
        return BaseApplication.context.getSharedPreferences("collect", Context.MODE_PRIVATE);
    }

    public static boolean isCollect(PhotoEntity entity) {
        return preferences().contains(entity.url);
    }

    public static void saveData(PhotoEntity entity) {
        preferences().edit().putBoolean(entity.url, true).apply();
    }

    public static void deleteCollect(PhotoEntity entity) {
        preferences().edit().remove(entity.url).apply();
    }
}
