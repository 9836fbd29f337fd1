package com.brarerio.vgmap.matisse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.matisse.internal.entity.CaptureStrategy;
import com.brarerio.vgmap.matisse.internal.utils.MediaFilter;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class ScratchPickerTest extends AppTest {
    @Test
    public void scratch() throws Exception {
        FakeMediaStore.register();
        FakeMediaStore.insertImage("first.png", 600, 400, 100);
        FakeMediaStore.insertImage("second.png", 400, 600, 200);
        FakeMediaStore.insertImage("banner.png", 900, 200, 50);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Matisse.from(host).choose(MimeType.ofImage(), false).countable(true).capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.brarerio.vgmap.test.fileprovider"))
                .maxSelectable(9).addFilter(new MediaFilter(20 * 1024 * 1024, 4f)).showSingleMediaType(true)
                .gridExpectedSize(100).thumbnailScale(0.85f).forResult(23);
        ShadowActivity.IntentForResult r = shadowOf(host).getNextStartedActivityForResult();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, r.intent).setup().get();
        RecyclerView cells = picker.findViewById(R.id.recycler_view);
        idleUntil(() -> cells.getAdapter().getItemCount() > 1);
        System.out.println("SCRATCH count " + cells.getAdapter().getItemCount() + " children " + cells.getChildCount() + " w " + cells.getWidth() + " h " + cells.getHeight());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("SCRATCH count " + cells.getAdapter().getItemCount() + " children " + cells.getChildCount() + " w " + cells.getWidth() + " h " + cells.getHeight());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        System.out.println("SCRATCH count " + cells.getAdapter().getItemCount() + " children " + cells.getChildCount() + " w " + cells.getWidth() + " h " + cells.getHeight());
        idleUntil(() -> cells.findViewHolderForAdapterPosition(3) != null);
        assertEquals(4, cells.getAdapter().getItemCount());
        assertFalse(picker.findViewById(R.id.tv_sure).isEnabled());
        cells.findViewHolderForAdapterPosition(3).itemView.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertEquals("宽高比不能大于4", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        idleUntil(() -> cells.findViewHolderForAdapterPosition(1) != null);
        cells.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil(() -> cells.findViewHolderForAdapterPosition(2) != null);
        cells.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("确定(2)", ((TextView) picker.findViewById(R.id.tv_sure)).getText().toString());
        picker.findViewById(R.id.tv_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<String> paths = Matisse.obtainPathResult(shadowOf(picker).getResultIntent(), host);
        assertEquals(2, paths.size());
        assertTrue(paths.get(0).endsWith("second.png"));
        assertEquals(2, Matisse.obtainResult(shadowOf(picker).getResultIntent()).size());
        assertTrue(Matisse.obtainPathRduceResult(shadowOf(picker).getResultIntent()).get(1).endsWith("first.png"));
        System.out.println("SCRATCH uris " + Matisse.obtainResult(shadowOf(picker).getResultIntent()));
        System.out.println("SCRATCH path via PathUtils " + com.brarerio.vgmap.matisse.internal.utils.PathUtils.getPath(host, Matisse.obtainResult(shadowOf(picker).getResultIntent()).get(0)));
    }
}
