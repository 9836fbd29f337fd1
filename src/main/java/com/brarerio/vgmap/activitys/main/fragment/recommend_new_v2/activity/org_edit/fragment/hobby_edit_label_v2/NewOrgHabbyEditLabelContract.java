/*
 * Declares the two sides of a presenter/view pair for editing a selected list of hobby labels. The
 * presenter side exposes queries and mutations on that selection, such as its lid string, count,
 * add, delete and comparison. The view side receives the resulting list, toasts, progress and
 * empty-state changes, and layout-resize requests. Each view holds its presenter through the
 * `setPresenter` inherited from `BaseView<Presenter>`.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface NewOrgHabbyEditLabelContract {

    /**
     * `addOneMyLabel` and `deleteOneMyLabel` report success as a boolean so that callers can
     * decide whether dependent lists must be refreshed.
     */
    interface Presenter extends BasePresenter {

        // 获取爱好标签的lid字符串
        String getHobbyLidLabelString();

        // 获取已选择标签列表
        void getMyHabbyLabelList();

        // 已经选择标签数
        int getMyHabbyLabelListCount();

        // 检查返回的我的标签列表是否为空
        void checkMyLabelIsEmpty();

        // 处理已选择标签
        void processMyHabbyLabel();

        // 增加一个我的标签
        boolean addOneMyLabel(EditLabelBean.ListBean bean);

        // 删除一个我的标签
        boolean deleteOneMyLabel(EditLabelBean.ListBean bean);

        // 对比我的标签是否一致
        boolean isEqualMyLabel();
    }

    /**
     * Several callbacks here resize or scroll views, so implementations must keep the bound views
     * available while the presenter can still call back; `isViewFinish` lets the presenter check
     * this first.
     */
    interface View extends BaseView<Presenter> {

        // 获取偏好的信息
        AddPreferenceBean getUserPreferenceBean();

        // 设置我的标签数据
        void setMyLabelListData(List<EditLabelBean.ListBean> list);

        // 显示toast
        void toToastMsg(String msg);

        // 将我的标签列表自动滑动到底部
        void recyclScrollToLastPosition();

        // 根据情况设置切换view高度
        void setRecyclHeight();

        // 重置RecyclerView高度和Span
        void resetRecyclHeightAndFragmentSpan(boolean canMove);

        // 显示等待
        void showHud(String msg);

        // 关闭等待
        void dismissHud();

        // Activity是否关闭
        boolean isViewFinish();

        // 保存成功
        void saveLabelSuccess();

        // 改变无标签布局是否显示
        void showEmptyLayout(boolean isShow);

        // 增加一个 进入到changeonce列表
        void addToRecommendList(EditLabelBean.ListBean bean);
    }

}
