/*
 * Answer of vp/helpList: the common code and msg plus the help categories, each an id and a name
 * named as the JSON keys.
 */
package com.valtavio.mnld.model;

import java.util.ArrayList;
import java.util.List;

public class HelpModel extends BaseModel {
    /**
     * Empty by default, so a missing data key leaves an empty list.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int category_id;
        private String category_name;

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
