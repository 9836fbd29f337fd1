/*
 * Crops an image to a square and returns it to the caller as a saved file. The caller passes the
 * image URI as a string in the "source" extra. initViews3 makes sure the saveDefault directory on
 * external storage exists and loads the image into the crop view. Done saves the cropped bitmap
 * there under a millisecond timestamp name and returns its URI string in the "destination" extra
 * with RESULT_OK, while cancel returns RESULT_CANCELED.
 */
package com.brarerio.vgmap.activitys.corp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.oginotihiro.cropview.CropUtil;
import com.oginotihiro.cropview.CropView;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;

public class CorpActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cropView)
    CropView cropView;
    @BindView(R.id.cancelBtn)
    Button cancelBtn;
    @BindView(R.id.doneBtn)
    Button doneBtn;
    @BindView(R.id.btnlay)
    LinearLayout btnlay;
    private Bitmap croppedBitmap;
    private Uri destination;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_corp_image;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        CommonUtil.makeRootDirectory(Environment.getExternalStorageDirectory().getPath() + "/saveDefault");
        doneBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // Uri.parse throws on a null string, so starting this screen without the "source" extra
        // fails here.
        Uri uri = Uri.parse(getIntent().getStringExtra("source"));
        cropView.of(uri).asSquare().initialize(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.doneBtn:
                cropView.setVisibility(View.GONE);
                btnlay.setVisibility(View.GONE);
                croppedBitmap = cropView.getOutput();
                // A null output shows a toast and returns without setting a result or finishing
                // the screen.
                if (croppedBitmap == null) {
                    ToastUtil.toastCenter(this, "获取图片失败请重试");
                    return;
                }
                // The file name is System.currentTimeMillis() as text, so each save gets a new
                // file unless two saves fall in the same millisecond.
                destination = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/saveDefault", System.currentTimeMillis() + ""));
                CropUtil.saveOutput(this, destination, croppedBitmap, 100);

                Intent intent = new Intent();
                intent.putExtra("destination", destination.toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.cancelBtn:
                cancel();
                break;
            default:
                break;
        }
    }

    private void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
