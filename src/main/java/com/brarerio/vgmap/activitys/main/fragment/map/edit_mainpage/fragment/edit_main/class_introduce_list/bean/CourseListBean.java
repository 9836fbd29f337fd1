/*
 * List model on top of BaseListBean: rbicourselist holds course entries (ListBean) and
 * rbiCommoditylist holds commodity entries (MapBean). Each entry mixes fields named after server
 * keys with fields the code fills itself (rvType, SumMax, mImageList, lowList, highList). The
 * shown constructors either set these or leave them unset.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class CourseListBean extends BaseListBean {
    public List<ListBean> rbicourselist;
    public List<MapBean> rbiCommoditylist;
    public static class ListBean {
        public String price;
        public String picurl;
        public String logourl;
        public String logosurl;
        public String video;
        public String name;
        public String duration;
        public String difficulty;
        public String cid;
        public String orgid;
        public String introduction;
        public int rbiid;
        public String lowImagePath;
        public String highImagePath;
        public String picsurl;
        public String picviddesc;

        /**
         * rvType and SumMax are set only through the constructors below; the no-argument
         * constructor leaves rvType at 0 and all three image lists null.
         */
        public int rvType;
        public List<String> mImageList;
        public List<String> lowList;
        public List<String> highList;

        /**
         * Stores the second argument in SumMax alongside rvType.
         */
        public ListBean(int rvType,String maxdata) {
            this.SumMax=maxdata;
            this.rvType=rvType;
        }

        public String SumMax;



        public ListBean(int rvType) {
            this.rvType=rvType;

        }

        public ListBean() {

        }
    }
    public static class MapBean{
        public String rbicdid ;
        public String sort;
        public  String price;
        public String picurl;
        public String logosurl;
        public String logourl;
        public String video;
        public String name;

        public String orgid;
        public String intro;
        public int  rbiid;
        public String picsurl;
        public String lowImagePath;
        public String highImagePath;
        public String picviddesc;
        public String productstandard;
        public String applytargets;
        public String SumMax;//商品封顶数量；
        public int rvType;



        public List<String> mImageList;
        public List<String> lowList;
        public List<String> highList;


        /**
         * Takes SumMax first and rvType second, the reverse argument order of ListBean(int,
         * String).
         */
        public MapBean(String s, int rvType) {
            this.SumMax=s;
            this.rvType=rvType;
        }

        public MapBean() {

        }
    }
}
