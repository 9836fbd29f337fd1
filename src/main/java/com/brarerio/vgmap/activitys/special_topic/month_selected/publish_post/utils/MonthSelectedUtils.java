/*
 * Saves and restores a per-user post draft in ACache, and turns post data into the rows that the
 * editing list shows. Each cache key is a constant prefix followed by the uid of the user signed
 * in at call time. Saving clears both draft keys first, then writes the marker "01" under TYPE and
 * the data under POST_DATA. getPostPublishData builds a PostPublishData from a fetched post by
 * parsing its content JSON. getPostAdapterList then places those items behind a title row.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.ContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.PostPublishItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.TitleItem;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ACache;

import java.util.ArrayList;
import java.util.List;

public class MonthSelectedUtils {
    public static final String TYPE = "month_selected_publish_type";
    public static final String POST_DATA = "month_selected_post_type";
    public static final String DYNAMIC_DATA = "month_selected_dynamic_type";
    public static final String OUTSIDE_LINK_DATA = "month_selected_outside_link_type";

    public MonthSelectedUtils() {
    }

    /**
     * 清除草稿
     */
    public static void clearACachePublishData() {
        // Because the current uid is part of each key, a draft saved while another user was signed
        // in is not removed here.
        ACache.get(MyApplication.getContext()).remove(TYPE + UserRepository.getInstance().getUid());
        ACache.get(MyApplication.getContext()).remove(POST_DATA + UserRepository.getInstance().getUid());
    }

    /**
     * 存入草稿
     */
    public static void putACachePublishPostData(PostPublishData postPublishData) {
        // Clearing first means a new save replaces any earlier draft instead of leaving an old
        // type marker beside new data.
        clearACachePublishData();
        ACache.get(MyApplication.getContext()).put(TYPE + UserRepository.getInstance().getUid(), "01");
        ACache.get(MyApplication.getContext()).put(POST_DATA + UserRepository.getInstance().getUid(), postPublishData);
    }


    /**
     * 获取草稿
     */
    public static PostPublishData getACachePublishPostData() {
        // The cache is read twice, once for the null test and once for the cast, so a missing
        // draft gives null.
        if (null == ACache.get(MyApplication.getContext()).getAsObject(POST_DATA + UserRepository.getInstance().getUid())) {
            return null;
        } else {
            return (PostPublishData) ACache.get(MyApplication.getContext()).getAsObject(POST_DATA + UserRepository.getInstance().getUid());
        }
    }

    /**
     * Builds the rows with the title first, then every item in order, adding a "00" text row
     * between two media items in a row and after a media item at the end. For example, [text,
     * media, media] gives title, text, media, "00", media, "00". An empty list gives only the
     * title row.
     */
    public static List<PostPublishItem> getPostAdapterList(PostPublishData data) {
        List<PostPublishItem> list = new ArrayList<>();
        TitleItem titleItem = new TitleItem();
        titleItem.title = data.title;
        list.add(titleItem);
        for (int i = 0; i < data.list.size(); i++) {
            // When the first item is media, an empty text row is added before it only. For
            // example, with [media, text] the output is title, "00", media, text.
            if (i == 0 && data.list.get(0).isImageVideo()) {
                list.add(new ContentItem("00"));
            }
            list.add(data.list.get(i));
            // The bound test (i + 1) <= size - 1 keeps get(i + 1) inside the list on the last
            // pass.
            if (data.list.get(i).isImageVideo() && (i + 1) <= data.list.size() - 1 && data.list.get(i + 1).isImageVideo()) {
                list.add(new ContentItem("00"));
            }
            if (i == data.list.size() - 1 && data.list.get(i).isImageVideo()) {
                list.add(new ContentItem("00"));
            }
        }
        return list;
    }

    public static PostPublishData getPostPublishData(ForumsPostDetailBean.PostInfoBean postInfo) {
        PostPublishData data = new PostPublishData();
        data.type = postInfo.type;
        data.postId = postInfo.postId;
        data.title = postInfo.title;
        data.postContentJson = postInfo.postContentJson;
        data.picJson = postInfo.picJson;
        data.rbiid = postInfo.rbiid;
        data.orgName = postInfo.orgName;
        // The item list comes only from postContentJson; picJson is copied but not parsed here.
        data.list = JSONArray.parseArray(postInfo.postContentJson, ContentItem.class);
        for (ContentItem contentItem : data.list) {
            // Items whose type is "00" get view type 6, and all other types get 7.
            contentItem.viewType = TextUtils.equals("00", contentItem.type) ? 6 : 7;
        }
        return data;
    }
}
