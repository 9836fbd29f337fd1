/*
 * Paged teacher list response: a pager object plus a list of entries, each with four public string
 * fields.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class TeacherListBean extends BaseResponseBean{

    public PagerBean pager;

    public List<ListBean> list;

    public static class ListBean {
        public String position;
        public String name;
        public String logosurl;
        public String tecphone;
    }
}
