/*
 * Merges the map's comma-separated toplid and interestlid into one list of category names. Top ids
 * come first, then interest ids, and each name is kept only at its first occurrence.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.strategy;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.prefrence_set.bean.PreResponseBean;
import com.brarerio.vgmap.utils.CategoryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 机构已有数据处理类
 */

public class ShowOrgHasDataLabel implements ShowHomePageLabel {
    @Override
    public List<String> show(PreResponseBean bean) {
        // This stays null when both toplid and interestlid are null or empty.
        List<String> listLabel = null;
        // Only one of the two ids has to be non-empty to enter; a null toplid or interestlid is
        // treated as an empty list below.
        if (!TextUtils.isEmpty(bean.map.toplid) || !TextUtils.isEmpty(bean.map.interestlid)){
            List<String> topList = bean.map.toplid == null ? new ArrayList<String>() : Arrays.asList(bean.map.toplid.split(","));
            List<String> interestList = bean.map.interestlid == null ? new ArrayList<String>() : Arrays.asList(bean.map.interestlid.split(","));
            if (topList != null && interestList != null){
                listLabel = new ArrayList<>();
                for (String topLid : topList){
                    String labelName = CategoryUtil.getCategoryName(topLid);
                    // Duplicates are removed by looked-up name, not by id, so two ids with the
                    // same name give one entry; indexOf scans the list once per id.
                    if (listLabel.indexOf(labelName) == -1){
                        listLabel.add(labelName);
                    }
                }
                // Interest names are appended after the top names and are skipped if a top id
                // already produced them; for example, toplid "1,2" and interestlid "2,3" give the
                // names for 1, 2 and 3 in that order.
                for (String intersetLid : interestList){
                    String labelName = CategoryUtil.getCategoryName(intersetLid);
                    if (listLabel.indexOf(labelName) == -1){
                        listLabel.add(labelName);
                    }
                }
            }
        }
        return listLabel;
    }
}
