/*
 * Maps each id in the bean's orgLidList array to its category name, keeping order and duplicates.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.strategy;

import com.brarerio.vgmap.activitys.prefrence_set.bean.PreResponseBean;
import com.brarerio.vgmap.utils.CategoryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 机构啥也没有处理类
 */

public class ShowOrgNothingLabel implements ShowHomePageLabel {
    @Override
    public List<String> show(PreResponseBean bean) {
        // Null is returned for a null bean, a null array or an empty array; this strategy also
        // checks the bean itself.
        List<String> listLabel = null;
        if (bean != null && bean.orgLidList != null && bean.orgLidList.length != 0){
            listLabel = new ArrayList<>();
            List<String> lidList = Arrays.asList(bean.orgLidList);
            for (String lid : lidList){
                String labelName = CategoryUtil.getCategoryName(lid);
                listLabel.add(labelName);
            }
        }
        return listLabel;
    }
}
