/*
 * Pairs the audit-notice screen with its presenter. The view renders lists, toggles load-more,
 * shows messages and supplies the topic id, while the presenter pages the list and routes item
 * taps.
 */
package com.brarerio.vgmap.activitys.special_topic.audit_notice;

import com.brarerio.vgmap.activitys.special_topic.audit_notice.bean.AuditNoticeBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface AuditNoticeContract {
    interface View extends BaseView<Presenter>{
        void setAuditNoticeListData(List<AuditNoticeBean.ListBean> beanList);

        void setLoadMoreEnableStatus(boolean enableStatus);

        void toToastMsg(String msg);

        boolean isViewFinish();

        String getStid();

    }
    interface Presenter extends BasePresenter {
        void getAuditNoticeList();

        void refreshAuditNoticeList();

        void clickItemStartActivity(AuditNoticeBean.ListBean item);
    }

}
