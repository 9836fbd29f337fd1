/*
 * Response data for a teacher's detail page: on top of BaseListBean it holds two lists of review
 * rows and two teacher records, one for each pair of fields.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.bean;

import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailAllReviewsItem;
import com.brarerio.vgmap.base.BaseListBean;
import com.brarerio.vgmap.bean.OrgDetailBean;

import java.util.List;

public class TeacherDetailListBean extends BaseListBean {
    public List<TeacherDetailAllReviewsItem> list;
    public OrgDetailBean.TealistBean teacher;
    public OrgDetailBean.TealistBean rbiteacher;
    public List<TeacherDetailAllReviewsItem> rbiteachcomList;
}
