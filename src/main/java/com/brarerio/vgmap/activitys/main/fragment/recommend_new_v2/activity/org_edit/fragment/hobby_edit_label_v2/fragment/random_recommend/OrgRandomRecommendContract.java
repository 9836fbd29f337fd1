/*
 * Declares how the random recommendation page and its presenter work together. The presenter
 * regenerates, shrinks and refills the recommended list. The view supplies the preference bean and
 * the current my-label list, shows the list and toasts, and reports whether its activity is
 * finishing. The view receives its presenter through setPresenter from BaseView.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.fragment.random_recommend;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface OrgRandomRecommendContract {
    interface Presenter extends BasePresenter{
        //改变一批推荐的个人标签
        void changeBatchLabels();
        //一旦添加了个人标签，则从随机推荐列表剔除
        void successAddLabel(int position);
        //添加标签进随机推荐列表
        void addLabel(EditLabelBean.ListBean bean);
    }

    interface View extends BaseView<Presenter>{
        //获取推荐偏好首选项
        AddPreferenceBean getUserPreferenceBean();
        //我的标签列表
        List<EditLabelBean.ListBean> getMyLabelList();
        //设置推荐列表数据
        void setRecommendListData(List<EditLabelBean.ListBean> list);
        //Toast提示
        void toToastMsg(String msg);
        //检查view是否销毁
        boolean isViewFinish();
    }
}
