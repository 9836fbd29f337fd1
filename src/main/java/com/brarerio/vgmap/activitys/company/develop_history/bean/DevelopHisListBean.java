/*
 * Carries a list of development-history entries, each holding a year-month string, content text, a
 * type and an rbiid; addType and ditType mark add or edit mode.
 */
package com.brarerio.vgmap.activitys.company.develop_history.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class DevelopHisListBean extends BaseListBean {

    public List<ListBean> list;
    public static final int addType = 1;
    public static final int ditType = 2;

    public static class ListBean {
        public String hisid;
        public String ym;
        public String content;
        public int type;
        public int rbiid;
    }
}
