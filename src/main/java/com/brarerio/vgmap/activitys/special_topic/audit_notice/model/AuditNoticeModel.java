/*
 * Contract for fetching one page of audit notices for an stid and handing the result to a
 * BaseCallback.
 */
package com.brarerio.vgmap.activitys.special_topic.audit_notice.model;

import com.brarerio.vgmap.activitys.special_topic.audit_notice.bean.AuditNoticeBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface AuditNoticeModel {

    void getAuditNoticeList(int pageNo, String stid, BaseCallback<AuditNoticeBean> callback);
}
