package com.brarerio.vgmap.constants;

/**
 * 机构编辑页面tag类型
 */
public @interface OrgEditLabelType {
}
