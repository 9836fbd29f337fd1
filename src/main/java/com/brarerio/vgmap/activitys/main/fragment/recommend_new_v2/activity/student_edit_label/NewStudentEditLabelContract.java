/*
 * Declares the two roles of the label-editing screen. The View shows progress, toasts, the label
 * list and layout changes. The Presenter owns the working label list and asks the View to redraw
 * after each change. The View must supply the user's stored preferences through
 * getUserPreferenceBean before the presenter can build that list.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

/**
 * 编辑标签
 */
public interface NewStudentEditLabelContract {
    /**
     * The presenter registers itself through setPresenter from its own constructor.
     */
    interface View extends BaseView<Presenter> {
        void showHud(String text);

        void dismissHud();

        void toToastMsg(String msg);

        void setMyLabelListData(List<EditLabelBean.ListBean> labelList);

        /**
         * 获取用户喜好数据
         *
         * @return userPreferenceBean
         */
        AddPreferenceBean getUserPreferenceBean();

        void showEmptyLayout(boolean show);

        void saveLabelSuccess();

        /**
         * The presenter checks this before touching the HUD after a successful save.
         */
        boolean isViewFinish();

        void setRecyclHeight();

        void recyclScrollToLastPosition();

        void addToRecommendList(EditLabelBean.ListBean bean);

        /**
         * isAddLabel is true after a label was added and false after one was removed.
         */
        void resetRecyclHeightAndFragmentSpan(boolean isAddLabel);
    }

    interface Presenter extends BasePresenter {
        void getMyHabbyLabelList();

        /**
         * 处理更改过的喜好标签
         */
        void processMyHabbyLabel();

        /**
         * 添加一个标签到我的标签中
         */
        boolean addOneMyLabel(EditLabelBean.ListBean listBean);

        /**
         * 从我的标签删除标签，并返回给推荐列表
         */
        boolean deleteOneMyLabel(EditLabelBean.ListBean listBean);

        /**
         * 修改标签保存到后台
         */
        void saveMyLabel();

        /**
         * 检查我的标签是否为空
         */
        void checkMyLabelIsEmpty();

        /**
         * 检查当前的“我的标签”是否跟保存最初的一样
         */
        boolean isEquealMyLabel();
    }
}
