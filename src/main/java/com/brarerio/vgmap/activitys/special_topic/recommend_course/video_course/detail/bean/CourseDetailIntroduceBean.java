/*
 * Response bean for a course introduction: an introduce text plus a list of items. Each item keeps
 * its pictures as a JSON string and decodes it on demand, and it classifies itself by a
 * two-character type code.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

import java.util.List;

public class CourseDetailIntroduceBean extends BaseResponseBean {

    public String introduce;
    public List<ListBean> list;

    public static class ListBean {

        public String glid;
        public String type;
        public String postId;
        public String title;
        public String videoUrl;
        public String duration;
        public String videocover;
        public String createTime;
        public String userName;
        public String userLogo;
        public String createUid;
        public String postContentJson;
        public String picJson;
        public String userLogos;


        /**
         * picJson is parsed again on each call with a new Gson instance. When parsing yields null
         * or an empty list, the result is "", so callers get an empty string rather than null.
         */
        public String getPicUrl() {
            List<ForumsPublishPicJson> pics = new Gson().fromJson(picJson, new TypeToken<List<ForumsPublishPicJson>>() {
            }.getType());
            if (pics != null && !pics.isEmpty()) {
                return pics.get(0).picUrl;
            }
            return "";
        }

        public boolean isVideo() {
            // These checks use the codes "01" for video, "00" for image-text and "02" for
            // image-link. A null or empty type gives false for all three, so an item can match
            // none of them.
            return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "01");
        }

        public boolean isImageText() {
            return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "00");
        }

        public boolean isImageLink() {
            return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "02");
        }
    }
}
