/*
 * Holds a list of PlayEntity items together with an int index.
 */
package com.yc.copybook.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 练字缓存
 */
public class DataListCacheEntity {
    public List<PlayEntity> mData = new ArrayList<>();
    public int index;

}
