/*
 * Holds one page of month-selected entries as a public list of MonthSelectedItem, alongside
 * whatever BaseListBean adds.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.bean;

import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.bean.item.MonthSelectedItem;
import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class MonthSelectedListBean extends BaseListBean {
    public List<MonthSelectedItem> list;
}
