/*
 * Holds a page of payment rows together with a top-level total.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class PosterPayRecordBean extends BaseListBean {

    /**
     * paytotal is set separately and is not summed from list in this class.
     */
    public double paytotal;
    public List<ListBean> list;

    public static class ListBean {

        public String createtime;
        public double money;
        public String phone;
        public String ppid;
        public String rbioname;
        public String uname;
        public String status;
    }
}
