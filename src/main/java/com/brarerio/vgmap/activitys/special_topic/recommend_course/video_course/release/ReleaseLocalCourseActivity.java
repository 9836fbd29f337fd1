/*
 * Screen for publishing a local video course or editing an existing one; it is the view side of a
 * contract whose presenter receives content changes, commits and back presses. The two static
 * entry points choose the mode: startRelease carries a video path, and startEdit carries a glid
 * and the edit flag. In release mode the cover is the video's first frame, and a return from login
 * reopens the publish confirmation. In edit mode the presenter fetches the course, and
 * setVideoCourseDetail writes it into the form. Title edits, organisation picks and loaded details
 * all feed onContentChange, and publishing ends in ReleaseLocalCourseService.start followed by
 * finish.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.activitys.special_topic.month_selected.submit_contribution_editlink.event.LoginBackEvent;
import com.brarerio.vgmap.activitys.special_topic.month_selected.tourist_check.TouristCheckDialogFragment;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseDetailBean;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release.service.ReleaseLocalCourseService;
import com.brarerio.vgmap.activitys.special_topic.select_org.SelectReleaseOrgActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.FileUtils;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

import rx.functions.Action1;

public class ReleaseLocalCourseActivity extends BaseActivity implements ReleaseLocalCourseContract.View {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img_logo)
    ImageView imgCover;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.et_title)
    TextInputEditText etTitle;
    @BindView(R.id.et_introduce)
    TextInputEditText etIntroduce;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.tv_change_org)
    TextView tvChangeOrg;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rel_orginfo)
    RelativeLayout relOrginfo;
    @BindView(R.id.ll_choose_org)
    LinearLayout llChooseOrg;

    /**
     * Assigned only by setPresenter; every listener and callback below dereferences it.
     */
    private ReleaseLocalCourseContract.Presenter mPresenter;

    public static final String ARG_VIDEO = "arg_video";
    public static final String ARG_EDIT_FLG = "arg_edit_flg";
    /**
     * Request code for the organisation picker. The video picker uses the literal 69, so the two
     * codes must stay distinct.
     */
    private static final int REQ_CHOOSE_ORG = 120;
    public static final String ARG_TID = "arg_tid";

    /**
     * True only when the screen is opened through startEdit; it chooses between loading an
     * existing course and preparing a new release.
     */
    private boolean mEditFlg;
    /**
     * Id of the chosen organisation. 0 means none is selected, which is also the value set when
     * the picker returns no item.
     */
    private int mRbiid;

    private String mGlid;

    /**
     * Path of a local video; it stays null in edit mode until the user picks a new video.
     */
    private String mVideoPath;

    /**
     * First-frame image of mVideoPath; when another video is picked, the old file is deleted and
     * this path is replaced.
     */
    private String mCoverPath;
    private KProgressHUD mHud;
    /**
     * The course loaded in edit mode; it is null until setVideoCourseDetail receives a non-null
     * map.
     */
    private VideoCourseDetailBean.MapBean mDetailBean;

    private String mTid;

    /**
     * Opens a new release for the video at videoPath. The district id travels under a literal key
     * that onViewClicked reads again.
     */
    public static void startRelease(Context context,String tid,String videoPath,String districtId){
        Intent intent = new Intent(context,ReleaseLocalCourseActivity.class);
        intent.putExtra(ARG_TID,tid);
        intent.putExtra(ARG_VIDEO,videoPath);
        intent.putExtra("arg_district",districtId);
        context.startActivity(intent);
    }

    /**
     * Opens edit mode for course glid. No video path is passed, so the cover comes from the loaded
     * detail.
     */
    public static void  startEdit(String tid,Context context,String glid,String districtId){
        Intent intent = new Intent(context,ReleaseLocalCourseActivity.class);
        intent.putExtra(ARG_EDIT_FLG,true);
        intent.putExtra(ARG_TID,tid);
        intent.putExtra("arg_glid",glid);
        intent.putExtra("arg_district",districtId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
    }

    private void initView() {

        mHud = HUDUtils.createLight(this);

        // All extras are read here, before any listener or presenter call that uses them.
        mVideoPath = getIntent().getStringExtra(ARG_VIDEO);
        mGlid = getIntent().getStringExtra("arg_glid");
        mEditFlg = getIntent().getBooleanExtra(ARG_EDIT_FLG,false);
        mTid = getIntent().getStringExtra(ARG_TID);

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including programmatic setText, reports the trimmed title together
                // with the current mRbiid.
                mPresenter.onContentChange(etTitle.getText().toString().trim(),mRbiid);
            }
        });

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode mVideoPath and mCoverPath may still be null when this commit is
                // sent.
                mPresenter.releaseCommit(mEditFlg,mGlid,mVideoPath,mCoverPath,etTitle.getText().toString().
                        trim(),etIntroduce.getText().toString().trim(),mRbiid);
            }
        });

        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This routes through onBackPressed, so the arrow and the system back key follow
                // the same presenter path.
                onBackPressed();
            }
        });


        etIntroduce.addTextChangedListener(new MaxEditTextWatcher(0,1000,this,etIntroduce));
        etTitle.addTextChangedListener(new MaxEditTextWatcher(0,50,this,etTitle));

        // The result is not kept here. mPresenter is set only through setPresenter, and the branch
        // below uses it at once, so it must be assigned before this constructor returns.
        new ReleaseLocalCoursePresenter(this);

        if(mEditFlg){
            mPresenter.getCourseDetail(mGlid);
        }else{
            initReleaseData();
        }
    }

    /**
     * Release-mode setup: extracts the cover off the main thread and listens for a return from
     * login.
     */
    private void initReleaseData() {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // Frame extraction runs on a worker thread, and the image load is posted back to
                // the UI thread.
                mCoverPath = CommonUtil.getFirstFrame(mVideoPath);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GlideUtils.displayImage(imgCover,mCoverPath);
                    }
                });
            }
        });

        // The subscription is released when the activity is destroyed. Events other than
        // LoginBackEvent are ignored, and errors are swallowed.
        RxBusUtils.registerWithOnDestoryRelease(this,this,
                RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        if(obj instanceof LoginBackEvent){
                            showPublishVideoConfirmDialog();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_release_course;
    }

    @OnClick({R.id.img_logo, R.id.img_play, R.id.rel_orginfo,R.id.ll_choose_org})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_play:
            case R.id.img_logo:
                // Both the cover and the play icon open a picker for one video, and its result
                // comes back in onActivityResult under request code 69.
                MatissePhotoHelper.selectVideo(this,1, MimeType.ofVideo(),69);
                break;
            case R.id.ll_choose_org:
            case R.id.rel_orginfo:
                // Both boolean arguments get the same value, which is true for users without
                // organisation identity; the current mRbiid is passed as well.
                SelectReleaseOrgActivity.startResult(this, REQ_CHOOSE_ORG,getIntent().getStringExtra("arg_district"),
                        !UserRepository.getInstance().isOrgIdenty(),!UserRepository.getInstance().isOrgIdenty()?true:false,mRbiid);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQ_CHOOSE_ORG && resultCode == RESULT_OK){
            // A null item clears the choice: the id is reset to 0, the chooser is shown and the
            // info panel is hidden.
            ChoiceOrgBean.ListBean orgBean = (ChoiceOrgBean.ListBean) data.getSerializableExtra("arg_data");
            if(orgBean == null){
                mRbiid = 0;
                tvOrgname.setText("");
                tvOrgAddress.setText("");
                llChooseOrg.setVisibility(View.VISIBLE);
                relOrginfo.setVisibility(View.GONE);
            }else{
                tvOrgname.setText(orgBean.rbioname);
                tvOrgAddress.setText(orgBean.rbiaddress);
                mRbiid = orgBean.rbiid;
                llChooseOrg.setVisibility(View.GONE);
                relOrginfo.setVisibility(View.VISIBLE);
            }

            // Runs after either branch, so the presenter sees the new organisation id together
            // with the current title.
            mPresenter.onContentChange(etTitle.getText().toString().trim(),mRbiid);
        } else if(requestCode == 69 && resultCode == RESULT_OK){
            // Unlike initReleaseData, here the old cover file is deleted and the new first frame
            // is taken on the UI thread.
            mVideoPath = MatissePhotoHelper.handleReturnImagePath(data,0);

            FileUtils.deleteDir(mCoverPath);

            mCoverPath = CommonUtil.getFirstFrame(mVideoPath);

            GlideUtils.displayImage(imgCover,mCoverPath);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.toastCenter(getApplicationContext(),message);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setCommitTextColor(int color) {
        // color is a color resource id, resolved through getResources().
        topBar.getRightTextView().setTextColor(getResources().getColor(color));
    }

    @Override
    public void showLoginDialog() {
        new TouristCheckDialogFragment().show(getSupportFragmentManager(),"login");
    }

    @Override
    public void showPublishVideoConfirmDialog() {
        // Confirm starts the upload through toReleaseByService; cancel only closes the dialog.
        IOSStyleDialog dialog = new IOSStyleDialog(
                this, "提示", "您发布的内容含有视频，上传成功前请不要退出应用，以免发布失败。我们会尽快审核，请关注APP消息反馈",
                "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toReleaseByService();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        dialog.show();
    }

    @Override
    public String getTid() {
        return mTid;
    }

    @Override
    public void toReleaseByService() {
        // All form values are handed over in this one call, because the screen finishes right
        // after it.
        ReleaseLocalCourseService.start(this,mEditFlg,mGlid,mVideoPath,mCoverPath,etTitle.getText().toString().
                trim(),etIntroduce.getText().toString().trim(),mRbiid,mTid);
        KeyboardUtils.hideInputForce(this);
        finish();
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void setVideoCourseDetail(VideoCourseDetailBean bean) {
        // A null bean or map leaves the form as it is.
        if(bean != null && bean.map != null){
            mDetailBean = bean.map;
            if(!TextUtils.isEmpty(mDetailBean.title)){
                etTitle.setText(mDetailBean.title);
                // Puts the cursor at the end of the loaded title.
                etTitle.setSelection(mDetailBean.title.length());
            }
            etIntroduce.setText(mDetailBean.introduce);

            // The organisation is applied only when it has a name; otherwise mRbiid keeps its
            // current value.
            if(!TextUtils.isEmpty(mDetailBean.orgName)){
                tvOrgname.setText(mDetailBean.orgName);
                tvOrgAddress.setText(mDetailBean.rbiaddress);
                mRbiid = mDetailBean.rbiid;
                llChooseOrg.setVisibility(View.GONE);
                relOrginfo.setVisibility(View.VISIBLE);
            }
            // The cover preview is loaded from videoUrl.
            GlideUtils.displayImage(imgCover,mDetailBean.videoUrl,R.mipmap.pre_default_image);
            // Setting the title above already fired the watcher with the old mRbiid. This call
            // reports the loaded title, untrimmed, together with the loaded organisation.
            mPresenter.onContentChange(mDetailBean.title,mRbiid);
        }
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void disMissHud() {
        mHud.dismiss();
    }

    @Override
    public VideoCourseDetailBean.MapBean getCourseDetailBean() {
        return mDetailBean;
    }

    @Override
    public void setPresenter(ReleaseLocalCourseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onBackPressed() {
            // super.onBackPressed is never called. The screen closes only when the presenter calls
            // back, for example through finishActivity or showExitHintDialog.
            mPresenter.onClickBack(mEditFlg,
                    mVideoPath,
                    etTitle.getText().toString().trim(),
                    etIntroduce.getText().toString().trim(),mRbiid);
    }

    @Override
    public void showExitHintDialog() {
        // Only the confirm button finishes the screen.
        new IOSStyleDialog(this, "您确认要退出编辑吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishActivity();
            }
        }).show();
    }
}
