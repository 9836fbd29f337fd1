/*
 * Checks that the category reader returns six big categories, the second being 英语培训, whose first
 * label has flid C04 and the name 少儿英语.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.util;

import static org.junit.Assert.assertEquals;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;

import org.junit.Test;

import java.util.List;

/** NewStudentEditLabelUtil reads the big categories and their labels from assets/categories.txt. */
public class NewStudentEditLabelUtilTest extends AppTest {

    @Test
    public void readsLabelCategoriesFromAssets() {
        List<EditLabelBean.ListBean> big = NewStudentEditLabelUtil.getBigCategoryList(app());

        assertEquals(6, big.size());
        assertEquals("英语培训", big.get(1).lname);
        // C04 is the same id the label-editor tests use for 少儿英语.
        assertEquals("C04", big.get(1).hobbies.get(0).flid);
        assertEquals("少儿英语", big.get(1).hobbies.get(0).lname);
    }
}
