/*
 * Exercises the organisation homepage editor through two ways of opening it. One test opens it
 * with OrgEditTest's extras and checks the labels and counts that come from mainJson. The other
 * opens it with no extras, follows the organisation switch into ChangeOrgActivity, sends the
 * picked organisation back as an activity result and checks that the editor reloads for it. In
 * both, the server answers are registered before the activity is built, because building and
 * setting it up already starts the loading.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brarerio.vgmap.R;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.ChangeOrgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The homepage editor (job: see the editor with its sections).
 */
public class EditMainPageOrSmallAppActivityTest extends OrgEditTest {

    @Test
    public void theEditorShowsTheOrganisationAndItsSections() {
        // An empty extra leaves mainJson unchanged, so every expected value below follows from its
        // fixed fields.
        EditMainPageOrSmallAppActivity editor = openEditor("");

        assertEquals("人民路1号", text(editor, R.id.tv_org_address));
        // rbiotype is an empty string in mainJson, so the tags line shows its placeholder text
        // instead of any tag.
        assertEquals("暂无机构标签", text(editor, R.id.tv_org_otypes));
        // These right-hand hints are counts taken from mainJson; changing those fields changes the
        // expected numbers.
        assertEquals("3", hint(editor, R.id.tsm_teacher_summary));
        assertEquals("5", hint(editor, R.id.tsm_class_summary_item));
        assertEquals("4", hint(editor, R.id.tsm_img_video_item));
        // The editor puts a fixed prefix in front of updatetime from mainJson.
        assertEquals("最后更新：2026-12-01", text(editor, R.id.tv_last_update));
        // Opened with openEditor's extras, the copy-from-another-organisation link is visible and
        // the recruit section is not.
        assertTrue(shown(editor, R.id.tv_copy_othersOrg));
        assertFalse(shown(editor, R.id.tsm_recruit));
    }

    @Test
    public void fromTheMapAManagerSwitchesTheOrganisationBeingEdited() {
        // The answers must exist before the activity is built, because setup starts the requests.
        logInManager();
        answer(MAIN_EDIT, mainJson(""));
        // An empty copy list, so nothing depends on other organisations here.
        answer(COPY_LIST, "{\"status\":\"0\",\"list\":[]}");
        // the map's bottom button opens the editor without extras: homepage and mini-program tabs
        EditMainPageOrSmallAppActivity editor = Robolectric.buildActivity(EditMainPageOrSmallAppActivity.class,
                new Intent(app(), EditMainPageOrSmallAppActivity.class)).setup().get();
        idleUntil(() -> "阳光琴行".equals(text(editor, R.id.tv_org_name)));
        // Without extras the mini-program tab is shown and the copy link is hidden, which is the
        // reverse of the first test.
        assertTrue(shown(editor, R.id.tv_small_app));
        assertFalse(shown(editor, R.id.tv_copy_othersOrg));

        click(editor, R.id.img_changeOrg);
        Intent change = next(editor);
        assertEquals(ChangeOrgActivity.class.getName(), change.getComponent().getClassName());
        // The organisation id 7 from mainJson is handed to the picker as ARG_RBIID.
        assertEquals("7", change.getStringExtra(EditMainPageOrSmallAppActivity.ARG_RBIID));

        // pager(2) reports two rows, matching the two other organisations; currentMap repeats
        // organisation 7 as the current one.
        answer("appMapListRbiSwitch", "{\"status\":\"0\"," + pager(2) + ",\"currentMap\":{\"rbiid\":7,\"rbioname\":\"阳光琴行\"},"
                + "\"list\":[{\"rbiid\":8,\"rbioname\":\"阳光琴行二店\",\"rbiaddress\":\"人民路2号\"},"
                + "{\"rbiid\":9,\"rbioname\":\"星光画室\",\"rbiaddress\":\"建设路9号\"}]}");
        ChangeOrgActivity picker = start(ChangeOrgActivity.class, change);
        // the current organisation, the filter row and the two others
        idleUntil(() -> count(picker, R.id.recyclerview) == 5);
        // Of the five rows, position 4 is the last, the second of the two other organisations, so
        // it holds rbiid 9.
        assertEquals("星光画室", ((TextView) row(picker, R.id.recyclerview, 4).findViewById(R.id.tv_name)).getText().toString());
        row(picker, R.id.recyclerview, 4).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        // The picker returns the chosen id under "arg_rbiid", so this expects 9, not 7.
        assertEquals(9, picked.getIntExtra("arg_rbiid", 0));

        // The answer is replaced before the result arrives, so the reload triggered by the result
        // already gets organisation 9 under its new name.
        answer(MAIN_EDIT, mainJson("").replace("\"rbiid\":7", "\"rbiid\":9").replace("阳光琴行", "星光画室"));
        // Delivers the picker's result to the editor against the same Intent it started, as the
        // real return from ChangeOrgActivity would.
        shadowOf(editor).receiveResult(change, Activity.RESULT_OK, picked);
        idleUntil(() -> "星光画室".equals(text(editor, R.id.tv_org_name)));
        // The name check alone could pass on stale data; this confirms a homepage request was
        // actually sent for rbiid=9.
        assertTrue(requests.stream().anyMatch(r -> r.getPath().contains(MAIN_EDIT) && r.getPath().contains("rbiid=9")));
    }
}
