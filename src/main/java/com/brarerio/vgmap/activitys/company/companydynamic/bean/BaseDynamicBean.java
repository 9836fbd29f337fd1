/*
 * Shared, empty supertype for dynamic data beans such as DyStaffListBean.
 */
package com.brarerio.vgmap.activitys.company.companydynamic.bean;

public class BaseDynamicBean {
}
