/*
 * One selectable theme entry, with isChecked marking the current choice in a list.
 */
package com.valtavio.mnld.model;

public class ThemeModel {
    public int id;
    public String path;
    public String name;
    public String title;
    public String img;
    public boolean isChecked;
}
