/*
 * Screen for adding a new teacher or editing an existing one. Intent extras pick the mode and, in
 * edit mode, supply the teacher as JSON that fills the form. Tapping the avatar opens either the
 * image picker or, once an image exists, a full-size preview. A picked image is turned upright if
 * needed and cropped, and the result is kept both as mImagePath for display and as the one-element
 * files array sent on save. The top bar's right text saves through the presenter, and the delete
 * text asks for confirmation first; the presenter answers through the View callbacks, ending in
 * onEditOrgAddFinish or finishActivity.
 */
package com.brarerio.vgmap.activitys.complete_org_info.edit_add_teacher;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.list.EditOrgInfoTeacherActivity;
import com.brarerio.vgmap.activitys.corp.CorpActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.check_headerphoto.CheckPhotoBigImageActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.internal.utils.PathUtils;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;

/**
 * 添加编辑教师
 */
public class EditorAddTeacherActivity extends BaseActivity implements EditorAddTeacherContract.View {

    //添加教师
    public static final String ADD_TEACHER_FLG = "add_teacher_flg";
    /**
     * initView compares the ADD_TEACHER and EDIT_TEACHER extras with these flag values, and
     * whichever matches decides the mode.
     */
    public static final String ADD_TEACHER = "add_teacher";
    //编辑教师
    public static final String EDIT_TEACHER_FLG = "edit_teacher_flg";
    public static final String EDIT_TEACHER = "edit_teacher";

    /**
     * Request code for the full-size preview opened by gotoCheckImageBigActivity; its result may
     * carry a replacement image path under org_imagepath.
     */
    private static final int REQ_TOTUER_IMAGE = 0x6e;

    /**
     * Passed to the presenter as opration, which compares against TYPE_ADD to choose between the
     * add and edit success messages.
     */
    public static final String TYPE_ADD = "00";
    public static final String TYPE_EDIT = "01";

