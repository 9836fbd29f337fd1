/*
 * Declares both sides of the area forum picker. The presenter reacts to taps on the current
 * location or on a chosen area, keeps and clears the area history list, and resolves a name for
 * the located area. The view returns a chosen area as an activity result, opens a forum detail,
 * supplies the district, and shows messages or the location name.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums;

import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.bean.AreaHistoryBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

/**
 * Pairs the area forum picker with its presenter, which keeps the browsing history of chosen areas.
 */
public interface AreaForumsContract {

    interface Presenter extends BasePresenter {

        /**
         * 点击当前定位，source 为7时返回结果，否则进入论坛详情
         */
        void clickSaveGpsRel(int source);

        String getSaveDistrict();

        /**
         * 最终选中的地区，存入历史记录后返回结果或进入论坛详情
         */
        void clickFinalCommit(int source, String code, String reallyName, AreaHistoryBean.ListBean bean);

        List<AreaHistoryBean.ListBean> getHisList();

        void clearLocalHistory();

        /**
         * 根据定位的区域码显示当前位置名称
         */
        void judgeLocalName();
    }

    /**
     * The presenter drives this view: setIntentResult is the path that hands an area back to the
     * caller, and gotoForumsDetail is the path that opens it.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 以结果返回选中的地区：value 为区域码，key 为地区名称
         */
        void setIntentResult(String value, String key);

        void gotoForumsDetail(String districtCode);

        String getDistrict();

        void toastMsg(String msg);

        void setLocalName(String name);
    }
}
