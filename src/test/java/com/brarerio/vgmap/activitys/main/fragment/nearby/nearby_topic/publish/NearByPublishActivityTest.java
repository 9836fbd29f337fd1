/*
 * Each test starts from a publish screen opened as the publish button opens it, after the location
 * model has loaded its regions and a user has logged in. pickPlace supplies a place: it taps a
 * place row, checks the picker intent and hands back a fixed result. Pictures come through the
 * grid's add button and a canned Matisse selection. Publishing taps the top bar's publish text.
 * The tests then check the finish, the result code, the upload and save requests, or the toast
 * that stops a save.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.NearbyTab;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.local.LocationCurrentActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;
import com.brarerio.vgmap.weigets.SwitchTopBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Publishing on the Nearby tab: a dynamic (its pictures uploaded first), or a new topic. The place comes from the location
 * picker, whose nearby search is the map SDK's (it finds nothing here), so its answer is given.
 */
public class NearByPublishActivityTest extends AppTest {

    /**
     * Replaced in every Before, so no picked place or picture carries over from one test to the
     * next.
     */
    private NearByPublishActivity screen;

    @Before
    public void open() throws InterruptedException {
        // the region names the splash screen loads at start
        CountDownLatch regions = new CountDownLatch(1);
        // The latch is released when initLocation calls back. The screen is launched only after
        // that callback, or after the ten-second limit, so the region data is there when a picked
        // place is shown.
        LocationModelImpl.getInstance().initLocation(regions::countDown);
        regions.await(10, TimeUnit.SECONDS);
        // Login comes before launch, so the screen starts with a logged-in user, as it would from
        // the Nearby tab.
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // as the Nearby tab's publish button starts it
        screen = launch(NearByPublishActivity.class, new Intent(app(), NearByPublishActivity.class));
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /** The location picker answers with 朝阳公园 in 朝阳区. */
    private void pickPlace(int placeId) {
        click(screen.findViewById(placeId));
        Intent picker = next(screen);
        assertEquals(LocationCurrentActivity.class.getName(), picker.getComponent().getClassName());
        // These are the extras the screen reads from the picker: name, address, gps and a district
        // code. result_is_city_or_district is false, so this is a single place rather than a whole
        // area.
        Intent place = new Intent().putExtra("result_poi_name", "朝阳公园").putExtra("result_poi_address", "朝阳公园南路1号")
                .putExtra("result_gps", "116.48,39.94").putExtra("result_district", "110105")
                .putExtra("result_is_city_or_district", false);
        // The result is given by hand because the picker's nearby search finds nothing under test.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, place);
    }

    private void publish() {
        // The publish button lives inside SwitchTopBar and is reached through getTvPublish, not by
        // an id.
        click(((SwitchTopBar) screen.findViewById(R.id.nearby_publish_topbar)).getTvPublish());
    }

    @Test
    public void aDynamicPublishesAtThePickedPlace() throws Exception {
        answer("appMapSaveNeardynamic", "{\"status\":\"0\"}");
        ((EditText) screen.findViewById(R.id.et_content)).setText("周末有人一起遛狗吗");
        pickPlace(R.id.rel_local_current);
        // The address line joins the city name with the picked place's name.
        assertEquals("北京 · 朝阳公园", ((TextView) screen.findViewById(R.id.tv_current_address)).getText().toString());
        publish();
        // A successful save finishes the screen with RESULT_OK.
        idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The form body is URL-encoded, so it is decoded before the Chinese text is searched for.
        String body = URLDecoder.decode(request("appMapSaveNeardynamic").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("周末有人一起遛狗吗") && body.contains("朝阳公园"));
    }

    @Test
    public void aDynamicWithAPictureUploadsItThenPublishesItsAddress() throws Exception {
        // The upload answer gives a full-size url and a small one; the save body must carry them
        // as picurl and picsurl.
        answer("AppSaleuploadFiles", "{\"status\":\"0\",\"urls\":\"http://img.example/dog.png\",\"suourls\":\"http://img.example/dog_s.png\"}");
        answer("appMapSaveNeardynamic", "{\"status\":\"0\"}");
        File picture = picture("dog.png");
        // Granting the photo permissions first lets the add button start the picker instead of
        // asking for them.
        shadowOf(app()).grantPermissions(MatissePhotoHelper.PERMISSIONS);
        // the first add button picks pictures
        RecyclerView grid = screen.findViewById(R.id.rv_image_video);
        click(row(grid, 0).findViewById(R.id.img_normal));
        // The picker is started only after the permission check, so the test idles until a
        // started-for-result intent appears.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // The picked paths come back under Matisse's selection extra, as the real picker would
        // send them.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        pickPlace(R.id.rel_local_current);

        publish();
        idleUntil(screen::isFinishing);
        // The upload goes to the exempt path with a query string, apart from the save request.
        assertTrue(request("AppSaleuploadFiles").getPath().startsWith("/exempt/AppSaleuploadFiles?"));
        String body = URLDecoder.decode(request("appMapSaveNeardynamic").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("picurl=http://img.example/dog.png") && body.contains("picsurl=http://img.example/dog_s.png"));
    }

    /** Picks the given pictures through the grid's first add button. */
    private void pickPictures(File... pictures) {
        shadowOf(app()).grantPermissions(MatissePhotoHelper.PERMISSIONS);
        click(row(screen.findViewById(R.id.rv_image_video), 0).findViewById(R.id.img_normal));
        idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        for (File picture : pictures) {
            paths.add(picture.getPath());
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
    }

    @Test
    public void aPictureGoneBeforeUploadIsReportedAndNothingPublished() throws Exception {
        answer("AppSaleuploadFiles", "{\"status\":\"0\",\"urls\":\"http://img.example/dog.png\",\"suourls\":\"http://img.example/dog_s.png\"}");
        File cat = picture("cat.png");
        pickPictures(picture("dog.png"), cat);
        pickPlace(R.id.rel_local_current);
        // the second picture is gone from the device by the time of publishing: one file is sent
        assertTrue(cat.delete());

        publish();
        // Even with an upload answer ready, the missing file ends in the 数据错误 toast, and the save
        // is never sent.
        idleUntil(() -> "数据错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(request("appMapSaveNeardynamic"));
    }

    @Test
    public void aRefusedPictureUploadIsToldToTheUser() throws Exception {
        // the upload is not answered: it gets a 404
        pickPictures(picture("dog.png"));
        pickPlace(R.id.rel_local_current);

        publish();
        // The 404 upload is shown as the network error toast, and the screen does not go on to
        // save.
        idleUntil(() -> "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(request("appMapSaveNeardynamic"));
    }

    @Test
    public void aNewTopicIsCreatedForTheChosenRange() {
        // The similar-topic search returns one existing topic.
        answer("appMapListRegxpTopic", ForumsTab.page(NearbyTab.TOPIC));
        answer("appMapSaveNeartopic", "{\"status\":\"0\"}");
        // Tapping rl_right switches to the topic form, where et_topic and rv_topic are.
        click(screen.findViewById(R.id.rl_right));

        // typing a name lists it as a new topic above the similar existing ones
        ((EditText) screen.findViewById(R.id.et_topic)).setText("小区羽毛球");
        RecyclerView similar = screen.findViewById(R.id.rv_topic);
        // Two rows: the typed name offered as a new topic first, then TOPIC from the search.
        idleUntil(() -> similar.getAdapter().getItemCount() == 2);
        click(row(similar, 0));
        click(screen.findViewById(R.id.rl_visible_area));
        ListView ranges = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Item 2 of the range list is refused for this user with a toast. Item 0 is then chosen
        // and shows as 附近.
        ranges.performItemClick(null, 2, 2);
        assertEquals("您的用户等级无法使用该功能", ShadowToast.getTextOfLatestToast());
        ranges.performItemClick(null, 0, 0);
        assertEquals("附近", ((TextView) screen.findViewById(R.id.tv_visible_area)).getText().toString());
        // The topic form has its own place row, rl_current_address.
        pickPlace(R.id.rl_current_address);

        publish();
        idleUntil(screen::isFinishing);
        // Choosing 附近 sends showtype=00 on the save path.
        assertTrue(request("appMapSaveNeartopic").getPath().contains("showtype=00"));
    }

    /** The map SDK's nearby search fails here: the picker still lists the city and the district. */
    @Test
    public void thePlacePickerListsTheAreaWhenTheNearbySearchFails() {
        click(screen.findViewById(R.id.rel_local_current));
        LocationCurrentActivity picker = launch(LocationCurrentActivity.class, next(screen));
        RecyclerView places = picker.findViewById(R.id.rv_location_item);
        // No answer is set for the picker. With the nearby search failing, only the city and
        // district rows remain, two in all.
        idleUntil(() -> places.getAdapter().getItemCount() == 2);
    }
}
