/*
 * Defines the view and presenter interfaces for one screen, so each side depends only on the
 * other's interface. The presenter loads details by page, updates an item's star or clear note,
 * changes hide status and exposes the adapter list and the info bean. The view receives results
 * through setters, adapter-change callbacks, hud and toast calls, and answers presenter queries
 * through isViewFinished and getSaleBack.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.grade;

import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialGradeBean;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialGradeInfoBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface SpecialGradeOrgContract {
    interface View extends BaseView<Presenter>{
        void setRzLid(String lid);
        void setOrgInfo(SpecialGradeInfoBean.InfoBean infoBean);
        void setHideStatusView(SpecialGradeInfoBean.InfoBean infoBean);
        void adapterItemChange(int position);
        void setChainid(String chainid);
        void setChainSum(String size);
        boolean isViewFinished();
        void setRefreshVisible(int visible);
        void adapterChange();
        String getSaleBack();
        void finishActivity();
        void showHud(String txt);
        void dismissHud();
        void toastMsg(String msg);
        void setComplete(boolean isComplete);
    }

    interface Presenter extends BasePresenter{
        void itemStarChange(int position,int star);
        void changeItemClearStatus(int position,String clearNote);
        void changeOrgHideStatus(String rzId,int status);
        List<SpecialGradeBean.GradeInfoBean> getAdapterList();
        void setOrgRzLid();
        SpecialGradeInfoBean.InfoBean getInfoBean();
        void setOrgLevel();
        void getDetail(int page, boolean isReFresh);
    }
}
