/*
 * Declares an empty class with no fields or methods.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store.model;

public class OperateStoreDetailPresenter {
}
