/*
 * Maps each audit-notice list entry to one of four row layouts and builds the matching view
 * holder. getItemViewType reads the entry's type flags to pick a code, and RecyclerView passes
 * that code back to onCreateViewHolder, so the codes in both methods must stay in step.
 */
package com.brarerio.vgmap.activitys.special_topic.audit_notice.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.audit_notice.bean.AuditNoticeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class AuditNoticeAdapter extends SimpleRecyclerAdapter<AuditNoticeBean.ListBean> {

    /**
     * Each holder receives this adapter as its second argument. Code 4 and any unknown code both
     * inflate the empty-row layout, so a new code added only to getItemViewType falls back to an
     * empty row.
     */
    @Override
    public SimpleViewHolder<AuditNoticeBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<AuditNoticeBean.ListBean> holder;
        switch (viewType) {
            case 1:
                holder = new AuditNoticeMonthSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_audit_notice_month_select, parent, false), this);
                break;
            case 2:
                holder = new AuditNoticeTeacherViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_audit_notice_teacher, parent, false), this);
                break;
            case 3:
                holder = new AuditNoticeCourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_audit_notice_course, parent, false), this);
                break;
            case 4:
                holder = new AuditNoticeNullViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_item_null_view_holder, parent, false), this);
                break;
            default:
                holder = new AuditNoticeNullViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_item_null_view_holder, parent, false), this);
                break;
        }
        return holder;
    }

    /**
     * Flags are tested in a fixed order, so an entry flagged both month-select and course gets 1.
     * A null entry, or one with no flag set, gets 4; a plain course entry gets 3.
     */
    @Override
    public int getItemViewType(int position) {
        AuditNoticeBean.ListBean bean = data.get(position);
        //1 月份选择，2 老师，3 课程，4 空
        return bean == null ?
                4 :
                bean.isMonthSelectType() ? 1 :
                        bean.isTeacherType() ? 2 :
                                bean.isCourseType() ? 3 : 4;

    }
}
