/*
 * Response holding the store list. Each entry has a name, an id and several counts; the dialog
 * reads and sums only the count that matches its type constant.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog;

import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

public class SmallAppAllStoresBean extends BaseResponseBean{
    public List<ListBean> list;

    public static class ListBean {
        public int billnum;
        public int combnun;
        public int cubnum;
        public String orgid;
        public String rbioname;
        public int recournum;
        public int renum;
    }
}
