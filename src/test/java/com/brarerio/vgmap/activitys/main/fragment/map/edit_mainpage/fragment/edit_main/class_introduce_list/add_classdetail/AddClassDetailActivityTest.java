/*
 * Drives the course editor activity under Robolectric by building its launching Intent by hand and
 * pressing its save button, tv_right. Both tests log in a manager and put the same store flag,
 * rbiid and orgid extras; they differ in arg_type. In edit mode the name field is filled from the
 * course JSON, while add mode starts empty. Validation toasts are checked right after a click, and
 * the update request's body is read only once the success toast has appeared.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The older course editor; nothing starts it, so it is opened with the extras it reads (edit mode,
 * the course as JSON).
 */
public class AddClassDetailActivityTest extends OrgEditTest {

    @Test
    public void aCourseIsRenamedAndUpdated() {
        logInManager();
        Intent intent = new Intent(app(), AddClassDetailActivity.class);
        intent.putExtra(AddClassDetailActivity.TYPE_CLASS_STORE, 1);
        intent.putExtra("arg_type", AddClassDetailActivity.ARG_EDIT);
        intent.putExtra("rbiid", "7");
        intent.putExtra("orgid", "org7");
        // The course goes in as a JSON string, and its name field is what pre-fills et_username
        // below.
        intent.putExtra("arg_class_bean", "{\"rcouid\":41,\"name\":\"钢琴入门\",\"logosurl\":\"http://p.example/c1.jpg\","
                + "\"picurl\":\"http://p.example/c1.jpg\",\"picsurl\":\"http://p.example/c1s.jpg\"}");
        AddClassDetailActivity course = start(AddClassDetailActivity.class, intent);
        EditText name = course.findViewById(R.id.et_username);
        assertEquals("钢琴入门", name.getText().toString());

        name.setText("");
        click(course, R.id.tv_right);
        // This toast is checked straight after the click, before the update endpoint has any
        // answer registered.
        assertEquals("请输入课程名称", ShadowToast.getTextOfLatestToast());

        answer("appMapUpdateRbicourse", "{\"status\":\"0\"}");
        name.setText("钢琴进阶");
        click(course, R.id.tv_right);
        // The success toast shows only after the answered update call returns, so the test polls
        // for it instead of asserting at once.
        idleUntil(() -> "修改课程成功".equals(ShadowToast.getTextOfLatestToast()));
        // The request body is percent-encoded, so the check looks for an encoded fragment rather
        // than the raw typed text.
        assertTrue(request("appMapUpdateRbicourse").getBody().readUtf8().contains("%E8%BF%9B%E9%98%B6"));
    }

    @Test
    public void aNewCourseTurnedIntoAGoodIsChecked() {
        logInManager();
        Intent intent = new Intent(app(), AddClassDetailActivity.class);
        intent.putExtra(AddClassDetailActivity.TYPE_CLASS_STORE, 1);
        intent.putExtra("arg_type", AddClassDetailActivity.ARG_ADD);
        intent.putExtra("rbiid", "7");
        intent.putExtra("orgid", "org7");
        AddClassDetailActivity course = start(AddClassDetailActivity.class, intent);
        // rel_add_store opens the goods part of the form; a goods name is typed but no cover is
        // picked, so saving stops at the cover check.
        click(course, R.id.rel_add_store);
        ((EditText) course.findViewById(R.id.et_storeusername)).setText("琴凳");
        click(course, R.id.tv_right);
        assertEquals("请选择商品封面", ShadowToast.getTextOfLatestToast());
    }
}
