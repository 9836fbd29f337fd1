/*
 * Checks the tag editor reached from the organisation's base-info page. The editor is prefilled
 * with the organisation's existing tags, one per field. On save it returns a JSON array of the
 * filled fields in field order, dropping blank ones. The base-info page then shows the tags
 * comma-joined and sends its save request.
 */
package com.brarerio.vgmap.activitys.enroll_tag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.OrgBaseInfoActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.OrgBaseInfoActivityTest;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;

/**
 * The enrolment tags of the organisation (part of the base info job).
 */
public class EnrollTagActivityTest extends OrgEditTest {

    @Test
    public void aManagerAddsATagAndBlankOnesAreDropped() {
        OrgBaseInfoActivity info = OrgBaseInfoActivityTest.openBaseInfo();
        click(info, R.id.tsm_orgtags_item);
        Intent intent = next(info);
        EnrollTagActivity tags = start(EnrollTagActivity.class, intent);
        assertEquals("钢琴", ((EditText) tags.findViewById(R.id.et_1)).getText().toString());
        assertEquals("小提琴", ((EditText) tags.findViewById(R.id.et_2)).getText().toString());

        ((EditText) tags.findViewById(R.id.et_3)).setText("考级");
        ((EditText) tags.findViewById(R.id.et_4)).setText("   ");
        ((TopBar) tags.findViewById(R.id.top_bar)).getRightTextView().performClick();
        Intent result = shadowOf(tags).getResultIntent();
        assertEquals("[\"钢琴\",\"小提琴\",\"考级\"]", result.getStringExtra(EnrollTagActivity.RESULT_TAG));

        // Receiving the tags makes the base-info page save at once, so its reply must be set
        // before the result is delivered; the wait below proves the save request went out.
        answer(OrgBaseInfoActivityTest.SAVE, "{\"status\":\"0\"}");
        shadowOf(info).receiveResult(intent, Activity.RESULT_OK, result);
        assertEquals("钢琴,小提琴,考级", hint(info, R.id.tsm_orgtags_item));
        idleUntil(() -> request(OrgBaseInfoActivityTest.SAVE) != null);
    }
}
