/*
 * Display fields of one goods item, all kept as strings, prices and sales volume included.
 */
package com.valtavio.mnld.model;

public class GoodModel {
    public String img;
    public String title;
    public String price;
    public String oriPrice;
    public String salesVolume;
    public String coupon;
    public String source;
}
