/*
 * Header row of the teacher detail list, wrapping the teacher record it shows.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item;

import com.brarerio.vgmap.bean.OrgDetailBean;

public class TeacherDetailHeaderItem extends TeacherDetailItem {
    /**
     * Only sets the record; viewType keeps its default of 0 unless the caller sets it.
     */
    public TeacherDetailHeaderItem(OrgDetailBean.TealistBean teacher) {
        this.tealistBean = teacher;
    }

    public OrgDetailBean.TealistBean tealistBean;
}
