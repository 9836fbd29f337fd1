/*
 * Carries a list of StudentListBean.ListBean staff entries as a BaseDynamicBean.
 */
package com.brarerio.vgmap.activitys.company.companydynamic.bean;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;

import java.util.List;

/**
 * 员工数据类
 */
public class DyStaffListBean extends BaseDynamicBean{
    public List<StudentListBean.ListBean> list;
}
