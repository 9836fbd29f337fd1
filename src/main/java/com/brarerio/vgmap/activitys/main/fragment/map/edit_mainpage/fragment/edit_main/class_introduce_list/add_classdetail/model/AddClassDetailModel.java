/*
 * Empty model interface with no methods, implemented by AddClassDetailModelImpl.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail.model;

public interface AddClassDetailModel {
}
