package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.SmallAppTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt_detail.ElectronicReceiptDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Electronic receipts. Nothing in the code starts this screen, so it is built with a plain Intent;
 * its list is filled locally (ten receipts), a receipt opens its picture, which is saved.
 */
public class ElectronicReceiptActivityTest extends SmallAppTest {

    @Test
    public void aReceiptIsOpenedAndSaved() {
        // The count is checked at once, without idling, because the ten receipts are filled
        // locally and not from a server answer.
        ElectronicReceiptActivity page = Robolectric.buildActivity(ElectronicReceiptActivity.class,
                new Intent(app(), ElectronicReceiptActivity.class)).setup().get();
        RecyclerView rows = page.findViewById(R.id.recyclerview_receipt);
        assertEquals(10, rows.getAdapter().getItemCount());

        clickRow(rows, 3);
        ElectronicReceiptDetailActivity receipt = follow(page, ElectronicReceiptDetailActivity.class);
        // The save is confirmed only through the toast; the file itself is not checked.
        click(receipt, R.id.tv_download_img);
        assertEquals("图片已保存至手机内存vgmap文件夹", ShadowToast.getTextOfLatestToast());
    }
}