    /**
     * RGE_BEAN carries the teacher as a JSON string that initData2 parses with Gson. When
     * ARG_FROM_EDIT is true, onEditOrgAddFinish reopens the teacher list before finishing.
     */
    public static final String RGE_BEAN = "editoradd_bean";
    public static final String ARG_FROM_EDIT = "fromOrgEditFlg";
    @BindView(R.id.top_bar)
    TopBar topBar;

    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_class)
    EditText etClass;

    @BindView(R.id.et_qualification)
    EditText etQualification;

    @BindView(R.id.et_summary)
    EditText etSummary;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Stays null in add mode. In edit mode it holds the bean's rteaid as a string and is sent with
     * both save and delete.
     */
    String teacherId = null;//编辑教师 ID


    /**
     * Form model handed to the presenter. Add mode replaces it with an empty bean, so its logosurl
     * is empty and the presenter then requires a newly picked image.
     */
    EditTeacherListBean.ListBean teacherBean;
    String operationType = TYPE_ADD;//00 添加 01 修改
    @BindView(R.id.img_userLogo)
    ImageView imgUserLogo;

    /**
     * Path or URL of the avatar now shown. While it is empty, an avatar tap opens the picker
     * instead of the preview.
     */
    private String mImagePath = "";

    /**
     * Null until an image comes back from the preview, crop or CorpActivity, then a one-element
     * array holding that file. Null tells the presenter to rely on the bean's existing logosurl.
     */
    private File[] files;

    private String addTeacher;
    private String editTeacher;
    /**
     * Read from the arg_rbiid extra, passed to every presenter call and forwarded to the teacher
     * list in onEditOrgAddFinish.
     */
    private String rbiid;

    private KProgressHUD hud;
    private EditorAddTeacherContract.Presenter mPresenter;

    boolean fromOrgEdit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_infor_add_teacher_new;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initViews3();

        // The presenter's constructor calls setPresenter(this), which assigns mPresenter again to
        // the same object.
        mPresenter = new EditorAddTeacherPresenter(this);

        hud = HUDUtils.create(this);

        addTeacher = getIntent().getStringExtra(ADD_TEACHER);
        editTeacher = getIntent().getStringExtra(EDIT_TEACHER);

        Gson gson = new Gson();
        // Null when the extra is absent. Add mode overwrites it in initView, and edit mode reads
        // rteaid from it.
        teacherBean = gson.fromJson(getIntent().getStringExtra(RGE_BEAN), EditTeacherListBean.ListBean.class);

        rbiid = getIntent().getStringExtra("arg_rbiid");

        fromOrgEdit = getIntent().getBooleanExtra(ARG_FROM_EDIT,false);

        // initView must run after the extras are read, because it picks the mode from addTeacher
        // and editTeacher.
        initView();
        // The top bar's right-hand text serves as the save button in both modes.
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTeacher();
            }
        });

    }

    private void initView() {


        /** 设置最大输入字符长度 */
        etQualification.addTextChangedListener(new MaxEditTextWatcher(0, 200, this, etQualification));

        etSummary.addTextChangedListener(new MaxEditTextWatcher(0, 1000, this, etSummary));

        etName.addTextChangedListener(new MaxEditTextWatcher(0, 12, this, etName));
        etClass.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, etClass));


        // Add mode is checked first. If neither extra matches, operationType stays TYPE_ADD and
        // teacherBean stays as parsed from the extra.
        if (TextUtils.equals(addTeacher, ADD_TEACHER_FLG)) {
            tvDelete.setVisibility(View.GONE);
            operationType = EditorAddTeacherActivity.TYPE_ADD;
            teacherBean = new EditTeacherListBean.ListBean();

        } else if (TextUtils.equals(editTeacher, EDIT_TEACHER_FLG)) {

            tvDelete.setVisibility(View.VISIBLE);
            topBar.setTitle("编辑教师/教练");
            // Edit mode expects RGE_BEAN to hold the teacher, since rteaid is read here before
            // setView's null check.
            teacherId = String.valueOf(teacherBean.rteaid);
            operationType = EditorAddTeacherActivity.TYPE_EDIT;

            setView();

        }

    }

    private void setView() {

        if (teacherBean == null) {
            teacherBean = new EditTeacherListBean.ListBean();
        }

        etName.setText(teacherBean.name);
        // Seeding mImagePath with the existing URL makes an avatar tap open the preview rather
        // than the picker. Glide shows the grey default head if loading fails.
        mImagePath = teacherBean.logosurl;
        Glide.with(this).load(teacherBean.logosurl).error(R.mipmap.head_default_grey2).into(imgUserLogo);

        if (!TextUtils.isEmpty(teacherBean.position)) {
            if (StringUtils.getWordCount(teacherBean.position) > 16) {
                etClass.setText(teacherBean.position.substring(0, 7));
            } else {
                etClass.setText(teacherBean.position);
            }
        }

        if (!TextUtils.isEmpty(teacherBean.introduction)) {
            etSummary.setText(teacherBean.introduction);
        }

        if (!TextUtils.isEmpty(teacherBean.certificate)) {
            etQualification.setText(teacherBean.certificate);
        }
    }

    /**
     * 删除教师
     */
    private void deleteTeacher() {
        // Deletion runs only when the dialog's confirm button is pressed. The delete text is
        // visible only in edit mode, so teacherId is set by then.
        new IOSStyleDialog(this, "您确认要删除吗？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        mPresenter.deleteTeacher(teacherId, rbiid);

                    }
                }).show();

    }

    /*添加编辑教师*/
    private void addTeacher() {
        // Sex and school are sent as null, and the class field goes in as position. Only summary
        // and qualification are trimmed.
        mPresenter.addTeacher(rbiid, teacherId, etName.getText().toString(), null, null,
                etSummary.getText().toString().trim(), etClass.getText().toString(), etQualification.getText().toString().trim(),
                operationType, files, teacherBean);
    }


    private void showPickImage() {
        MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so any earlier image and files stay in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE) {
                // Makes sure the crop output folder exists before TailorImageActivity is asked to
                // write into it.
                File cutTempFile = new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut/");
                if (!cutTempFile.exists()) {
                    cutTempFile.mkdirs();
                }
                for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                    String imgPath = MatissePhotoHelper.handleReturnImagePath(data, i);
                    final File imageFile = new File(imgPath);
                    // A zero-length file, which includes one that does not exist, shows a toast
                    // and abandons any remaining selections.
                    if (imageFile.length() == 0) {
                        ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                        return;
                    }
                    // If the read degree is non-zero, the image is decoded, turned by that degree
                    // and saved again on a worker thread, and the cropper is then started from
                    // that copy on the UI thread. The isFinishing check keeps a closing screen
                    // from launching it. An image with degree 0 goes straight to the cropper.
                    int degree = BitmapUtil.readPictureDegree(imageFile.getPath());
                    if (degree != 0) {
                        showHud();
                        ThreadUtils.exec(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bmp = BitmapUtil.fileToBitmap(imageFile);
                                bmp = BitmapUtil.toTurnImage(bmp, degree);
                                final File tempFile = BitmapUtil.saveBitmapFileToImageCut(bmp);
                                EditorAddTeacherActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isFinishing()) {
                                            TailorImageActivity.start(EditorAddTeacherActivity.this,
                                                    CommonUtil.getRealFilePath(EditorAddTeacherActivity.this, Uri.fromFile(tempFile)),
                                                    new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut", System.currentTimeMillis() + ".jpg").getPath(), 1, 1);
                                            dismissHud();
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        TailorImageActivity.start(EditorAddTeacherActivity.this,
                                CommonUtil.getRealFilePath(EditorAddTeacherActivity.this, Uri.fromFile(imageFile)),
                                new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut", System.currentTimeMillis() + ".jpg").getPath(), 1, 1);
                    }
                }
            } else if (requestCode == 6709) {
                // 6709 is the request code startCorp uses, so this branch handles CorpActivity's
                // result.
                handleCorp(data);
            } else if (requestCode == REQ_TOTUER_IMAGE) {

                // The preview may return without data, in which case the current avatar and files
                // are kept.
                if (data != null) {
                    mImagePath = data.getStringExtra("org_imagepath");
                    Glide.with(this).load(mImagePath).into(imgUserLogo);
                    files = new File[1];
                    File file = new File(mImagePath);
                    files[0] = file;
                }
            } else if (requestCode == TailorImageActivity.REQUEST_CODE_CLIP) {
                TailorImageActivity.ClipOptions result = TailorImageActivity.ClipOptions.createFromBundle(data);
                String imagePath = result.getOutputPath();
                // Glide's memory and disk caches are bypassed so the newly written crop file is
                // read straight from disk.
                Glide.with(this).load(imagePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgUserLogo);
                mImagePath = imagePath;
                files = new File[1];
                File file = new File(imagePath);
                files[0] = file;

            }
        }
    }

    private void gotoCheckImageBigActivity() {
        Intent intent = new Intent(this, CheckPhotoBigImageActivity.class);
        intent.putExtra("org_imagepath", mImagePath);
        intent.putExtra("org_image_width", 1);
        intent.putExtra("org_image_height", 1);
        startActivityForResult(intent, REQ_TOTUER_IMAGE);
    }

    public void startCorp(Uri uri) {
        Intent intent = new Intent(this, CorpActivity.class);
        intent.putExtra("source", uri.toString());
        startActivityForResult(intent, 6709);
    }

    /**
     * Expects a destination extra holding a URI string. The URI is resolved to a file path for
     * both mImagePath and files.
     */
    public void handleCorp(Intent data) {
        Uri uri = Uri.parse(data.getStringExtra("destination"));
        Glide.with(this).load(uri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgUserLogo);
        mImagePath = PathUtils.getPath(this, uri);
        files = new File[1];
        File file = new File(PathUtils.getPath(this, uri));
        files[0] = file;
    }

    @OnClick({R.id.tv_delete, R.id.img_userLogo})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_delete:
                deleteTeacher();
                break;
            case R.id.img_userLogo:
                // An empty path opens the picker. Otherwise the preview opens, and its result
                // comes back under REQ_TOTUER_IMAGE.
                if (TextUtils.isEmpty(mImagePath)) {
                    showPickImage();
                } else {
                    gotoCheckImageBigActivity();
                }
                break;
        }

    }

    @Override
    public void setPresenter(EditorAddTeacherContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected String getPageName() {
        return "添加编辑教师界面";
    }

    @Override
    public void onEditOrgAddFinish() {

        // When the screen was opened from the organisation editor, the teacher list is started
        // again with the same rbiid before this screen closes.
        if (fromOrgEdit){
            Intent intent = new Intent(this, EditOrgInfoTeacherActivity.class);
            intent.putExtra("arg_rbiid",rbiid);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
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
    public void finishActivity() {
        finish();
    }

    /**
     * Both finishActivity and onEditOrgAddFinish end here. It hides the keyboard and clears the
     * cut-image folder on a worker thread, after super.finish() has been called.
     */
    @Override
    public void finish() {
        super.finish();
        KeyboardUtils.hideInputForce(this);
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                BitmapUtil.deleteCutImgDirectory();
            }
        });
    }
}
