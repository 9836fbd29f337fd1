/*
 * Declares two asynchronous visitor-record lookups that take the same four string filters and
 * deliver an InfoVisitorRecordBean through a BaseCallback.
 */
package com.brarerio.vgmap.domain.info_visitor_records;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;

public interface InfoVisitorRecordModel {

    void getInf0VisitorRecords(String logid, String rbiid, String did, String other, BaseCallback<InfoVisitorRecordBean> callback);

    void getInfoVisitorNoPageNo(String logid, String rbiid, String did, String other, BaseCallback<InfoVisitorRecordBean> callback);
}
