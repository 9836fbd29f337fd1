/*
 * Contract for loading the topic list for the view-more page; the result or an error message
 * arrives through the given BaseCallback rather than as a return value.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.look_up_more_special_label.model;

import com.brarerio.vgmap.activitys.special_topic.bean.TopicsListBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface LookUpMoreSpecialLabelModel {

    /**
     * 首页  专题和标签  查看更多   跳转过来后获得列表
     *
     * @param lookUpMoreSpecialLabelBeanBaseCallback 结果回调
     */
    void getHomeSpecialLabelList(final BaseCallback<TopicsListBean> lookUpMoreSpecialLabelBeanBaseCallback);
}
