/*
 * Answer of vp/userInfo on the older API: the common code and msg plus the user's phone, token,
 * end_time and free_count.
 */
package com.valtavio.mnld.model;

import com.google.gson.annotations.SerializedName;

public class UserModel extends BaseModel {
    private User data;

    public User getData() {
        return data;
    }

    public static class User {
        /**
         * Accepts either a phone or a mobile key in the JSON, so both answer shapes fill this
         * field.
         */
        @SerializedName(value = "phone", alternate = {"mobile"})
        private String phone;
        private String token;
        private long end_time;
        private int free_count;

        public String getPhone() {
            return phone;
        }

        public String getToken() {
            return token;
        }

        /**
         * The only setter, so a caller can put a token into a user whose answer lacked one.
         */
        public void setToken(String token) {
            this.token = token;
        }

        public long getEnd_time() {
            return end_time;
        }

        public int getFree_count() {
            return free_count;
        }
    }
}
