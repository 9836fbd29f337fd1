/*
 * Exercises the photo and video dynamics screen opened from the homepage editor. openDynamics
 * replies with a header map and two dynamics, then waits for three rows, because row 0 is the
 * header and rows 1 and 2 are the dynamics. One test likes the first dynamic, deletes the second
 * through its menu, and checks the result returned on back. The other test checks that the send
 * button opens the release screen.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.img_video_action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.RecommendReleaseDynamicActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The photo/video dynamics of the organisation (job: see them, like, delete, publish).
 */
public class ImageAndVideoTrendsActivityTest extends OrgEditTest {

    private static final String DYNAMICS = "appMapNewListRbiAttention";

    private static ImageAndVideoTrendsActivity openDynamics() {
        EditMainPageOrSmallAppActivity editor = openEditor("");
        // The map part feeds the header row, and both dynamics start with liksta "00"; d1 has 2
        // likes and d2 has none.
        answer(DYNAMICS, "{\"status\":\"0\"," + pager(2) + ",\"map\":{\"rbioname\":\"阳光琴行\",\"dyncnt\":2,\"piccnt\":3,\"vidcnt\":0},"
                + "\"list\":[{\"dyid\":\"d1\",\"type\":\"00\",\"content\":\"春季招生开始啦\",\"likcnt\":2,\"liksta\":\"00\",\"createuid\":\"u1\",\"rbiid\":7},"
                + "{\"dyid\":\"d2\",\"type\":\"00\",\"content\":\"学员演出\",\"likcnt\":0,\"liksta\":\"00\",\"createuid\":\"u1\",\"rbiid\":7}]}");
        click(editor, R.id.tsm_img_video_item);
        ImageAndVideoTrendsActivity dynamics = start(ImageAndVideoTrendsActivity.class, next(editor));
        // the header and the two dynamics
        idleUntil(() -> count(dynamics, R.id.recyclerview) == 3);
        return dynamics;
    }

    @Test
    public void aManagerLikesAndDeletesADynamic() {
        ImageAndVideoTrendsActivity dynamics = openDynamics();
        assertEquals("春季招生开始啦", ((TextView) row(dynamics, R.id.recyclerview, 1).findViewById(R.id.tv_org_content)).getText().toString());

        answer("appMapSaOrReRbidynlike", "{\"status\":\"0\"}");
        // The like reply is registered before the click because the click sends the like call.
        row(dynamics, R.id.recyclerview, 1).findViewById(R.id.img_zan).performClick();
        idleUntil(() -> request("appMapSaOrReRbidynlike") != null);
        // After the like call has gone out, the like count on the same row rises from 2 to 3.
        assertEquals("3", ((TextView) row(dynamics, R.id.recyclerview, 1).findViewById(R.id.tv_zan_num)).getText().toString());

        // The more button on the second dynamic opens a menu dialog, and clicking item 0 leads to
        // a confirm dialog whose confirm sends the remove call.
        row(dynamics, R.id.recyclerview, 2).findViewById(R.id.img_more_operate).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = menu.findViewById(R.id.listview);
        items.performItemClick(null, 0, 0);
        // The remove reply is registered before the confirm click that sends the request.
        answer("appMapRemoveRbidynamic", "{\"status\":\"0\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> request("appMapRemoveRbidynamic") != null);
        // The remove call names dynamic d2.
        assertTrue(request("appMapRemoveRbidynamic").getPath().contains("d2"));
        // the list is loaded again
        idleUntil(() -> requests.stream().filter(r -> r.getPath().contains(DYNAMICS)).count() == 2);

        // Going back finishes the screen with RESULT_OK and info_counts, which is 2 here because
        // the reloaded reply still lists two dynamics.
        dynamics.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(dynamics).getResultCode());
        assertEquals(2, shadowOf(dynamics).getResultIntent().getIntExtra("info_counts", 0));
    }

    @Test
    public void publishingOpensTheReleaseScreen() {
        ImageAndVideoTrendsActivity dynamics = openDynamics();
        click(dynamics, R.id.img_toSend);
        assertEquals(RecommendReleaseDynamicActivity.class.getName(), next(dynamics).getComponent().getClassName());
    }
}
