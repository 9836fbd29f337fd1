/*
 * Lets the user pick one image, crop it and save it as a start picture for the spid that came in
 * the intent. A tap on the image opens the picker, and onActivityResult hands the chosen file to
 * the crop step. When that step returns, the cropped file is shown and its path is put in the
 * upload bean. Save passes the bean to the presenter, which uploads the file, stores the urls and
 * then calls goReturn.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.add_edit_detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.SalersUploadBean;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.PhotoUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class AddEditOpenDetailActivity extends BaseActivity implements AddEditOpenDetailContract.View {

    /**
     * Fixed file on external storage that the crop step writes to and setImagePathList reads back;
     * because it is static, every instance of this screen shares the same file.
     */
    private static Uri uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/addEditOpenDetail.jpg");
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img_open_album)
    ImageView imgOpenAlbum;


    private int imgWidth;
    private int imgHeight;
    private List<String> mListPicUrlOrPath = new ArrayList<>();
    private String mImageFilePath = null;
    private AddEditOpenDetailContract.Presenter mPresenter;
    private KProgressHUD hud;
    private int mSpid;//机构id
    private SalersUploadBean salersUploadBean = new SalersUploadBean();//往salers表中存储的bean

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_edit_open_detail;
    }

    private void initView() {
        new AddEditOpenDetailPresenter(this);

        // Falls back to 0 when the caller sends no id; it is copied into the bean as a string only
        // when save is tapped.
        mSpid = getIntent().getIntExtra("arg_jspn_spid", 0);
        hud = new KProgressHUD(this);

        // The preview is square and spans the screen width less 20dp, so on a 1080px screen where
        // 20dp is 60px it is 1020 × 1020.
        imgWidth = ViewUtils.getPhoneWidth(this) - ViewUtils.dp2px(this, 20.0F);
        imgHeight = imgWidth;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgOpenAlbum.getLayoutParams();
        params.width = imgWidth;
        params.height = imgHeight;
        imgOpenAlbum.setLayoutParams(params);

        topBar.getRightTextView().setText("保存");
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                salersUploadBean.spid = String.valueOf(mSpid);
                mPresenter.saveSalersPic(salersUploadBean);
            }
        });
    }

    @OnClick(R.id.img_open_album)
    public void onViewClicked() {

        MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
    }


    /**
     * 把显示在主界面显示的图片路径保存到集合中去，统一上传
     */
    private void setImagePathList() {

        try {
            //启动Zoom之后的图片
            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uritempFile));


            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imgByte = baos.toByteArray();//byte 数组

            Glide.with(this).load(imgByte)
                    .into(imgOpenAlbum);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        //比如说上次选择的是2张，然后删除了一张，在添加的时候原来的数据要清空

        mListPicUrlOrPath.clear();
        salersUploadBean.picurl = null;
        salersUploadBean.picsurl = null;

        // The bean's list now holds only the cropped file's path, and picurl and picsurl are
        // empty, so the presenter works only from this upload's results.
        mListPicUrlOrPath.add(uritempFile.getPath());
        salersUploadBean.mListPicUrls = mListPicUrlOrPath;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mImageFilePath = MatissePhotoHelper.handleReturnImagePath(data, 0);
            //当含有无效图片的时候，长度会为0
            if (new File(mImageFilePath).length() == 0) {
                ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                return;
            }

            // Passes the picked path and uritempFile to the crop step with 1, 1, 500, 500;
            // setImagePathList later reads the result back from uritempFile.
            PhotoUtil.startPhotoZoom(this, mImageFilePath, uritempFile, 1, 1, 500, 500);

        }
        // With request code 19 and RESULT_OK, the file at uritempFile is decoded, shown and queued
        // for upload; other codes or a cancelled result change nothing.
        if (requestCode == 19 && resultCode == RESULT_OK) {
            setImagePathList();

        }

    }


    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter's callbacks skip UI work once this screen is finishing.
        return isFinishing();
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public void goReturn(SalersUploadBean salersUploadBean) {
        Intent intent = new Intent();
        // Only picurl goes back to the caller, under the arg_salers key; picsurl stays in the
        // bean.
        intent.putExtra("arg_salers", salersUploadBean.picurl);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setPresenter(AddEditOpenDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
