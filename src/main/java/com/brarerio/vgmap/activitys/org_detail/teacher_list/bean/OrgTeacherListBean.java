/*
 * Wraps a list of teacher entries typed as OrgDetailBean.TealistBean inside a BaseListBean.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_list.bean;

import com.brarerio.vgmap.base.BaseListBean;
import com.brarerio.vgmap.bean.OrgDetailBean;

import java.util.List;

public class OrgTeacherListBean extends BaseListBean{
    public List<OrgDetailBean.TealistBean> list;
}
