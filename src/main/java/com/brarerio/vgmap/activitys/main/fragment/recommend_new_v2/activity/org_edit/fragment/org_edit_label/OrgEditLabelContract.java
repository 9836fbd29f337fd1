/*
 * Defines the two halves of a presenter-view pair for editing an organisation's labels: an ordered
 * list of the user's own labels and a list of selectable hot labels. The view forwards each user
 * action to the presenter by list position: delete, move up or down, move to top, drag, or pick a
 * hot label. The presenter changes its lists and answers through the fine-grained notify methods,
 * so the view can animate a single insert, removal, move or range refresh instead of redrawing
 * everything. The presenter also reports both list sizes, builds the label string the request
 * interface expects, and tells whether my labels still match the starting list.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.org_edit_label;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface OrgEditLabelContract {
    interface Presenter extends BasePresenter {
        void getMyAndChooseLabelList();  //得到 我的分类和热门分类的列表
        /**
         * ============================================我的标签的点击操作====================================================================================
         * 我的标签进行移动和删除标签操作
         */
        void deleteMyLabel(int position); //删除我的标签
        void upMovepMyLabel(int position); //上移我的标签
        void downMoveMyLabel(int position); //下移我的标签
        void toppingMoveMyLabel(int position);  //置顶移动我的标签
        /**
         * Receives adapter positions for one drag step at a time, so a long drag arrives as a
         * series of calls.
         */
        void dragSwipMyLabel(int fromPositon, int toPosition);  //长久按住，将拖动我的标签
        /**
         * ============================================选择热门标签的点击操作====================================================================================
         * 点击热门标签的条目，添加到我的分类条目里。
         */
        void clickChooseLabel(int position);  //点击热门标签

        /**
         * 分类列表的长度
         */
        int getMyLabelCount();

        int getChooseLabelCount();
        /**
         * 拼成接口需要的标签字符串
         */
        String getOrgTabLidLabelString();

        /**
         * 判断我的标签是否与原来的相同
         */
        boolean isEqualMyLabel();
    }

    /**
     * Every notify method takes positions in the current adapter list, so the presenter must
     * already have changed its list before calling one.
     */
    interface View extends BaseView<Presenter> {
        void setMyLabelLiveData(List<EditLabelBean.ListBean> list); //我的分类列表操作

        void setChooseLabelLiveData(List<EditLabelBean.ListBean> list);  //热门分类列表操作

        /**
         * 显示更多热门标签
         */
        void setLlMoreLabelTitleStatus(int visible);

        /**
         * 设置是否显示删除标签的flag
         */
        void setShowDeleteFlag(boolean isShowDeleteFlag);

        /**
         * 隐藏标签的刷新布局
         */
        void removeRefreshLayout();

        /**
         * ============================================我的标签的列表操作====================================================================================
         * 我的标签进行移动和删除标签操作
         */
        void notifyMoveMyLabelList(int fromPositon, int toPosition);  //======移动我的标签

        void notifyRemoveItemMyLabelList(int position);  //=======删除一个条目我的标签

        void notifyAddMyLabelList(int position);  //  =======增加一个条目我的标签

        void notifyRangeMyLabelList(int positionStart, int itemCount);  //=======范围刷新 我的标签

        void notifyChangeSetDataMyLabelList();  //====刷新List我的标签
        /**
         * ============================================选择热门标签的列表操作====================================================================================
         * 热门标签的列表刷新操作
         */
        void notifyRemoveItemChooseLabelList(int position);//======删除一个热门标签的条目

        void notifyAddChooseLabelList(int position);//======增加一个热门标签的条目

        void notifyRangeChooseLabelList(int positionStart, int itemCount);//=======范围刷新热门标签

        void notifyChangeSetDataChooseLabelList();//====刷新List热门标签

        /**
         * May return null when the fragment was never given a preference object.
         */
        AddPreferenceBean getUserPreferenceBean();

        /**
         * True once the host activity is gone or finishing; check it before touching views after
         * slow work.
         */
        boolean isViewFinish();

        /**
         * Passes the current number of my labels to the host screen's top bar.
         */
        void changeTopBarCount(int size);

        void myLabelMoreThanTenDialog();  //超过10个标签的提示

        void normalToastCenter(String toastStr);  //弹出toast

        void toToastMsg(String toastStr);

    }
}
