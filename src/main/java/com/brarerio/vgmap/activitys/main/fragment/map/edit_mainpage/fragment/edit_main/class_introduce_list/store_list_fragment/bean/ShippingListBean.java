/*
 * Extends BaseListBean with a list of ListBean rows, and has no logic of its own. Each row is a
 * plain holder of public fields: mostly strings for name, intro, price, sort, logo, picture and
 * video URLs and descriptions, with rbiid as an int. Each row also carries image path and image
 * list fields.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class ShippingListBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String applytargets;
        public String intro;
        public String logosurl;
        public String logourl;
        public String picsurl;
        public String name;
        public String orgid;
        public String price;
        public String sort;
        public String productstandard;
        public String rbicdid;
        public String video;
        public String picviddesc;
        public int rbiid;
        public String picurl;

        public String lowImagePath;
        public String highImagePath;
        public List<String> mImageList;
        public List<String> lowList;
        public List<String> highList;
    }
}
