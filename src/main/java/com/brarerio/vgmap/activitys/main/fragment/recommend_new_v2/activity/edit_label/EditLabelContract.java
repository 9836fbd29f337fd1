/*
 * Defines the two sides of the label-editing screen. The view offers the adapter, messages, HUD
 * control, finishing checks and the user's preference data to the presenter. The presenter takes
 * the activity's requests: loading, taps, drags, search results, batch changes and saving.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter.EditLabelAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface EditLabelContract {

    /**
     * Positions the presenter works with are adapter positions from the view's EditLabelAdapter,
     * so both sides must refer to the same adapter.
     */
    interface View extends BaseView<Presenter>{
        EditLabelAdapter getAdapter();

        void toToastMsg(String msg);

        boolean isViewFinish();

        AddPreferenceBean getUserPreferenceBean();

        void saveLabelSuccess();

        void showHud(String str);

        void dismissHud();

        void removeRefreshLayout();
    }

    /**
     * EditLabelActivity calls checkDragingSwipCount and then swipLabel for each drag step, and
     * calls swipLabelFinishChange with the last target when the drag ends.
     */
    interface Presenter extends BasePresenter{
        void getRecommendLabelsByAge();

        int getAllLabelDataCount();

        boolean checkDragingSwipCount(int fromPosition, int toPosition);

        void swipLabel(int fromPosition,int toPosition);

        void chooseAndDelLabel(String showType, int position);

        String getLaterMyLabelStr();

        void fromSearchChangeSetData(List<EditLabelBean.ListBean> beans);

        void saveMyLabel();

        void changeBatchLabels();

        void swipLabelFinishChange(int mTouchToEndPosition);
    }
}
