/*
 * Declares the two sides of the recommend screen's view–presenter pairing. The presenter fetches
 * subjects, labels, the user's own labels and the release-tip status, and reads or clears the
 * cached labels. It hands each result back through the view's setters. The view also tells the
 * presenter whether it is finished and supplies the context that the presenter needs for storage.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2;

import android.content.Context;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean.SubjectsAndLabelsBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.PreResponseBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface NewRecommendContract {
    /**
     * The presenter calls isViewFinish before touching the view in most of its callbacks, so
     * results that arrive late are dropped.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Shows a message string, such as an error text passed up from a failed request.
         */
        void toToastMsg(String message);

        /**
         * 设置主题和标签数据
         */
        void setSubjectData(List<SubjectsAndLabelsBean.ListBean> data);

        /**
         * 设置更多主题
         */
        void setMoreSubjectList(List<SubjectsAndLabelsBean.MoreListBean> data);

        /**
         * 设置自己的标签
         */
        void setMyLabels(PreResponseBean preBean);

        /**
         * 获取gridView的高度
         */
        void getShrinkHeight();

        /**
         * activity是否销毁
         */
        boolean isViewFinish();

        /**
         * 获取fragmentcontext
         */
        Context getFragmentContext();

        /**
         * 设置发布侧边栏信息状态
         */
        void setTipsStatus(boolean isShow);
    }

    /**
     * NewRecommendPresenter implements this and registers itself with the view through
     * setPresenter in its constructor.
     */
    interface Presenter extends BasePresenter {
        /**
         * 到后台获取主题和标签
         */
        void getSubjectsAndLabels();

        /**
         * 获取自己的标签
         */
        void getUserPreference();

        /**
         * 获取UserPreferenceBean
         */
        AddPreferenceBean getUserPreferenceBean();

        /**
         * 获取缓存的标签
         */
        void loadTopLabelCache();

        /**
         * 删除缓存的标签
         */
        void deleteTopLabelCache();

        /**
         * 获取发布按钮提示状态
         */
        void getReleaseButtonTipsStatus();

        /**
         * 修改发布按钮提示状态
         */
        void updateReleaseTipsStatus();
    }
}
