/*
 * Builds label names by splitting the map's comma-separated lid and looking each id up through
 * CategoryUtil.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.strategy;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.prefrence_set.bean.PreResponseBean;
import com.brarerio.vgmap.utils.CategoryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 正常标签处理类
 */

public class ShowNormalLabel implements ShowHomePageLabel{
    @Override
    public List<String> show(PreResponseBean bean) {
        // This stays null when lid is null or empty, so callers get null rather than an empty
        // list.
        List<String> listLabel = null;
        if (!TextUtils.isEmpty(bean.map.lid)){
            listLabel = new ArrayList<>();
            String lids = bean.map.lid;
            String[] strings = lids.split(",");
            List<String> lidList = Arrays.asList(strings);
            // Each id gives one entry in split order, duplicates included; for example, "3,5,3"
            // gives three names.
            for (String lid : lidList){
                String labelName = CategoryUtil.getCategoryName(lid);
                listLabel.add(labelName);
            }
        }
        return listLabel;
    }
}
