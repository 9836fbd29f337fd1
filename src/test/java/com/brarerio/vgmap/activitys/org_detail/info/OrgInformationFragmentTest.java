/*
 * Tests of the news tab of the organisation page, reached with the rl_sign_up button and found
 * with tab. One test checks that each kind of row opens its own screen with its nid. The other
 * checks that an empty answer shows the no-data view with no rows.
 */
package com.brarerio.vgmap.activitys.org_detail.info;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;
import com.brarerio.vgmap.activitys.org_detail.entry_detail.EntryDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.information_detail.InformationDetailActivity;

import org.junit.Test;

/**
 * The news tab of the organisation page (job: see the organisation's news and sign-up entries).
 */
public class OrgInformationFragmentTest extends OrgPageTest {

    /**
     * Row n1 has activityflg "00" and opens InformationDetailActivity, while row n2 has "01" and
     * opens EntryDetailActivity; each screen gets its nid under ARG_NID.
     */
    private static final String NEWS = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},"
            + "\"list\":[{\"nid\":\"n1\",\"activityflg\":\"00\",\"showtype\":\"00\",\"title\":\"暑期班开课\",\"rbiid\":7},"
            + "{\"nid\":\"n2\",\"activityflg\":\"01\",\"title\":\"钢琴比赛报名\",\"rbiid\":7}]}";

    @Test
    public void newsOpenTheirDetailAndEntriesTheirSignUpPage() {
        answer("appMapListNewsByOrgid", NEWS);
        OrgDetailActivity page = openOrg("");
        click(page, R.id.rl_sign_up);
        // tab looks the fragment up by class among the page's fragments and gives its view, and
        // the list lies inside that view.
        RecyclerView list = tab(page, OrgInformationFragment.class).findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The news request names the organisation by rbiid 7, taken from the loaded detail.
        assertEquals("7", request("appMapListNewsByOrgid").getRequestUrl().queryParameter("rbiid"));

        clickRow(list, 0);
        Intent news = next(page);
        assertEquals(InformationDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("n1", news.getStringExtra(InformationDetailActivity.ARG_NID));
        clickRow(list, 1);
        Intent entry = next(page);
        assertEquals(EntryDetailActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("n2", entry.getStringExtra(EntryDetailActivity.ARG_NID));
    }

    @Test
    public void anOrganisationWithoutNewsShowsTheEmptyView() {
        answer("appMapListNewsByOrgid", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":[]}");
        OrgDetailActivity page = openOrg("");
        View tab = tab(page, OrgInformationFragment.class);
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        // An empty list in the answer makes ll_no_data visible, and the adapter stays at 0 rows.
        idleUntil(() -> tab.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
