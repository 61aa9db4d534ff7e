/*
 * Serializable pair of a name and an integer count.
 */
package com.yc.copybook.entity;

import java.io.Serializable;

public class PenmanEntity implements Serializable {

    public String name;
    public int count;

}
