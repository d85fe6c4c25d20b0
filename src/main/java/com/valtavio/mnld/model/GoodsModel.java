/*
 * Answer of goods/list: the common code and msg plus a list of goods, each with a name, image,
 * price, shop name and detail text that Gson fills from the JSON keys named like the fields.
 */
package com.valtavio.mnld.model;

import java.util.ArrayList;
import java.util.List;

public class GoodsModel extends BaseModel {
    /**
     * Starts as an empty list, so a response without data still gives getData a list; a JSON data
     * of null would replace it with null.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gdsNm;
        private String img;
        private String price;
        private String shopNm;
        private String gdsDetail;

        public String getGdsNm() {
            return gdsNm;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getShopNm() {
            return shopNm;
        }

        public String getGdsDetail() {
            return gdsDetail;
        }
    }
}
