/*
 * Loads the calligraphers listed in assets/penman.json into one shared static list, once, the
 * first time the class is used. A read failure is rethrown as IllegalStateException, which fails
 * the class's initialization.
 */
package com.yc.copybook.util;

import com.google.gson.Gson;
import com.yc.basis.base.BaseApplication;
import com.yc.copybook.entity.PenmanEntity;

import java.io.*;
import java.util.*;

/**
 * @描述 assets/penman.json 里的书法家
 */
public class JsonUtil {
    public static List<PenmanEntity> penmanEntities = new ArrayList<>();

    static {
        // Runs during class initialization, so BaseApplication.context must be set before anything
        // first touches penmanEntities.
        try (InputStreamReader reader = new InputStreamReader(BaseApplication.context.getAssets().open("penman.json"), "UTF-8")) {
            penmanEntities.addAll(Arrays.asList(new Gson().fromJson(reader, PenmanEntity[].class)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
