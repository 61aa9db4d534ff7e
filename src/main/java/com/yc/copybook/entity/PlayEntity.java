/*
 * Serializable item with a list of strings, an icon, a name and a VIP flag that defaults to true.
 */
package com.yc.copybook.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 动画实体类
 */
public class PlayEntity implements Serializable {
    public List<String> list = new ArrayList<>();
    public String icon;
    public boolean isVip =true;//模板是否是会员模板

    public String name;

}
