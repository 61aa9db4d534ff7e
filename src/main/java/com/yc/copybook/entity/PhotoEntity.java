/*
 * Holds an image's url and a file string; not Serializable.
 */
package com.yc.copybook.entity;

/**
 * @描述 图片实体类
 */
public class PhotoEntity {
    public String url;
    public String file;
}
