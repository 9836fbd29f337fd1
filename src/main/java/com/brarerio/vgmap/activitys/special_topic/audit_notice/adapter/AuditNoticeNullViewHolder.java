/*
 * Holder for an audit notice row with nothing to fill: it adds no view lookups or binding logic
 * and leaves all behaviour to SimpleViewHolder.
 */
package com.brarerio.vgmap.activitys.special_topic.audit_notice.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.special_topic.audit_notice.bean.AuditNoticeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class AuditNoticeNullViewHolder extends SimpleViewHolder<AuditNoticeBean.ListBean> {

    public AuditNoticeNullViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<AuditNoticeBean.ListBean> adapter) {
        super(itemView, adapter);
    }
}
