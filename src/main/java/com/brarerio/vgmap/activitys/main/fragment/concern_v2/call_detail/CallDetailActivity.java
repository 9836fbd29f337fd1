/*
 * Shows one student call in detail. The call id from the launching intent is loaded through
 * CallDetailPresenter, and setData fills the header, organization block, text, photos, like state
 * and favourite state from the returned bean. Like, favourite and delete actions go to the
 * presenter, whose callbacks update both the widgets and data.map in place. The like and favourite
 * states seen at load time are kept in mLik and mFav, so onBackPressed can tell the caller whether
 * either changed, along with the comment count.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.CallCommentActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail.report.ReportCallActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.dynamic_share.DynamicShareData;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.TabCircleCallLikeAndComEven;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.StudentCallDetailBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 学员打call详情
 */
public class CallDetailActivity extends BaseActivity implements CallDetailContract.View {

    public static final String ARG_CID = "arg_cid";//打call的id
    /**
     * ARG_LINK_CNT, ARG_FAV_TYPE and ARG_COM_CNT are result extras written in onBackPressed, not
     * launch arguments.
     */
    public static final String ARG_LINK_CNT = "arg_link_cnt";
    public static final String ARG_FAV_TYPE = "arg_fav_type";
    public static final String ARG_COM_CNT = "arg_com_cnt";
    public static final String ARG_IS_POP_UP_SHARE = "arg_is_pop_up_share";//是否弹出分享框，默认不弹窗

    /**
     * Request code used when CallCommentActivity is opened from the comment count.
     */
    public static final int REQUEST_CODE = 19;

