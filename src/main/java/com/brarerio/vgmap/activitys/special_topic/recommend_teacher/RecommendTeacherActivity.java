/*
 * Runs a form that either signs a teacher up directly or recommends another teacher, acting as the
 * View side of RecommendTeacherContract. The activity keeps the raw form state: text fields, a
 * head image as a local path or remote URLs, an organization, and two image grids for reason and
 * introduction. It hands that state to the presenter on every relevant edit (onContentChange), on
 * submit (commit) and on back (onUserClickBack). The presenter answers through the View callbacks,
 * for example to edit the image lists, show the HUD or finish. Results from the pickers, contacts,
 * cropper, description editor and import screen all come back through onActivityResult, routed by
 * request code.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_teacher;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.subview.add_desc.CreateShareAddDescActivity;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.activitys.my_org.MyOrgListActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.submit_contribution_editlink.event.LoginBackEvent;
import com.brarerio.vgmap.activitys.special_topic.month_selected.tourist_check.TouristCheckDialogFragment;
import com.brarerio.vgmap.activitys.special_topic.select_org.SelectReleaseOrgActivity;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.ContractUtils;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.vselected.adapter.ImageVideoAdapter;
import com.brarerio.vgmap.vselected.adapter.ImageVideoViewHolder;
import com.brarerio.vgmap.vselected.data.ImageVideoData;
import com.brarerio.vgmap.weigets.CircleBgTab;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements TextWatcher and OnTouchListener itself, so one instance serves as the shared listener
 * for several fields.
 */
public class RecommendTeacherActivity extends BaseActivity implements TextWatcher, View.OnTouchListener, RecommendTeacherContract.View {

    /**
     * Request codes routed in onActivityResult; onViewClicked launches contacts, org and import
     * with the literals 66, 67 and 70, which equal REQ_CONTACT, REQ_ORG and REQ_TEACHER.
     */
    public static final int REQ_CONTACT = 66;
    public static final int REQ_ORG = 67;
    public static final int REQ_REASON_IMAGE = 68;
    public static final int REQ_INTRO_IMAGE = 69;
    public static final int REQ_TEACHER = 70;
    public static final int REQ_INTRO_DES = 71;
    public static final int REQ_REASON_DES = 72;

    /**
     * Cap on grid items; the add placeholder occupies a slot while the grid is not full.
     */
    public static final int MAX_IMAGE_SIZE = 9;

    public static final String ARG_TID = "arg_tid";

