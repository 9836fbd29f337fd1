/*
 * Opens the latest-information list from the homepage editor, using a given JSON list and row
 * count. The tests check the rows, the request's flag, the detail screen a row opens, and the
 * empty page shown for an empty list. A third test checks that an editor reply with cate S03 gives
 * a toast instead of starting a screen.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.newest_infos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.activitys.org_detail.information_detail.InformationDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The latest information of the organisation (job: see its list).
 */
public class NewestInfosActivityTest extends OrgEditTest {

    private static final String NEWS = "appMapListNewsByOrgid";

    /**
     * Builds the reply from the given list JSON and pager size before the click, and checks that
     * the editor passes rbiid "7" to the screen.
     */
    private static NewestInfosActivity open(String list, int rows) {
        EditMainPageOrSmallAppActivity editor = openEditor("");
        answer(NEWS, "{\"status\":\"0\"," + pager(rows) + ",\"list\":" + list + "}");
        click(editor, R.id.tsm_newest_info);
        Intent intent = next(editor);
        assertEquals("7", intent.getStringExtra("rbiid"));
        return start(NewestInfosActivity.class, intent);
    }

    @Test
    public void theLatestInformationIsListedAndOpens() {
        NewestInfosActivity infos = open("[{\"nid\":\"n1\",\"activityflg\":\"00\",\"showtype\":\"00\",\"title\":\"暑期班招生\"},"
                + "{\"nid\":\"n2\",\"activityflg\":\"00\",\"showtype\":\"00\",\"title\":\"钢琴考级通知\"}]", 2);
        idleUntil(() -> count(infos, R.id.rv_infos) == 2);
        assertEquals("钢琴考级通知", ((TextView) row(infos, R.id.rv_infos, 1).findViewById(R.id.tv_title)).getText().toString());
        // The list request is expected to carry flag=00.
        assertTrue(request(NEWS).getPath().contains("flag=00"));
        row(infos, R.id.rv_infos, 0).performClick();
        // Clicking a row starts the information detail screen.
        assertEquals(InformationDetailActivity.class.getName(), next(infos).getComponent().getClassName());
    }

    @Test
    public void withoutInformationTheEmptyPageShows() {
        NewestInfosActivity infos = open("[]", 0);
        // With no rows, the no-data view is expected to appear and the refresh view to be hidden.
        idleUntil(() -> shown(infos, R.id.rel_myorg_nodata));
        assertTrue(!shown(infos, R.id.rl_refresh));
    }

    @Test
    public void aCompanyHasNoLatestInformationYet() {
        // Adding cate S03 to the editor reply makes the item show a toast and start nothing, so
        // next returns null.
        EditMainPageOrSmallAppActivity editor = openEditor(",\"cate\":\"S03\"");
        click(editor, R.id.tsm_newest_info);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        assertNull(next(editor));
    }
}
