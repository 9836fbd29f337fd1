/*
 * Header row of the student detail list that carries one StudentListBean.ListBean entry as a
 * public field.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;

public class StudentDetailHeaderItem extends StudentDetailItem{

    public StudentListBean.ListBean listBean;
}
