/*
 * Carries a list of CourseInfoItem course entries on top of the fields inherited from
 * BaseListBean.
 */
package com.brarerio.vgmap.activitys.org_detail.course.bean;

import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class OrgCourseListBean extends BaseListBean {

    public List<CourseInfoItem> list;
}
