/*
 * Response holding the subject list, an alternative list and a district entry; each ListBean can
 * report whether it has new activity and how much.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

public class SubjectsAndLabelsBean extends BaseResponseBean
{
    public List<ListBean> list;
    public List<MoreListBean> AlternativeList;

    public ListBean districtMap;

    public static class ListBean
    {
        public String logourl;
        public String sttype;
        public int spanum;
        public String rbistname;
        public String logosurl;
        public String rbistid;
        public int interactionLikeNum;      //点赞数量的新消息
        public int interactionComNum;       //评论数量的新消息

        public String district;


        /**
         * True when any of the three counters is positive.
         */
        public boolean isShowRedDot()
        {
            return spanum > 0 || interactionLikeNum > 0 || interactionComNum > 0;
        }

        /**
         * Sums the three counters: spanum 2, one new like and no new comments give 3.
         */
        public int getSubjectRedNumber()
        {
            return spanum + interactionComNum + interactionLikeNum;
        }
    }

    public static class MoreListBean
    {
        public String logourl;
        public String sttype;
        public String rbistname;
        public String logosurl;
        public String rbistid;
    }
}
