/*
 * Opens the grading page for organisation 8 as a salesperson. It uses the visibility dialog to
 * hide the organisation and checks both the label and the update request. It then opens the tag
 * screen from the topic name, where the canned reply lists two type codes and two rows are
 * expected. It checks that confirming with nothing picked shows a toast, picks the second tag,
 * confirms, and reads the update request and the result Intent the tag screen leaves.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.sort.grade.SpecialGradeOrgActivity;
import com.brarerio.vgmap.activitys.special_topic.tag_identity.TagIdentityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import com.brarerio.vgmap.weigets.TopBar;

/** A salesperson grades one organisation of the ranking. */
public class SpecialGradeOrgActivityTest extends TopicTest {

    @Test
    public void salespersonHidesAnOrganisationAndOpensItsTags() {
        TestUsers.logIn(TestUsers.userJson("00", SpecialOrgSortActivityTest.SALE));
        answer("appMapFindSpecialOrgInfoByRbiid", "{\"status\":\"0\",\"orgmap\":{\"rbiid\":8,\"rbioname\":\"月亮画室\","
                + "\"rbiaddress\":\"春熙路2号\",\"rbiotype\":\"C0701,C0702\",\"soflg\":\"00\",\"scoreflg\":\"02\"}}");
        answer("appMapUpdateSoflgByRbiid", "{\"status\":\"0\"}");
        answer("appMapUpdateOrgRZLidByRbiid", "{\"status\":\"0\"}");
        android.app.Activity host = host();
        SpecialGradeOrgActivity page = startedFrom(host, () -> SpecialGradeOrgActivity.startForResult(host, 8, 2));
        idleUntil(() -> "月亮画室".equals(text(page, R.id.tv_orgname)));

        click(page.findViewById(R.id.rl_outside_see));
        // The dialog is the latest one shown, which is the one opened by the click above; its list
        // holds the choices.
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // performItemClick needs a row view, so one is made from the adapter at position 1; that
        // choice must turn the label to 否 and send soflg=01, while the canned reply had soflg 00.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        // Idling the main looper runs work posted by the item click before the label is read.
        ShadowLooper.idleMainLooper();
        assertEquals("否", text(page, R.id.tv_check_outsee));
        idleUntil(() -> request("appMapUpdateSoflgByRbiid") != null);
        String path = request("appMapUpdateSoflgByRbiid").getPath();
        assertTrue(path, path.contains("rbiid=8") && path.contains("soflg=01"));

        TagIdentityActivity tags = startedFrom(page, () -> click(page.findViewById(R.id.tv_topic_name)));
        android.support.v7.widget.RecyclerView list = tags.findViewById(R.id.recyclerview);
        assertEquals(2, count(list));
        TopBar bar = tags.findViewById(R.id.topbar);
        click(bar.getRightTextView());
        assertEquals("请选择要认证的标签", ShadowToast.getTextOfLatestToast());
        // Row 1 pairs with C0702, the second code of rbiotype, which is what the result extra must
        // hold.
        click(row(list, 1));
        assertTrue(texts(row(list, 1)).contains("已认证"));
        click(bar.getRightTextView());
        // Waiting on isFinishing, rather than asserting at once, gives the update call time to
        // complete before the request and the result are read.
        idleUntil(tags::isFinishing);
        assertTrue(request("appMapUpdateOrgRZLidByRbiid").getPath().contains("rbiid=8"));
        assertEquals("C0702", shadowOf(tags).getResultIntent().getStringExtra("arg_rzstr"));
    }
}
