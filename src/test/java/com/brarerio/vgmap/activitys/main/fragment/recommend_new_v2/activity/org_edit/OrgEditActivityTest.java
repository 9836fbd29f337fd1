/*
 * Logs in an organisation account, opens the Recommend tab, clicks its labels row and builds the
 * OrgEditActivity it starts. The preference lookup returns top labels C04,C05 and interest C06.
 * The all-labels lookup returns C04, C05 and C07, and setup waits for three labels to show. One
 * test reorders and saves both label sets. The other makes the organisation save fail and checks
 * that the interest save is never sent and the screen stays open.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit;

import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragmentTest;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.org_edit_label.OrgEditLabelFragment;
import com.brarerio.vgmap.utils.CategoryUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** An organisation edits its organisation labels and interest labels from the Recommend tab. */
public class OrgEditActivityTest extends AppTest {

    /**
     * The edit screen built in the setup, shared by both tests.
     */
    private OrgEditActivity edit;
    /**
     * The organisation-label list of the edit screen, holding three labels when each test starts.
     */
    private RecyclerView myLabels;

    @Before
    public void openOrgEdit() {
        answer("appMapFindUserPreference", "{\"status\":\"0\",\"map\":{\"toplid\":\"C04,C05\",\"interestlid\":\"C06\"}}");
        answer("appMapFindAllOrgLidByUid", "{\"status\":\"0\",\"orglid\":[\"C04\",\"C05\",\"C07\"]}");
        // The shared test user with type 01 in place of 02, the account type this test uses for an
        // organisation.
        TestUsers.logIn(NewRecommendFragmentTest.USER.replace("\"type\":\"02\"", "\"type\":\"01\""));
        NewRecommendFragment tab = RecommendTab.open();
        LinearLayout labels = view(tab, R.id.ll_labels);
        // Waits for the labels row to fill and the preference lookup to be sent, so the click
        // below comes after the tab has its preferences.
        idleUntil(() -> labels.getChildCount() > 0 && request("appMapFindUserPreference") != null);
        click(labels);
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        edit = Robolectric.buildActivity(OrgEditActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Keeps the last OrgEditLabelFragment found. If there is none, orgLabels stays null and
        // the getView call below throws.
        Fragment orgLabels = null;
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrgEditLabelFragment) {
                orgLabels = f;
            }
        }
        myLabels = orgLabels.getView().findViewById(R.id.recyclerview_my_label);
        // Three labels: C04 and C05 from the top labels, plus C07, the only organisation label not
        // already among them.
        idleUntil(() -> myLabels.getAdapter().getItemCount() == 3);
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void labelsAreCompletedReorderedAndSaved() {
        // the organisation's two labels, completed by the one it may still choose
        assertEquals("机构标签 3", ((TextView) edit.findViewById(R.id.tv_org_edit_label)).getText().toString());
        assertEquals(CategoryUtil.getCategoryName("C07"), ((TextView) row(myLabels, 2).findViewById(R.id.tv_label)).getText().toString());
        // the third label moves to the top
        click(row(myLabels, 2).findViewById(R.id.img_topping));
        assertEquals(CategoryUtil.getCategoryName("C07"), ((TextView) row(myLabels, 0).findViewById(R.id.tv_label)).getText().toString());

        // The interest-label tab switches the pager to page 1.
        click(edit.findViewById(R.id.tv_hobby_edit_label));
        assertEquals(1, ((ViewPager) edit.findViewById(R.id.view_pager)).getCurrentItem());

        answer("appMapUpdateTopOrgLidByUid", "{\"status\":\"0\"}");
        answer("appMapUpdateinterestlidByUid", "{\"status\":\"0\"}");
        // Saving sends both updates, and then the screen finishes.
        click(edit.findViewById(R.id.tv_save));
        idleUntil(() -> edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // %2C is an encoded comma, so orglid is C07,C04,C05, the order left by the topping.
        assertTrue(request("appMapUpdateTopOrgLidByUid").getPath().contains("orglid=C07%2CC04%2CC05"));
        assertTrue(request("appMapUpdateinterestlidByUid").getPath().contains("interestlid=C06"));
    }

    @Test
    public void interestLabelsAreNotSavedWhenOrganisationLabelsFail() {
        // status 1 with an error message, so the organisation save fails.
        answer("appMapUpdateTopOrgLidByUid", "{\"status\":\"1\",\"errmsg\":\"err\"}");
        click(edit.findViewById(R.id.tv_save));
        idleUntil(() -> "机构标签保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed organisation save, no interest update was requested and the screen is
        // still open.
        assertNull(request("appMapUpdateinterestlidByUid"));
        assertTrue(!edit.isFinishing());
    }
}
