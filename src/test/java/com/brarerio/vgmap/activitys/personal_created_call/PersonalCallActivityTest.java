/*
 * Tests a student's call form reached from the organisation page. openCall logs in a student, taps
 * the call button, confirms the notice and builds PersonalCallActivity from the started intent,
 * which must carry rbiid "7". The test commits too early twice to hit the name check and the
 * picture check. It then hands back one picture as the picker would and checks that nothing was
 * sent.
 */
package com.brarerio.vgmap.activitys.personal_created_call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;
import com.brarerio.vgmap.weigets.CustomGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/**
 * A student's 'call' for an organisation (job: a testimonial with pictures), from the
 * organisation page's call button, up to the send.
 */
public class PersonalCallActivityTest extends OrgPageTest {

    private static PersonalCallActivity openCall() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        OrgDetailActivity org = openOrg("");
        click(org, R.id.ll_call);
        // "亲,半年内只能打call一次" is confirmed first
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_succes).performClick();
        Intent intent = next(org);
        assertEquals("7", intent.getStringExtra("rbiid"));
        return Robolectric.buildActivity(PersonalCallActivity.class, intent).setup().get();
    }

    @Test
    public void aCallTakesANameATextAndPictures() throws Exception {
        PersonalCallActivity page = openCall();

        // The checks run in order: an empty name is refused first, and with name and text filled,
        // the missing picture is refused next.
        click(page, R.id.tv_commit);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_name)).setText("小明");
        ((EditText) page.findViewById(R.id.et_content)).setText("老师教得很认真，孩子进步很大，推荐大家来这里学习");
        click(page, R.id.tv_commit);
        assertEquals("请至少选择一张图片", ShadowToast.getTextOfLatestToast());

        // a picture chosen in the picker lands in the grid before the add button
        File picture = picture("call.png");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Calls onActivityResult directly with request code 23 and the selection-path extra, as
        // the picker result would arrive.
        page.onActivityResult(23, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // One picture plus the add button makes 2 children in the grid.
        assertEquals(2, ((CustomGridView) page.findViewById(R.id.cgv)).getChildCount());
        // The form is never committed after the picture is added, so no call request exists.
        assertNull(request("appMapOrganizationCall"));
    }
}
