/*
 * Pairs the hobby-label view with its presenter. The view reports counts, supplies the user's
 * preference bean and shows toasts. The presenter owns the label list, binds it to an
 * EditLabelAdapter, and moves labels between the user's own labels and the candidate labels.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter.EditLabelAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface HobbyEditContract {

    /**
     * Implemented by HobbyEditFragment, which the presenter calls back after each list change.
     */
    interface View extends BaseView<Presenter> {


        /**
         * 改变topbar上的数字
         */
        void changeTopBarCount(int size);

        /**
         * 获取用户偏好设置
         */
        AddPreferenceBean getUserPreferenceBean();

        /**
         * 吐司提示msg
         *
         * @param msg 吐司内容
         */
        void toToastMsg(String msg);


    }

    /**
     * setPresenterAdapter must be called before getHobbyLabelList, because loading pushes data
     * straight into the adapter.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取标签集合
         */
        void getHobbyLabelList();

        /**
         * 设置用于更新数据的EditLabelAdapter
         */
        void setPresenterAdapter(EditLabelAdapter adapter);

        /**
         * 删除标签
         */
        void deleteMyLabel(int position);

        /**
         * 添加我的标签
         */
        void chooseMoreLabel(int position);

        /**
         * 获取后剩下我的标签
         */
        String getLaterMyLabelStr();


        /**
         * 从搜索返回时数据的处理
         * @param list
         */
        void fromSearchChangeSetData(List<EditLabelBean.ListBean> list);


        /**
         * 换一批标签
         */
        void changeBatchLabels();

        /**
         * 获取兴趣爱好标签 String
         */
        String getHobbyLidLabelString();
    }
}
