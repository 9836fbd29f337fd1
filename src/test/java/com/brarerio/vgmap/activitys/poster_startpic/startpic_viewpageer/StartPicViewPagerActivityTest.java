/*
 * Drives the invite poster pager into its self-edit page and checks how that page loads and saves
 * the organisation's names. Both tests log in first. They open the pager with a
 * StartPicTransferData whose first value, "o7", is the orgid later expected in the save request.
 * They then build a real EditStartPicSelfActivity from the Intent that the edit button starts. The
 * load answer supplies the picid the save needs, so it must be registered before the edit page is
 * built.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.edit_startpic_self.EditStartPicSelfActivity;
import com.brarerio.vgmap.bean.StartPicTransferData;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The invite poster pager that a web page opens (JsInterfaceManager.inPhotoBrwser), and editing
 * the organisation's name and short name shown on it.
 */
public class StartPicViewPagerActivityTest extends AppTest {

    /**
     * Each test logs a user in, so logging out after every test keeps the next one from starting
     * with that login.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void editsTheNamesOnTheInvitePoster() {
        TestUsers.logIn(TestUsers.userJson("00", ""));
        Intent intent = new Intent(app(), StartPicViewPagerActivity.class)
                .putExtra("arg_data", new StartPicTransferData("o7", 7, "", "邀请函", "", "idea", "l.png"));
        StartPicViewPagerActivity pager = Robolectric.buildActivity(StartPicViewPagerActivity.class, intent).setup().get();
        // Runs the work the pager posted during setup before the edit button is clicked.
        ShadowLooper.idleMainLooper();
        pager.findViewById(R.id.tv_edit_self).performClick();
        Intent edit = shadowOf(pager).getNextStartedActivity();
        assertEquals(EditStartPicSelfActivity.class.getName(), edit.getComponent().getClassName());

        // The answer carries picid pic1, which the save request uses later, and an eight-character
        // oname with no short name. From "阳光琴行艺术中心" the field should therefore get "阳光琴行".
        answer("appFindStartpictureAndMsgByOrgid", "{\"status\":\"0\",\"map\":{\"orgid\":\"o7\",\"picid\":\"pic1\",\"oname\":\"阳光琴行艺术中心\",\"rbiotype\":\"钢琴\"}}");
        EditStartPicSelfActivity self = Robolectric.buildActivity(EditStartPicSelfActivity.class, edit).setup().get();
        EditText shortName = self.findViewById(R.id.et_org_short);
        // no short name yet: the first four characters of the name stand in
        idleUntil(() -> "阳光琴行".equals(shortName.getText().toString()));

        // An empty short name is refused with a toast before any save, and the save answer is only
        // registered after this check.
        shortName.setText("");
        TopBar bar = self.findViewById(R.id.top_bar);
        bar.getRightTextView().performClick();
        assertEquals("机构简称不能为空!", ShadowToast.getTextOfLatestToast());

        answer("appChangeStartpictureMsg", "{\"status\":\"0\"}");
        shortName.setText("阳光");
        bar.getRightTextView().performClick();
        // Saving ends by finishing the edit page, so the request is only read once that has
        // happened.
        idleUntil(self::isFinishing);
        String path = request("appChangeStartpictureMsg").getPath();
        // orgid comes from the transfer data, while picid only arrives with the load answer.
        assertTrue(path, path.contains("orgid=o7") && path.contains("picid=pic1"));
    }

    @Test
    public void namesTheServerFailsToLoadAreReported() {
        TestUsers.logIn(TestUsers.userJson("00", ""));
        Intent intent = new Intent(app(), StartPicViewPagerActivity.class)
                .putExtra("arg_data", new StartPicTransferData("o7", 7, "", "邀请函", "", "idea", "l.png"));
        StartPicViewPagerActivity pager = Robolectric.buildActivity(StartPicViewPagerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        pager.findViewById(R.id.tv_edit_self).performClick();

        // the server answers the names with an error status (no answer set: 404)
        Robolectric.buildActivity(EditStartPicSelfActivity.class, shadowOf(pager).getNextStartedActivity()).setup();
        idleUntil(() -> "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
    }
}
