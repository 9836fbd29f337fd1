/*
 * Converts server JSON and feed entries into the shapes the forum and media views use.
 * transToImageVideoList parses a content array with Gson and keeps the first three image or video
 * items. The two methods ending in ToForumPost copy the same six fields from an entry into a new
 * PostInfoBean and differ only in which field becomes postId.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.ContentItem;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.bean.PersonSpaceForumBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PersonSpaceAllUtil {


    /**
     * Returns null for empty input, malformed JSON or an empty array, and an empty list when no
     * item passes isImageVideo. Example: items image, text, image, video, image yield the first
     * image, the second image and the video, then the loop stops.
     */
    public static List<ImageVideoItem> transToImageVideoList(String json){
        List<ImageVideoItem> list = null;
        if(!TextUtils.isEmpty(json)){
            List<ContentItem> listJson = null;
            try {
                listJson = new Gson().fromJson(json,new TypeToken<List<ContentItem>>(){}.getType());
            } catch (JsonSyntaxException e) {
                // Only syntax errors are caught; listJson stays null and the method returns null.
                e.printStackTrace();
            }
            if(listJson != null && !listJson.isEmpty()){
                list = new ArrayList<>();
                for(ContentItem item : listJson){
                    if(item.isImageVideo()){
                        if(list == null){
                            list = new ArrayList<>();
                        }
                        list.add(item.picInfo);
                        //最多取三个图片或视频
                        if(list.size() > 2){
                            break;
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * A null entry gives null. The entry's id becomes postId; PostInfoBean fields not copied here
     * keep their defaults.
     */
    public static ForumsPostDetailBean.PostInfoBean transSpaceAllToForumPost(PersonSpaceAllBean.ListBean bean){
        ForumsPostDetailBean.PostInfoBean data = null;
        if(bean != null){
            data = new ForumsPostDetailBean.PostInfoBean();
            data.postContentJson = bean.postcontentjson;
            data.picJson = bean.picjson;
            data.title = bean.title;
            data.content = bean.content;
            data.postId = bean.id;
            data.userName = bean.uname;
        }
        return data;
    }
    /**
     * Same copy as transSpaceAllToForumPost, except that postId comes from fmnewsid.
     */
    public static ForumsPostDetailBean.PostInfoBean transSpaceForumToForumPost(PersonSpaceForumBean.ListBean bean){
        ForumsPostDetailBean.PostInfoBean data = null;
        if(bean != null){
            data = new ForumsPostDetailBean.PostInfoBean();
            data.postContentJson = bean.postcontentjson;
            data.picJson = bean.picjson;
            data.title = bean.title;
            data.content = bean.content;
            data.postId = bean.fmnewsid;
            data.userName = bean.uname;
        }
        return data;
    }

}
