/*
 * Integer ids for bindable names; _all (0) asks a binding to refresh every property.
 */
package com.valtavio.mnld;

public class BR {
  public static final int _all = 0;
  public static final int activity = 1;
  public static final int dto = 2;
  public static final int fragment = 3;
  public static final int isCancleBtShow = 4;
  public static final int isConfirmBtShow = 5;
  public static final int isSkipBtShow = 6;
  public static final int isSubTitleShow = 7;
  public static final int isTitleShow = 8;
}
