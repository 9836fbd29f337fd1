/*
 * Response listing tip entries, each made of lid and lname strings.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class UserPreferenceTipBean extends BaseResponseBean{

    public List<ListBean> list;

    public static class ListBean {
        public String lid;
        public String lname;
        /**
         * Package-private, so only code in this package can read it; the no-arg constructor leaves
         * it false.
         */
        boolean showBlue;

        public ListBean(String lid, String lname, boolean showBlue) {
            this.lid = lid;
            this.lname = lname;
            this.showBlue = showBlue;
        }

        public ListBean() {

        }
    }
}
