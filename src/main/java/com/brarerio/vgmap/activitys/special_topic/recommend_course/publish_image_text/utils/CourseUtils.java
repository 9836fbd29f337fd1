/*
 * Keeps one image-text course draft per user in ACache. Each key is a constant prefix plus the
 * current uid; for example, uid "42" gives "course_text_teach42", so two accounts on one device
 * keep separate drafts. putACachePublishPostData clears both keys first, then stores the type
 * marker "01" and the draft object. The getter reads the draft back, or returns null when it is
 * absent. clearACachePublishData removes both keys, and the publish service calls it after a
 * successful publish.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.publish_image_text.utils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ACache;

public class CourseUtils {

    /**
     * 发布类型的缓存键
     */
    public static final String COURSE_TYPE = "course_publish_type";
    /**
     * This key prefix holds the draft object itself and is combined with the uid in the same way
     * as COURSE_TYPE.
     */
    public static final String IMAGE_TEXT_TEACH_DATA = "course_text_teach";

    /**
     * 清空课程相关缓存数据
     */
    public static void clearACachePublishData(){
        ACache.get(MyApplication.getContext()).remove(COURSE_TYPE+ UserRepository.getInstance().getUid());
        ACache.get(MyApplication.getContext()).remove(IMAGE_TEXT_TEACH_DATA+UserRepository.getInstance().getUid());
    }

    /**
     * 缓存发布类型（存入01）及发帖数据
     * @param data
     */
    public static void putACachePublishPostData(PostPublishData data){
        clearACachePublishData();
        ACache.get(MyApplication.getContext()).put(COURSE_TYPE+ UserRepository.getInstance().getUid(),"01");
        ACache.get(MyApplication.getContext()).put(IMAGE_TEXT_TEACH_DATA+UserRepository.getInstance().getUid(),data);
    }

    public static PostPublishData getACachePublishPostData(){
        // getAsObject is called twice, once for the null test and once for the cast; a missing key
        // yields null.
        return ACache.get(MyApplication.getContext()).getAsObject(IMAGE_TEXT_TEACH_DATA+UserRepository.getInstance().getUid()) == null ?
                null : (PostPublishData) ACache.get(MyApplication.getContext()).getAsObject(IMAGE_TEXT_TEACH_DATA+UserRepository.getInstance().getUid());
    }
}
