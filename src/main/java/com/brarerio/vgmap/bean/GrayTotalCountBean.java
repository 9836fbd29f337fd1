package com.brarerio.vgmap.bean;

/**
 * Aggregate counters for an organization, read from map.
 */
public class GrayTotalCountBean extends BaseResponseBean {

    /**
     * map : {"allfanscnt":4,"hbfanscnt":1,"likcnt":0,"newscomcnt":1,"rescnt":3,"callcnt":1,"tomycrecnt":0,"newslikecnt":2,"mycrecnt":0,"comcnt":3,"newviscnt":1,"worcnt":0,"orgviscnt":1}
     */

    public MapBean map;

    /**
     * Every field is an int and reads as 0 when the key is missing. orgviscnt carries no label.
     */
    public static class MapBean {
        /**
         * allfanscnt : 4
         * hbfanscnt : 1
         * likcnt : 0
         * newscomcnt : 1
         * rescnt : 3
         * callcnt : 1
         * tomycrecnt : 0
         * newslikecnt : 2
         * mycrecnt : 0
         * comcnt : 3
         * newviscnt : 1
         * worcnt : 0
         * orgviscnt : 1
         */

        public int allfanscnt;         //所有粉丝数量
        public int hbfanscnt;          //互相关注
        public int likcnt;            //点赞
        public int newscomcnt;        //最新动态的评论数
        public int newslikecnt;       //最新动态的点赞数
        public int rescnt;           //相关机构
        public int callcnt;         //拨打电话
        /**
         * tomycrecnt and mycrecnt share a label. The names suggest one counts records sent to the
         * user and the other records the user created.
         */
        public int tomycrecnt;      //心血速递
        public int mycrecnt;        //心血速递
        public int comcnt;          //动态评论
        public int newviscnt;      //访客数
        public int worcnt;          //推荐工资
        public int orgviscnt;


    }
}
