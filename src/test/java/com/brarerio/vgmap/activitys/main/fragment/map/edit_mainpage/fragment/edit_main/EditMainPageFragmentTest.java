/*
 * Opens the homepage editor for organisations with different loaded fields and checks which
 * sections, counts and markers it shows. It also checks what the preview starts and the result
 * code it returns to the organisation page. openEditor takes extra JSON fields for the loaded
 * organisation; the tests that need another launch intent or reply build the activity themselves.
 * The last test swaps the reply before it delivers a result, so the editor's reload sees new
 * counts.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Rules of the homepage editor: company sections, unfinished markers, the preview, red counts,
 * the result for the organisation page and a failed load.
 */
public class EditMainPageFragmentTest extends OrgEditTest {

    @Test
    public void aCompanyGetsTheCompanySections() {
        // The S03 cate switches the labels and sections to their company forms and hides the
        // course and teacher summaries.
        EditMainPageOrSmallAppActivity editor = openEditor(",\"cate\":\"S03\"");
        assertEquals("公司基本资料", text(editor, R.id.tv_company_or_org));
        assertEquals("业务/动态/口碑", text(editor, R.id.tv_course));
        assertTrue(shown(editor, R.id.tsm_recruit));
        assertTrue(shown(editor, R.id.tsm_service_ship_item));
        assertFalse(shown(editor, R.id.tsm_class_summary_item));
        assertFalse(shown(editor, R.id.tsm_teacher_summary));
        assertEquals("复制导入其他公司内容", text(editor, R.id.tv_copy_othersOrg));
    }

    @Test
    public void emptySectionsAreMarkedAndThePreviewOpensTheOrganisationPage() {
        // Zero course and goods counts and a mainsta of "00" give the unfinished markers and leave
        // out the contacts-for-all item.
        EditMainPageOrSmallAppActivity editor = openEditor(",\"coucnt\":0,\"goodscnt\":0,\"mainsta\":\"00\"");
        // no courses or goods: the count gives way to the unfinished marker
        assertFalse(editor.findViewById(R.id.tsm_class_summary_item).findViewById(R.id.tv_right_hint).isShown());
        assertTrue(editor.findViewById(R.id.tsm_class_summary_item).findViewById(R.id.img_red_point).isShown());
        // only the main organisation edits the contacts of all organisations
        assertFalse(shown(editor, R.id.tsm_connect_all_item));
        click(editor, R.id.tv_preview);
        Intent preview = next(editor);
        assertEquals(OrgDetailActivity.class.getName(), preview.getComponent().getClassName());
        // The preview opens the organisation page for rbiid 7 and marks it as a preview.
        assertEquals(7, preview.getIntExtra("rbiid", 0));
        assertTrue(preview.getBooleanExtra("from_preview", false));
    }

    @Test
    public void fromTheMapManyRedPointsShowAsNinetyNine() {
        logInManager();
        answer(MAIN_EDIT, mainJson(",\"redpoint\":150"));
        answer(COPY_LIST, "{\"status\":\"0\",\"list\":[]}");
        // The intent has no extras, unlike the other tests, and the test expects the
        // change-organisation icon to be hidden.
        EditMainPageOrSmallAppActivity editor = Robolectric.buildActivity(EditMainPageOrSmallAppActivity.class,
                new Intent(app(), EditMainPageOrSmallAppActivity.class)).setup().get();
        idleUntil(() -> shown(editor, R.id.tv_red_count));
        // A redpoint of 150 is shown as 99, so the count never goes past two digits.
        assertEquals("99", text(editor, R.id.tv_red_count));
        assertFalse(shown(editor, R.id.img_changeOrg));
    }

    @Test
    public void theOrganisationPageIsToldToRefreshAfterAnEdit() {
        EditMainPageOrSmallAppActivity editor = openEditor("");
        click(editor, R.id.tsm_class_summary_item);
        Intent courses = next(editor);
        shadowOf(editor).receiveResult(courses, android.app.Activity.RESULT_OK, new Intent());
        editor.onBackPressed();
        // Any RESULT_OK from a section screen makes back press return 125, which tells the
        // organisation page to refresh.
        assertEquals(125, shadowOf(editor).getResultCode());
    }

    @Test
    public void aFailedLoadIsReported() {
        logInManager();
        // A status of "1" makes the editor show errmsg as a toast.
        answer(MAIN_EDIT, "{\"status\":\"1\",\"errmsg\":\"机构不存在\"}");
        Intent intent = new Intent(app(), EditMainPageOrSmallAppActivity.class);
        intent.putExtra("arg_ribid", 7);
        intent.putExtra("org_showtopico", 2);
        EditMainPageOrSmallAppActivity editor = Robolectric.buildActivity(EditMainPageOrSmallAppActivity.class, intent).setup().get();
        idleUntil(() -> "机构不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed load nothing is filled in, so the organisation name stays an empty
        // string.
        assertEquals("", text(editor, R.id.tv_org_name));
    }

    @Test
    public void theFirstCourseShowsItsCountAfterTheReload() {
        EditMainPageOrSmallAppActivity editor = openEditor(",\"coucnt\":0,\"goodscnt\":0");
        click(editor, R.id.tsm_class_summary_item);
        Intent courses = next(editor);
        // The new reply must be in place before receiveResult, because the result is what starts
        // the reload.
        answer(MAIN_EDIT, mainJson(",\"coucnt\":1,\"goodscnt\":0"));
        shadowOf(editor).receiveResult(courses, android.app.Activity.RESULT_OK, new Intent());
        TextView count = editor.findViewById(R.id.tsm_class_summary_item).findViewById(R.id.tv_right_hint);
        idleUntil(count::isShown);
        assertEquals("1", count.getText().toString());
        assertFalse(editor.findViewById(R.id.tsm_class_summary_item).findViewById(R.id.img_red_point).isShown());
    }
}
