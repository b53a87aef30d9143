/*
 * Holds the member info answer: name, gender, birthday, sign and picture. User copies these into
 * its form fields after getUser or updateUser succeeds.
 */
package com.talsalix.twelve_constellations.http.entity;

/**
 * The member's info. h_id is the sign, "1" to "12", and pic the picture's URL.
 */
public class UserItem extends BaseItem {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String gender;
        private String birthday;
        /**
         * User converts this with NumberUtils.toInt into a spinner position. "3" selects position
         * 3; null or text that is not a number selects 0.
         */
        private String h_id;
        private String pic;

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getH_id() {
            return h_id;
        }

        public String getPic() {
            return pic;
        }
    }
}
