package brarerio.android.alivideo.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.NearByPublishActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.FakeMediaStore;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * A video chosen on the nearby publishing screen is uploaded: the upload auth comes from the
 * app's server, the file goes to the VOD service (its stand-in refuses it here) and the screen
 * hears back.
 */
public class AliVideoModelImplTest extends AppTest {

    @Test
    public void videoUploadGetsAuthAndReportsTheServiceAnswer() throws Exception {
        String address = Base64.getEncoder().encodeToString(
                "{\"Endpoint\":\"oss\",\"Bucket\":\"vod\",\"FileName\":\"clip.mp4\"}".getBytes(StandardCharsets.UTF_8));
        answer("appMapCreateUploadVideo", "{\"status\":\"0\",\"errmsg\":\"\",\"response\":{\"uploadAuth\":\"auth\","
                + "\"uploadAddress\":\"" + address + "\",\"videoId\":\"v1\",\"requestId\":\"r1\"}}");
        FakeMediaStore.register();
        FakeMediaStore.insertVideo("clip.mp4", 15000, 100);
        shadowOf(app()).grantPermissions(MatissePhotoHelper.PERMISSIONS);

        NearByPublishActivity publish = Robolectric.buildActivity(NearByPublishActivity.class,
                new Intent(app(), NearByPublishActivity.class)).setup().get();
        RecyclerView grid = publish.findViewById(R.id.rv_image_video);
        // the second add button picks a video
        idleUntil(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_normal).performClick();
        idleUntil(() -> shadowOf(publish).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick.intent).setup().get();
        RecyclerView cells = picker.findViewById(R.id.recycler_view);
        idleUntil(() -> cells.findViewHolderForAdapterPosition(0) != null);
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.tv_sure).performClick();
        shadowOf(publish).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        RecordedRequest auth = request("appMapCreateUploadVideo");
        assertNotNull(auth);
        assertTrue(auth.getBody().readUtf8().contains("clip.mp4"));
        assertEquals("ServiceUnavailableThe VOD upload service cannot be reached.", ShadowToast.getTextOfLatestToast());
        // nothing was added: the grid still offers both add buttons
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
