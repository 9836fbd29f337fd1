/*
 * Declares a single no-argument operation, findAllCate, with no result.
 */
package com.brarerio.vgmap.activitys.search.model;

/**
 * Description: 查找分类
 */
public interface FindCateModel {
    void findAllCate();
}
