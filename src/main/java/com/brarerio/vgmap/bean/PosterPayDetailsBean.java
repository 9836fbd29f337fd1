/*
 * Carries one payment record under map. money and spendtime are doubles, rbiid is an int, and
 * every other detail is a string.
 */
package com.brarerio.vgmap.bean;

public class PosterPayDetailsBean extends BaseResponseBean {

    public MapBean map;

    public static class MapBean {

        public String createtime;
        /**
         * A double amount can carry binary rounding, so format it before display.
         */
        public double money;
        public String orderno;
        public String orgid;
        public String paytype;
        public String phone;
        public String picsurl;
        public String picurl;
        public String ppid;
        public String remarks;
        public String rbioname;
        public double spendtime;
        public String uname;
        public int rbiid;
    }
}
