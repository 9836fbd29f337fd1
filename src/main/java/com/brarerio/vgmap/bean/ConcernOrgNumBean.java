/*
 * Header counts for the follow page, all ints inside map. ConcernBean.ListBean repeats the same
 * eight counts in its header fields.
 */
package com.brarerio.vgmap.bean;

/**
 * 关注页头部的机构、担保、粉丝数量
 */
public class ConcernOrgNumBean extends BaseResponseBean {

    public MapBean map;

    public static class MapBean {
        public int mycrecnt;            //我担保的
        public int tomycrecnt;          //担保我的
        public int myfanscnt;           //我的粉丝
        public int zbfanscnt;           //周边粉丝
        public int myorgcnt;            //我的机构
        public int MyClientTotal;       //客户机构
        public int stdAttentionTotal;   //我的关注
        public int stdCreditTotal;      //担保机构
    }
}
