/*
 * Plain data holder for a list of user entries, each with a canShow flag, name, age, sex and a
 * nested list of MapBean entries; all fields are public and mutable.
 */
package com.brarerio.vgmap.activitys.edit_personl_msg.bean;

import java.util.List;

public class UserTypeBean {

    public List<ListBean> list;

    public static class ListBean {

        public boolean canShow;
        public String userName;
        public int userAge;
        public String userSex;
        public List<MapBean> mapList;

        public static class MapBean {

            public String lid;
            public String lname;
            public boolean showAll;
            public boolean showBlue;
            public boolean develop;

            /**
             * showBlue and develop stay at their default false.
             */
            public MapBean(String lid, String lname, boolean showAll) {
                this.lid = lid;
                this.lname = lname;
                this.showAll = showAll;
            }

            /**
             * Only showBlue stays at its default false.
             */
            public MapBean(String lid, String lname, boolean showAll, boolean develop) {
                this.lid = lid;
                this.lname = lname;
                this.showAll = showAll;
                this.develop = develop;
            }
        }
    }
}