    /**
     * Result code set by deleteCallSuccess, distinct from the RESULT_OK that onBackPressed sets
     * together with the change flags.
     */
    public static final int RESULT_DELETE_CALL = 2;


    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.img_report)
    ImageView imgReport;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.pb)
    ProgressBar pb;
    /**
     * Colour passed to the delete confirmation dialog.
     */
    @BindColor(R.color.color_006)
    int redColor;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_org)
    LinearLayout llOrg;

    /**
     * One instance for the screen's lifetime; setShareData overwrites its fields instead of
     * replacing it, because this is the object given to the ShareDialog constructor.
     */
    private ShareInfoData mShareInfoData = new ShareInfoData();

    private CallDetailContract.Presenter mPresenter;
    /**
     * Starts as an empty bean in initView and is replaced by the presenter's bean in setData;
     * until then data.map may be null, which onBackPressed checks.
     */
    private StudentCallDetailBean data;
    private String mCid;
    private String mShareLogo;
    /**
     * Set when a like request is sent and cleared when showCallZanMsg switches the state to liked,
     * so repeated taps while a request is pending send only one.
     */
    private boolean zanFlg;

    public static void start(Context context, String cid) {
        Intent intent = new Intent(context, CallDetailActivity.class);
        intent.putExtra(ARG_CID, cid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_student_call_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // initView must run first so that mCid is read from the intent before the detail request
        // uses it. initPresenter must run before the request because mPresenter is only assigned
        // through setPresenter.
        initView();
        initPresenter();
        mPresenter.getStudentCallDetail(mCid);
    }

    private void initView() {
        data = new StudentCallDetailBean();
        mCid = getIntent().getStringExtra(ARG_CID);
        mIsPopupShare = getIntent().getBooleanExtra(ARG_IS_POP_UP_SHARE, false);
    }

    /**
     * 初始化p层
     */
    private void initPresenter() {
        // The instance is not kept here; mPresenter is assigned only when the presenter calls
        // setPresenter, and start() below depends on that.
        new CallDetailPresenter(this);
        mPresenter.start();
    }

    @Override
    public void setPresenter(CallDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Like and favourite status as loaded. setData fills them, and later taps change only
     * data.map, so onBackPressed can compare the two.
     */
    private String mLik;
    private String mFav;

    /**
     * Whether to open the share dialog once the detail arrives; read from ARG_IS_POP_UP_SHARE and
     * false by default.
     */
    private boolean mIsPopupShare = false;

    @Override
    public void showMsg(String msg) {
        // Empty messages are dropped, so an error callback with no text shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(this, msg);
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void setData(StudentCallDetailBean bean) {
        // Hides rlRefresh once a bean has arrived.
        rlRefresh.setVisibility(View.GONE);

        this.data = bean;
        // Snapshots the loaded states before any tap can change data.map.
        mLik = data.map.liksta;
        mFav = data.map.favsta;

        topBar.setTitle(data.map.rbioname);

        //机构地址
        if (!TextUtils.isEmpty(data.map.rbiaddress)) {
            tvAddress.setText("地址：".concat(data.map.rbiaddress));
        } else {
            tvAddress.setText("地址：".concat("暂无"));
        }

        //机构电话
        if (!TextUtils.isEmpty(data.map.rbicontphone)) {
            tvPhone.setText("电话：".concat(data.map.rbicontphone));
        } else {
            tvPhone.setText("电话：".concat("暂无"));
        }

        //机构图片
        if (!TextUtils.isEmpty(data.map.rbilogosurl)) {
            Glide.with(this).load(data.map.rbilogosurl).into(imgOrgLogo);
        } else {
            Glide.with(this).load(R.mipmap.touxiang_login).into(imgOrgLogo);
        }

        //机构类型
        if (!TextUtils.isEmpty(data.map.rbiotype)) {
            tvOtype.setText(CategoryUtil.getOtypeWithLine(data.map.rbiotype));
        } else {
            tvOtype.setText("暂无");
        }

        //头像
        if (!TextUtils.isEmpty(data.map.picsurl)) {
            Glide.with(this).load(data.map.picsurl).into(imgHeader);
        } else {
            Glide.with(this).load(R.mipmap.touxiang_login).into(imgHeader);
        }

        //学员名称
        if (!TextUtils.isEmpty(data.map.studentname)) {
            tvStudentName.setText(data.map.studentname);
        } else {
            tvStudentName.setText("暂无");
        }

        //创建时间
        if (!TextUtils.isEmpty(data.map.creatime)) {
            tvCreateTime.setText(TimeUtils.informationTime(data.map.creatime));
        } else {
            tvCreateTime.setText("暂无");
        }

        //机构名称
        if (!TextUtils.isEmpty(data.map.rbioname)) {
            tvOrgName.setText(data.map.rbioname);
            tvOname.setText(data.map.rbioname);
        } else {
            tvOrgName.setText("暂无");
            tvOname.setText("暂无");
        }

        //打call内容
        if (!TextUtils.isEmpty(data.map.descrip)) {
            tvContent.setText(data.map.descrip);
        }
        //评论数
        tvComment.setText("· ".concat(String.valueOf(data.map.comcnt)));
        //点赞数
        tvPraise.setText("· ".concat(String.valueOf(data.map.likcnt)));

        // Only the code "01" marks the like as active; any other value, including null, shows it
        // as inactive.
        if (TextUtils.equals(data.map.liksta, "01")) {
            tvPraise.setActivated(true);
        } else {
            tvPraise.setActivated(false);
        }

        //图片集合
        if (!TextUtils.isEmpty(data.map.cphoto)) {
            // Photo URLs arrive as one comma-separated string; for example "a.jpg,b.jpg" adds two
            // image rows and makes a.jpg the share logo.
            String[] strs = data.map.cphoto.split(",");
            addPic(strs);
            //设置分享图
            mShareLogo = strs[0];
        }

        // Only sets the active state; a value other than "01" leaves imgCollect as it is.
        if (TextUtils.equals(data.map.favsta, "01")) {
            //收藏
            imgCollect.setActivated(true);
        }

        //机构管理者，并且是此条打call所属的管理者
        if (UserRepository.getInstance().isOrgIdenty() && TextUtils.equals(data.map.mysta, "01")) {
            // Reached only when the user has the organization identity and mysta is "01"; in every
            // other case the right image is hidden.
            topBar.getRightImage().setImageResource(R.mipmap.nim_htxq_more_b);
            topBar.getRightImage().setVisibility(View.VISIBLE);

            topBar.getRightImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteBottomDialog(data.map);
                }
            });
        } else {
            topBar.getRightImage().setVisibility(View.GONE);
        }

        //是否需要弹出分享框
        if (mIsPopupShare) {
            // The flag is cleared after the first dialog so a later setData call does not open it
            // again.
            showShareDialog();
            mIsPopupShare = false;
        }
    }

    /**
     * Sets both the icon and data.map.favsta to "01" or "00", keeping the next collect tap and the
     * onBackPressed comparison in step with the screen.
     */
    @Override
    public void caollectionSuccend(boolean isSuccess) {
        if (isSuccess) {
            imgCollect.setActivated(true);
            data.map.favsta = "01";
        } else {
            imgCollect.setActivated(false);
            data.map.favsta = "00";
        }
    }

    @Override
    public void showCallZanMsg(String msg) {
        // Toggles on the current liksta. With likcnt 5 and status "00", the count becomes 6, the
        // status "01" and zanFlg is cleared; the liked branch subtracts one instead.
        if (TextUtils.equals(data.map.liksta, "01")) {
            tvPraise.setActivated(false);
            data.map.liksta = "00";
            data.map.likcnt = data.map.likcnt - 1;
            tvPraise.setText(String.valueOf(data.map.likcnt));
        } else {
            tvPraise.setActivated(true);
            data.map.liksta = "01";
            data.map.likcnt = data.map.likcnt + 1;
            tvPraise.setText("· ".concat(String.valueOf(data.map.likcnt)));
            zanFlg = false;
        }

        //发送rxbus点赞评论数实时广播
        RxBus.getInstance().post(new TabCircleCallLikeAndComEven(data.map.cid, 1, 0));
    }

    //打call被删除成功的回调
    @Override
    public void deleteCallSuccess() {
        showMsg("删除成功");
        // The result code is set before finish() so the caller receives RESULT_DELETE_CALL.
        setResult(RESULT_DELETE_CALL);
        finish();
    }

    private DialogMultiSelect deleteCallBottomDialog;

    /**
     * 条目的点击dialog
     */
    private void showDeleteBottomDialog(StudentCallDetailBean.MapBean mapBean) {

        String text[] = new String[]{"删除学员打call"};
        // The dialog has a single entry, so any item click dismisses it and goes straight to the
        // confirmation.
        deleteCallBottomDialog = new DialogMultiSelect(this, true, null, text,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        deleteCallBottomDialog.dismiss();
                        showDeleteConfirmDialog(mapBean);
                    }
                });
        deleteCallBottomDialog.show();
    }

    /**
     * 确认是否删除打call
     */
    private void showDeleteConfirmDialog(final StudentCallDetailBean.MapBean mapBean) {
        DialogUtil.showConcernReminderWithColorDialog(
                this,
                "提示",
                "您确认要删除本条学员打call吗？",
                "取消", "确认删除", 0, redColor,
                new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        // Deletion is requested from the presenter only for a non-null map bean;
                        // cancel does nothing.
                        if (mapBean != null) {
                            mPresenter.deleteCall(mapBean);
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * 添加图片
     */
    private void addPic(final String[] photos) {
        // Each photo becomes its own inflated row, stretched to the screen width with wrapping
        // height and appended to llImg.
        for (int i = 0; i < photos.length; i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_call_detail_pic, null);
            ImageView imageView = itemView.findViewById(R.id.img);

            LinearLayout.LayoutParams itemParam = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            itemParam.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            itemParam.width = ViewUtils.getPhoneWidth(MyApplication.getContext());

            Glide.with(this).load(photos[i]).into(imageView);
            llImg.addView(itemView);

            // position is copied into a final local so each listener opens the browser at its own
            // index; tapping the second of three photos passes position 1 with the full three-item
            // list.
            final int position = i;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CallDetailActivity.this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(photos)));
                    startActivity(intent);
                }
            });
        }
    }

    @OnClick({R.id.img_header, R.id.ll_org, R.id.img_report, R.id.img_share,
            R.id.img_collect, R.id.tv_praise, R.id.tv_comment, R.id.rl_org})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_header:
                PersonSpaceActivity.start(this, data.map.createuid);
                break;
            case R.id.ll_org://跳转到机构详情页
                new IntentOrgModelImpl().judgeGoToWitchActivity(this, data.map.rbiid);
                break;
            case R.id.img_report://打开举报信息页
                Intent intent = new Intent(this, ReportCallActivity.class);
                intent.putExtra("arg_orgid", data.map.orgid);
                intent.putExtra("arg_rbiid", data.map.rbiid);
                intent.putExtra("arg_cid", data.map.cid);
                startActivity(intent);
                break;
            case R.id.img_share://分享
                showShareDialog();
                break;
            case R.id.img_collect://收藏
                // Collecting requires login; a guest is sent to LoginActivity instead.
                if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("请先登录！");
                    Intent login = new Intent(this, LoginActivity.class);
                    login.putExtra("00", "00");
                    startActivity(login);
                } else {
                    // The current favsta is passed as the third argument, "01" when already
                    // collected and "00" otherwise, and the presenter's answer arrives through
                    // caollectionSuccend.
                    if (TextUtils.equals(data.map.favsta, "01")) {//已经收藏提交取消收藏
                        mPresenter.collectionCall(mCid, data.map.createuid, "01", data.map.orgid);
                    } else {//提交收藏
                        mPresenter.collectionCall(mCid, data.map.createuid, "00", data.map.orgid);
                    }
                }
                break;
            case R.id.tv_comment://跳转打call评论详情
                intent = new Intent(this, CallCommentActivity.class);
                intent.putExtra("arg_cid", data.map.cid);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_praise://点赞
                if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("请先登录！");
                    Intent login = new Intent(this, LoginActivity.class);
                    login.putExtra("00", "00");
                    startActivity(login);
                } else if (UserRepository.getInstance().isSaleIdenty()) {
                    showMsg("销售无法点赞！");
                } else {
                    // A like is sent only when the call is not already liked and no request is
                    // pending; this screen only ever calls setCallZan with true.
                    if (TextUtils.equals(data.map.liksta, "01")) {
                        showMsg("您已点赞~");
                    } else {
                        if (!zanFlg) {
                            zanFlg = true;
                            mPresenter.setCallZan(mCid, true);
                        }
                    }
                }
                break;
            case R.id.rl_org://跳转到机构详情页
                new IntentOrgModelImpl().judgeGoToWitchActivity(this, data.map.rbiid);
                break;
        }
    }

    /**
     * 分享
     */
    private void showShareDialog() {
        // The dialog is built with mShareInfoData before it is filled; setShareData fills it when
        // the dialog calls onShare.
        ShareDialog shareDialog = new ShareDialog(this, mShareInfoData);
        shareDialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int previousPosition) {
                setShareData();
            }
        });
        shareDialog.show();
    }

    private void setShareData() {
        // DynamicShareData derives the share content from data.map, and only summary, title,
        // logoUrl and shareUrl are copied over.
        ShareInfoData needShareObj = new DynamicShareData(data.map).getShareFightCallData();
        mShareInfoData.summary = needShareObj.summary;
        mShareInfoData.title = needShareObj.title;
        mShareInfoData.logoUrl = needShareObj.logoUrl;
        mShareInfoData.shareUrl = needShareObj.shareUrl;
    }


    @Override
    public void onBackPressed() {
        // If the detail never loaded, the screen closes without setting a result.
        if (data == null || data.map == null) {
            super.onBackPressed();
            return;
        }
        // Flag values: 1 means the status equals the one captured in setData, and 2 means it
        // changed; for example, liking a call loaded with "00" yields ARG_LINK_CNT 2.
        Intent intent = new Intent();
        if (TextUtils.equals(mLik, data.map.liksta)) {
            //未改变
            intent.putExtra(ARG_LINK_CNT, 1);
        } else {
            //已改变
            intent.putExtra(ARG_LINK_CNT, 2);
        }

        if (TextUtils.equals(mFav, data.map.favsta)) {
            //未改变
            intent.putExtra(ARG_FAV_TYPE, 1);
        } else {
            //已改变
            intent.putExtra(ARG_FAV_TYPE, 2);
        }

        // The comment count is passed as held in data.map.
        intent.putExtra(ARG_COM_CNT, data.map.comcnt);

        // RESULT_OK with the flags is set before super.onBackPressed closes the screen.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Only forwards to the superclass, so a result from the comment screen changes nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
