/*
 * Response holder that adds a DataBean list to BaseListBean; DataBean declares no fields.
 */
package com.brarerio.vgmap.activitys.special_topic.select_grade.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class SpecialGradeBean extends BaseListBean {

    public List<DataBean> list;

    public static class DataBean {

    }
}
