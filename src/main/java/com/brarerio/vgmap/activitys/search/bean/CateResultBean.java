/*
 * Holds a list of entries, each with cate, catename and cnt, alongside BaseListBean's own fields.
 */
package com.brarerio.vgmap.activitys.search.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class CateResultBean extends BaseListBean{


    public List<ListBean> list;

    public static class ListBean {

        public String cate;
        public String catename;
        public int cnt;
    }
}
