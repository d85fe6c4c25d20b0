/*
 * Groups the request bodies for Api's POST calls. Each nested class is turned into JSON by the
 * Gson converter, so its field names are the JSON keys the server reads.
 */
package com.valtavio.mnld.model;

public class ReqBean {
    public static class GoodsListReqBean {
        public String m1;
        public int page_index;
        public int page_size;
    }

    public static class ChangePwdReqBean {
        public String phone;
        public String old_pwd;
        public String new_pwd;
        public String token;
    }

    public static class UseFreeReqBean {
        public String phone;
        public String token;
    }

    public static class GetUserInfoReqBean {
        public String phone;
    }

    public static class HelpDetailReqBean {
        public String category_id;
    }
}
