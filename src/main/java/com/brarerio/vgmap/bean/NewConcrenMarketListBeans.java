/*
 * Carries one response with a summary MapBean of counters and a list of ListBean rows. The only
 * logic is a field initializer that sums two counts and a visit check on each row.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class NewConcrenMarketListBeans extends BaseListBean {

    public MapBean map;
    public List<ListBean> list;

    /**
     * Summary counters are plain ints, so any counter that is never set reads as 0.
     */
    public static class MapBean {

        public int mycrecnt;      //新增信用值
        public int tomycrecnt;    //对我的信用值
        public int newscomcnt;    //新增评论
        public int newslikcnt;
        public int likcnt;
        public int callcnt;
        public int rescnt;        //行政资源
        public int allfanscnt;    //全部粉丝
        public int worcnt;        //工作动态
        public int hbfanscnt;     //新增关注
        public int comcnt;
        public int orgviscnt;
        public int newviscnt;
    }

    public static class ListBean {

        public String rbioname;
        public int rbiid;

        public String rbilogo;
        public String orgid;
        public String uname;
        public String rbiaddress;
        public String rbicontphone;
        public double distance;
        public String rbilogosurl;
        public int callnum;
        public String rbigps;

        public String rbidistrict;
        public int worcnt;
        public int rescnt;
        public int allfans;
        public int hbfanscnt;
        /**
         * concerncnt and hbfanscnt must stay declared above allfanscnt, because its initializer
         * reads them and Java rejects a forward reference there. The sum is taken once and is not
         * refreshed when either count changes later.
         */
        public int concerncnt;
        // 创建时按当时的关注数计算
        public int allfanscnt = concerncnt + hbfanscnt;
        public int comcnt;
        public int likcnt;
        public int newscomcnt;
        public int newslikcnt;
        public int orgviscnt;
        public String identificationtype;  //认证类型
        public int creditnum;
        public int tocreditnum; //对方
        public int remarklev; //对方

        public int rviscnt;  //最近一次拜访时间
        public int newviscnt;  //新增拜访

        //做顶部列表上拉加载标志
        public boolean isNoNeedGrayLine;

        //在对方30天内去过的
        public boolean hasLastVisit() {
            // Compares the raw count with 30: rviscnt 29 gives true, 30 gives false, and any
            // negative value also gives true.
            return rviscnt < 30;
        }

    }
}
