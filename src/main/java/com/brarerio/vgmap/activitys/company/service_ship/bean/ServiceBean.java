/*
 * Holds a list response: the base list fields are inherited, and each entry carries one service's
 * text, image and video fields.
 */
package com.brarerio.vgmap.activitys.company.service_ship.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class ServiceBean extends BaseListBean {

    public List<ListBean> list;

    /**
     * rbiid is the only int field. The last three lists are entry fields like the rest, not part
     * of the response.
     */
    public static class ListBean {
        public String logourl;
        public String picsurl;
        public String picurl;
        public String intro;
        public String video;
        public String applytargets;
        public String logosurl;
        public String price;
        public String productstandard;
        public String orgid;
        public int rbiid;
        public String picviddesc;
        public String name;
        public String sort;
        public String rbicdid;
        public String highImagePath;
        public String lowImagePath;
        public List<String> highList;
        public List<String> lowList;
        public List<String> mImageList;
    }
}
