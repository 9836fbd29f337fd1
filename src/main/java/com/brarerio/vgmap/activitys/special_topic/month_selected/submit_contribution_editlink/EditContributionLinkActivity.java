/*
 * Screen that submits a new external link as a contribution, or re-edits one that exists. It
 * creates its presenter, then fills the link from the clipboard when no aid was passed, or asks
 * the presenter for the stored post, which answers through setMonthDetail or setCourseDetail. A
 * WebView previews the link. An organisation comes back from SelectReleaseOrgActivity in
 * onActivityResult. checkCanPush recolours the submit text after each change to the title, the
 * link or the organisation. On submit, the fields are copied into the shared selecedData, which
 * the presenter reads through getUploadData.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.submit_contribution_editlink;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.activitys.special_topic.month_selected.bean.UploadSelecedData;
import com.brarerio.vgmap.activitys.special_topic.month_selected.tourist_check.TouristCheckDialogFragment;
import com.brarerio.vgmap.activitys.special_topic.select_org.SelectReleaseOrgActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.TopBar;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 本地添加外链
 */
public class EditContributionLinkActivity extends BaseActivity implements EditContributionLinkContract.View {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_nolink_warn)
    TextView tvNolinkWarn;
    @BindView(R.id.webview)
    MyWebView webview;
    @BindView(R.id.rel_choose_org)
    RelativeLayout relChooseOrg;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.rel_orginfo)
    RelativeLayout relOrginfo;
    @BindView(R.id.tv_loadurl)
    TextView tvLoadurl;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.pb)
    ProgressBar pb;
    /**
     * Assigned only in setPresenter, and initView can call it at once (getLinkDetail), so the
     * presenter has to exist before initView runs.
     */
    private EditContributionLinkContract.Presenter mPresenter;//Presenter

    private KProgressHUD mHud;//加载提示

    /**
     * An empty string means no usable link; checkCanPush and onBackPressed both test for
     * emptiness.
     */
    private String mLoadUrl = "";//加载的url
    private String mTid;//子话题id

    public static final String ARG_TID = "arg_tid";//Intent 参数
    private static final String ARG_TYPE = "arg_type";//Intent 参数
    private static final String ARG_AID = "arg_aid";//Intent 参数
    private static final int REQ_CHOOSE_ORG = 120;//选择机构请求码
    /**
     * While this is -1, the submit handler leaves selecedData.rbiid unchanged.
     */
    private int mRbiid = -1;//机构id，-1 表示未选择
    private String mAid;//文章id（重新编辑时有）
    /**
     * Filled only when the submit text is tapped, and handed to the presenter through
     * getUploadData.
     */
    private UploadSelecedData selecedData = new UploadSelecedData();//提交数据

    /**
     * 新建投稿
     *
     * @param context  context
     * @param tid      tid
     * @param publishtype     type
     * @param districtId districtId
     */
    public static void start(Context context, String tid, int publishtype, String districtId) {
        // No ARG_AID is put, so mAid stays null and initView takes the clipboard path. The literal
        // "arg_district" key is read back when the organisation picker opens.
        Intent intent = new Intent(context, EditContributionLinkActivity.class);
        intent.putExtra(ARG_TID, tid);
        intent.putExtra(ARG_TYPE, publishtype);
        intent.putExtra("arg_district", districtId);
        context.startActivity(intent);
    }

    /**
     * 重新编辑投稿
     *
     * @param context  context
     * @param tid      tid
     * @param publishtype     type
     * @param aid      aid
     * @param districtId districtId
     */
    public static void start(Context context, String tid, int publishtype, String aid, String districtId) {
        // Passing aid sends initView down the re-edit path, which loads the stored post instead of
        // reading the clipboard.
        Intent intent = new Intent(context, EditContributionLinkActivity.class);
        intent.putExtra(ARG_TID, tid);
        intent.putExtra(ARG_TYPE, publishtype);
        intent.putExtra(ARG_AID, aid);
        intent.putExtra("arg_district", districtId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_contribution_link;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // Created before initView because initView may call mPresenter.getLinkDetail straight
        // away.
        new EditContributionLinkPresenter(this);//创建Presenter
        initView();//初始化View
        initRxBus();//初始化RxBus
        resetView();//提交按钮对用户可视
    }


    /**
     * 初始化 View
     */
    private void initView() {
        mTid = getIntent().getStringExtra(ARG_TID);//设置子话题id
        mHud = HUDUtils.createLight(this);//创建Hud
        mAid = getIntent().getStringExtra(ARG_AID);//获取文章id（重新编辑时有）
        // Runs checkCanPush after every edit so the submit colour follows the title.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanPush();
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The page title fills the title field only for new submissions, so a re-edited
                // post keeps its stored title. Any text typed before the page title arrives is
                // replaced.
                if (TextUtils.isEmpty(mAid)) {
                    etTitle.setText(title);
                    if (!TextUtils.isEmpty(title)) {
                        etTitle.setSelection(title.length());
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Stops touching the progress bar once the activity is finishing; at 100 the bar
                // is hidden for good.
                if (!isViewFinish()) {
                    pb.setProgress(i);
                    if (i == 100) {
                        pb.setVisibility(View.GONE);
                    }
                }
            }
        };

        webview.setWebChromeClient(webChromeClient);//webview 加载反馈监听

        if (TextUtils.isEmpty(mAid)) {
            readFromClipBroad();//从粘贴板读取url
        } else {

            mPresenter.getLinkDetail(mAid);//根据aid获取文章详情
        }
        // Values are read at tap time, so later edits are always picked up; publishtype falls back
        // to 1 when the extra is missing.
        topbar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selecedData.stid = mTid;
                selecedData.title = etTitle.getText().toString();
                selecedData.outsideLink = mLoadUrl;
                selecedData.publishtype = getIntent().getIntExtra(ARG_TYPE, 1);
                // The organisation id is sent only after one has been chosen or loaded.
                if (mRbiid != -1) {
                    selecedData.rbiid = String.valueOf(mRbiid);
                }
                // A null or empty aid marks a new submission; otherwise the existing post is
                // resubmitted.
                if (TextUtils.isEmpty(mAid)) {
                    mPresenter.clickRightOperate();//提交
                } else {
                    mPresenter.reClickRightOperate();//重新编辑提交
                }

            }
        });
        topbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();//显示是否编辑中....
            }
        });
        // Focus is set first, so the delayed keyboard call opens on a field that already has
        // focus.
        etTitle.requestFocus();
        etTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyBoard(EditContributionLinkActivity.this, etTitle);//自动弹起标题
            }
        }, 200);
        // At this point the title is still empty, so the submit text starts grey.
        checkCanPush();//是否可提交
    }

    /**
     * 注册并监听通知
     */
    private void initRxBus() {
        // Every object posted on RxBus is handed to the presenter's receiveEvent; errors are
        // dropped. The subscription is registered against this activity.
        Subscription rxSubscription = RxBus.getInstance().doSubscribe(
                Object.class, new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        mPresenter.receiveEvent(object);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

        RxBus.getInstance().addSubscription(this, rxSubscription);
    }

    /**
     * 读取剪贴板
     */
    public void readFromClipBroad() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cmb.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item.getText() != null) {
                mLoadUrl = item.getText().toString();
            }
        }
        if (!TextUtils.isEmpty(mLoadUrl) && mLoadUrl.startsWith("http")) {
            pb.setVisibility(View.VISIBLE);
            tvNolinkWarn.setVisibility(View.GONE);//读取到链接，隐藏无链接提示
            webview.setVisibility(View.VISIBLE);//显示设置
            tvLoadurl.setVisibility(View.VISIBLE);
            tvLoadurl.setText(mLoadUrl);
            webview.loadUrl(mLoadUrl);//加载
        } else {
            // Resetting to "" makes checkCanPush keep submit grey and lets onBackPressed leave
            // without asking.
            mLoadUrl = "";
            pb.setVisibility(View.GONE);
            tvNolinkWarn.setVisibility(View.VISIBLE);//粘贴板未读取到链接====警告
            tvLoadurl.setVisibility(View.GONE);
            webview.setVisibility(View.GONE);//隐藏设置
        }
    }


    /**
     * Both rows open the same picker with the district, two flags that are always equal (true for
     * users without organisation identity), and the current mRbiid, so the picker can show the
     * present choice.
     */
    @OnClick({R.id.rel_choose_org, R.id.rel_orginfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_choose_org://机构选择

                SelectReleaseOrgActivity.startResult(this, REQ_CHOOSE_ORG, getIntent().getStringExtra("arg_district"),
                        !UserRepository.getInstance().isOrgIdenty(),
                        !UserRepository.getInstance().isOrgIdenty() ? true : false, mRbiid);
                break;
            case R.id.rel_orginfo://查看and 修改机构
                SelectReleaseOrgActivity.startResult(this, REQ_CHOOSE_ORG, getIntent().getStringExtra("arg_district"),
                        !UserRepository.getInstance().isOrgIdenty(),
                        !UserRepository.getInstance().isOrgIdenty() ? true : false, mRbiid);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(EditContributionLinkContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public UploadSelecedData getUploadData() {
        return selecedData;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showHud(String msg) {
        mHud.setLabel(msg);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    /**
     * Returns isFinishing, which the WebView progress callback uses to skip view updates.
     */
    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showLoginDialog() {
        new TouristCheckDialogFragment().show(getSupportFragmentManager(), "");

    }

    /**
     * The activity finishes only when the dialog's confirm button is tapped.
     */
    @Override
    public void showSuccessDialog() {
        //弹出成功dialog
        DialogUtil.getInstance().showCommitSuccesDialog(this, R.mipmap.succes_ico, "提交成功",
                "我们会尽快审核，请关注APP消息反馈"
                , "我知道了", new DialogUtil.ShowCommitSuccesCallBack() {
                    @Override
                    public void commit() {
                        finish();
                    }
                });
    }

    /**
     * Makes the bottom bar visible; initViews3 calls this last.
     */
    @Override
    public void resetView() {
        relBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the screen from a stored post by using outsideLink as the link. An rbiid of 0 means
     * none, so mRbiid stays -1. The title must not be null, because its length sets the cursor.
     * The link is loaded without the "http" test that the clipboard path applies. The organisation
     * block switches over only when orgName is non-empty.
     */
    @Override
    public void setMonthDetail(ForumsPostDetailBean postDetailBean) {
        mLoadUrl = postDetailBean.postInfo.outsideLink;
        if (postDetailBean.postInfo.rbiid != 0) {
            mRbiid = postDetailBean.postInfo.rbiid;
        }

        etTitle.setText(postDetailBean.postInfo.title);
        etTitle.setSelection(postDetailBean.postInfo.title.length());



        pb.setVisibility(View.VISIBLE);
        tvNolinkWarn.setVisibility(View.GONE);//隐藏无链接提示
        webview.setVisibility(View.VISIBLE);//显示设置
        tvLoadurl.setVisibility(View.VISIBLE);
        tvLoadurl.setText(mLoadUrl);
        webview.loadUrl(mLoadUrl);//加载


        if (!TextUtils.isEmpty(postDetailBean.postInfo.orgName)) {
            relChooseOrg.setVisibility(View.GONE);//选中机构后....
            relOrginfo.setVisibility(View.VISIBLE);
            tvOrgname.setText(postDetailBean.postInfo.orgName);
            tvOrgAddress.setText(postDetailBean.postInfo.rbiaddress);
        }

        checkCanPush();
    }


    /**
     * Same steps as setMonthDetail, except that the link comes from linkurl instead of
     * outsideLink.
     */
    @Override
    public void setCourseDetail(ForumsPostDetailBean courseDetailBean) {
        mLoadUrl = courseDetailBean.postInfo.linkurl;
        if (courseDetailBean.postInfo.rbiid != 0) {
            mRbiid = courseDetailBean.postInfo.rbiid;
        }

        etTitle.setText(courseDetailBean.postInfo.title);
        etTitle.setSelection(courseDetailBean.postInfo.title.length());



        pb.setVisibility(View.VISIBLE);
        tvNolinkWarn.setVisibility(View.GONE);//隐藏无链接提示
        webview.setVisibility(View.VISIBLE);//显示设置
        tvLoadurl.setVisibility(View.VISIBLE);
        tvLoadurl.setText(mLoadUrl);
        webview.loadUrl(mLoadUrl);//加载


        if (!TextUtils.isEmpty(courseDetailBean.postInfo.orgName)) {
            relChooseOrg.setVisibility(View.GONE);//选中机构后....
            relOrginfo.setVisibility(View.VISIBLE);
            tvOrgname.setText(courseDetailBean.postInfo.orgName);
            tvOrgAddress.setText(courseDetailBean.postInfo.rbiaddress);
        }

        checkCanPush();
    }

    /**
     * Null for new submissions, and the stored post's aid when re-editing.
     */
    @Override
    public String getPostId() {
        return mAid;
    }

    @Override
    public int getUploadType() {
        // Defaults to 0 when the extra is missing, while the submit handler defaults publishtype
        // to 1.
        return getIntent().getIntExtra(ARG_TYPE, 0);
    }

    /**
     * A RESULT_OK with no organisation in "arg_data" means the choice was cleared, so the row
     * returns to its choose state and mRbiid to -1. Otherwise the name, address and id are shown
     * and stored. data is used without a null test on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CHOOSE_ORG && resultCode == RESULT_OK) {
            ChoiceOrgBean.ListBean orgBean = (ChoiceOrgBean.ListBean) data.getSerializableExtra("arg_data");
            if (orgBean == null) {
                relOrginfo.setVisibility(View.GONE);
                relChooseOrg.setVisibility(View.VISIBLE);
                tvOrgname.setText("");
                tvOrgAddress.setText("");
                mRbiid = -1;
                checkCanPush();
            } else {
                relChooseOrg.setVisibility(View.GONE);
                relOrginfo.setVisibility(View.VISIBLE);
                tvOrgname.setText(orgBean.rbioname);
                tvOrgAddress.setText(orgBean.rbiaddress);
                mRbiid = orgBean.rbiid;
                checkCanPush();
            }
        }
    }

    /**
     * 是否可提交
     */
    private void checkCanPush() {
        if (UserRepository.getInstance().isOrgIdenty()) {
            if (!TextUtils.isEmpty(etTitle.getText().toString()) && !TextUtils.isEmpty(mLoadUrl) && mRbiid != -1) {
                topbar.setRightTextColor("#1aa1fb");
            } else {
                topbar.setRightTextColor("#B1B9BF");
            }
        } else {
            if (!TextUtils.isEmpty(etTitle.getText().toString()) && !TextUtils.isEmpty(mLoadUrl)) {
                topbar.setRightTextColor("#1aa1fb");
            } else {
                topbar.setRightTextColor("#B1B9BF");
            }
        }
    }

    /**
     * Asks for confirmation only when a link is present; a typed title alone does not trigger the
     * dialog. Cancel leaves the screen open, and confirm hides the keyboard and finishes.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(mLoadUrl)) { //提示是否离开编辑状态
            DialogUtil.showOnBackEditDialog(this, "提示", "您确认要退出编辑吗？", "取消", "确定", Color.parseColor("#222222"), Color.parseColor("#1aa1fb"),
                    new DialogUtil.backEditCallBack() {
                        @Override
                        public void leftClick() {
                        }

                        @Override
                        public void rightClick() {
                            KeyboardUtils.hideInputForce(EditContributionLinkActivity.this);
                            finish();
                        }
                    });
        } else {
            KeyboardUtils.hideInputForce(EditContributionLinkActivity.this);
            finish();
        }
    }
}
