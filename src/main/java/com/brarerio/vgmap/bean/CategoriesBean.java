/*
 * Two-level search category tree: each top category lists its subcategories in hobbies.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

/**
 * 搜索分类（assets/categories.txt）：大分类及其小分类
 */
public class CategoriesBean {

    public String lid;
    public String lname;
    public List<HobbiesBean> hobbies;
    /**
     * 左侧列表是否选中，本地使用
     */
    public boolean isSelected;

    /**
     * Subcategories carry only an id and a name, with no selection state of their own.
     */
    public static class HobbiesBean {
        public String lid;
        public String lname;
    }
}
