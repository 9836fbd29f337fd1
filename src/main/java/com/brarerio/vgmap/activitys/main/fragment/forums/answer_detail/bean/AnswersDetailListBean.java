/*
 * Holds the response for an answer detail page: the answer itself and its list of comments, along
 * with whatever BaseListBean adds.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.answer_detail.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class AnswersDetailListBean extends BaseListBean {

    public AnswersInfoBean answerInfo;

    public List<CommentListBean> commentList;

    public static class AnswersInfoBean {
        public String answerId;
        public String userLogo;
        public String userName;
        public String userUid;
        public String content;
        public String picJson;
        /**
         * The praise and comment counts are ints here, while ForumsDetailBean keeps its counts as
         * strings.
         */
        public int priseCount;
        public int commentCount;
        public String createTime;
    }

    public static class CommentListBean {
        public String userLogo;
        public String userName;
        public String userUid;
        public String content;
        public String createTime;
    }
}
