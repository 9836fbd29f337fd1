/*
 * Follows a tutor's photo from the tutor detail screen into the big-picture screen and through
 * replacing it. The right top-bar button opens the album picker, and the picked file is passed on
 * to the cropper. After the crop the same button reads "确定" and returns the cropped path as the
 * result. Robolectric's receiveResult delivers the album and cropper results without running those
 * screens, so each step feeds the intent captured in the step before it back to the big-picture
 * activity, in order.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.check_headerphoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.ToturIntroduceActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.totur_detail.ToturDetailActivity;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The big picture (job: see it, pick another one, crop it and confirm).
 */
public class CheckPhotoBigImageActivityTest extends OrgEditTest {

    @Test
    public void aTutorsPhotoIsReplacedThroughTheBigPicture() throws Exception {
        logInManager();
        Intent detailIntent = new Intent(app(), ToturDetailActivity.class);
        // The tutor bean is passed as a JSON string under ARG_TOTUR_BEAN, and its logosurl is what
        // the big-picture intent must carry as org_imagepath.
        detailIntent.putExtra(ToturIntroduceActivity.ARG_TOTUR_BEAN, "{\"rteaid\":31,\"name\":\"王老师\",\"logosurl\":\"http://p.example/t1.jpg\"}");
        detailIntent.putExtra(ToturIntroduceActivity.ARG_JUDGE_ADDORUPDATE, "01");
        ToturDetailActivity detail = start(ToturDetailActivity.class, detailIntent);
        click(detail, R.id.img_userLogo);
        Intent bigIntent = next(detail);
        assertEquals("http://p.example/t1.jpg", bigIntent.getStringExtra("org_imagepath"));

        CheckPhotoBigImageActivity big = start(CheckPhotoBigImageActivity.class, bigIntent);
        TopBar bar = big.findViewById(R.id.topOrgBar);
        bar.getRightTextView().performClick();
        Intent[] pick = new Intent[1];
        // The picker is started asynchronously, so the lambda stores each result of next in a
        // one-element array until it returns an intent.
        idleUntil(() -> (pick[0] = next(big)) != null);
        assertEquals(MatisseActivity.class.getName(), pick[0].getComponent().getClassName());

        // the album hands back one picture, which goes to the cropper
        File picture = new File(app().getCacheDir(), "picked.png");
        // A real file with a few bytes is written to the cache directory so that the picked URI
        // and path point at a file that exists.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        Intent picked = new Intent();
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(picture));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // The intent sets both the URIs and the file paths, under the picker's own result keys.
        picked.putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris);
        picked.putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        shadowOf(big).receiveResult(pick[0], Activity.RESULT_OK, picked);
        Intent crop = next(big);
        assertEquals(TailorImageActivity.class.getName(), crop.getComponent().getClassName());

        // The crop result is a copy of the crop intent, so it carries the same outputPath extra
        // that is compared at the end.
        shadowOf(big).receiveResult(crop, Activity.RESULT_OK, new Intent(crop));
        // Once the crop result arrives, the right button's label becomes the confirm text.
        assertEquals("确定", bar.getRightTextView().getText().toString());
        bar.getRightTextView().performClick();
        // Confirming finishes the screen with the cropped file's path as org_imagepath in its
        // result.
        assertEquals(crop.getStringExtra("outputPath"), shadowOf(big).getResultIntent().getStringExtra("org_imagepath"));
    }
}
