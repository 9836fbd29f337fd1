package com.brarerio.vgmap.bean;

/**
 * Fan counters for an organization, read from the map object.
 */
public class FansTypesCountBean extends BaseResponseBean {


    /**
     * map : {"allfanscnt":423,"hbfanscnt":48,"newviscnt":0,"ggfanscnt":191,"orgviscnt":16}
     */

    public ListBean         map;

    /**
     * All counts are ints, so a missing key reads as 0.
     */
    public static class ListBean {
        /**
         * allfanscnt : 423
         * hbfanscnt : 48
         * newviscnt : 0
         * ggfanscnt : 191
         * orgviscnt : 16
         */





        public int allfanscnt;   //所有粉丝
        public int hbfanscnt;    //互相关注
        public int newviscnt;   //新访问
        public int ggfanscnt;    //关注机构
        public int orgviscnt;   //访客数量


    }
}
