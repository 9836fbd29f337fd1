/*
 * Subtype of ListBean that adds no members of its own.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.bean;

import com.brarerio.vgmap.bean.OrgDynamicDetailBean;

public class DynamicHeaderBean extends OrgDynamicDetailBean.ListBean {
}
