/*
 * Holds one question-and-answer detail response: a list of answers plus the question they belong
 * to, on top of the list fields from BaseListBean. Each answer and the question are plain
 * public-field holders. The question can also report whether it has been praised, derived from its
 * praise status string.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class AskAnswerListBean extends BaseListBean{
    public List<AnswerListBean> commentList;
    public QuestionInfoBean postInfo;

    public static class AnswerListBean{
      public String content;
      public String answerId;
      public String userName;
      public String userUid;
      public String createTime;
      public String userLogo;
      public int commentCount;
      public int praiseCount;
      public String picJson;
      public int type;
    }

    public static class QuestionInfoBean{
        public String content;
        public String questionId;
        public String createTime;
        public String userName;
        public String userUid;
        public String forumsId;
        public String forumsName;
        public String postContentJson;
        public String userLogo;
        public int praiseCount;
        public String praiseStatus;
        public int replyCount;
        public int lookCount;
        public String title;
        public String picJson;

        /**
         * Returns true only when praiseStatus is exactly "01". A null, empty or any other value
         * gives false.
         */
        public boolean assistHasMade() {
            //是否点赞 01 已点赞
            return TextUtils.isEmpty(praiseStatus) ? false : TextUtils.equals(praiseStatus,"01");
        }

    }
}
