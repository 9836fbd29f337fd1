/*
 * Strategy contract that turns a preference response bean into the list of label names to show.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.strategy;

import com.brarerio.vgmap.activitys.prefrence_set.bean.PreResponseBean;

import java.util.List;

/**
 * 标签显示策略接口
 */

public interface ShowHomePageLabel {

    List<String> show(PreResponseBean bean);

}
