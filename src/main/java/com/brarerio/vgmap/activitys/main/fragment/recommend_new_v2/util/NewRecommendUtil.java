/*
 * Helpers for the recommend page: one picks the first image from a comma-separated string, and the
 * rest read, write and clear label flags in one private SharedPreferences file named by SP_NAME.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * uri处理
 */

public class NewRecommendUtil {

    /**
     * All three preference helpers open this file name, so reads see what the writes stored.
     */
    public static String SP_NAME = "new_recommend_fragment_top_label";

    /**
     * 将可能包含多张图片的imgStr截取
     * @return 第一张图片的uri
     */
    public static String processImgStrToOnePicUrl(String imgStr){
        if (imgStr == null){
            return "";
        }else {
            // For example, "a.jpg,b.jpg" returns "a.jpg"; ",," splits to an empty array and takes
            // the else branch, returning "".
            String[] strings = imgStr.split(",");
            if (strings != null && strings.length != 0){
                return strings[0];
            }else {
                return "";
            }
        }
    }

    public static void addLabelToSharedPreferencesP(String label, String flag, Context context){
        if (TextUtils.isEmpty(label)
                || TextUtils.isEmpty(flag)){
            return;
        }else {
            // commit writes synchronously, so the flag is stored when the call returns; a label or
            // flag that is empty is never written.
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                    .edit().putString(label, flag).commit();
        }
    }

    public static String getLabelFromSharedPreference(String label, Context context){
       return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(label, "");
    }

    public static void clearLabelSharedPreferences(Context context){
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }


}
