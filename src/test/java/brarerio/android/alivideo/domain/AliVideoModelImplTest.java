/*
 * Tests AliVideoModelImpl against the canned server replies that AppTest provides: answer sets the
 * reply for a server method, and request returns the recorded call. The first test drives the
 * whole flow from the nearby publish screen through the Matisse picker to the stored upload and
 * the play-info request. The second calls upLoadMulVideo directly and gets its upload auth
 * refused. The third calls MyUploadCallback's retry and failure hooks directly, to check that only
 * the uploader's final failure reaches onFail.
 */
package brarerio.android.alivideo.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.NearByPublishActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.FakeMediaStore;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * A video chosen on the nearby publishing screen is uploaded: the upload auth comes from the
 * app's server, the file goes to the VOD service (its replacement stores it on the device), the
 * play address is asked of the app's server and the screen shows the video.
 */
public class AliVideoModelImplTest extends AppTest {

    @Test
    public void videoUploadGetsAuthStoresTheFileAndAsksItsPlayAddress() throws Exception {
        // The upload address is Base64-encoded JSON. Its FileName, clip.mp4, matches the stored
        // copy under files/vod that the test checks at the end.
        String address = Base64.getEncoder().encodeToString(
                "{\"Endpoint\":\"oss\",\"Bucket\":\"vod\",\"FileName\":\"clip.mp4\"}".getBytes(StandardCharsets.UTF_8));
        answer("appMapCreateUploadVideo", "{\"status\":\"0\",\"errmsg\":\"\",\"response\":{\"uploadAuth\":\"auth\","
                + "\"uploadAddress\":\"" + address + "\",\"videoId\":\"v1\",\"requestId\":\"r1\"}}");
        answer("appMapGetPlayInfo", "{\"status\":\"0\",\"response\":{\"playInfoList\":[{\"playURL\":\"http://vod.example/v1.mp4\"}]}}");
        // Registers a fake media store holding one video, so the picker has one cell to choose.
        FakeMediaStore.register();
        FakeMediaStore.insertVideo("clip.mp4", 15000, 100);
        // The helper's permissions are granted up front so opening the picker doesn't stop at a
        // permission request.
        shadowOf(app()).grantPermissions(MatissePhotoHelper.PERMISSIONS);

        NearByPublishActivity publish = Robolectric.buildActivity(NearByPublishActivity.class,
                new Intent(app(), NearByPublishActivity.class)).setup().get();
        RecyclerView grid = publish.findViewById(R.id.rv_image_video);
        // the second add button picks a video
        idleUntil(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_normal).performClick();
        // The add button starts the picker for a result. Robolectric does not launch that
        // activity, so the test builds it from the captured intent.
        idleUntil(() -> shadowOf(publish).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick.intent).setup().get();
        RecyclerView cells = picker.findViewById(R.id.recycler_view);
        idleUntil(() -> cells.findViewHolderForAdapterPosition(0) != null);
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.tv_sure).performClick();
        // Hands the picker's result code and intent back to the publish screen by hand, which
        // starts the upload.
        shadowOf(publish).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // the grid holds the uploaded video alone
        idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        RecordedRequest auth = request("appMapCreateUploadVideo");
        assertNotNull(auth);
        // The auth request's body names the chosen file.
        assertTrue(auth.getBody().readUtf8().contains("clip.mp4"));
        File stored = new File(app().getFilesDir(), "vod/clip.mp4");
        // Equal lengths for the source file in the external files dir and the stored copy show
        // that the whole file was written.
        assertEquals(new File(app().getExternalFilesDir(null), "clip.mp4").length(), stored.length());
        // The play info is requested with videoId v1, taken from the auth reply.
        assertTrue(request("appMapGetPlayInfo").getBody().readUtf8().contains("videoId=v1"));
    }

    @Test
    public void batchUploadWithoutAuthReportsAFailure() throws Exception {
        // Status 1 refuses the auth. The assertion below shows that the model reports its own
        // message, not the server's errmsg.
        answer("appMapCreateUploadVideo", "{\"status\":\"1\",\"errmsg\":\"无权限\"}");
        File clip = new File(app().getCacheDir(), "clip.mp4");
        // 100 zero bytes are enough for the path to point at a real file.
        Files.write(clip.toPath(), new byte[100]);
        // CopyOnWriteArrayList because the callback adds to this list while idleUntil keeps
        // reading it.
        List<String> failures = new CopyOnWriteArrayList<>();
        new AliVideoModelImpl().upLoadMulVideo(app(), Collections.singletonList(clip.getPath()), failuresInto(failures));
        idleUntil(() -> !failures.isEmpty());
        assertEquals("获取视频上传信息错误", failures.get(0));
    }

    @Test
    public void uploadRetryIsNoFailureButTheUploadersFinalFailureIs() {
        List<String> failures = new CopyOnWriteArrayList<>();
        AliVideoModelImpl.MyUploadCallback upload = new AliVideoModelImpl().new MyUploadCallback(failuresInto(failures), null, "clip.mp4", null);
        // the connection drops: the uploader retries and resumes the transfer by itself
        upload.onUploadRetry("ConnectionTimeout", "timed out");
        upload.onUploadRetryResume();
        assertTrue(failures.isEmpty());
        // it gives up
        upload.onUploadFailed(new UploadFileInfo("clip.mp4", new VodInfo()), "ConnectionTimeout", "timed out");
        // onFail receives the code and message joined with no separator: "ConnectionTimeout" +
        // "timed out".
        assertEquals(Collections.singletonList("ConnectionTimeouttimed out"), failures);
    }

    /**
     * A callback that records each failure message in the given list and ignores success and
     * progress.
     */
    private static BaseCallBack<VideoInfoBean> failuresInto(List<String> failures) {
        return new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean response) {
            }

            @Override
            public void onFail(String msg) {
                failures.add(msg);
            }

            @Override
            public void onProgress(float progress) {
            }
        };
    }
}
