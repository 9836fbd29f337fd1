/*
 * Loads the big interest-category list from the assets file categories.txt.
 * CommonUtil.getDataFromAssets reads the text and Gson parses it into a list of
 * EditLabelBean.ListBean.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.List;

/**
 * 学员编辑标签--工具类
 */
public class NewStudentEditLabelUtil {

    /**
     * 获取兴趣大类
     */
    public static List<EditLabelBean.ListBean> getBigCategoryList(Context context) {
        List<EditLabelBean.ListBean> freshCache = null;
        // The catch covers reading as well as parsing, so any exception in either leaves
        // freshCache null, and callers must handle a null list.
        try {
            //从assets读取兴趣大类，解析失败时返回null
            freshCache = new Gson().fromJson(CommonUtil.getDataFromAssets(context, "categories.txt"),
                    new TypeToken<List<EditLabelBean.ListBean>>() {
                    }.getType());
        } catch (Exception e) {
        }
        return freshCache;
    }

}
