/*
 * Turns a notice's picjson string into a list of ImageVideoItem using Gson, tagging each item's
 * type as "00". Empty input, malformed JSON and an empty array all give null, so callers must
 * check for null rather than for an empty list.
 */
package com.brarerio.vgmap.activitys.special_topic.audit_notice.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;

import java.lang.reflect.Type;
import java.util.List;

public class AuditNoticeUtil {

    public static List<ImageVideoItem> transPicJsonToList(String picJson){
        if (TextUtils.isEmpty(picJson)) {
            return null;
        }
        // Stays null if parsing throws, which sends the method down the null return below.
        List<ImageVideoItem> resultList = null;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ImageVideoItem>>() {
            }.getType();
            resultList = gson.fromJson(picJson, type);
        } catch (Exception e) {
            Log.d("zxx", "审核通知图片解析错误:"+e.toString());
        }
        if (null == resultList || resultList.isEmpty()){
            return null;
        }
        // The type field is overwritten for every item, whatever the JSON held.
        for (ImageVideoItem videoItem : resultList) {
            videoItem.type = "00";
        }
        return resultList;
    }
}
