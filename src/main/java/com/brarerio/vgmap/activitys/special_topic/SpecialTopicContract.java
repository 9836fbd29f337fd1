/*
 * Declares the two sides of the special topic screen. Presenter receives actions such as sharing,
 * changing the background, the district or the organization order, and requesting the read
 * organization list. View takes results back (the background picture URL, topic data, messages and
 * a show/dismiss pair) and exposes getters the presenter can read. View extends BaseView
 * parameterized with Presenter, which ties each view to this presenter type.
 */
package com.brarerio.vgmap.activitys.special_topic;

import com.brarerio.vgmap.activitys.special_topic.bean.SpecialTopicBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface SpecialTopicContract {
    interface Presenter extends BasePresenter {
        String getContentData(String canShare);

        void onClickShare(int where);

        void setBigId(String bigid);

        void onChangeBg(String pic);

        void setDistrict(String bigDivider);

        void gotoChangeOrgSort();

        void requestReadOrgList();

        void setBigName(String bigName);

        void onChangeDistrict(String district);

        void onUpdateStayDistrict(String district);
    }

    interface View extends BaseView<Presenter> {
        void setSpecTopicBackground(String picUrl);

        void toastMsg(String msg);

        void showSpecialTopicData(SpecialTopicBean data);

        String getDistrict();

        String getSttype();

        String getTopicId();

        void showHud();

        void disMissHud();

        String getLname();

        boolean isViewFinish();
    }
}
