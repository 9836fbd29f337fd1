/*
 * Defines the MVP pair for the random-recommend label page: the View gives the presenter the
 * user's preference data and the current "my labels" list and shows whatever list it gets back,
 * while the Presenter loads age-based labels, reshuffles them and moves labels between the
 * recommend list and "my labels".
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.random_recommend;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

/**
 * Describe: 推荐我的: 随机推荐的契约类，推荐数据显示，添加标签到已选列表，换一批标签等
 */
public interface StudentRandomRecommendContract {
    /**
     * Implemented by StudentRandowRecommendPresenter, which registers itself with its View through
     * setPresenter.
     */
    interface Presenter extends BasePresenter {

        /**
         * 按照学员的年龄段获取推荐标签
         * 并将该数据过滤掉已添加到我的标签的数据，得到推荐标签的列表
         */
        void getRecommendLabelsByAge();

        /**
         * 当点击【换一批】按钮，随机重新获取30个推荐标签进行显示推荐列表
         */
        void changeBatchLabels();

        /**
         * 成功添加了选中标签，移除对应的随机推荐页面中的标签
         */
        void successAddLabel(int position);

        /**
         * 添加标签到推荐列表
         */
        void addLabel(EditLabelBean.ListBean bean);
    }

    /**
     * Implemented by StudentRandomRecommendFragment, whose getMyLabelList may return null.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 获取跳转本页面的用户偏好实体（包括有标签，用户偏好数据）
         */
        AddPreferenceBean getUserPreferenceBean();

        /**
         * 判断跳入的上下文是否已经结束
         */
        boolean isViewFinish();

        /**
         * 吐丝信息弹窗
         */
        void toToastMsg(String msg);

        /**
         * 获取添加到我的标签的列表，用于后边判断随机推荐列表中，筛选掉
         */
        List<EditLabelBean.ListBean> getMyLabelList();

        /**
         * 刷新数据
         */
        void setRecommendListData(List<EditLabelBean.ListBean> list);
    }
}
