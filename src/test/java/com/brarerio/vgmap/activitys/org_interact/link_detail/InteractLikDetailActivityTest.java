/*
 * Checks that a link attached to an interaction is shown by its title. Tapping it opens
 * InteractLikDetailActivity, whose web view loads the address with an http scheme in front. The
 * interaction detail fixture is reused by splicing link fields in after its remarklev field, and
 * the user is logged out after the test.
 */
package com.brarerio.vgmap.activitys.org_interact.link_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.org_interact.detail.InteractDetailActivity;
import com.brarerio.vgmap.activitys.org_interact.detail.InteractDetailActivityTest;
import com.brarerio.vgmap.weigets.MyWebView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A link put into an interaction (not an organisation's page) opens in the link viewer. */
public class InteractLikDetailActivityTest extends AppTest {

    /**
     * Logs out after each test so that login state does not carry into other tests.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void aLinkWithoutSchemeOpensAsHttp() {
        // The replace inserts link and linktitle right after "remarklev":3, so the fixture must
        // contain exactly that text or no link is added.
        InteractDetailActivity detail = InteractDetailActivityTest.show(InteractDetailActivityTest.detail("00")
                .replace("\"remarklev\":3", "\"remarklev\":3,\"link\":\"127.0.0.1/article\",\"linktitle\":\"招生简章\""));
        assertEquals("招生简章", ((TextView) detail.findViewById(R.id.tv_link)).getText().toString());
        detail.findViewById(R.id.rl_link).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(InteractLikDetailActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric records the started intent without starting the activity, so the link page
        // is built from that intent here.
        InteractLikDetailActivity page = Robolectric.buildActivity(InteractLikDetailActivity.class, intent).setup().get();
        MyWebView web = page.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1/article", shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
    }
}
