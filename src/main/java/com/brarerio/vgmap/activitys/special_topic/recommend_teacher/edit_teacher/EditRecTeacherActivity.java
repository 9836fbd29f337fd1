/*
 * Loads an existing recommended-teacher entry, fills an edit form with it, and sends the edited
 * values back for submission. The activity is the passive view of EditRecTeacherContract: the
 * presenter fetches the detail, handles picker and contact results, decides when commit is
 * enabled, and decides when to close. Two media grids, for reason images and intro media, share
 * one add tile that sits at the end of a list while it holds fewer than nine items. The presenter
 * edits those lists through the remove, add and notify hooks below. Every screen opened for a
 * result reports back through onActivityResult, which routes by request code.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_teacher.edit_teacher;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.subview.add_desc.CreateShareAddDescActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.bean.TeacherDetailListBean;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.activitys.special_topic.select_org.SelectReleaseOrgActivity;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.ContractUtils;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.vselected.adapter.ImageVideoAdapter;
import com.brarerio.vgmap.vselected.adapter.ImageVideoViewHolder;
import com.brarerio.vgmap.vselected.data.ImageVideoData;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EditRecTeacherActivity extends BaseActivity implements TextWatcher,View.OnTouchListener,
        EditRecTeacherContract.View{
    /**
     * Limit on real media items per grid; the add tile does not count, so a full grid shows nine
     * items and no tile.
     */
    public static final int MAX_IMAGE_SIZE = 9;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.et_name)
    TextInputEditText etName;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.et_position)
    TextInputEditText etPosition;
    @BindView(R.id.rl_org)
    RelativeLayout rlOrg;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.img_org_arrow)
    ImageView imgOrgArrow;
    @BindView(R.id.et_authentication)
    TextInputEditText etAuthentication;
    @BindView(R.id.rl_authentication)
    RelativeLayout rlAuthentication;
    @BindView(R.id.rl_credentials)
    RelativeLayout rlCredentials;
    @BindView(R.id.et_credentials)
    TextInputEditText etCredentials;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @BindView(R.id.et_introduce)
    TextInputEditText etIntroduce;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.recycler)
    RecyclerView recyclerReason;
    @BindView(R.id.et_reason)
    TextInputEditText etReason;
    @BindView(R.id.recycler_intro)
    RecyclerView recyclerIntro;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    /**
     * These request codes must differ from each other, from MatissePhotoHelper.REQUEST_CODE_CHOOSE
     * and from TailorImageActivity.REQUEST_CODE_CLIP. onActivityResult tests them in one if/else
     * chain, so when two codes collide only the first branch is ever reached.
     */
    public static final int REQ_CONTACT = 66;
    public static final int REQ_ORG = 67;
    public static final int REQ_REASON_IMAGE = 68;
    public static final int REQ_INTRO_IMAGE = 69;
    public static final int REQ_REASON_DES = 72;
    public static final int REQ_INTRO_DES = 71;
    private String mTeacherId;
    private String mStid;
    /**
     * Local path of the cropped head image. It is null until a crop result arrives and is passed
     * unchanged to commit, to the content check and to back handling.
     */
    private String mSelectHeadPath;
    /**
     * These lists are replaced wholesale in showTeacherInfo. Code holding the old reference must
     * not keep it: the adapters are re-pointed with setListData after every replacement.
     */
    private List<ImageVideoData> mReasonImageList = new ArrayList<>();
    private List<ImageVideoData> mIntroImageList = new ArrayList<>();
    /**
     * Organisation id. It is parsed from the loaded teacher, overwritten by the org picker result,
     * and handed to the picker as the current selection.
     */
    private int mRbiid;
    private KProgressHUD mHud;
    private OrgDetailBean.TealistBean mTeacherBean;
    private ImageVideoAdapter mReasonAdapter;
    private ImageVideoAdapter mIntroAdapter;
    /**
     * Single add-tile instance placed in both lists. It is found and removed by indexOf/remove, so
     * the same object must be the one re-added, never a new ImageVideoData(1).
     */
    private ImageVideoData mDefaultAddData = new ImageVideoData(1);
    /**
     * Not assigned in this class's own flow; it is filled when the presenter calls setPresenter.
     * That must happen before initData calls getTeacherDetail.
     */
    private EditRecTeacherContract.Presenter mPresenter;

    /**
     * 标记选择图片当前所在的位置
     */
    private int mCurrentPos;

    /**
     * The district extra is read only when the org picker is opened; tid and stid are read in
     * initData and given to the presenter through getTeacherId and getStid.
     */
    public static void start(Context context, String tid,String stid,String district){
        Intent intent=new Intent(context,EditRecTeacherActivity.class);
        intent.putExtra("arg_tid",tid);
        intent.putExtra("arg_district",district);
        intent.putExtra("arg_stid", stid);
        context.startActivity(intent);
    }


    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // initView must run first: it creates both adapters, and showTeacherInfo later calls
        // setListData on them once the detail loads.
        initView();
        initData();
    }

    private void initView() {
        // In edit mode the organisation is shown but locked; with rlOrg disabled, the rl_org
        // branch of onViewClicked does not fire from user clicks.
        imgOrgArrow.setVisibility(View.GONE);
        rlOrg.setEnabled(false);
        mHud= HUDUtils.createLight(this);
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit sends the reason text untrimmed while the other text fields are trimmed,
                // along with both media lists including any add tile still in them.
                mPresenter.commit(mSelectHeadPath,etName.getText().toString().trim(),etPhone.getText().toString().trim(),
                        etPosition.getText().toString().trim(),etAuthentication.getText().toString().trim(),
                        mRbiid,etCredentials.getText().toString().trim(),etIntroduce.getText().toString().trim(),
                        etReason.getText().toString(), mReasonImageList,mIntroImageList);
            }
        });
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only the two long fields get the touch hook. It lets them scroll their own text inside a
        // scrolling parent.
        etReason.setOnTouchListener(this);
        etIntroduce.setOnTouchListener(this);

        // Only name, reason, phone and authentication re-run judgeCanCommit on each edit; the
        // other fields change the enabled state only when another trigger runs.
        etName.addTextChangedListener(this);
        etReason.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        etAuthentication.addTextChangedListener(this);
        // Each field gets its own MaxEditTextWatcher bound: 12 name, 20 phone, 16 position, 18
        // authentication, 200 credentials, 2000 introduction, 200 reason.
        etName.addTextChangedListener(new MaxEditTextWatcher(0,12,this,etName));
        etPhone.addTextChangedListener(new MaxEditTextWatcher(0,20,this,etPhone));
        etPosition.addTextChangedListener(new MaxEditTextWatcher(0,16,this,etPosition));
        etAuthentication.addTextChangedListener(new MaxEditTextWatcher(0,18,this,etAuthentication));
        etCredentials.addTextChangedListener(new MaxEditTextWatcher(0,200,this,etCredentials));
        etIntroduce.addTextChangedListener(new MaxEditTextWatcher(0,2000,this,etIntroduce));
        etReason.addTextChangedListener(new MaxEditTextWatcher(0,200,this,etReason));
        initImageList();
    }

    private void initData() {
        mTeacherId=getIntent().getStringExtra("arg_tid");
        mStid=getIntent().getStringExtra("arg_stid");
        // The presenter instance is not kept here; its constructor must hand itself back through
        // setPresenter, or the next line throws on a null mPresenter.
        new EditRecTeacherPresenter(this);
        mPresenter.getTeacherDetail();
    }

    private void initImageList() {
        // Both grids use four columns and the same listeners. They differ in picker type: the
        // reason grid uses images only, and the intro grid uses selectAll.
        mReasonAdapter=new ImageVideoAdapter(true,21);

        mReasonImageList.add(mDefaultAddData);
        mReasonAdapter.setListData(mReasonImageList);
        recyclerReason.setLayoutManager(new GridLayoutManager(this,4));
        recyclerReason.setAdapter(mReasonAdapter);
        // Adds 5dp on the right and 10dp above every cell, including those in the first row and
        // last column.
        recyclerReason.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = ViewUtils.dp2px(EditRecTeacherActivity.this,5);
                outRect.top = ViewUtils.dp2px(EditRecTeacherActivity.this,10);
            }
        });

        mReasonAdapter.setmImageOnItemClickListener(new ImageVideoAdapter.ImageOnItemClickListener() {
            @Override
            public void onClickImage(ImageVideoData data, ImageVideoViewHolder holder) {
                MediaBrowerActivity.start(EditRecTeacherActivity.this,new Gson().toJson(
                        StringUtils.tranIamgeBeanData(mReasonImageList)),holder.getAdapterPosition());
            }

            @Override
            public void onClickAddImageButton(ImageVideoData data, ImageVideoViewHolder holder) {
                // The list includes the add tile, so the remaining room is 9 minus (size minus 1).
                // With 3 images plus the tile, size is 4 and 9 - 4 + 1 = 6 more can be picked.
                int maxSize = MAX_IMAGE_SIZE - mReasonImageList.size() + 1;
                MatissePhotoHelper.selectPhoto(EditRecTeacherActivity.this,maxSize,REQ_REASON_IMAGE,MimeType.ofImage());
            }

            @Override
            public void onLongClick(ImageVideoData data, ImageVideoViewHolder holder) {

            }

        });
        mReasonAdapter.setDeleteOnItemClickListener(new ImageVideoAdapter.DeleteOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData data, ImageVideoViewHolder holder) {
                // The tile is appended before the item is removed, so a full grid regains it. With
                // 9 images and no tile, the list grows to 10 and then drops to 9, leaving 8 images
                // plus the tile.
                if(mReasonImageList.indexOf(mDefaultAddData)==-1){
                    mReasonImageList.add(mDefaultAddData);
                }
                mReasonImageList.remove(data);
                mReasonAdapter.notifyDataSetChanged();
            }
        });
        mReasonAdapter.setDescOnItemClickListener(new ImageVideoAdapter.DescOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData data, ImageVideoViewHolder holder) {
                // The current description goes out under arg_desc. The edited text comes back
                // under the same key and is written into the item at mCurrentPos.
                Intent intent=new Intent(EditRecTeacherActivity.this,CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc",data.describe);
                mCurrentPos=holder.getAdapterPosition();
                startActivityForResult(intent,REQ_REASON_DES);
            }
        });

        mIntroAdapter=new ImageVideoAdapter(true,21);
        mIntroImageList.add(mDefaultAddData);
        mIntroAdapter.setListData(mIntroImageList);
        recyclerIntro.setLayoutManager(new GridLayoutManager(this,4));
        recyclerIntro.setAdapter(mIntroAdapter);
        recyclerIntro.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = ViewUtils.dp2px(EditRecTeacherActivity.this,5);
                outRect.top = ViewUtils.dp2px(EditRecTeacherActivity.this,10);
            }
        });
        mIntroAdapter.setmImageOnItemClickListener(new ImageVideoAdapter.ImageOnItemClickListener() {
            @Override
            public void onClickImage(ImageVideoData data, ImageVideoViewHolder holder) {
                MediaBrowerActivity.start(EditRecTeacherActivity.this,new Gson().toJson(
                        StringUtils.tranIamgeBeanData(mIntroImageList)),holder.getAdapterPosition());
            }

            @Override
            public void onClickAddImageButton(ImageVideoData data, ImageVideoViewHolder holder) {
                // Same room calculation as the reason grid, but this picker is selectAll, so the
                // result is parsed by handleSelectIntroImage instead.
                int maxSize = MAX_IMAGE_SIZE-mIntroImageList.size()+1;
                MatissePhotoHelper.selectAll(EditRecTeacherActivity.this,maxSize,1,REQ_INTRO_IMAGE,false);
            }

            @Override
            public void onLongClick(ImageVideoData data, ImageVideoViewHolder holder) {

            }
        });
        mIntroAdapter.setDeleteOnItemClickListener(new ImageVideoAdapter.DeleteOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData data, ImageVideoViewHolder holder) {
                if(mIntroImageList.indexOf(mDefaultAddData)==-1){
                    mIntroImageList.add(mDefaultAddData);
                }
                mIntroImageList.remove(data);
                mIntroAdapter.notifyDataSetChanged();
            }
        });
        mIntroAdapter.setDescOnItemClickListener(new ImageVideoAdapter.DescOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData data, ImageVideoViewHolder holder) {
                Intent intent=new Intent(EditRecTeacherActivity.this,CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc",data.describe);
                mCurrentPos=holder.getAdapterPosition();
                startActivityForResult(intent,REQ_INTRO_DES);
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_rec_teacher;
    }


    /**
     * All three rows open screens for a result; their outcomes arrive in onActivityResult.
     */
    @OnClick({R.id.rl_head,R.id.rl_org,R.id.tv_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                // This overload passes no explicit request code; its result is matched on
                // MatissePhotoHelper.REQUEST_CODE_CHOOSE and treated as a head pick.
                MatissePhotoHelper.selectPhoto(EditRecTeacherActivity.this, 1, MimeType.ofImage());
                break;
            case R.id.rl_org:
                SelectReleaseOrgActivity.startResult(this,REQ_ORG,getIntent().getStringExtra("arg_district"),false,true,mRbiid);
                break;
            case R.id.tv_contact:
                ContractUtils.toContract(this,REQ_CONTACT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one returning no Intent, leaves all state unchanged.
        if(resultCode==RESULT_OK&&data!=null){
            if(requestCode==REQ_ORG){
                ChoiceOrgBean.ListBean info = (ChoiceOrgBean.ListBean) data.getSerializableExtra("arg_data");
                if(info!=null){
                    mRbiid=info.rbiid;
                    tvOrg.setText(info.rbioname);
                }
            }else if(REQ_CONTACT == requestCode){
                mPresenter.handleSelectContact(data);
            }
            else if(requestCode== MatissePhotoHelper.REQUEST_CODE_CHOOSE){
                // The head pick is not shown directly. The crop screen is opened through
                // gotoTailorActivity, and its output is shown when REQUEST_CODE_CLIP returns.
                mPresenter.handleSelectHead(data);
            }else if(requestCode==TailorImageActivity.REQUEST_CODE_CLIP){
                // The output path is read back from the result bundle. loadImageSkipMemory keeps a
                // cached bitmap from an earlier crop at the same path from being reused.
                mSelectHeadPath=TailorImageActivity.ClipOptions.createFromBundle(data).getOutputPath();
                GlideUtils.loadImageSkipMemory(this,imgHead, mSelectHeadPath, R.mipmap.head_daoshi_ico);
                judgeCanCommit();
            }else if(requestCode==REQ_REASON_IMAGE){
                mPresenter.handleSelectReasonImage(data);
                judgeCanCommit();
            }else if(requestCode==REQ_REASON_DES){
                String desc = data.getStringExtra("arg_desc");
                // The result is written by position, so the list must not have changed between
                // opening the editor and returning. notifyItemChanged redraws only that cell.
                mReasonImageList.get(mCurrentPos).describe=desc;
                mReasonAdapter.notifyItemChanged(mCurrentPos);
            } else if (requestCode == REQ_INTRO_IMAGE) {
                // No judgeCanCommit call is needed here if the presenter finishes with
                // notifyIntroImageList, which already calls it.
                mPresenter.handleSelectIntroImage(data);
            } else if (requestCode == REQ_INTRO_DES) {
                String desc = data.getStringExtra("arg_desc");
                mIntroImageList.get(mCurrentPos).describe = desc;
                mIntroAdapter.notifyItemChanged(mCurrentPos);
            }
        }
    }


    /**
     * Ignored when the bean or its teacher is null, leaving the form blank. The name cursor is
     * moved to the end so typing continues after the loaded text.
     */
    @Override
    public void showTeacherInfo(TeacherDetailListBean bean) {
        if(bean!=null&&bean.teacher!=null){
            mTeacherBean=bean.teacher;
            etName.setText(mTeacherBean.tname);
            if(!TextUtils.isEmpty(mTeacherBean.tname))etName.setSelection(mTeacherBean.tname.length());
            etAuthentication.setText(mTeacherBean.signature);
            etIntroduce.setText(mTeacherBean.introduction);
            etCredentials.setText(mTeacherBean.certificate);
            etPhone.setText(mTeacherBean.tphone);
            etPosition.setText(mTeacherBean.subjects);
            tvOrg.setText(mTeacherBean.rbioname);
            GlideUtils.displayImage(imgHead,mTeacherBean.logourl);
            // Integer.valueOf parses the text id into the int that the org picker and commit use.
            mRbiid=Integer.valueOf(mTeacherBean.rbiid);

            // Intro media are rebuilt from the teacher's separate picture, video and description
            // fields. Reason media are instead decoded from one JSON string below.
            mIntroImageList= StringUtils.oldImgDataTransToImgData(mTeacherBean.picurl,mTeacherBean.picsurl, mTeacherBean.video, mTeacherBean.picviddesc);
            if(mIntroImageList==null) mIntroImageList=new ArrayList<>();
            // The add tile is appended when the list is empty or holds fewer than nine items. With
            // 5 items the grid shows 6 cells; with 9 it shows 9 and no tile.
            if(mIntroImageList.isEmpty()){
                mIntroImageList.add(mDefaultAddData);
            }else{
                if(mIntroImageList.size()<MAX_IMAGE_SIZE){
                    mIntroImageList.add(mDefaultAddData);
                }
            }
            mIntroAdapter.setListData(mIntroImageList);
            mIntroAdapter.notifyDataSetChanged();

            etReason.setText(mTeacherBean.reason);
            // TypeToken keeps the List<ImageVideoData> element type for Gson. A null or empty
            // imgJson yields null, which the next line turns into an empty list.
            mReasonImageList=new Gson().fromJson(mTeacherBean.imgJson,new TypeToken<List<ImageVideoData>>(){}.getType());
            if(mReasonImageList==null) mReasonImageList=new ArrayList<>();
            if(mReasonImageList.isEmpty()){
                mReasonImageList.add(mDefaultAddData);
            }else{
                if(mReasonImageList.size()<MAX_IMAGE_SIZE){
                    mReasonImageList.add(mDefaultAddData);
                }
            }
            // The list object was replaced, so the adapter must be re-pointed before notifying, or
            // it would keep drawing the old list.
            mReasonAdapter.setListData(mReasonImageList);
            mReasonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void commitSuccess() {
        // A success dialog whose button callback closes the activity; the screen stays open until
        // the user dismisses it.
        DialogUtil.getInstance().showCommitSuccesDialog(this, R.mipmap.succes_ico,
                "\u63d0\u4ea4\u6210\u529f",
                "\u6211\u4eec\u4f1a\u5c3d\u5feb\u5ba1\u6838\uff0c\u8bf7\u5173\u6ce8APP\u6d88\u606f\u53cd\u9988", "\u6211\u77e5\u9053\u4e86", new DialogUtil.ShowCommitSuccesCallBack() {
            @Override
            public void commit() {
                finish();
            }
        });
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.toastCenter(this,message);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setHudMessage(String label) {
        mHud.setLabel(label);
    }

    @Override
    public void showExitHintDialog() {
        // Confirmation dialog for leaving; only its confirm button calls finishActivity, and
        // dismissing it keeps the form open.
        new IOSStyleDialog(this, "您确认要退出编辑吗？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishActivity();
                    }
                }).show();
    }

    @Override
    public void gotoTailorActivity(String path, String outputPath) {
        // Opens a square 1:1 crop from path to outputPath. The result comes back under
        // REQUEST_CODE_CLIP, where outputPath becomes mSelectHeadPath.
        TailorImageActivity.prepare()
                .aspectX(1)
                .aspectY(1)
                .inputPath(path)
                .outputPath(outputPath)
                .tip("")
                .setTextColor(Color.parseColor("#F8E71C"))
                .startForResult(EditRecTeacherActivity.this, TailorImageActivity.REQUEST_CODE_CLIP);
    }

    /**
     * The presenter removes the tile before appending picked items and restores it afterwards, so
     * the tile stays last.
     */
    @Override
    public void removeReasonAddImage() {
        mReasonImageList.remove(mDefaultAddData);
    }

    @Override
    public void addDefaultAddReasonImage() {
        // Only re-adds the tile when absent, so calling this twice does not duplicate it.
        if (mReasonImageList.indexOf(mDefaultAddData) == -1) {
            mReasonImageList.add(mDefaultAddData);
        }
    }

    @Override
    public void addReasonImageToList(ImageVideoData data) {
        mReasonImageList.add(data);
    }

    @Override
    public void notifyReasonImageList() {
        // Re-points the adapter in case the list was replaced, then redraws everything and
        // re-evaluates whether commit is allowed.
        mReasonAdapter.setListData(mReasonImageList);
        mReasonAdapter.notifyDataSetChanged();
        judgeCanCommit();
    }

    @Override
    public List<ImageVideoData> getReasonImageList() {
        // When the list is null the caller gets a new empty list; items added to that list are not
        // kept here.
        return mReasonImageList==null?new ArrayList<ImageVideoData>():mReasonImageList;
    }

    @Override
    public void removeIntroAddImage() {
        mIntroImageList.remove(mDefaultAddData);
    }

    @Override
    public void addDefaultAddIntroImage() {
        if (mIntroImageList.indexOf(mDefaultAddData) == -1) {
            mIntroImageList.add(mDefaultAddData);
        }
    }

    @Override
    public void addIntroImageToList(ImageVideoData data) {
        mIntroImageList.add(data);
    }

    @Override
    public void notifyIntroImageList() {
        mIntroAdapter.setListData(mIntroImageList);
        mIntroAdapter.notifyDataSetChanged();
        judgeCanCommit();
    }

    @Override
    public List<ImageVideoData> getIntroImageList() {
        // Same null fallback as getReasonImageList, applied to the intro list.
        return mIntroImageList==null?new ArrayList<ImageVideoData>():mIntroImageList;
    }

    @Override
    public void showSelectFromContact(String phone, String name) {
        // Contact selection overwrites both phone and name, then places the cursor at the end of
        // the name.
        etPhone.setText(phone);
        etName.setText(name);
        etName.setSelection(etName.getText().length());
        judgeCanCommit();
    }

    @Override
    public void setCommitTextColor(int color) {
        // Expects a color resource id, which is resolved through getResources().getColor.
        topBar.getRightTextView().setTextColor(getResources().getColor(color));
    }

    @Override
    public String getTeacherId() {
        return mTeacherId;
    }

    @Override
    public String getStid() {
        return mStid;
    }

    @Override
    public void setPresenter(EditRecTeacherContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The activity itself is the shared TextWatcher; only this after-change hook acts, and the
        // other two callbacks are left empty.
        judgeCanCommit();
    }

    private void judgeCanCommit() {
        // The presenter gets head, name, phone, position, authentication, org, reason and reason
        // media. Credentials, introduction and intro media are not part of this check.
        mPresenter.onContentChange(mSelectHeadPath,etName.getText().toString().trim(),etPhone.getText().toString().trim(),
                etPosition.getText().toString().trim(),etAuthentication.getText().toString().trim(),
                mRbiid,etReason.getText().toString(),mReasonImageList);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Asks the parent not to take the gesture. Returning false still lets the EditText handle
        // the touch itself for scrolling and cursor placement.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called: the presenter decides whether to finish, ask for
        // confirmation, or stay. The keyboard is hidden in every case.
        mPresenter.onUserClickBack(mSelectHeadPath,etName.getText().toString().trim(),etPhone.getText().toString().trim(),
                etPosition.getText().toString().trim(),etAuthentication.getText().toString().trim(),
                mRbiid,etCredentials.getText().toString(),etIntroduce.getText().toString().trim(),
                etReason.getText().toString().trim(), mIntroImageList,mReasonImageList);
        KeyboardUtils.hideInputForce(this);
    }

}
