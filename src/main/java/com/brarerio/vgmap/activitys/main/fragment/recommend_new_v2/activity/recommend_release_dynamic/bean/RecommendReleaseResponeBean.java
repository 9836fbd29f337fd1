/*
 * Reads the reply to a successful post. objectFromData parses the JSON text, takes the string
 * stored under key and maps it with Gson into dyid and rbiid.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean;

import com.google.gson.Gson;
import com.brarerio.vgmap.bean.BaseResponseBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 非关注页面动态发布成功返回实体
 */
public class RecommendReleaseResponeBean extends BaseResponseBean{
    public String dyid;//dynamicId
    public int rbiid;

    public static RecommendReleaseResponeBean objectFromData(String str, String key) {
        RecommendReleaseResponeBean recommendReleaseResponeBean = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            Gson gson = new Gson();
            recommendReleaseResponeBean =  gson.fromJson(jsonObject.getString(key), RecommendReleaseResponeBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return recommendReleaseResponeBean;

    }

}
