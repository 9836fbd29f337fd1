/*
 * Holds a list of edit history rows, each with a user name, a creation time and the text content.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class InteractEditHistoryRecordBean extends BaseResponseBean {

    public List<ListBean> list;

    public static class ListBean {
        public String uname;
        public String createtime;
        public String content;
    }
}
