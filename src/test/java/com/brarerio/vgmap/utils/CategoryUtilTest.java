/*
 * Checks CategoryUtil's lookups by code and by name against the asset data.
 */
package com.brarerio.vgmap.utils;

import static org.junit.Assert.assertEquals;

import com.brarerio.vgmap.AppTest;

import org.junit.Test;

/** CategoryUtil reads assets/cate.txt and assets/categories.txt. */
public class CategoryUtilTest extends AppTest {

    @Test
    public void readsCategoriesFromAssets() {
        assertEquals(2, CategoryUtil.getBigCateList().size());
        assertEquals("英语培训", CategoryUtil.getCategoryName("C04"));
        assertEquals("C0401", CategoryUtil.getCategoryId("少儿英语"));
        // C0101 and C0102 share one group after their big category and a bar; groups are separated
        // by a full-width semicolon.
        assertEquals("升学辅导 | 小学辅导 初中辅导；英语培训 | 少儿英语",
                CategoryUtil.findCategoryByOtype("C0101,C0102,C0401"));
        assertEquals("钢琴", CategoryUtil.getCategoryMaps().get("C0701"));
    }
}