    @BindView(R.id.et_authentication)
    TextInputEditText etAuthentication;
    @BindView(R.id.et_credentials)
    TextInputEditText etCredentials;
    @BindView(R.id.et_introduce)
    TextInputEditText etIntroduce;
    @BindView(R.id.et_name)
    TextInputEditText etName;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.et_position)
    TextInputEditText etPosition;
    @BindView(R.id.et_reason)
    TextInputEditText etReason;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.img_org_arrow)
    ImageView imgOrgArrow;
    @BindView(R.id.select_tab)
    CircleBgTab selectTab;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_import)
    TextView tvImport;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_authentication)
    RelativeLayout rlAuthentication;
    @BindView(R.id.rl_credentials)
    RelativeLayout rlCredentials;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.rl_org)
    RelativeLayout rlOrg;
    @BindView(R.id.recycler_intro)
    RecyclerView recyclerIntro;
    @BindView(R.id.recycler)
    RecyclerView recyclerReason;

    /**
     * Type codes stored in mRecType and sent with every presenter call; commitSuccess compares the
     * returned type against ENTRY_SELF to pick its message.
     */
    public static final String ENTRY_SELF = "01";
    public static final String RECOMMEND_OTHER = "00";

    private String mRecType = ENTRY_SELF;
    /**
     * A head image is either a freshly cropped local file (mSelectHeadPath) or imported URLs
     * (mHeadUrl/mHeadThumbUrl); setting one side nulls the other.
     */
    private String mSelectHeadPath;
    private String mHeadUrl;
    private String mHeadThumbUrl;
    private RecommendTeacherContract.Presenter mPresenter;
    /**
     * Set only by an import; stays 0 otherwise and is read by the presenter through getTeacherId.
     */
    private int mSelectTeaId;
    /**
     * mRbiid and mOrgid are always set together, from the org picker or an import; commit sends
     * mRbiid while onContentChange and onUserClickBack send mOrgid.
     */
    private int mRbiid;
    private String mOrgid;
    private ImageVideoAdapter mReasonAdapter;
    private List<ImageVideoData> mReasonImageList = new ArrayList<>();
    private ImageVideoAdapter mIntroAdapter;
    private List<ImageVideoData> mIntroImageList = new ArrayList<>();
    /**
     * A single placeholder instance sits in both lists, so indexOf/remove find it in either list
     * by that object.
     */
    private ImageVideoData mDefaultAddData = new ImageVideoData(1);
    /**
     * Adapter position of the item whose description is being edited, shared by both grids; it is
     * set before launching the editor and read when the result returns.
     */
    private int mCurrentPos;

    private KProgressHUD mHud;

    /**
     * The district extra is forwarded later to the org picker and the import list.
     */
    public static void start(Context context, String betApplyId, String district) {
        Intent intent = new Intent(context, RecommendTeacherActivity.class);
        intent.putExtra(ARG_TID, betApplyId);
        intent.putExtra("arg_district", district);
        context.startActivity(intent);
    }

    /**
     * initView runs before initData, so the presenter is attached only after the listeners are
     * wired.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    private void initView() {
        String[] titles = new String[]{"导师报名", "我要推荐"};
        selectTab.setTabTitles(titles).setVpNeedAnimation(false).show();
        // Non-cancellable, so the user cannot dismiss the progress overlay while a submit is
        // running.
        mHud = HUDUtils.create(this, "正在提交");
        mHud.setCancellable(false);

        tvTopHint.setVisibility(View.VISIBLE);
        // Import is offered only when the user has org identity; the tab listener repeats this
        // check when returning to tab 0.
        if (UserRepository.getInstance().isOrgIdenty()) {
            tvImport.setVisibility(View.VISIBLE);
            tvTopHint.setText("为自己或者其他导师填写信息直接报名，也可以从右上角导入");
        } else {
            tvTopHint.setText("为自己或者其他导师填写信息直接报名");
        }
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unset org sends String.valueOf(0), i.e. "0"; the reason text is passed untrimmed
                // while the other fields are trimmed.
                mPresenter.commit(mRecType,
                        mSelectHeadPath,
                        mHeadUrl,
                        mHeadThumbUrl,
                        etName.getText().toString().trim(),
                        etPhone.getText().toString().trim(),
                        etPosition.getText().toString().trim(),
                        etAuthentication.getText().toString().trim(),
                        String.valueOf(mRbiid),
                        etCredentials.getText().toString().trim(),
                        etIntroduce.getText().toString().trim(),
                        etReason.getText().toString(),
                        mReasonImageList,
                        mIntroImageList);
            }
        });
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        selectTab.setOnTabClickListener(new CircleBgTab.OnClickListener() {
            @Override
            public void onTabClickListener(int position) {
                // Recommend-other mode keeps only name, phone, org and reason visible and makes
                // the org row pickable with its arrow shown.
                if (position == 1) {
                    mRecType = RECOMMEND_OTHER;
                    tvImport.setVisibility(View.GONE);
                    rlHead.setVisibility(View.GONE);
                    tvNameTitle.setText("导师姓名");
                    tvPhoneTitle.setText("联系电话");
                    rlHead.setVisibility(View.GONE);
                    rlAuthentication.setVisibility(View.GONE);
                    rlCredentials.setVisibility(View.GONE);
                    rlIntroduce.setVisibility(View.GONE);
                    rlPosition.setVisibility(View.GONE);

                    imgOrgArrow.setVisibility(View.VISIBLE);
                    rlOrg.setEnabled(true);
                    tvTopHint.setVisibility(View.GONE);
                } else {
                    // Self mode restores head, authentication, credentials, introduction and
                    // position rows and the spaced-out field labels.
                    mRecType = ENTRY_SELF;
                    if (UserRepository.getInstance().isOrgIdenty()) {
                        tvImport.setVisibility(View.VISIBLE);
                    }
                    rlHead.setVisibility(View.VISIBLE);
                    rlAuthentication.setVisibility(View.VISIBLE);
                    rlCredentials.setVisibility(View.VISIBLE);
                    rlIntroduce.setVisibility(View.VISIBLE);
                    rlPosition.setVisibility(View.VISIBLE);
                    tvNameTitle.setText("姓        名");
                    tvPhoneTitle.setText("电        话");
                    tvTopHint.setVisibility(View.VISIBLE);
                }
                // Sends the new mode to the presenter so it can re-judge submit readiness, since
                // each mode shows a different set of fields.
                judgeCanCommit();
            }
        });
        // Starts in self mode, matching the default value of mRecType.
        selectTab.setSelectTab(0);

        // Reason and introduction are the multi-line fields that need their own scrolling; see
        // onTouch.
        etReason.setOnTouchListener(this);
        etIntroduce.setOnTouchListener(this);

        // Only these four fields re-run judgeCanCommit on edit; position, credentials and
        // introduction do not.
        etName.addTextChangedListener(this);
        etReason.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        etAuthentication.addTextChangedListener(this);

        // Each field also gets a MaxEditTextWatcher with its own bound: name 12, phone 20,
        // position 16, authentication 18, credentials 200, introduction 2000, reason 200.
        etName.addTextChangedListener(new MaxEditTextWatcher(0, 12, this, etName));
        etPhone.addTextChangedListener(new MaxEditTextWatcher(0, 20, this, etPhone));
        etPosition.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, etPosition));
        etAuthentication.addTextChangedListener(new MaxEditTextWatcher(0, 18, this, etAuthentication));
        etCredentials.addTextChangedListener(new MaxEditTextWatcher(0, 200, this, etCredentials));
        etIntroduce.addTextChangedListener(new MaxEditTextWatcher(0, 2000, this, etIntroduce));
        etReason.addTextChangedListener(new MaxEditTextWatcher(0, 200, this, etReason));

        initImageList();
    }

    private void initImageList() {
        mReasonAdapter = new ImageVideoAdapter(true, 21);
        // The grid starts with only the add placeholder, so the user first sees a lone add button.
        mReasonImageList.add(mDefaultAddData);
        mReasonAdapter.setListData(mReasonImageList);
        // Four columns per row, each cell offset 5dp on the right and 10dp on top.
        recyclerReason.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerReason.setAdapter(mReasonAdapter);
        recyclerReason.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = ViewUtils.dp2px(RecommendTeacherActivity.this, 5f);
                outRect.top = ViewUtils.dp2px(RecommendTeacherActivity.this, 10f);
            }
        });

        mReasonAdapter.setmImageOnItemClickListener(new ImageVideoAdapter.ImageOnItemClickListener() {
            @Override
            public void onClickImage(ImageVideoData imageVideoData, ImageVideoViewHolder holder) {
                //查看大图
                MediaBrowerActivity.start(RecommendTeacherActivity.this,
                        new Gson().toJson(StringUtils.tranIamgeBeanData(mReasonImageList)),
                        holder.getAdapterPosition());
            }

            @Override
            public void onClickAddImageButton(ImageVideoData imageVideoData, ImageVideoViewHolder holder) {
                //选择图片
                MatissePhotoHelper.selectPhoto(RecommendTeacherActivity.this,
                        MAX_IMAGE_SIZE - mReasonImageList.size() + 1,
                        REQ_REASON_IMAGE,
                        MimeType.ofImage());
            }

            @Override
            public void onLongClick(ImageVideoData imageVideoData, ImageVideoViewHolder holder) {

            }
        });

        mReasonAdapter.setDeleteOnItemClickListener(new ImageVideoAdapter.DeleteOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData imageVideoData, ImageVideoViewHolder holder) {
                // The placeholder is re-added before removing, so a full grid of 9, which has no
                // add button, regains one once a photo is deleted.
                if (mReasonImageList.indexOf(mDefaultAddData) == -1) {
                    mReasonImageList.add(mDefaultAddData);
                }
                mReasonImageList.remove(imageVideoData);
                mReasonAdapter.notifyDataSetChanged();
            }
        });

        mReasonAdapter.setDescOnItemClickListener(new ImageVideoAdapter.DescOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData imageVideoData, ImageVideoViewHolder holder) {
                // The current description is passed in so the editor opens prefilled; its result
                // comes back under REQ_REASON_DES.
                Intent intent = new Intent(RecommendTeacherActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", imageVideoData.describe);
                mCurrentPos = holder.getAdapterPosition();
                RecommendTeacherActivity.this.startActivityForResult(intent, REQ_REASON_DES);
            }
        });

        // The introduction grid mirrors the reason grid, with its own list and request codes.
        mIntroAdapter = new ImageVideoAdapter(true, 21);
        mIntroImageList.add(mDefaultAddData);
        mIntroAdapter.setListData(mIntroImageList);
        recyclerIntro.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerIntro.setAdapter(mIntroAdapter);
        recyclerIntro.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = ViewUtils.dp2px(RecommendTeacherActivity.this, 5f);
                outRect.top = ViewUtils.dp2px(RecommendTeacherActivity.this, 10f);
            }
        });

        mIntroAdapter.setmImageOnItemClickListener(new ImageVideoAdapter.ImageOnItemClickListener() {
            @Override
            public void onClickImage(ImageVideoData imageVideoData, ImageVideoViewHolder holder) {
                //查看大图
                MediaBrowerActivity.start(RecommendTeacherActivity.this,
                        new Gson().toJson(StringUtils.tranIamgeBeanData(mIntroImageList)),
                        holder.getAdapterPosition());
            }

            @Override
            public void onClickAddImageButton(ImageVideoData imageVideoData, ImageVideoViewHolder holder) {
                //选择图片
                MatissePhotoHelper.selectAll(RecommendTeacherActivity.this,
                        MAX_IMAGE_SIZE - mIntroImageList.size() + 1,
                        1,
                        REQ_INTRO_IMAGE,
                        false);
            }

            @Override
            public void onLongClick(ImageVideoData imageVideoData, ImageVideoViewHolder holder) {

            }
        });

        mIntroAdapter.setDeleteOnItemClickListener(new ImageVideoAdapter.DeleteOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData imageVideoData, ImageVideoViewHolder holder) {
                if (mIntroImageList.indexOf(mDefaultAddData) == -1) {
                    mIntroImageList.add(mDefaultAddData);
                }
                mIntroImageList.remove(imageVideoData);
                mIntroAdapter.notifyDataSetChanged();
            }
        });

        mIntroAdapter.setDescOnItemClickListener(new ImageVideoAdapter.DescOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData imageVideoData, ImageVideoViewHolder holder) {
                Intent intent = new Intent(RecommendTeacherActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", imageVideoData.describe);
                mCurrentPos = holder.getAdapterPosition();
                RecommendTeacherActivity.this.startActivityForResult(intent, REQ_INTRO_DES);
            }
        });
    }

    private void initData() {
        // The instance is not stored here; mPresenter is only ever assigned through setPresenter.
        new RecommendTeacherPresenter(this);
        // After a login elsewhere, a LoginBackEvent re-runs the same commit as the top-bar button,
        // resubmitting the current form; other event types are ignored.
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof LoginBackEvent) {
                    mPresenter.commit(mRecType,
                            mSelectHeadPath,
                            mHeadUrl,
                            mHeadThumbUrl,
                            etName.getText().toString().trim(),
                            etPhone.getText().toString().trim(),
                            etPosition.getText().toString().trim(),
                            etAuthentication.getText().toString().trim(),
                            String.valueOf(mRbiid),
                            etCredentials.getText().toString().trim(),
                            etIntroduce.getText().toString().trim(),
                            etReason.getText().toString(),
                            mReasonImageList,
                            mIntroImageList);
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
        return R.layout.activity_recommend_teacher;
    }

    @OnClick({R.id.rl_head, R.id.tv_contact, R.id.rl_org, R.id.tv_import})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                // This call passes no request code; the head result is handled in the
                // MatissePhotoHelper.REQUEST_CODE_CHOOSE branch of onActivityResult.
                MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.tv_contact:
                ContractUtils.toContract(this, 66);
                break;
            case R.id.rl_org:
                // The current mRbiid is passed along with the district.
                SelectReleaseOrgActivity.startResult(this, 67, getIntent().getStringExtra("arg_district"), false, true, mRbiid);
                break;
            case R.id.tv_import:
                // Guests are sent to login instead of the import list.
                if (UserRepository.getInstance().userIsLogin()) {
                    MyOrgListActivity.startResult(this, 70, true, getIntent().getStringExtra("arg_district"));
                } else {
                    showToast("请先登录~");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored in every case.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == REQ_ORG) {
                    ChoiceOrgBean.ListBean extra = (ChoiceOrgBean.ListBean) data.getSerializableExtra("arg_data");
                    if (extra != null) {
                        mRbiid = extra.rbiid;
                        mOrgid = extra.orgid;
                        tvOrg.setText(extra.rbioname);
                    }
                } else if (REQ_CONTACT == requestCode) {
                    // The presenter parses the contact and calls showSelectFromContact.
                    mPresenter.handleSelectContact(data);
                } else if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE) {
                    //头像选择结果
                    mPresenter.handleSelectHead(data);
                } else if (requestCode == TailorImageActivity.REQUEST_CODE_CLIP) {
                    //头像裁剪结果
                    mSelectHeadPath = TailorImageActivity.ClipOptions.createFromBundle(data).getOutputPath();
                    GlideUtils.loadImageSkipMemory(this, imgHead, mSelectHeadPath, R.mipmap.head_daoshi_ico);

                    mHeadUrl = null;
                    mHeadThumbUrl = null;

                    judgeCanCommit();
                } else if (requestCode == REQ_REASON_IMAGE) {
                    //报名原因选择图片结果
                    mPresenter.handleSelectReasonImage(data);
                    judgeCanCommit();
                } else if (requestCode == REQ_REASON_DES) {
                    //原因描述添加结果
                    String desc = data.getStringExtra("arg_desc");
                    // mCurrentPos indexes the list the description was opened from;
                    // notifyItemChanged redraws just that cell.
                    mReasonImageList.get(mCurrentPos).describe = desc;
                    mReasonAdapter.notifyItemChanged(mCurrentPos);
                } else if (requestCode == REQ_INTRO_IMAGE) {
                    //介绍图片选择结果
                    mPresenter.handleSelectIntroImage(data);
                } else if (requestCode == REQ_INTRO_DES) {
                    //介绍描述添加结果
                    String desc = data.getStringExtra("arg_desc");
                    mIntroImageList.get(mCurrentPos).describe = desc;
                    mIntroAdapter.notifyItemChanged(mCurrentPos);
                } else if (requestCode == REQ_TEACHER) {
                    showDataFromImport(data);
                }
            }
        }
    }

    /**
     * Fills the form from an imported teacher and locks the org row, since the org comes with the
     * import.
     */
    private void showDataFromImport(Intent data) {
        String json = data.getStringExtra("arg_json_data");
        OrgDetailBean.TealistBean tealistBean = new Gson().fromJson(json, OrgDetailBean.TealistBean.class);
        if (tealistBean != null) {
            rlOrg.setEnabled(false);
            imgOrgArrow.setVisibility(View.INVISIBLE);

            mSelectTeaId = tealistBean.rteaid;
            etPosition.setText(tealistBean.position);
            etName.setText(tealistBean.tname);
            etPhone.setText(tealistBean.tphone);
            etIntroduce.setText(tealistBean.introduction);
            etCredentials.setText(tealistBean.certificate);
            etAuthentication.setText(tealistBean.signature);

            // An imported head uses remote URLs and drops any local crop.
            mHeadUrl = tealistBean.logourl;
            mHeadThumbUrl = tealistBean.rbilogosurl;
            mSelectHeadPath = null;
            GlideUtils.displayImage(imgHead, mHeadThumbUrl);

            List<ImageVideoData> imageVideoDataList = StringUtils.oldImgDataTransToImgData(tealistBean.picurl,
                    tealistBean.picsurl,
                    tealistBean.video,
                    tealistBean.picviddesc);
            // A null conversion is treated as no images, so the grid is still reset.
            if (imageVideoDataList == null) {
                imageVideoDataList = new ArrayList<>();
            }
            mIntroImageList.clear();
            mIntroImageList.addAll(imageVideoDataList);
            // The placeholder is added only below the cap: importing 9 items leaves no add button,
            // while 8 gives 8 items plus the add button.
            if (mIntroImageList.size() < MAX_IMAGE_SIZE) {
                addDefaultAddIntroImage();
            }
            mIntroAdapter.notifyDataSetChanged();

            // Org fields are updated only if the org JSON parses to a non-null object.
            String orgjson = data.getStringExtra("arg_org_json");
            MarkerListBean.ListBean listBean = new Gson().fromJson(orgjson, MarkerListBean.ListBean.class);
            if (listBean != null) {
                tvOrg.setText(listBean.rbioname);
                mRbiid = listBean.rbiid;
                mOrgid = listBean.orgid;
            }
        }
    }

    @Override
    public void gotoTailorActivity(String inputPath, String outputPath) {
        // Requests a square 1:1 crop; the result returns as REQUEST_CODE_CLIP.
        TailorImageActivity.prepare()
                .aspectX(1)
                .aspectY(1)
                .inputPath(inputPath)
                .outputPath(outputPath)
                .tip("")
                .setTextColor(Color.parseColor("#F8E71C"))
                .startForResult(this, TailorImageActivity.REQUEST_CODE_CLIP);
    }

    /**
     * These list callbacks let the presenter hide the add button at the cap and restore it below.
     */
    @Override
    public void removeReasonAddImage() {
        mReasonImageList.remove(mDefaultAddData);
    }

    @Override
    public void addDefaultAddReasonImage() {
        if (mReasonImageList.indexOf(mDefaultAddData) == -1) {
            mReasonImageList.add(mDefaultAddData);
        }
    }

    @Override
    public void addReasonImageToList(ImageVideoData imageVideoData) {
        mReasonImageList.add(imageVideoData);
    }

    @Override
    public void notifyReasonImageList() {
        // The list is re-set before notifying, then submit readiness is re-checked.
        mReasonAdapter.setListData(mReasonImageList);
        mReasonAdapter.notifyDataSetChanged();
        judgeCanCommit();
    }

    @Override
    public List<ImageVideoData> getReasonImageList() {
        // The list the presenter receives can include the placeholder item.
        return mReasonImageList != null ? mReasonImageList : new ArrayList<>();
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
    public void addIntroImageToList(ImageVideoData imageVideoData) {
        mIntroImageList.add(imageVideoData);
    }

    @Override
    public void notifyIntroImageList() {
        mIntroAdapter.setListData(mIntroImageList);
        mIntroAdapter.notifyDataSetChanged();
        judgeCanCommit();
    }

    @Override
    public List<ImageVideoData> getIntroImageList() {
        return mIntroImageList != null ? mIntroImageList : new ArrayList<>();
    }

    /**
     * The tid extra comes from start(); it is null if the activity was launched another way.
     */
    @Override
    public String getTid() {
        return getIntent().getStringExtra(ARG_TID);
    }

    @Override
    public int getTeacherId() {
        return mSelectTeaId;
    }

    @Override
    public void showLoginDialog() {
        new TouristCheckDialogFragment().show(getSupportFragmentManager(), "login");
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
    public void showToast(String hint) {
        ToastUtil.toastCenter(getApplicationContext(), hint);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Posted to the UI thread because the presenter may call this while off it.
     */
    @Override
    public void setHudMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.setLabel(message);
            }
        });
    }

    @Override
    public void showExitHintDialog() {
        new IOSStyleDialog(this, "您确认要退出编辑吗？", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishActivity();
            }
        }).show();
    }

    @Override
    public void commitSuccess(String recommendTye) {
        // Self entry and recommendation show different confirmation texts; pressing the dialog
        // button closes the activity.
        String commitSucc = TextUtils.equals(recommendTye, ENTRY_SELF) ? "我们会尽快审核，请关注APP消息反馈" : "我们会尽快审核，感谢您的推荐";
        DialogUtil.getInstance().showCommitSuccesDialog(this, R.mipmap.succes_ico, "提交成功", commitSucc, "我知道了", new DialogUtil.ShowCommitSuccesCallBack() {
            @Override
            public void commit() {
                finish();
            }
        });
    }

    @Override
    public void showSelectFromContact(String phone, String name) {
        etPhone.setText(phone);
        etName.setText(name);
        // Moves the cursor to the end of the filled-in name.
        etName.setSelection(etName.getText().length());

        judgeCanCommit();
    }

    @Override
    public void setCommitTextColor(int colorRes) {
        // colorRes is a color resource id, not a color value.
        topBar.getRightTextView().setTextColor(getResources().getColor(colorRes));
    }

    @Override
    public void setPresenter(RecommendTeacherContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit in the four watched fields re-checks whether submit is allowed.
        judgeCanCommit();
    }

    private void judgeCanCommit() {
        // Sends only the fields that count toward submit readiness: credentials, introduction and
        // the intro images are left out.
        mPresenter.onContentChange(mRecType,
                mSelectHeadPath,
                mHeadUrl,
                mHeadThumbUrl,
                etName.getText().toString().trim(),
                etPhone.getText().toString().trim(),
                etPosition.getText().toString().trim(),
                etAuthentication.getText().toString().trim(),
                mOrgid,
                etReason.getText().toString(),
                mReasonImageList);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stops the parent from intercepting the gesture so a long multi-line field can scroll
        // itself; returning false lets the EditText still handle the event.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    @Override
    public void onBackPressed() {
        // Does not call super; the presenter decides whether to finish directly or ask via
        // showExitHintDialog.
        mPresenter.onUserClickBack(mSelectHeadPath,
                mHeadUrl,
                etName.getText().toString().trim(),
                etPhone.getText().toString().trim(),
                etPosition.getText().toString().trim(),
                etAuthentication.getText().toString().trim(),
                mOrgid, etCredentials.getText().toString(),
                etIntroduce.getText().toString().trim(),
                etReason.getText().toString().trim(),
                mIntroImageList,
                mReasonImageList);
        KeyboardUtils.hideInputForce(this);
    }
}
