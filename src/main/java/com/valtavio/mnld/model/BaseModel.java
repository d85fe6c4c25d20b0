/*
 * Common code and msg fields of the older API's answers; Gson fills the private fields and
 * subclasses add data.
 */
package com.valtavio.mnld.model;

public class BaseModel {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
