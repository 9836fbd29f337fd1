/*
 * Holds one list entry, a nested bean pairing a code string with a name string.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.bean;

public class AreaHistoryBean {

    public ListBean list;

    public static class ListBean {

        public String code;
        public String name;
    }
}
