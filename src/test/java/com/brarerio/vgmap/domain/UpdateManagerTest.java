/*
 * Robolectric tests that walk the Settings screen through the whole update flow.
 * downloadNewVersion grants storage access, answers the version check with a newer build and a
 * download URL, accepts the dialog, and waits until one download is queued. finishDownload then
 * sets a status on the request found by UpdateManager.mApkId and broadcasts completion. The order
 * matters because finishDownload relies on that static id naming the request that
 * downloadNewVersion queued.
 */
package com.brarerio.vgmap.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Updating the app from Settings: the server reports a newer build, the new-version dialog asks,
 * "立即更新" hands the APK to the system download manager, and once the download completes the
 * installer is opened on it.
 */
public class UpdateManagerTest extends AppTest {

    /** Accepts the new version in Settings and returns the screen once its download is queued. */
    private SettingActivity downloadNewVersion() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Build 9999 together with androidDurl is the reply that makes the check offer an update
        // and gives it a URL to download.
        answer("appMapDetectionVersionNumber", "{\"status\":\"0\",\"androidBuild\":9999,"
                + "\"androidUpflag\":\"00\",\"androidDurl\":\"http://127.0.0.1/vgmap.apk\"}");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app(), SettingActivity.class)).setup().get();

        activity.findViewById(R.id.rl_check_update).performClick();
        // The check answers asynchronously, so the test idles until the latest dialog is the
        // custom one with a right button, not merely any dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_right_btn) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否更新", ((TextView) dialog.findViewById(R.id.dialog_custom_content_tv)).getText().toString());
        // The right button is the accept choice; it is what queues the download.
        dialog.findViewById(R.id.dialog_custom_right_btn).performClick();

        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        // The click returns before the request is enqueued, so the test idles until the shadow
        // download manager has recorded exactly one.
        idleUntil(() -> shadowDownloads.getRequestCount() == 1);
        return activity;
    }

    /** The system reports the app's download as finished with the given status. */
    private static void finishDownload(SettingActivity activity, int status) {
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // This status is the only thing that differs between the two tests, and it decides whether
        // the installer opens.
        shadowOf(shadowOf(downloads).getRequest(UpdateManager.mApkId)).setStatus(status);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, UpdateManager.mApkId));
        // Idling the main looper lets the completion receiver run before the caller inspects
        // started activities.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newVersionIsDownloadedAndOpenedForInstall() {
        SettingActivity activity = downloadNewVersion();
        finishDownload(activity, DownloadManager.STATUS_SUCCESSFUL);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is recognised as an ACTION_VIEW intent typed as an Android package
        // archive.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void failedDownloadDoesNotOpenTheInstaller() {
        SettingActivity activity = downloadNewVersion();
        finishDownload(activity, DownloadManager.STATUS_FAILED);
        // With STATUS_FAILED, no activity is started at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
