/*
 * Shows and edits the grading of one organization, identified by the int "rbiid" extra, as the
 * view half of SpecialGradeOrgContract. initViews3 builds SpecialGradeOrgPresenter, which must
 * hand itself back through setPresenter before initView reads mPresenter. initData then asks the
 * presenter for the detail, and the presenter fills the header, list and status rows through the
 * View callbacks. Star and clear edits from the list go to the presenter, which owns the list the
 * adapter shows. canRefresh and fromUpload decide whether leaving returns RESULT_OK to the caller.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.grade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialGradeBean;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialGradeInfoBean;
import com.brarerio.vgmap.activitys.special_topic.sort.check_chain.SpecialCheckChainActivity;
import com.brarerio.vgmap.activitys.special_topic.sort.grade.adapter.SpecialGradeOrgAdapter;
import com.brarerio.vgmap.activitys.special_topic.sort.grade.adapter.SpecialGradeOrgViewHolder;
import com.brarerio.vgmap.activitys.special_topic.tag_identity.TagIdentityActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

public class SpecialGradeOrgActivity extends BaseActivity implements SpecialGradeOrgContract.View {
    /**
     * All three startForResult overloads launch with this request code, so callers match it in
     * their own onActivityResult.
     */
    public static final int REQ_DETAIL = 0x82;
    /**
     * Read from the "rbiid" extra, with 0 when it is absent; it is passed to the presenter, the
     * chain screen and the tag screen.
     */
    public int mRbiid;
    @BindView(R.id.rv_org_status)
    RecyclerView rvOrgStatus;

    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_weilai_mark)
    TextView tvWeilaiMark;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.img_org_level)
    ImageView imgOrgLevel;
    @BindView(R.id.tv_org_star)
    TextView tvOrgStar;
    @BindView(R.id.tv_check_outsee)
    TextView tvCheckOutsee;
    @BindView(R.id.tv_topic_name)
    TextView tvTopicName;
    @BindView(R.id.tv_chain_size)
    TextView tvChainSize;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.et_remark)
    TextInputEditText etRemark;

    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_check_status)
    TextView tvCheckStatus;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.rl_outside_see)
    RelativeLayout rlOutsideSee;
    @BindView(R.id.rl_org_logo)
    RelativeLayout rlOrgLogo;
    @BindView(R.id.rl_org_level)
    RelativeLayout rlOrgLevel;
    @BindView(R.id.tv_showAll)
    TextView tvShowAll;

    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;

    @BindView(R.id.rl_rank)
    RelativeLayout rlRank;
    @BindView(R.id.tv_rank)
    TextView tvRank;

    @BindView(R.id.lltopic_check)
    LinearLayout lltopicCheck;
    @BindView(R.id.rl_chain)
    RelativeLayout rlChain;
    @BindView(R.id.rl_top_info)
    RelativeLayout rlTopInfo;
    @BindView(R.id.tv_add_weight)
    TextView tvAddWeight;
    @BindColor(R.color.red_dot_color)
    int redColor;
    @BindColor(R.color.white)
    int whiteColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;


    private SpecialGradeOrgContract.Presenter mPresenter;
    /**
     * Set true once the user changes outside visibility or tags, so that onBackPressed reports
     * RESULT_OK and the caller reloads.
     */
    private boolean canRefresh;
    private DialogMultiSelect dialog;
    private SpecialGradeOrgAdapter mAdapter;
    /**
     * Rank taken from ARG_POSITION; 0 (also the default) hides the rank row in setOrgInfo.
     */
    private int position;
    /**
     * Filled by setOrgInfo and by the tag result, then passed to TagIdentityActivity as the
     * current selection.
     */
    private String mRzLid = "";
    private String chainid = "";
    private boolean fromUpload=false;
    private KProgressHUD mHud;
    private static final String ARG_POSITION = "arg_position";
    private static final String ARG_FROMUPLOAD = "arg_fromupload";
    /**
     * The context is cast to Activity, so each overload must be called from an Activity or the
     * cast throws ClassCastException.
     */
    public static void startForResult(Context context,int rbiid,boolean fromUpload){
        Intent intent = new Intent(context,SpecialGradeOrgActivity.class);
        intent.putExtra("rbiid",rbiid);
        intent.putExtra(ARG_FROMUPLOAD,fromUpload);
        ((Activity)context).startActivityForResult(intent,REQ_DETAIL);
    }
    /**
     * Without extras for position or fromUpload, initData falls back to 0 and false, so no rank is
     * shown and back behaves normally.
     */
    public static void startForResult(Context context,int rbiid){
        Intent intent = new Intent(context,SpecialGradeOrgActivity.class);
        intent.putExtra("rbiid",rbiid);
        ((Activity)context).startActivityForResult(intent,REQ_DETAIL);
    }

    public static void startForResult(Context context,int rbiid,int position){
        Intent intent = new Intent(context,SpecialGradeOrgActivity.class);
        intent.putExtra("rbiid",rbiid);
        intent.putExtra(ARG_POSITION,position);
        ((Activity)context).startActivityForResult(intent,REQ_DETAIL);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_special_grade_org;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        new SpecialGradeOrgPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        tvOrgname.setCompoundDrawablePadding(ViewUtils.dp2px(this,2.0f));
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(),"HeadlineA.ttf");
        tvRank.setTypeface(typeface);
        etRemark.addTextChangedListener(new MaxEditTextWatcher(0, 100, this, etRemark));
        mAdapter = new SpecialGradeOrgAdapter();
        ((SimpleItemAnimator)rvOrgStatus.getItemAnimator()).setSupportsChangeAnimations(false);
        rvOrgStatus.setLayoutManager(new LinearLayoutManager(this));
        rvOrgStatus.setAdapter(mAdapter);
        mAdapter.setShowRemark(false);
        // The adapter shows the presenter's own list, so the presenter edits items in place and
        // then calls adapterChange or adapterItemChange.
        mAdapter.setListData(mPresenter.getAdapterList());
        mAdapter.setListener(new SpecialGradeOrgViewHolder.GradeListener() {
            @Override
            public void setItemStarCount(int pos, SpecialGradeBean.GradeInfoBean infoBean, int starCount) {
                // Giving stars to an item that is not yet clear first sets its status to "01";
                // both branches then pass the new count to the presenter.
                if (!infoBean.isClear()){
                    mPresenter.changeItemClearStatus(pos,"01");
                    mPresenter.itemStarChange(pos, starCount);
                }else {
                    mPresenter.itemStarChange(pos, starCount);
                }
            }

            @Override
            public void changeItemCLearStatus(int pos, SpecialGradeBean.GradeInfoBean infoBean) {
                // Status chosen: a clear item gets "00"; an item that is not clear gets "00" if
                // clearStatus is empty, or "01" otherwise. Example: isClear false with clearStatus
                // "01" gives "01". The row is then redrawn here, without waiting for the
                // presenter.
                mPresenter.changeItemClearStatus(pos,infoBean.isClear()?"00":TextUtils.isEmpty(infoBean.clearStatus)?"00":"01");
                adapterItemChange(pos);
            }
        });
        // The top bar's right text submits the grading through setOrgLevel.
        topbar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setOrgLevel();
            }
        });

        topbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // Missing extras default to rbiid 0, position 0 and fromUpload false.
        mRbiid = intent.getIntExtra("rbiid", 0);
        position = intent.getIntExtra(ARG_POSITION,0);
        fromUpload = intent.getBooleanExtra(ARG_FROMUPLOAD,false);
        // The first load passes false; a reload after a chain is chosen passes true.
        mPresenter.getDetail(mRbiid,false);
    }



    private void showCanSeeOutDialog() {
        // Item 0 maps to soflg "00" and item 1 to "01". Each choice updates the label, writes the
        // flag into the presenter's info bean so it matches what was sent, and sends the change
        // for mRbiid.
        dialog = new DialogMultiSelect(this, 1, Color.parseColor("#ff4443"), "", new String[]{"是", "否"}, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        canRefresh = true;
                        tvCheckOutsee.setText("是");
                        tvCheckOutsee.setTextColor(blackColor);
                        mPresenter.getInfoBean().soflg = "00";
                        mPresenter.changeOrgHideStatus("00",mRbiid);
                        break;
                    case 1:
                        canRefresh = true;
                        tvCheckOutsee.setText("否");
                        tvCheckOutsee.setTextColor(redColor);
                        mPresenter.getInfoBean().soflg = "01";
                        mPresenter.changeOrgHideStatus("01",mRbiid);
                        break;
                }
            }
        });
        dialog.show();
    }

    @OnClick({R.id.rl_top_info,R.id.rl_chain,R.id.rl_outside_see,R.id.tv_showAll, R.id.tv_topic_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_info:
                new IntentOrgModelImpl().judgeGoToWitchActivity(this,mRbiid);
                break;
            case R.id.rl_chain:
                SpecialCheckChainActivity.start(this,mRbiid,chainid);
                break;
            case R.id.rl_outside_see:
                showCanSeeOutDialog();
                break;
            case R.id.tv_showAll:
                // Flips the show-all state. Setting the adapter again rebinds every row, so the
                // new remark visibility shows at once.
                tvShowAll.setActivated(!tvShowAll.isActivated());
                mAdapter.setShowRemark(tvShowAll.isActivated());
                rvOrgStatus.setAdapter(mAdapter);
                break;
            case R.id.tv_topic_name:
                // Without an rbiotype the tag screen cannot open, so a toast is shown instead.
                if(TextUtils.isEmpty(mPresenter.getInfoBean().rbiotype)){
                    toastMsg("该机构暂无机构标签");
                    return;
                }
                TagIdentityActivity.startForResult(this, mPresenter.getInfoBean().rbiotype,mRzLid, mRbiid);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with a null Intent are ignored, even if the result code is RESULT_OK.
        if (data != null) {
            if (requestCode == TagIdentityActivity.REQ_TAG && resultCode == RESULT_OK) {
                String name = data.getStringExtra("arg_rzstr");
                // An empty tag result shows the placeholder text. The value is stored in both the
                // info bean and mRzLid so the next tag screen opens with it.
                tvTopicName.setText(TextUtils.isEmpty(name)?"请选择认证标签":CategoryUtil.getRztypeWithComma(name));
                mPresenter.getInfoBean().rzlid= name;
                mRzLid = name;
                canRefresh = true;
            }else if(requestCode == SpecialCheckChainActivity.REQ_CHOOSE_CHAIN && resultCode == RESULT_OK){
                // After a chain is chosen, the detail is fetched again to pick up the new chain
                // values.
                mPresenter.getDetail(mRbiid,true);
            }
        }
    }


    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showHud(String string) {
        mHud.setLabel(string);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void toastMsg(String string) {
        ToastUtil.toastCenter(this, string);
    }

    @Override
    public void adapterChange() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOrgInfo(SpecialGradeInfoBean.InfoBean infoBean) {
        // Kept for the chain and tag screens that the click handler opens later.
        chainid = infoBean.chainid;
        mRzLid = infoBean.rzlid;
        GlideUtils.displayImage(imgOrgLogo, infoBean.rbilogo, R.mipmap.pre_default_image, 5);
        tvOrgAddress.setText(infoBean.rbiaddress);
        tvOrgname.setText(infoBean.rbioname);
        tvOtype.setText(TextUtils.isEmpty(infoBean.rbiotype) ? "暂无机构标签" : CategoryUtil.findCategoryByOtype(infoBean.rbiotype));
        imgOrgLevel.setImageResource(CommonUtil.findImageByLevel(infoBean.remarklev));
        // A row that is added-VIP and not hidden is GONE; every other case shows it. Its text is
        // the hidden label when hidden, empty for a visible VIP row, and the unverified label for
        // a non-VIP row that is not hidden. Only that last case is red; the rest are white. The
        // activated state equals isHidden in both branches.
        rlStatus.setVisibility(infoBean.isAddVip()?infoBean.isHidden()?View.VISIBLE:View.GONE:View.VISIBLE);
        rlStatus.setActivated(infoBean.isAddVip()?infoBean.isHidden():infoBean.isHidden());
        tvCheckStatus.setText(infoBean.isAddVip()?infoBean.isHidden()?"对外隐藏":"":infoBean.isHidden()?"对外隐藏":"未认证");
        tvCheckStatus.setTextColor(infoBean.isAddVip()?whiteColor:infoBean.isHidden()?whiteColor:redColor);
        tvCheckOutsee.setText(infoBean.isHidden() ? "否" : "是");
        tvCheckOutsee.setTextColor(infoBean.isHidden() ? redColor : blackColor);
        // Zero shows "0" with no suffix; for example orgnum 3 shows "3家".
        tvChainSize.setText(infoBean.orgnum ==0?"0":infoBean.orgnum + "家");
        Drawable endDraw = ContextCompat.getDrawable(this,R.mipmap.has_approve);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are set to
        // its minimum size first.
        endDraw.setBounds(0,0,endDraw.getMinimumWidth(),endDraw.getMinimumHeight());
        tvOrgname.setCompoundDrawables(null,null,infoBean.isAddVip()?endDraw:null,null);
        tvOrgname.setCompoundDrawablePadding(ViewUtils.dp2px(this,2.0f));
        tvTopicName.setText(TextUtils.isEmpty(infoBean.rzlid)?"无":CategoryUtil.getRztypeWithComma(infoBean.rzlid));
        etRemark.setText(infoBean.saleback);
        // The rank row is hidden for position 0. "%02d" pads to two digits, so 7 shows "07" and 12
        // shows "12".
        rlRank.setVisibility(position==0?View.GONE:View.VISIBLE);
        tvRank.setText(String.format("%02d",position));
    }

    @Override
    public void adapterItemChange(int pos) {
        mAdapter.notifyItemChanged(pos);
    }

    @Override
    public String getSaleBack() {
        return etRemark.getText().toString();
    }

    @Override
    public void finishActivity() {
        // Always reports RESULT_OK, whether or not canRefresh or fromUpload is set.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setRefreshVisible(int visible) {
        rlRefresh.setVisibility(visible);
    }

    @Override
    public void setComplete(boolean complete) {
        // Does the same as the tv_showAll toggle, but the presenter chooses the state.
        tvShowAll.setActivated(complete);
        mAdapter.setShowRemark(complete);
        rvOrgStatus.setAdapter(mAdapter);
    }

    @Override
    public void setChainSum(String sum) {
        tvChainSize.setText(sum);
    }

    @Override
    public void setChainid(String chainid) {
        // Only stores the id for the next chain-screen launch; the count shown changes through
        // setChainSum.
        this.chainid = chainid;
    }

    @Override
    public void setRzLid(String rzLid) {
        // Only the label changes here; mRzLid and the info bean keep their previous values.
        tvTopicName.setText(TextUtils.isEmpty(rzLid)?"无":CategoryUtil.getRztypeWithComma(rzLid));
    }

    @Override
    public void setHideStatusView(SpecialGradeInfoBean.InfoBean infoBean) {
        // Applies the same status rules as setOrgInfo, so only the status row is redrawn after the
        // hide flag changes.
        rlStatus.setVisibility(infoBean.isAddVip() ? infoBean.isHidden() ? View.VISIBLE : View.GONE : View.VISIBLE);
        rlStatus.setActivated(infoBean.isAddVip() ? infoBean.isHidden() : infoBean.isHidden());
        tvCheckStatus.setText(infoBean.isAddVip() ? infoBean.isHidden() ? "对外隐藏" : "" : infoBean.isHidden() ? "对外隐藏" : "未认证");
        tvCheckStatus.setTextColor(infoBean.isAddVip() ? whiteColor : infoBean.isHidden() ? whiteColor : redColor);
    }

    @Override
    public void setPresenter(SpecialGradeOrgContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onBackPressed() {
        // A launch from upload or a change made in this screen returns RESULT_OK. Otherwise the
        // default back press finishes with the default result of RESULT_CANCELED.
        if(fromUpload||canRefresh){
            setResult(RESULT_OK);
            finish();
        }else {
            super.onBackPressed();
        }
    }

}
