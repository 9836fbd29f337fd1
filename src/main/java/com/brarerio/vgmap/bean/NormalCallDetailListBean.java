/*
 * Holds a page of call-detail rows, each a flat ListBean of strings with one int rbiid. There are
 * no methods, so any parsing of callstatus or creatime is left to callers.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class NormalCallDetailListBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {

        public String uname;
        public String callstatus;
        public String uid;
        public String cid;
        public String descrip;
        public String cphoto;
        public int rbiid;
        public String studentname;
        public String csphoto;
        public String creatime;
        public String picsurl;
        public String picurl;
    }

}
