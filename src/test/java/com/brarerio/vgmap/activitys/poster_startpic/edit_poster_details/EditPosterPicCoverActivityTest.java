/*
 * Drives the poster text editor on Robolectric, from launch through validation to save. A plain
 * activity calls the editor's static start with POSTER, and the intent it fires is replayed into a
 * real editor. The stubbed fetch of the saved text then fills the fields. An empty content is
 * refused before any save request is sent, and a full edit is saved and closes the editor with
 * result code 11. answer() stubs a server method by name and request() gives what the page sent
 * for it, or null when nothing was sent, so each stub must be registered before the click that
 * triggers its call.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.weigets.TopBar;

import okhttp3.HttpUrl;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The text editor of a festival poster: last saved text shown, edited, checked and saved. */
public class EditPosterPicCoverActivityTest extends AppTest {

    /**
     * The poster handed to the editor. Its content is what the content field shows when the saved
     * record's content is empty, and its id 101 and mrbiid 8 match the fpid and rbiid the save
     * must send.
     */
    static final String POSTER = "{\"id\":101,\"fid\":\"f1\",\"title\":\"新春快乐\",\"content\":\"阖家幸福\",\"mrbiid\":8,\"mOrgid\":\"o8\","
            + "\"createtime\":\"2019-01-20 10:00:00\",\"titleCanEdit\":true,\"contentCanEdit\":true,\"timeCanEdit\":true,\"picCanEdit\":false}";

    /**
     * Logs the admin out after each test, so the next test starts without a session.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void savesTheEditedTextAndDate() {
        OrgAdmin.logIn(false);
        // The saved record has an empty content. This is why the content field keeps the poster's
        // own text while the title and date come from this record.
        answer("appMapGetFesposdiy", "{\"status\":\"0\",\"fesposdiy\":{\"fpid\":101,\"rbiid\":8,\"title\":\"春节好\",\"content\":\"\",\"dateline\":\"2019-02-05\"}}");
        // This activity only serves as the caller of start, so that the intent it builds can be
        // read with getNextStartedActivity.
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        EditPosterPicCoverActivity.start(web, POSTER);
        Intent intent = shadowOf(web).getNextStartedActivity();
        EditPosterPicCoverActivity edit = Robolectric.buildActivity(EditPosterPicCoverActivity.class, intent).setup().get();
        EditText title = edit.findViewById(R.id.et_title);
        EditText content = edit.findViewById(R.id.et_content);
        // the saved title and date, the poster's own content where none was saved
        idleUntil(() -> "春节好".equals(title.getText().toString()));
        assertEquals("阖家幸福", content.getText().toString());
        assertEquals("2019-02-05", ((TextView) edit.findViewById(R.id.tv_edittime)).getText().toString());

        TopBar bar = edit.findViewById(R.id.top_bar);
        // Clearing the content before clicking save checks that validation runs before any
        // request. No save stub exists yet, and the assertNull below proves nothing was sent.
        content.setText("");
        bar.getRightTextView().performClick();
        assertEquals("正文不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(request("appMapSaveFesposdiy"));

        // The save stub is registered only now, after the refused attempt.
        answer("appMapSaveFesposdiy", "{\"status\":\"0\"}");
        title.setText("元宵快乐");
        content.setText("欢迎来店");
        ((TextView) edit.findViewById(R.id.tv_edittime)).setText("2019-02-19");
        bar.getRightTextView().performClick();
        // Saving finishes the editor only after the reply arrives, so the test waits for
        // isFinishing before reading the result code.
        idleUntil(edit::isFinishing);
        assertEquals(11, shadowOf(edit).getResultCode());
        HttpUrl sent = request("appMapSaveFesposdiy").getRequestUrl();
        assertEquals("元宵快乐", sent.queryParameter("title"));
        assertEquals("欢迎来店", sent.queryParameter("content"));
        assertEquals("2019-02-19", sent.queryParameter("dateline"));
        // fpid and rbiid carry 101 and 8, the values that both the poster and the fetched record
        // hold here.
        assertEquals("101", sent.queryParameter("fpid"));
        assertEquals("8", sent.queryParameter("rbiid"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("保存成功"));
    }
}
