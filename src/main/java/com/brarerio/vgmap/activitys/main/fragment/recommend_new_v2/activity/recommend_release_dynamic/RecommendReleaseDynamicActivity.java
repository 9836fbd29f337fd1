/*
 * Lets a user compose and publish a post of text plus up to nine images or a single video, in a
 * personal mode or an organization mode chosen by the start overloads. The activity is the view
 * for a presenter that handles media clicks and performs the upload, taking its payload from
 * getReleaseDynamicBean. mImageVideoList is shared with that presenter and normally ends in a
 * blank item that acts as the add cell. Child screens for media picking, cover setting,
 * descriptions, organization choice and identity checks report back through onActivityResult
 * request codes. Upload completion arrives as RxBus events.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.IdentityCheckActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.adapter.ReleaseImageVideoAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.adapter.ReleaseImageVideoViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.FindUserVBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.RecommendReleaseDynamicBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even.UploadFailEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even.UploadSuccessEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.release_add_desc.ReleaseAddDescActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.SettingCoverActivity;
import com.brarerio.vgmap.activitys.release_dynamic.publish_list.PublishOrgListActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MainEditedBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.internal.utils.MediaTypeUtils;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelectICON;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * mPresenter is assigned only in setPresenter. The presenter built at the top of initView receives
 * this view, and every handler below that calls mPresenter assumes it has been set by then.
 */
