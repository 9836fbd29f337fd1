/*
 * Topic detail response pairing a header map that describes the topic with a list of entries under
 * it, and it extends BaseListBean rather than BaseResponseBean. Both nested classes are static
 * with public fields. Counts are ints, while the fields ending in dist and integral are doubles.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class TopicDetailBean extends BaseListBean{

    public MapBean map;
    public List<ListBean> list;

    public static class MapBean {

        public int readnum;
        public int peocnt;
        public String topcontent;
        public String topicid;
        public String toplname;
        public String uname;
        public double topicdist;
        public String tupicsurl;
        public String tupicurl;
        public String toptime;
        public String picurl;
        public String picsurl;
    }

    public static class ListBean {

        public String dupicurl;
        public String lname;
        public String ndyid;
        public String content;
        public int sharecnt;
        public String type;
        public String dupicsurl;
        public String createtime;
        public String uname;
        public int likecnt;
        public String likesta;
        public double ndymicdist;
        public String favsta;
        /**
         * A double, unlike the int counters beside it, so fractional values are kept.
         */
        public double integral;
        public int comcnt;
    }

}
