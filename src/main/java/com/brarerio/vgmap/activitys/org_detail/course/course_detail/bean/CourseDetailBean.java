/*
 * Course-detail response type that adds no fields to BaseResponseBean.
 */
package com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

public class CourseDetailBean extends BaseResponseBean{
}
