/*
 * Answer of vp/helpDetailList: the common code and msg plus a list of articles, each with an id,
 * article_title and content_url taken from the matching JSON keys.
 */
package com.valtavio.mnld.model;

import java.util.ArrayList;
import java.util.List;

public class HelpDetailModel extends BaseModel {
    /**
     * Empty by default, so an answer that omits data still yields an empty list.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String article_title;
        private String content_url;

        public int getId() {
            return id;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getContent_url() {
            return content_url;
        }
    }
}
