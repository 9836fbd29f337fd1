/*
 * Reports an error in an organisation's data from the organisation page. One test fills the report
 * and checks each query parameter the request sends, and that the screen finishes. The other
 * checks that the kind and the text are both required, in that order, before anything is sent.
 */
package com.brarerio.vgmap.activitys.correction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;

/**
 * Reporting an error in an organisation's data (job), from the organisation page.
 */
public class CorrectionErrorActivityTest extends OrgPageTest {

    /**
     * Opens the organisation page with an extra clastatus field, presses the error row and builds
     * the report screen from the intent that the row started.
     */
    private static CorrectionErrorActivity openReport() {
        OrgDetailActivity org = openOrg(",\"clastatus\":\"00\"");
        click(org, R.id.ll_error);
        Intent intent = next(org);
        return Robolectric.buildActivity(CorrectionErrorActivity.class, intent).setup().get();
    }

    @Test
    public void aReportIsSentWithTheOrganisation() {
        answer("appMapErrorCorrection", "{\"status\":\"0\"}");
        CorrectionErrorActivity page = openReport();

        assertEquals("阳光琴行", text(page, R.id.tv_org_name));
        // The report opens with the organisation's name and address already filled in.
        assertEquals("人民路1号", text(page, R.id.et_address));
        ((RadioButton) page.findViewById(R.id.rb_move)).setChecked(true);
        ((EditText) page.findViewById(R.id.et_address)).setText("人民路8号");
        ((EditText) page.findViewById(R.id.et_content)).setText("已经搬到人民路8号");
        click(page, R.id.tv_commit);
        idleUntil(page::isFinishing);
        HttpUrl sent = request("appMapErrorCorrection").getRequestUrl();
        assertEquals("7", sent.queryParameter("rbiid"));
        // Choosing the move option sends type 02. The edited address and the text go as query
        // parameters of the same request.
        assertEquals("02", sent.queryParameter("type"));
        assertEquals("人民路8号", sent.queryParameter("address"));
        assertEquals("已经搬到人民路8号", sent.queryParameter("errormsg"));
        assertEquals("104.06,30.67", sent.queryParameter("gps"));
    }

    @Test
    public void aReportNeedsItsKindAndItsText() {
        CorrectionErrorActivity page = openReport();

        click(page, R.id.tv_commit);
        // The kind is checked before the text, so the first toast asks for the kind.
        assertEquals("请选择报错类型", ShadowToast.getTextOfLatestToast());
        ((RadioButton) page.findViewById(R.id.rb_close)).setChecked(true);
        click(page, R.id.tv_commit);
        assertEquals("请填写报错说明", ShadowToast.getTextOfLatestToast());
        // A refused report sends no request and keeps the screen open.
        assertNull(request("appMapErrorCorrection"));
        assertTrue(!page.isFinishing());
    }
}
