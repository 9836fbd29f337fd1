/*
 * Tests communication records, reached from an organisation page by a logged-in salesperson. The
 * helpers come from OrgPageTest: openOrg opens the organisation, click presses a view, and follow
 * launches the screen that was started. The first test saves a phone call and checks the fields
 * sent and the new count on the records title. The second checks the form's content rules and that
 * nothing reaches the server.
 */
package com.brarerio.vgmap.activitys.addcommunicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.communicate.web.WebCommunicateListActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A salesperson's communication records of an organisation and a new one (job), from the
 * organisation page. The records themselves are a page of the vendor's web site, which the
 * WebView here doesn't load.
 */
public class AddCommunicationActivityTest extends OrgPageTest {

    /**
     * The user logs in as type "00" before the organisation opens, so the page shows the records
     * entry.
     */
    private static WebCommunicateListActivity openRecords() {
        TestUsers.logIn(TestUsers.userJson("00", ""));
        OrgDetailActivity org = openOrg("");
        click(org, R.id.ll_record);
        return follow(org, WebCommunicateListActivity.class);
    }

    private static void type(AddCommunicationActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void aPhoneCallIsRecordedAndCounted() {
        // The save answer is registered before any screen opens, so the request made on commit
        // gets a success reply.
        answer("appMapSaveOrglog", "{\"status\":\"0\"}");
        WebCommunicateListActivity records = openRecords();
        // The count in the title comes from the organisation that openOrg opened.
        assertEquals("沟通记录(4)", ((TopBar) records.findViewById(R.id.top_bar)).getTvTitle().getText().toString());

        click(records, R.id.ll_commit);
        // peek leaves the intent in the queue for follow, and keeps it so it can be answered with
        // a result later.
        Intent addIntent = shadowOf(records).peekNextStartedActivity();
        AddCommunicationActivity add = follow(records, AddCommunicationActivity.class);
        assertEquals("阳光琴行", add.topBar.getTvTitle().getText().toString());
        type(add, R.id.et_name, "王校长");
        type(add, R.id.et_the_op_phone, "13900000000");
        type(add, R.id.et_content, "介绍了会员服务，对方有兴趣");
        click(add, R.id.rl_commit);
        // The screen finishes after commit, and the recorded request is read only after that.
        idleUntil(add::isFinishing);
        String sent = request("appMapSaveOrglog").getBody().readUtf8();
        // The body is form-encoded, so each field is checked as a name=value pair.
        assertTrue(sent.contains("rbiid=7"));
        assertTrue(sent.contains("communicationtype=00"));
        assertTrue(sent.contains("contactsphone=13900000000"));

        // Answering with RES_ADD_COM raises the title count from 4 to 5.
        shadowOf(records).receiveResult(addIntent, WebCommunicateListActivity.RES_ADD_COM, null);
        assertEquals("沟通记录(5)", ((TopBar) records.findViewById(R.id.top_bar)).getTvTitle().getText().toString());
    }

    @Test
    public void aRecordNeedsItsContent() {
        WebCommunicateListActivity records = openRecords();
        click(records, R.id.ll_commit);
        AddCommunicationActivity add = follow(records, AddCommunicationActivity.class);

        type(add, R.id.et_name, "王校长");
        // Only the name is filled in, so commit stops at the content check.
        click(add, R.id.rl_commit);
        assertEquals("请输入沟通内容", ShadowToast.getTextOfLatestToast());
        // a remote talk asks for the other side's WeChat instead
        add.findViewById(R.id.rb_remote).performClick();
        click(add, R.id.rl_commit);
        assertEquals("请输入对方微信号", ShadowToast.getTextOfLatestToast());
        // No answer is registered in this test, and null shows that the form sent no save request.
        assertNull(request("appMapSaveOrglog"));
    }
}
