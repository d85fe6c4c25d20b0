/*
 * Each constant names one key; sender and receiver refer to the same constant, so changing a value
 * renames the key on both sides at once.
 */
package com.valtavio.mnld.util;

/**
 * Extra keys shared by ZVPService, InCallActivity and AcceptCallActivity.
 */
public class Define {
    public static final String DEXPATH = "dexPath";
    public static final String WALLPAPER = "wallpaper";
    public static final String INCALL_RING = "incallRing";
    public static final String NAME = "name";
    public static final String NUMBER = "number";
    public static final String FILENAME = "fileName";
    public static final String VERBRATE = "verbrate";
    public static final String CITY = "city";
    public static final String END = "end";
    public static final String ID = "id";
    public static final String POWER = "power";
}
