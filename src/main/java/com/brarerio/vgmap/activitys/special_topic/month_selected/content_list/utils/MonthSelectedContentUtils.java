/*
 * Post-processes a fetched list of MonthSelectedItem in place, turning each item's JSON string
 * fields into typed lists with Gson. The two methods are independent and can run in either order.
 * Each returns at once on a null or empty list.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.bean.item.MonthSelectedItem;
import com.brarerio.vgmap.bean.PostDetailJsonBean;

import java.util.List;

public class MonthSelectedContentUtils {
    /**
     * Replaces imageList from picJson for each item whose picJson is non-empty; items with an
     * empty picJson keep their current list. On malformed JSON the stack trace is printed and that
     * item's list stays as it was, so one bad item doesn't stop the loop.
     */
    public static void makeUpContentList(@NonNull List<MonthSelectedItem> list) {
        if(list == null || list.isEmpty()) return;
        for(MonthSelectedItem item : list) {
            if(!TextUtils.isEmpty(item.picJson)) {
                try{
                    item.imageList = new Gson().fromJson(item.picJson, new TypeToken<List<ImageVideoItem>>(){}.getType());
                }catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void makePostContentJsonList(@NonNull List<MonthSelectedItem> list) {
        if(list == null || list.isEmpty()) return;
        for(MonthSelectedItem item : list) {
            if(!TextUtils.isEmpty(item.postContentJson)) {
                try{
                    // TypeToken keeps the generic element type that a plain List.class would lose,
                    // so the elements come out as PostDetailContentBean and not as untyped maps.
                    item.contentList = new Gson().fromJson(item.postContentJson, new TypeToken<List<PostDetailJsonBean.PostDetailContentBean>>(){}.getType());
                }catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
