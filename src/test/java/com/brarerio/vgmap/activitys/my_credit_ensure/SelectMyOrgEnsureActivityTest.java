/*
 * Checks the picker of my organisations that give a credit guarantee. The list arrives inside the
 * json_bean extra, so no reply needs to be registered. The test first confirms with nothing picked
 * and expects a refusal toast. It then taps an organisation already at ten guarantees and expects
 * another toast. Finally it picks two organisations and confirms, which should finish the screen
 * with their ids.
 */
package com.brarerio.vgmap.activitys.my_credit_ensure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Picking which of my organisations give a credit guarantee, as the organisation page asks for
 * it: at least one, and not one that already guarantees ten.
 */
public class SelectMyOrgEnsureActivityTest extends AppTest {

    /**
     * The three organisations have tocreditnum 1, 10 and 0, so only the middle one is at the
     * limit.
     */
    @Test
    public void picksMyOrganisationsToGuarantee() {
        Intent intent = new Intent(app(), SelectMyOrgEnsureActivity.class).putExtra("json_bean",
                "{\"status\":\"0\",\"list\":[{\"orgid\":\"o7\",\"rbiid\":7,\"rbioname\":\"阳光琴行\",\"tocreditnum\":1,\"uname\":\"王老师\",\"rbicontphone\":\"02811111111\"},"
                        + "{\"orgid\":\"o8\",\"rbiid\":8,\"rbioname\":\"星星美术\",\"tocreditnum\":10,\"uname\":\"李老师\",\"rbicontphone\":\"02822222222\"},"
                        + "{\"orgid\":\"o9\",\"rbiid\":9,\"rbioname\":\"小树书法\",\"tocreditnum\":0,\"uname\":\"张老师\",\"rbicontphone\":\"02833333333\"}]}");
        SelectMyOrgEnsureActivity select = Robolectric.buildActivity(SelectMyOrgEnsureActivity.class, intent).setup().get();
        RecyclerView orgs = select.findViewById(R.id.rcl);
        // The confirm action is the top bar's right-hand text view, not a separate button.
        TextView confirm = ((TopBar) select.findViewById(R.id.top_bar)).getRightTextView();

        // Confirming with nothing picked shows a toast and, as the later isFinishing check
        // implies, leaves the screen open.
        confirm.performClick();
        assertEquals("您还没有选择任何机构身份", ShadowToast.getTextOfLatestToast());

        // Row 1 has tocreditnum 10, so tapping it gives the limit toast instead of a selection.
        MineTab.row(orgs, 1).findViewById(R.id.body).performClick();
        assertEquals("机构最多只能为10家机构提供信用担保哦~", ShadowToast.getTextOfLatestToast());

        // The looper is idled after each tap, so each selection is applied before the next tap.
        MineTab.row(orgs, 0).findViewById(R.id.body).performClick();
        ShadowLooper.idleMainLooper();
        MineTab.row(orgs, 2).findViewById(R.id.body).performClick();
        ShadowLooper.idleMainLooper();
        // With rows 0 and 2 picked, the screen finishes with result code 10 and RGB_ORGID_LIST set
        // to "o7,o9", in row order and joined by a comma.
        confirm.performClick();
        assertTrue(select.isFinishing());
        assertEquals(10, shadowOf(select).getResultCode());
        assertEquals("o7,o9", shadowOf(select).getResultIntent().getStringExtra(SelectMyOrgEnsureActivity.RGB_ORGID_LIST));
    }
}
