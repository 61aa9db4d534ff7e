/*
 * Serializable record for one rubbing book: name, style title, icon, summary and page images, with
 * a VIP flag that defaults to true.
 */
package com.yc.copybook.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * 描述：碑帖
 */
public class BookEntity implements Serializable {

    public String name;//碑帖名
    public String title;//书体标题
    public String icon;
    public String content;//简要介绍
    public ArrayList<String> photo = new ArrayList<>();//字帖集合
    public boolean isVip =true;//模板是否是会员模板
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BookEntity that = (BookEntity) o;
        // Equality and hash use only name, and equals expects name to be non-null on this object.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }
}