public class RecommendReleaseDynamicActivity extends BaseActivity implements RecommendReleaseDynamicContract.View {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.et_content)
    ScrollEditText etContent;
    @BindView(R.id.recyclerview_image_video)
    RecyclerView recyclerView;
    @BindView(R.id.img_check_org_release)
    ImageView imgCheckOrgRelease;//选择同步到机构
    @BindView(R.id.tv_check_org_release)
    TextView tvCheckOrgRelease;
    @BindView(R.id.ll_check_org_release)
    LinearLayout llCheckOrgRelease;//同步到机构状态（已选中/未选中/消失）
    @BindView(R.id.ll_choice_org)
    LinearLayout llChoiceOrg;//选择机构按钮
    @BindView(R.id.tv_choice_org_name)
    TextView tvChoiceOrgName;//选择机构名字
    @BindView(R.id.img_go_choice)
    ImageView imgGoChoice;//前往选择机构按钮
    @BindView(R.id.tv_at_org_tips)//请@组织
    TextView tvAtOrgTips;
    @BindView(R.id.rl_checked_release_choice_org)
    RelativeLayout rlCheckedReleaseChoiceOrg;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    /**
     * True when the post goes out as an organization post: the organization tab, or identity "03"
     * in organization mode. It decides which organization fields, inentity and dytype
     * getReleaseDynamicBean writes, and whether makeUploadData asks about a missing V.
     */
    private boolean orgReleaseFlag = false;
    private RecommendReleaseDynamicContract.Presenter mPresenter;
    /**
     * Rebuilt from scratch on every getReleaseDynamicBean call, so nothing from an earlier attempt
     * carries over.
     */
    private RecommendReleaseDynamicBean mReleaseDynamicBean;


    private ReleaseImageVideoAdapter mAdapter;
    /**
     * Final, so the adapter, the presenter and the callbacks all keep the same instance. Real
     * items are images (type "00") or one video (type "01"), usually followed by the blank add
     * cell. The list holds no add cell once nine images are picked or a video is set.
     */
    private final List<ImageVideoItem> mImageVideoList = new ArrayList<>();
    /**
     * Image cap. The picker is asked for at most this count minus the images already present.
     */
    private int MAX_COUNT = 9;

    private KProgressHUD hud;
    /**
     * Index where the next picked image is written, or the item whose description is being edited.
     * It is set by a tap on the add cell and by addDescClick, and each image inserted in
     * onActivityResult moves it forward by one.
     */
    private int mAddPosition = 0;

    private DialogMultiSelectICON dialog;

    /**
     * 是否机构发布
     */
    private boolean mFromOrgDynamicFlag = false;
    /**
     * 机构详情信息
     */
    private MainEditedBean.MapBean mOrgDetailBean;
    /**
     * 机构详情前一个页面的身份
     */
    private String mIdentyFromOrgDynamic;
    /**
     * 当前选中的机构名称
     */
    private String mResultRbioname;
    /**
     * 当前选中的机构id
     */
    private String mResultOrgid;
    /**
     * 当前选中的rbiid
     */
    private String mResultRbiid;
    /**
     * 当前选中的机构地址
     */
    private String mResultAddress;
    /**
     * 当前选中的机构logo
     */
    private String mResultRbilogo;
    /**
     * 退出机构端的时候，选择具体是那个端
     */
    private String mFinishTransFromOrgDynamic;

    /**
     * Drives drag reordering. Dragging is started by hand from longClickItem, because long-press
     * dragging is disabled in its callback.
     */
    private ItemTouchHelper helper;

    /**
     * 机构发布选择时的默认位置
     */
    private int mCurrentAtOrgPosition = 0;

    /**
     * @ 机构点击跳转时的参数
     */
    public static final String ARGS_FROM_ORG_DETAIL = "args_from_org_dynamic_orgid";
    /**
     * @ 机构点击跳转时的参数
     */
    public static final String ARGS_FROM_ORG_DYNAMIC_IDENTY = "args_from_org_dynamic_identy";


    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.img_go)
    ImageView imgGo;
    @BindView(R.id.img_renzheng)
    ImageView imgRenzheng;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;

    @BindView(R.id.img_self_go)
    ImageView imgSelfGo;
    /**
     * Set by setUserInfo and passed to IdentityCheckActivity. While it is null, choosing the
     * personal tab starts another fetch.
     */
    private FindUserVBean.MapBean mUserInfo;//发布者详情的详情
    @BindView(R.id.rl_identity_check)
    RelativeLayout rlIdentityCheck;

    @BindView(R.id.img_org_logo)
    ImageView imgSelfOrgLogo;

    @BindView(R.id.tv_org_name)
    TextView tvSelfOrgName;

    @BindView(R.id.tv_org_desc)
    TextView tvSelfOrgDesc;

    @BindView(R.id.rl_self_org)
    RelativeLayout rlSelfOrg;
    private int mRemarklev = 0;
    /**
     * True when the current organization's identification type, or the isv extra from the list
     * screen, equals "02". When it is false and orgReleaseFlag is true, makeUploadData asks for
     * confirmation before releasing.
     */
    private boolean mOrgIsAddV = true;//机构是否加V


    /**
     * 自己机构列表的加载状态
     * //	00	加载中
     * //	01	已获取，列表只有一个机构
     * //	02	已获取，列表有多个机构，show_选择其他机构
     * //	03	获取失败或列表为空
     */
    private String isLoadingOrgListFlag = "00";

    /**
     * Only changeDialogPositon writes this. The title toggle reads it to offer the other mode, and
     * setUserInfo shows the identity row only while it is 1.
     */
    private int dialogCheckPosition = 1;//0机构动态，1个人动态

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recommend_release_dynamic;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        // initView must run before initData, because it creates the presenter and reads the
        // organization extras that initData checks through mFromOrgDynamicFlag.
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    /**
     * 个人端的请求
     */
    public static void start(Fragment from, int request_code) {
        // Personal mode adds no extras, so initView leaves mFromOrgDynamicFlag false. The caller
        // gets RESULT_OK on request_code after a successful upload.
        Intent intent = new Intent(from.getActivity(), RecommendReleaseDynamicActivity.class);
        from.startActivityForResult(intent, request_code);
    }

    /**
     * 机构端的请求
     */
    public static void start(Fragment from, String orgn_identy, String orgid,
                             int rbiid, String org_name, String remark_lev, int request_code) {
        Intent intent = new Intent(from.getActivity(), RecommendReleaseDynamicActivity.class);
        // Invalid organization arguments stop here with a toast, and the activity is never
        // launched; an rbiid of 0 counts as missing. remark_lev is stored as identificationtype,
        // which initView compares with "02" to set mOrgIsAddV. For example, remark_lev "02" makes
        // the organization count as having a V.
        if (TextUtils.isEmpty(orgn_identy) || TextUtils.isEmpty(orgid) ||
                rbiid == 0 || TextUtils.isEmpty(remark_lev)) {
            ToastUtil.toastCenter(from.getContext(), "机构参数不正确");
            return;
        }
        MainEditedBean.MapBean skipOrgBean = new MainEditedBean.MapBean();
        skipOrgBean.orgid = orgid;
        skipOrgBean.rbiid = rbiid;
        skipOrgBean.rbioname = org_name;
        skipOrgBean.identificationtype = remark_lev;

        // The organization travels as JSON and is parsed back into MainEditedBean.MapBean in
        // initView. Only orgid, rbiid, rbioname and identificationtype are filled here.
        intent.putExtra(ARGS_FROM_ORG_DETAIL, new Gson().toJson(skipOrgBean));
        intent.putExtra(ARGS_FROM_ORG_DYNAMIC_IDENTY, orgn_identy);
        from.startActivityForResult(intent, request_code);
    }

    /**
     * 机构端的请求
     */
    public static void start(Activity from, String orgn_identy, String orgid,
                             int rbiid, String org_name, String remark_lev, int request_code) {
        // Same checks and extras as the Fragment overload, but the result goes back to the calling
        // Activity.
        Intent intent = new Intent(from, RecommendReleaseDynamicActivity.class);
        if (TextUtils.isEmpty(orgn_identy) || TextUtils.isEmpty(orgid) ||
                rbiid == 0 || TextUtils.isEmpty(remark_lev)) {
            ToastUtil.toastCenter(from, "机构参数不正确");
            return;
        }
        MainEditedBean.MapBean skipOrgBean = new MainEditedBean.MapBean();
        skipOrgBean.orgid = orgid;
        skipOrgBean.rbiid = rbiid;
        skipOrgBean.rbioname = org_name;
        skipOrgBean.identificationtype = remark_lev;

        intent.putExtra(ARGS_FROM_ORG_DETAIL, new Gson().toJson(skipOrgBean));
        intent.putExtra(ARGS_FROM_ORG_DYNAMIC_IDENTY, orgn_identy);
        from.startActivityForResult(intent, request_code);
    }


    private void initView() {
        // The presenter is handed this view; mPresenter itself is filled in through setPresenter.
        new RecommendReleaseDynamicPresenter(this);
        // Only the organization start overloads add extras, so a missing bundle means personal
        // mode.
        if (getIntent().getExtras() != null) {
            Bundle params = getIntent().getExtras();
            mIdentyFromOrgDynamic = params.getString(ARGS_FROM_ORG_DYNAMIC_IDENTY);
            String mOrgDetailBeanJson = params.getString(ARGS_FROM_ORG_DETAIL);

            // Gson returns null for a null string, and the check below treats that as invalid
            // arguments.
            mOrgDetailBean = new Gson().fromJson(mOrgDetailBeanJson, MainEditedBean.MapBean.class);

            if (TextUtils.isEmpty(mIdentyFromOrgDynamic) || mOrgDetailBean == null ||
                    TextUtils.isEmpty(mOrgDetailBean.orgid) || mOrgDetailBean.rbiid == 0) {
                // On invalid arguments the activity finishes, but the rest of initView still runs
                // with mFromOrgDynamicFlag false.
                ToastUtil.toastCenter(this, "机构参数不正确");
                finish();
                mFromOrgDynamicFlag = false;
            } else {
                mFromOrgDynamicFlag = true;
                mRemarklev = mOrgDetailBean.remarklev;
                // For example, identificationtype "02" gives mOrgIsAddV true. Any other value,
                // including null, gives false.
                if (TextUtils.equals(mOrgDetailBean.identificationtype, "02")) {
                    mOrgIsAddV = true;
                } else {
                    mOrgIsAddV = false;
                }
            }
        }
        // Created up front. registerRxBusUploadFinishAndLoading shows it, and the upload events
        // dismiss it.
        hud = KProgressHUD.create(this);

        // Three columns, so nine media slots fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ReleaseImageVideoAdapter();
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ImageVideoItem>() {
            @Override
            public void onItemClick(ImageVideoItem item, int postion) {
                // Tapping the add cell stores its index as the insert point and lets the presenter
                // offer picking options. Tapping real media opens the presenter's browser at that
                // position.
                if (mPresenter.isLastAddSignItem(item)) {
                    mAddPosition = postion;
                    mPresenter.initDialogBeans(item, postion);
                } else {
                    mPresenter.intentMediaBrowerActivity(postion);
                }
            }
        });
        mAdapter.setImgAngVideoCallBack(new ReleaseImageVideoViewHolder.ImgAndVideoCallBack() {
            @Override
            public void deleteImgAndVideo(ImageVideoItem item, int position) {
                if (mImageVideoList != null) {
                    // With nine real images the list has no add cell, so one is appended before
                    // the removal to bring it back. For example, nine images with index 3 deleted
                    // briefly gives ten items, then eight images plus the add cell.
                    if (item.isImage()) {
                        if (mImageVideoList.size() == MAX_COUNT) {
                            if (!TextUtils.isEmpty(mImageVideoList.get(MAX_COUNT - 1).type)) {
                                addEmptyImageBean();
                            }
                        }
                        mImageVideoList.remove(position);
                    } else if (item.isVideo()) {
                        addEmptyImageBean();
                        mImageVideoList.remove(position);
                    }
                    // The whole list is handed to the adapter again. The publish colour is
                    // recomputed because the post may now be empty.
                    mAdapter.setListData(mImageVideoList);
                    mAdapter.notifyDataSetChanged();
                    changeTopBarRightColor();
                }
            }

            @Override
            public void longClickItem(ImageVideoItem item, int postion, ReleaseImageVideoViewHolder vh) {
                // The add cell cannot be dragged.
                if (mPresenter.isLastAddSignItem(item)) {
                    return;
                }
                if (helper != null) {
                    helper.startDrag(vh);
                }
            }

            @Override
            public void addDescClick(ImageVideoItem item, int position) {
                // Stores the item index so the request 300 result writes the description to the
                // same item. An existing description is passed in for editing.
                mAddPosition = position;
                Intent intent = new Intent(RecommendReleaseDynamicActivity.this, ReleaseAddDescActivity.class);
                if (!TextUtils.isEmpty(item.desc)) {
                    intent.putExtra("args_release_desc", item.desc);
                }
                startActivityForResult(intent, 300);
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 2dp on each horizontal side only; no vertical spacing is added.
                outRect.left = ViewUtils.dp2px(RecommendReleaseDynamicActivity.this, 2.0F);
                outRect.right = ViewUtils.dp2px(RecommendReleaseDynamicActivity.this, 2.0F);
            }
        });

        // The grid starts with only the add cell.
        mImageVideoList.clear();
        addEmptyImageBean();
        mAdapter.setListData(mImageVideoList);
        mAdapter.notifyDataSetChanged();

        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //设置拖拽方向，上下左右都可以拖动
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                //只要是拖拽就不允许侧滑
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position

                // Moves that involve an item with an empty type, such as the add cell, are
                // swallowed. Returning true without touching the list keeps the add cell last.
                if (TextUtils.isEmpty(mImageVideoList.get(fromPosition).type) || TextUtils.isEmpty(mImageVideoList.get(toPosition).type)) {
                    return true;
                }

                //交换item
                ImageVideoItem itemTag = mImageVideoList.get(fromPosition);
                // Removes and reinserts instead of swapping, so the items between the two
                // positions shift by one. For example, moving index 0 to 2 in [A,B,C,P] gives
                // [B,C,A,P].
                mImageVideoList.remove(fromPosition);
                mImageVideoList.add(toPosition, itemTag);
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //不支持长按拖动，交给自定义拖动
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        helper.attachToRecyclerView(recyclerView);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns and does not cut the text. The warning repeats on every further edit
                // while the length stays at 1000 or more.
                if (s.toString().length() >= 1000) {
                    ToastUtil.toastCenter(RecommendReleaseDynamicActivity.this, "不能超过1000字");
                }
                // Keeps the publish button colour in step with the content.
                changeTopBarRightColor();
            }
        });

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank post does nothing. The trimmed text must be non-empty, or the first grid
                // item must be real media.
                if (!TextUtils.isEmpty(String.valueOf(etContent.getText()).trim())
                        //防止内容为空的时候有取巧，判断图片列表第一个是magic图片
                        || (mImageVideoList != null && mImageVideoList.size() >= 1 && !mPresenter.isLastAddSignItem(mImageVideoList.get(0)))) {
                    makeUploadData();
                }
            }
        });

        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same path as the hardware back key in onBackPressed.
                checkIsHasEditContent();
            }
        });
        // Organization mode with identity "04" or "05" still posts as a person, so it gets the
        // personal title.
        if (!mFromOrgDynamicFlag) {
            topBar.getTvTitle().setText("发布个人动态");
        } else {//个人退出机构，更换title动态
            if (TextUtils.equals(mIdentyFromOrgDynamic, "04") || TextUtils.equals(mIdentyFromOrgDynamic, "05")) {
                topBar.getTvTitle().setText("发布个人动态");
            } else {
                topBar.getTvTitle().setText("发布机构动态");
            }
        }
        /**
         * 个人端，更换title，和下拉
         */
        if (!mFromOrgDynamicFlag && UserRepository.getInstance().isOrgIdenty()) {
            // For a personal-mode user with an organization identity, the title becomes a switch.
            // The icon is drawn on its right, the title is centred with 50dp side padding, and a
            // tap asks to switch to whichever mode dialogCheckPosition is not showing.
            Drawable drawableRight = this.getResources().getDrawable(R.mipmap.qiehuan1_ico);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);

            TextView textView = topBar.getTvTitle();
            textView.setTextSize(17);
            textView.setPadding(ViewUtils.dip2px(this, 50.0F), 0, ViewUtils.dip2px(this, 50.0F), 0);
            textView.setLayoutParams(lp);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            textView.setCompoundDrawablePadding(6);

            // Focus is turned off so a single tap reaches the click listener.
            textView.setFocusable(false);
            textView.setFocusableInTouchMode(false);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogCheckPosition == 1) {
                        changeOrgDynamicDialog();
                    } else {
                        changePersonDynamicDialog();
                    }
                }
            });
        }
        // Only orgReleaseFlag and these visibilities are set here. In personal mode initData then
        // calls changeDialogPositon(1), which shows the organization chooser and the tip again
        // whichever branch ran.
        if (!mFromOrgDynamicFlag) {
            //同步到机构状态（消失/选中纯文字）
            //已登录用户没有机构身份,并且具备普通身份
            if (!UserRepository.getInstance().isHasOrgIdentity() &&
                    UserRepository.getInstance().isNormalIdenty()) {
                // The first three branches set the same state. Only the last branch, for users
                // matching none of the checks, hides the chooser and the tip.
                llCheckOrgRelease.setVisibility(View.INVISIBLE);
                llChoiceOrg.setVisibility(View.VISIBLE);
                rlCheckedReleaseChoiceOrg.setVisibility(View.GONE);
                tvAtOrgTips.setVisibility(View.VISIBLE);

                orgReleaseFlag = false;

            } else if (UserRepository.getInstance().isOrgIdenty()) {//是机构用户
                llCheckOrgRelease.setVisibility(View.INVISIBLE);
                llChoiceOrg.setVisibility(View.VISIBLE);

                rlCheckedReleaseChoiceOrg.setVisibility(View.GONE);
                tvAtOrgTips.setVisibility(View.VISIBLE);
                orgReleaseFlag = false;
            } else if (UserRepository.getInstance().isHasOrgIdentity() && UserRepository.getInstance().isNormalIdenty()) {
                llCheckOrgRelease.setVisibility(View.INVISIBLE);
                llChoiceOrg.setVisibility(View.VISIBLE);

                rlCheckedReleaseChoiceOrg.setVisibility(View.GONE);
                tvAtOrgTips.setVisibility(View.VISIBLE);
                orgReleaseFlag = false;
            } else {
                llCheckOrgRelease.setVisibility(View.INVISIBLE);
                llChoiceOrg.setVisibility(View.GONE);
                orgReleaseFlag = false;

                rlCheckedReleaseChoiceOrg.setVisibility(View.GONE);
                tvAtOrgTips.setVisibility(View.GONE);
            }

        } else {
            // Identity "03" posts as the organization and shows no chooser.
            // mFinishTransFromOrgDynamic "00" later becomes inentity "00" and dytype "01".
            if (TextUtils.equals(mIdentyFromOrgDynamic, "03")) {//机构端到个人端
                mFinishTransFromOrgDynamic = "00";

                orgReleaseFlag = true;
                llCheckOrgRelease.setVisibility(View.INVISIBLE);
                llChoiceOrg.setVisibility(View.GONE);
                rlCheckedReleaseChoiceOrg.setVisibility(View.GONE);
                tvAtOrgTips.setVisibility(View.GONE);

            } else if (TextUtils.equals(mIdentyFromOrgDynamic, "04")) {//个人家长到老师
                // "04" maps to inentity "01" and dytype "02". The chooser shows the passed
                // organization's name, but tapping it does nothing here, because onViewClicked
                // opens ChoiceOrgActivity only in personal mode.
                mFinishTransFromOrgDynamic = "01";

                orgReleaseFlag = false;
                llCheckOrgRelease.setVisibility(View.INVISIBLE);
                llChoiceOrg.setVisibility(View.VISIBLE);
                rlCheckedReleaseChoiceOrg.setVisibility(View.GONE);
                tvAtOrgTips.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(mOrgDetailBean.rbioname)) {
                    tvChoiceOrgName.setText(mOrgDetailBean.rbioname);
                }
            } else if (TextUtils.equals(mIdentyFromOrgDynamic, "05")) {//个人家长到普通人
                // "05" maps to inentity "02" and dytype "02"; otherwise the same as "04".
                mFinishTransFromOrgDynamic = "02";

                orgReleaseFlag = false;
                llCheckOrgRelease.setVisibility(View.INVISIBLE);
                llChoiceOrg.setVisibility(View.VISIBLE);
                rlCheckedReleaseChoiceOrg.setVisibility(View.GONE);
                tvAtOrgTips.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(mOrgDetailBean.rbioname)) {
                    tvChoiceOrgName.setText(mOrgDetailBean.rbioname);
                }
            } else {
                // Any other identity leaves mFinishTransFromOrgDynamic null. getReleaseDynamicBean
                // then sends an empty inentity and leaves dytype unset.
                llCheckOrgRelease.setVisibility(View.INVISIBLE);
                llChoiceOrg.setVisibility(View.GONE);
                orgReleaseFlag = false;

                rlCheckedReleaseChoiceOrg.setVisibility(View.GONE);
                tvAtOrgTips.setVisibility(View.GONE);
            }
        }


    }

    private void initData() {

        // The tips dialog checks mFromOrgDynamicFlag itself. The rest applies only to personal
        // mode, which starts on the personal tab (dialogCheckPosition 1).
        showTipsDialog();
        if (!mFromOrgDynamicFlag) {
            mPresenter.getFindUserVInfo();
            loadSelfOrg();
            changeDialogPositon(dialogCheckPosition);
        }
    }

    private void changeDialogPositon(int position) {
        // Every mode-specific row is hidden first, and then the chosen mode's rows are shown, so a
        // switch never leaves both visible. Values other than 0 and 1 only hide the rows and keep
        // orgReleaseFlag as it was.
        dialogCheckPosition = position;

        rlIdentityCheck.setVisibility(View.GONE);
        rlSelfOrg.setVisibility(View.GONE);
        llChoiceOrg.setVisibility(View.GONE);
        tvAtOrgTips.setVisibility(View.GONE);
        if (position == 0) {
            topBar.getTvTitle().setText("发布机构动态");
            rlSelfOrg.setVisibility(View.VISIBLE);//机构端

            orgReleaseFlag = true;
        } else if (position == 1) {
            topBar.getTvTitle().setText("发布个人动态");
            // Without loaded user info the identity row stays hidden and a fetch starts.
            // setUserInfo shows the row when the data arrives, if this tab is still selected.
            if (mUserInfo == null) {
                rlIdentityCheck.setVisibility(View.GONE);
                mPresenter.getFindUserVInfo();
            } else {
                rlIdentityCheck.setVisibility(View.VISIBLE);//个人端
            }

            llChoiceOrg.setVisibility(View.VISIBLE);
            tvAtOrgTips.setVisibility(View.VISIBLE);

            orgReleaseFlag = false;
        }

    }

    private void setUploadData() {
        // Only a first item that is a video longer than 15 seconds triggers the warning dialog.
        // Every other post goes straight to the presenter's release call.
        if (mImageVideoList != null && mImageVideoList.size() > 0 && !mImageVideoList.get(0).isImage()
                && mImageVideoList.get(0).isVideo() && isVideoTooLong()) {
            showVideoConfirmDialog();
        } else {
            mPresenter.serviceReleaseDynamic();
        }
    }

    private void addEmptyImageBean() {
        if (mImageVideoList != null) {
            // The blank item is the add cell; callers decide when the list has room for it.
            mImageVideoList.add(new ImageVideoItem());
        }
    }

    @Override
    public void showUploadSelectList() {
        // Subtracts the add cell to get the current media count. With no media yet, selectAll is
        // used with MAX_COUNT. Otherwise selection is limited to MimeType.ofImage() and to the
        // remaining slots, for example four images plus the add cell gives 9 − 4 = 5 more. Results
        // return as request 100.
        int current_size_for_img = mImageVideoList.size() - 1;
        if (current_size_for_img == 0)
            MatissePhotoHelper.selectAll(this, MAX_COUNT, 1, 100, false);
        else
            MatissePhotoHelper.selectPhotoChooseRequestCode(this, (MAX_COUNT - current_size_for_img), 100, MimeType.ofImage());

    }

    @Override
    public List<ImageVideoItem> getImageVideoList() {
        // Returns the live list, so changes made by the presenter show up here.
        return mImageVideoList;
    }

    private void showIsVDialog() {
        // Confirming calls the presenter's release directly and skips the long-video check in
        // setUploadData. Cancelling leaves the draft untouched.
        DialogUtil.showConcernReminderDialog(this, "提示", "未加V的机构发布的“动态”将不在首页“关注”列表展示，确认继续发布？"
                , new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        mPresenter.serviceReleaseDynamic();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    public void changeTopBarRightColor() {
        if (TextUtils.isEmpty(String.valueOf(etContent.getText()).trim())) {
            // The grey colour means the post is empty: the text is blank and the list is empty or
            // starts with the placeholder. Blue means there is something to post. This matches the
            // check in the right-button click handler.
            if (mImageVideoList == null || mImageVideoList.isEmpty() ||
                    (mImageVideoList != null && mPresenter.isLastAddSignItem(mImageVideoList.get(0)))) {
                topBar.setRightTextColor("#B1B9BF");
            } else {
                topBar.setRightTextColor("#1AA1FB");
            }
        } else {
            topBar.setRightTextColor("#1AA1FB");
        }
    }

    @Deprecated
    public void getMyOrgList() {
        // Loads the same list as loadSelfOrg but fills the checked organization row (tvOrg,
        // tvOrgAddress) and sets isLoadingOrgListFlag. This observer stays attached, so it runs on
        // every later list update as well.
        UserRepository.getInstance().getMyOrglistNewLiveData()
                .observe(this, new Observer<MarkerListBean>() {
                    @Override
                    public void onChanged(@Nullable MarkerListBean markerListBean) {
                        /**
                         * 如果个人角色的成员机构列表不为空
                         */
                        if (markerListBean != null && markerListBean.list != null && markerListBean.list.size() > 0) {
                            // The first organization becomes the default pick, matching
                            // mCurrentAtOrgPosition 0, which is passed to the list screen.
                            MarkerListBean.ListBean bean = markerListBean.list.get(0);

                            mResultAddress = bean.rbiaddress;
                            mResultOrgid = bean.orgid;
                            mResultRbiid = String.valueOf(bean.rbiid);
                            mResultRbioname = bean.rbioname;
                            mResultRbilogo = bean.rbilogo;

                            mCurrentAtOrgPosition = 0;
                            mRemarklev = bean.remarklev;
                            if (TextUtils.equals(bean.identificationtype, "02")) {
                                mOrgIsAddV = true;
                            } else {
                                mOrgIsAddV = false;
                            }

                            if (!TextUtils.isEmpty(mResultRbioname)) {
                                tvOrg.setText(mResultRbioname);
                            }
                            if (!TextUtils.isEmpty(mResultAddress)) {
                                tvOrgAddress.setText(mResultAddress);
                            }
                            formatOnClickEven(markerListBean);
                        } else {
                            isLoadingOrgListFlag = "03";
                        }
                    }
                });
        UserRepository.getInstance().getNewMyOrgList();
    }

    private void formatOnClickEven(MarkerListBean bean) {
        // Maps the list size to isLoadingOrgListFlag and the arrow icon. More than one
        // organization gives "02" with the arrow shown, exactly one gives "01", and none or null
        // gives "03".
        if (bean != null && bean.list != null) {
            if (bean.list.size() > 1) {
                imgGoChoice.setVisibility(View.VISIBLE);
                isLoadingOrgListFlag = "02";
            } else if (bean.list.size() == 1) {
                imgGoChoice.setVisibility(View.GONE);
                isLoadingOrgListFlag = "01";
            } else {//没有值
                isLoadingOrgListFlag = "03";
                imgGoChoice.setVisibility(View.GONE);
            }

        } else {

            isLoadingOrgListFlag = "03";
            imgGoChoice.setVisibility(View.GONE);

        }
    }

    public void showVideoConfirmDialog() {
        // The positive button releases the post. The negative button does nothing, leaving the
        // draft open for editing.
        new IOSStyleDialog(this, "提示", "您发布的内容含有视频，上传成功前请不要退出应用，以免发布失败", "确定", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        /**
                         * 确认发布
                         */
                        mPresenter.serviceReleaseDynamic();
                    }
                }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    public void checkIsHasEditContent() {
        // Untrimmed text counts here, so whitespace alone asks for confirmation even though the
        // publish button ignores it.
        boolean isCheckFinish = false;
        if (!TextUtils.isEmpty(etContent.getText().toString())) {
            isCheckFinish = true;
        }
        //判断是否已添加图片或视频
        if (mImageVideoList != null && !isCheckFinish &&
                (mImageVideoList.size() > 1 ||
                        (mImageVideoList.size() == 1 && !mPresenter.isLastAddSignItem(mImageVideoList.get(0)))
                )) {
            // More than one item means at least one real item besides the add cell. A single item
            // counts only if it is not the add cell, for example a lone video.
            isCheckFinish = true;
        }

        if (isCheckFinish) {
            showCheckDialog();
        } else {
            // With nothing to lose, the screen closes at once.
            safetyDeleteFileExit();
        }
    }

    @Override
    public void safetyDeleteFileExit() {
        // The video-cut bitmap files are deleted on a background thread, and finish is called
        // without waiting for the deletion.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                BitmapUtil.deleteBitmapFileFromVideoCut();
            }
        });
        finish();
    }

    @Override
    public void registerRxBusUploadFinishAndLoading() {
        // The HUD stays up until one of the upload events below arrives.
        hud.show();
        hud.setLabel("正在上传");
        /**
         * 注册上传完成的通知，用来跟踪上传状态
         */
        RxBusUtils.registerWithOnDestoryRelease(RecommendReleaseDynamicActivity.this,
                this, RxBus.getInstance().doSubscribe(Object.class,
                        new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                // Every RxBus object reaches this subscriber, but only the two
                                // upload events are acted on. Success returns RESULT_OK to the
                                // caller and closes through safetyDeleteFileExit. Failure only
                                // dismisses the HUD and keeps the draft on screen.
                                if (o instanceof UploadSuccessEven) {
                                    setResult(Activity.RESULT_OK);

                                    hud.dismiss();
                                    safetyDeleteFileExit();
                                } else if (o instanceof UploadFailEven) {
                                    hud.dismiss();
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        })
        );
    }

    @OnClick({R.id.ll_check_org_release, R.id.ll_choice_org, R.id.rl_checked_release_choice_org
            , R.id.rl_identity_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_check_org_release: {
                // Toggles between the @-organization chooser (unchecked) and the checked
                // organization row. The flag flips after the views are updated, so this branch
                // tests the old state.
                if (orgReleaseFlag) {
                    imgCheckOrgRelease.setImageResource(R.mipmap.check_none);
                    tvCheckOrgRelease.setTextColor(Color.parseColor("#91999F"));

                    llChoiceOrg.setVisibility(View.VISIBLE);
                    rlCheckedReleaseChoiceOrg.setVisibility(View.GONE);
                } else {
                    imgCheckOrgRelease.setImageResource(R.mipmap.check);
                    tvCheckOrgRelease.setTextColor(Color.parseColor("#1AA1FB"));

                    llChoiceOrg.setVisibility(View.GONE);
                    rlCheckedReleaseChoiceOrg.setVisibility(View.VISIBLE);
                }
                orgReleaseFlag = !orgReleaseFlag;
                break;
            }
            case R.id.ll_choice_org: {
                if (!mFromOrgDynamicFlag) {
                    Intent intent = new Intent(this, ChoiceOrgActivity.class);
                    // Passes the current pick's rbiid, if there is one. The result arrives as
                    // request 400.
                    if (choiceOrgBean != null) {
                        intent.putExtra("args_org_detail", choiceOrgBean.rbiid);
                    }
                    startActivityForResult(intent, 400);
                }
                break;
            }
            case R.id.rl_checked_release_choice_org: {
                // "00" means still loading and "03" means no organizations. "02" opens the list
                // screen at the current position (request 500). "01", a single organization, does
                // nothing.
                if (isLoadingOrgListFlag == "00") {
                    ToastUtil.toastCenter(this, "正在获取机构数据");
                } else if (isLoadingOrgListFlag == "03") {
                    ToastUtil.toastCenter(this, "没有可选机构");
                } else if (isLoadingOrgListFlag == "02") {//前往列表页
                    Intent intent = new Intent(this, PublishOrgListActivity.class);
                    intent.putExtra("position", mCurrentAtOrgPosition);
                    startActivityForResult(intent, 500);
                }
                break;
            }
            case R.id.rl_identity_check: {
                //去认证
                IdentityCheckActivity.start(RecommendReleaseDynamicActivity.this, mUserInfo, 600);
                break;
            }
        }
    }

    @Override
    public void setPresenter(RecommendReleaseDynamicContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isViewFinish() {
        // True once finish has been requested, for example after invalid organization extras in
        // initView.
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public RecommendReleaseDynamicBean getReleaseDynamicBean() {
        // Builds a fresh payload on each call. The trailing add cell is removed from
        // mImageVideoList itself, so afterwards the grid list holds only real media, and the bean
        // shares that list.
        mReleaseDynamicBean = new RecommendReleaseDynamicBean();
        mReleaseDynamicBean.authId = UserRepository.getInstance().getAuthId();
        mReleaseDynamicBean.content = String.valueOf(etContent.getText()).trim();
        if (mImageVideoList != null && mImageVideoList.size() > 0) {
            if (mPresenter.isLastAddSignItem(mImageVideoList.get(mImageVideoList.size() - 1))) {
                mImageVideoList.remove(mImageVideoList.size() - 1);
            }
            mReleaseDynamicBean.imageVideoItemList = mImageVideoList;
        }
        // In personal mode, a chooser pick wins when the post is not an organization post. An
        // organization post uses the loaded mResult fields. With neither, synsta is "01". For
        // example, a chooser pick of type "02" with orgReleaseFlag false gives synsta "00",
        // inentity "01", dytype "02" and source "01".
        if (!mFromOrgDynamicFlag) {
            if (orgReleaseFlag == false && choiceOrgBean != null) {
                mReleaseDynamicBean.synsta = "00";
                mReleaseDynamicBean.rbiid = String.valueOf(choiceOrgBean.rbiid);
                mReleaseDynamicBean.orgid = choiceOrgBean.orgid;
                mReleaseDynamicBean.rbioname = choiceOrgBean.rbioname;
                mReleaseDynamicBean.rbilogo = choiceOrgBean.rbilogo;
            } else if (orgReleaseFlag == true && !TextUtils.isEmpty(mResultOrgid)
                    && !TextUtils.isEmpty(mResultRbiid)) {
                mReleaseDynamicBean.synsta = "00";
                mReleaseDynamicBean.rbiid = mResultRbiid;
                mReleaseDynamicBean.orgid = mResultOrgid;
                mReleaseDynamicBean.rbioname = mResultRbioname;
                mReleaseDynamicBean.rbilogo = mResultRbilogo;
            } else {
                mReleaseDynamicBean.synsta = "01";
            }
            // inentity maps the chooser pick's type the other way round: "01" gives "02" and "02"
            // gives "01". An organization post gives "00" only for users where isOrgIdenty is
            // true.
            if (orgReleaseFlag == true && UserRepository.getInstance().isOrgIdenty()) {
                mReleaseDynamicBean.inentity = "00";
            } else if (orgReleaseFlag == false && choiceOrgBean != null) {
                if (TextUtils.equals(choiceOrgBean.type, "01")) {
                    mReleaseDynamicBean.inentity = "02";
                } else if (TextUtils.equals(choiceOrgBean.type, "02")) {
                    mReleaseDynamicBean.inentity = "01";
                } else {
                    mReleaseDynamicBean.inentity = "";
                }
            } else {
                mReleaseDynamicBean.inentity = "";
            }

            // dytype is "01" for an organization post, "02" with a chooser pick, and "00" for a
            // plain personal post.
            if (orgReleaseFlag == true) {
                mReleaseDynamicBean.dytype = "01";
            } else if (orgReleaseFlag == false && choiceOrgBean != null) {
                mReleaseDynamicBean.dytype = "02";
            } else {
                mReleaseDynamicBean.dytype = "00";
            }
            mReleaseDynamicBean.source = "01";
        } else {
            /**
             * 机构端
             */
            mReleaseDynamicBean.synsta = "00";
            // Organization mode always sets synsta "00" and uses the organization passed through
            // start.
            if (mOrgDetailBean != null) {
                mReleaseDynamicBean.rbiid = String.valueOf(mOrgDetailBean.rbiid);
                mReleaseDynamicBean.orgid = mOrgDetailBean.orgid;
                mReleaseDynamicBean.rbioname = mOrgDetailBean.rbioname;
                mReleaseDynamicBean.rbilogo = mOrgDetailBean.rbilogo;
            }
            if (!TextUtils.isEmpty(mFinishTransFromOrgDynamic)) {
                mReleaseDynamicBean.inentity = mFinishTransFromOrgDynamic;
            } else {
                mReleaseDynamicBean.inentity = "";
            }

            // mFinishTransFromOrgDynamic also serves as inentity. Only "00", "01" and "02" set a
            // dytype.
            if (TextUtils.equals(mFinishTransFromOrgDynamic, "00")) {
                mReleaseDynamicBean.dytype = "01";
            } else if (TextUtils.equals(mFinishTransFromOrgDynamic, "01") ||
                    TextUtils.equals(mFinishTransFromOrgDynamic, "02")) {
                mReleaseDynamicBean.dytype = "02";
            }
            mReleaseDynamicBean.source = "02";
        }
        return mReleaseDynamicBean;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The organization picked in ChoiceOrgActivity (request 400), or null when there is none. When
     * it is set and orgReleaseFlag is false, it supplies the organization fields in
     * getReleaseDynamicBean.
     */
    private ChoiceOrgBean.ListBean choiceOrgBean;//我的机构选择其他机构返回参数

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 (media picker): videos are handed to SettingCoverActivity and return as
        // request 700, and images are written into the grid.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String imgPath = MatissePhotoHelper.handleReturnImagePath(data, i);

                if (MediaTypeUtils.isVideo(imgPath)) {
                    SettingCoverActivity.start(this, imgPath, 700);
                } else {
                    ImageVideoItem item = new ImageVideoItem();
                    item.type = "00";
                    item.picUrl = imgPath;
                    item.picCompressUrl = imgPath;

                    // Writing at mAddPosition replaces the add cell, and a new add cell is
                    // appended while the list has fewer than nine items. For example, [P] with
                    // mAddPosition 0 and two images: set(0,A) and add P give [A,P]; set(1,B) and
                    // add P give [A,B,P], with mAddPosition 2. The ninth image fills the last
                    // slot, and no add cell follows.
                    if (mAddPosition != mImageVideoList.size()) {
                        mImageVideoList.set(mAddPosition++, item);
                    } else {
                        mImageVideoList.add(item);
                        mAddPosition = mAddPosition + 1;
                    }
                    if (mImageVideoList.size() <= MAX_COUNT - 1) {
                        addEmptyImageBean();
                    }
                }
            }

            mAdapter.setListData(mImageVideoList);
            mAdapter.notifyDataSetChanged();
            changeTopBarRightColor();

        }
        //描述文字
        else if (requestCode == 300 && resultCode == RESULT_OK) {
            // An empty result leaves the item unchanged. The index is checked against the list
            // size before writing.
            String desc = data.getExtras().getString("args_release_desc");
            if (!TextUtils.isEmpty(desc) && mAddPosition < mImageVideoList.size()) {
                mImageVideoList.get(mAddPosition).desc = desc;
                mAdapter.setListData(mImageVideoList);
                mAdapter.notifyDataSetChanged();
            }
        }
        /**
         * 选择我的机构
         */
        else if (requestCode == 400 && resultCode == RESULT_OK) {
            // A missing extra, or JSON without an organization name, clears the pick and restores
            // the grey default prompt.
            if (TextUtils.isEmpty(data.getStringExtra("args_org_detail"))) {
                tvChoiceOrgName.setText("请选择");
                tvChoiceOrgName.setTextColor(Color.parseColor("#B1B9BF"));
                choiceOrgBean = null;
            } else {
                choiceOrgBean = new Gson().fromJson(data.getStringExtra("args_org_detail"), ChoiceOrgBean.ListBean.class);
                if (choiceOrgBean == null || TextUtils.isEmpty(choiceOrgBean.rbioname)) {
                    tvChoiceOrgName.setText("请选择");
                    tvChoiceOrgName.setTextColor(Color.parseColor("#B1B9BF"));
                    choiceOrgBean = null;
                } else {
                    tvChoiceOrgName.setText(choiceOrgBean.rbioname);
                    tvChoiceOrgName.setTextColor(Color.parseColor("#222222"));
                }
            }
        }
        /**
         * 选择机构
         */
        else if (requestCode == 500 && resultCode == RESULT_OK) {

            // Request 500 (organization list) updates the checked organization row, the
            // self-organization row and mCurrentAtOrgPosition, so the list reopens at this pick.
            // An isv extra of "02" sets mOrgIsAddV, as identificationtype does elsewhere.
            mResultRbioname = data.getExtras().getString("rbiname");
            mResultAddress = data.getExtras().getString("rbiaddress");
            mResultOrgid = data.getExtras().getString("orgid");
            mResultRbiid = data.getExtras().getString("rbiid");
            mCurrentAtOrgPosition = data.getExtras().getInt("position", 0);
            mRemarklev = data.getExtras().getInt("remarklev", 0);
            mResultRbilogo = data.getExtras().getString("org_logo");
            if (TextUtils.equals(data.getStringExtra("isv"), "02")) {
                mOrgIsAddV = true;
            } else {
                mOrgIsAddV = false;
            }
            if (!TextUtils.isEmpty(mResultRbioname)) {
                tvOrg.setText(mResultRbioname);
            }
            if (!TextUtils.isEmpty(mResultAddress)) {
                tvOrgAddress.setText(mResultAddress);
            }

            String logo = TextUtils.isEmpty(mResultRbilogo) ? "" : mResultRbilogo;
            GlideUtils.displayImage(imgSelfOrgLogo, logo, R.color.color_107, 4);

            String orgName = TextUtils.isEmpty(mResultRbioname) ? "" : mResultRbioname;
            tvSelfOrgName.setText(orgName);
            String orgDesc = TextUtils.isEmpty(mResultAddress) ? "" : mResultAddress;
            tvSelfOrgDesc.setText(orgDesc);
        }
        /**
         * 身份认证
         */
        else if (requestCode == 600 && resultCode == RESULT_OK) {
            // The identity check has finished, so the info is fetched again and setUserInfo can
            // show the new status.
            mPresenter.getFindUserVInfo();
        } else if (requestCode == 700 && resultCode == RESULT_OK) {

            // Request 700 (cover screen) returns early when there is no data or no video path,
            // leaving the grid as it was.
            if (data == null || data.getExtras() == null)
                return;

            String videoPath = data.getExtras().getString("args_video_path");
            String videoCoverPath = data.getExtras().getString("args_video_cover_path");
            if (TextUtils.isEmpty(videoPath))
                return;

            // 未设置封面时取视频第一帧
            videoCoverPath = TextUtils.isEmpty(videoCoverPath) ? CommonUtil.getFirstFrame(videoPath) : videoCoverPath;

            // The video replaces the whole grid, including any images and the add cell. A post
            // therefore holds at most one video, and no add cell follows it.
            ImageVideoItem item = new ImageVideoItem();
            item.videoUrl = videoPath;
            item.type = "01";
            item.picUrl = videoCoverPath;

            if (mImageVideoList != null) {
                mImageVideoList.clear();
                mImageVideoList.add(item);
            }

            mAdapter.setListData(mImageVideoList);
            mAdapter.notifyDataSetChanged();
            changeTopBarRightColor();
        }
    }

    /**
     * 设置个人信息
     */
    @Override
    public void setUserInfo(FindUserVBean findUserVBean) {
        // A missing payload hides the identity row but keeps any earlier mUserInfo.
        if (findUserVBean == null || findUserVBean.map == null) {
            rlIdentityCheck.setVisibility(View.GONE);
        } else {
            mUserInfo = findUserVBean.map;

            // The row shows only while the personal tab is selected. changeDialogPositon shows it
            // later if user info exists by then.
            if (dialogCheckPosition == 1) {
                rlIdentityCheck.setVisibility(View.VISIBLE);
            } else {
                rlIdentityCheck.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(findUserVBean.map.picsurl)) {
                GlideUtils.displayImage(imgUserLogo, findUserVBean.map.picsurl, R.color.color_107);
            }

            if (TextUtils.isEmpty(findUserVBean.map.uname)) {
                tvUserName.setText("");
            } else {
                tvUserName.setText(findUserVBean.map.uname);
            }

            // Users with a V get the V badge and the arrow, with their informations text. Other
            // users get the certification icon, with their intro.
            if (findUserVBean.map.isHasV()) {
                imgVip.setVisibility(View.VISIBLE);
                imgGo.setVisibility(View.VISIBLE);
                imgRenzheng.setVisibility(View.INVISIBLE);

                if (TextUtils.isEmpty(findUserVBean.map.informations)) {
                    tvUserDesc.setVisibility(View.GONE);
                } else {
                    tvUserDesc.setText(findUserVBean.map.informations);
                    tvUserDesc.setVisibility(View.VISIBLE);
                }
            } else {
                imgVip.setVisibility(View.GONE);
                imgGo.setVisibility(View.INVISIBLE);
                imgRenzheng.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(findUserVBean.map.intro)) {
                    tvUserDesc.setVisibility(View.GONE);
                } else {
                    tvUserDesc.setText(findUserVBean.map.intro);
                    tvUserDesc.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public void showCheckDialog() {

        // The right button exits through safetyDeleteFileExit. The left button only closes the
        // dialog.
        DialogUtil.showOnBackEditDialog(this, "提示", "您确认要退出编辑吗", "取消", "确定",
                Color.parseColor("#222222"), Color.parseColor("#1aa1fb"),
                new DialogUtil.backEditCallBack() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        safetyDeleteFileExit();
                    }
                });
    }

    public void changePersonDynamicDialog() {
        // Confirming switches to the personal tab through changeDialogPositon(1), and the draft
        // content is kept.
        DialogUtil.showOnBackEditDialog(this, "提示", "切换至\"发布个人动态\"？", "取消", "确定",
                Color.parseColor("#222222"), Color.parseColor("#1aa1fb"),
                new DialogUtil.backEditCallBack() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        changeDialogPositon(1);

                    }
                });
    }

    public void changeOrgDynamicDialog() {
        // Confirming switches to the organization tab (position 0), which sets orgReleaseFlag to
        // true.
        DialogUtil.showOnBackEditDialog(this, "提示", "切换至\"发布机构动态\"？", "取消", "确定",
                Color.parseColor("#222222"), Color.parseColor("#1aa1fb"),
                new DialogUtil.backEditCallBack() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        changeDialogPositon(0);
                    }
                });
    }

    /**
     * 有机构身份的用户首次发布时的温馨提示
     */
    @Override
    public void showTipsDialog() {
        // Shown only in personal mode to users with an organization identity. The left button
        // stores the preference key as true so the dialog stops appearing. The right button only
        // closes it, so it returns next time.
        if (!SharedPrefrenceManager.getInstance(this).getAsBoolean("key_recommend_release_dynamic_tips_dialog")
                && UserRepository.getInstance().isHasOrgIdentity() && !mFromOrgDynamicFlag) {
            SpannableStringBuilder builder = new SpannableStringBuilder("示例地图是兴趣学习交流平台，请发布学员家长更感兴趣的内容，注重知识性、趣味性，请勿发布广告、色情或少儿不宜等内容，否则内容会被删除，严重者会封号处理。");
            // The span offsets index into the fixed message above and colour three character
            // ranges. Editing the text means recomputing them.
            builder.setSpan(new ForegroundColorSpan(Color.RED), 43, 45, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_001)), 31, 34, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_001)), 35, 38, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            DialogUtil.showOnBackSpannableStringDialog(this, "温馨提示", builder, "不再显示", "我知道了",
                    Color.parseColor("#333333"), Color.parseColor("#1AA1FB"), true,
                    new DialogUtil.backEditCallBack() {
                        @Override
                        public void leftClick() {
                            SharedPrefrenceManager.getInstance(RecommendReleaseDynamicActivity.this)
                                    .putBoolean("key_recommend_release_dynamic_tips_dialog", true);
                        }

                        @Override
                        public void rightClick() {

                        }
                    });
        }
    }

    /**
     * 点击物理返回发现存在编辑类容时则主要询问
     */
    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly. checkIsHasEditContent
        // either asks first or exits through safetyDeleteFileExit.
        checkIsHasEditContent();
    }

    /**
     * 请求上传数据
     */
    private void makeUploadData() {
        // Checks run in order. A personal-mode post on the organization tab needs at least one
        // loaded organization id. An organization post without a V needs confirmation. Everything
        // else goes to setUploadData. Organization mode skips the first check.
        if (!mFromOrgDynamicFlag && dialogCheckPosition == 0
                && TextUtils.isEmpty(mResultRbiid) && TextUtils.isEmpty(mResultOrgid)) {
            ToastUtil.toastCenter(this, "机构获取失败，请检查网络情况");
        } else if (orgReleaseFlag == true && mOrgIsAddV == false) {//机构发布，但是没有v
            showIsVDialog();
        } else {
            setUploadData();
        }
    }

    /**
     * 加载我的机构列表
     */
    private void loadSelfOrg() {

        // The observer is attached before the request is fired. A value the LiveData already holds
        // is also delivered once the activity is started. Null or empty lists are skipped, and the
        // observer stays attached for the next update.
        UserRepository.getInstance().getMyOrglistNewLiveData()
                .observe(this, new Observer<MarkerListBean>() {
                    @Override
                    public void onChanged(@Nullable MarkerListBean markerListBean) {
                        if (markerListBean == null || markerListBean.list == null || markerListBean.list.isEmpty()) {
                            return;
                        }
                        // The first organization becomes the default posting organization.
                        MarkerListBean.ListBean bean = markerListBean.list.get(0);

                        if (bean == null)
                            return;

                        mResultAddress = bean.rbiaddress;
                        mResultOrgid = bean.orgid;
                        mResultRbiid = String.valueOf(bean.rbiid);
                        mResultRbioname = bean.rbioname;
                        mResultRbilogo = bean.rbilogo;

                        mCurrentAtOrgPosition = 0;
                        mRemarklev = bean.remarklev;
                        if (TextUtils.equals(bean.identificationtype, "02")) {
                            mOrgIsAddV = true;
                        } else {
                            mOrgIsAddV = false;
                        }


                        // item is a final copy for the click listeners below. After the first
                        // non-empty list, removeObservers drops every observer this activity holds
                        // on that LiveData, including any added by getMyOrgList.
                        final MarkerListBean.ListBean item = bean;


                        String logo = TextUtils.isEmpty(item.rbilogo) ? "" : item.rbilogo;
                        GlideUtils.displayImage(imgSelfOrgLogo, logo, R.color.color_107, 4);

                        String orgName = TextUtils.isEmpty(item.rbioname) ? "" : item.rbioname;
                        tvSelfOrgName.setText(orgName);
                        String orgDesc = TextUtils.isEmpty(item.rbiaddress) ? "" : item.rbiaddress;
                        tvSelfOrgDesc.setText(orgDesc);

                        // With one organization, tapping the row opens it through
                        // IntentOrgModelImpl. With several, the tap opens the list screen (request
                        // 500) at the current position, titled for switching.
                        if (markerListBean.list.size() <= 1) {
                            imgSelfGo.setVisibility(View.VISIBLE);
                            rlSelfOrg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new IntentOrgModelImpl().judgeGoToWitchActivity(v.getContext(), item.rbiid);
                                }
                            });
                        } else {
                            imgSelfGo.setVisibility(View.VISIBLE);
                            rlSelfOrg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(RecommendReleaseDynamicActivity.this, PublishOrgListActivity.class);
                                    intent.putExtra("position", mCurrentAtOrgPosition);
                                    intent.putExtra("page_title", "切换发布机构");

                                    startActivityForResult(intent, 500);
                                }
                            });
                        }
                        /**
                         * 请求后移除自己
                         */
                        UserRepository.getInstance().getMyOrglistNewLiveData()
                                .removeObservers(RecommendReleaseDynamicActivity.this);

                    }
                });
        // Fires the fetch whose result the observer above receives.
        UserRepository.getInstance().getNewMyOrgList();
    }

    /**
     * 判断视频是否过长，大于15秒
     */
    boolean isVideoTooLong() {
        // Returns false for an empty list, a first item that is not a video, or a missing path.
        // Otherwise the local duration in milliseconds is compared with 15 × 1000 = 15000, so
        // 15000 ms returns false and 16000 ms returns true.
        if(mImageVideoList == null || mImageVideoList.size() == 0)
            return false;
        if(!mImageVideoList.get(0).isVideo())
            return false;
        if (TextUtils.isEmpty(mImageVideoList.get(0).videoUrl))
            return false;
        long timeMillis = CommonUtil.getLocalVideoDuration(mImageVideoList.get(0).videoUrl);
        return timeMillis > 15 * 1000;
    }
}
