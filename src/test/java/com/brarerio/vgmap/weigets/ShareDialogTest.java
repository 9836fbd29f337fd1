/*
 * Opens a teacher page with a canned teacher reply, taps the top bar's right image to open the
 * ShareDialog, and picks a platform. Whether that platform's client package is installed decides
 * the outcome. With com.tencent.mm installed in the shadow package manager, tv_wechat closes the
 * sheet and a cancelled-share toast follows. With no package for tv_qq, a toast asks the user to
 * install the client.
 */
package com.brarerio.vgmap.weigets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.TeacherDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing a teacher of an organisation's page: the top bar's share image opens the share sheet,
 * and a platform goes out through the Umeng share stand-in, which answers as a cancelled share.
 */
public class ShareDialogTest extends AppTest {

    /**
     * The reply for appletGetTeacherByRteaid: a single page with no teacher comments, and the
     * teacher with rteaid 7, which the intent asks for.
     */
    private static final String TEACHER = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,"
            + "\"pageSize\":10,\"totalRows\":0},\"rbiteacher\":{\"rteaid\":7,\"tname\":\"王老师\","
            + "\"introduction\":\"十年钢琴教学\",\"rbioname\":\"示例琴行\",\"likeflg\":\"02\",\"logourl\":\"http://127.0.0.1/logo.png\"},"
            + "\"rbiteachcomList\":[]}";

    private TeacherDetailActivity openTeacherPage() {
        answer("appletGetTeacherByRteaid", TEACHER);
        // as TeacherDetailActivity.start(context, "7", false, false) builds it
        Intent intent = new Intent(app(), TeacherDetailActivity.class);
        intent.putExtra(TeacherDetailActivity.ARG_TID, "7");
        intent.putExtra(TeacherDetailActivity.ARG_TYPE, false);
        intent.putExtra(TeacherDetailActivity.ARG_FROM_SPLASH, false);
        TeacherDetailActivity activity = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().get();
        // Waits until the detail request has been sent, so the page has started loading before the
        // share image is tapped.
        idleUntil(() -> request("appletGetTeacherByRteaid") != null);
        return activity;
    }

    private ShareDialog openShareSheet(TeacherDetailActivity activity) {
        TopBar topBar = activity.findViewById(R.id.topbar_teacherdetail);
        topBar.getRightImage().performClick();
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void wechatShareIsAnsweredByTheShareStandIn() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package named com.tencent.mm lets a check for that client find it.
        shadowOf(app().getPackageManager()).installPackage(wechat);
        ShareDialog dialog = openShareSheet(openTeacherPage());

        dialog.findViewById(R.id.tv_wechat).performClick();

        assertFalse(dialog.isShowing());
        // The toast comes later than the click and after the dialog has closed, hence the wait.
        idleUntil(() -> "分享已取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutTheClientAppTheUserIsAskedToInstallIt() {
        ShareDialog dialog = openShareSheet(openTeacherPage());

        dialog.findViewById(R.id.tv_qq).performClick();

        assertEquals("请先安装QQ客户端", ShadowToast.getTextOfLatestToast());
    }
}
