/*
 * Shows one interaction's detail and lets the user react to it: like, dislike, comment or reply,
 * edit, delete or report. The list entry arrives as JSON in the "bean" extra, and initView reads
 * its id and wires the two lists and all listeners. The presenter is created next and calls back
 * into the view methods, chiefly showDetailInfo, which fills the page and stores the loaded detail
 * in mBean. The reply state in isReply, mCommentBean and the selected org fields is set by the
 * click and focus handlers and read when Send is pressed. On back, an edit/delete flag and the old
 * and new audience values go back to the caller as the activity result.
 */
package com.brarerio.vgmap.activitys.org_interact.detail;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_interact.adapter.DetailImageAdapter;
import com.brarerio.vgmap.activitys.org_interact.adapter.DetailReplyBigAdapter;
import com.brarerio.vgmap.activitys.org_interact.adapter.DetailReplyBigViewHolder;
import com.brarerio.vgmap.activitys.org_interact.comment.InteractCommentActivity;
import com.brarerio.vgmap.activitys.org_interact.complaints.ComplaintsActivity;
import com.brarerio.vgmap.activitys.org_interact.link_detail.InteractLikDetailActivity;
import com.brarerio.vgmap.activitys.org_interact.publish.InteractPublishActivity;
import com.brarerio.vgmap.activitys.org_interact.publish.more_org.PublishMoreOrgActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgInteractDetailBean;
import com.brarerio.vgmap.bean.OrgInteractListBean;
import com.brarerio.vgmap.data.PicVidData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.mapper.PublishOrgBeanMapper;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InteractDetailActivity extends BaseActivity implements InterDetailContact.View{
    @BindView(R.id.top_bar)
    TopBar topBar;

    @BindView(R.id.rl_interact_logo)
    RelativeLayout rlInteractLogo;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;//机构头像或者匿名头像
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;//机构名称或者匿名名称
    @BindView(R.id.img_arrow_r)
    ImageView imgArrowR;
    @BindView(R.id.tv_course_tag)
    TextView tvCourseTag;//课程标签，兴趣素质
    @BindView(R.id.img_official)
    ImageView imgOfficial;//官方 或者 非官方的红色标识
    @BindView(R.id.tv_position)
    TextView tvPosition;//机构或服务的位置，双流区 华阳
    @BindView(R.id.img_add_v)
    ImageView imgAddV;//加V
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;//互动的大标题
    @BindView(R.id.tv_article_content)
    TextView tvArticleContent;//互动的文字内容
    @BindView(R.id.rv_image)
    RecyclerView rvImage;//图片
    @BindView(R.id.img_link)
    ImageView imgLink;//链接图片
    @BindView(R.id.tv_link)
    TextView tvLink;//链接标题
    @BindView(R.id.rl_link)
    RelativeLayout rlLink;
    @BindView(R.id.line_grey)
    View lineGrey;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_time_praise)
    TextView tvTime;//发布时间
    @BindView(R.id.tv_is_credit)
    TextView tvCreditYellow;//表示信用是否称证 加V
    @BindView(R.id.img_praise)
    ImageView imgPraise;
    @BindView(R.id.tv_prise_num) TextView tvPriseNum;
    @BindView(R.id.img_diss)
    ImageView imgDiss;
    @BindView(R.id.tv_diss_num)
    TextView tvDissNum;

    //评论列表部分
    @BindView(R.id.rv_reply_big)
    RecyclerView rvReplyBig;//评论列表部分，一级，也就是最外层的回复列表

    //底部回复框布局
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;//输入框布局
    @BindView(R.id.rl_org_select)
    RelativeLayout rlOrgSelect;//选择机构或者服务部分
    @BindView(R.id.tv_select_org_name)
    TextView tvSelectOrgName;//选择回复机构名称
    @BindView(R.id.img_org_arrow)
    ImageView imgOrgArrow;//向下箭头标识，选择机构或者服务
    @BindView(R.id.rl_secret)
    RelativeLayout rlSecret;//私密回复布局
    @BindView(R.id.cK_secret)
    CheckBox cKSecret;//是否私密回复
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;//回复内容输入框
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;//发送回复按钮
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;//写评论布局


    @BindColor(R.color.color_001)
    int blueColor;

    @BindColor(R.color.color_006)
    int redColor;

    @BindColor(R.color.relation_select_stu_name_color)
    int yellowColor;

    @BindColor(R.color.color_103)
    int grayColor;

    private DialogMultiSelect mDialogMultiSelect;//右上角更多

    /**
     * Set by setHaveEditOrDelete or after a successful edit. setResult returns it as
     * "result_edit_or_delete_yes".
     */
    private boolean mHaveEditOrDelete;//是否对本条互动有编辑和删除动作

    /**
     * Taken from the intent bean before any edit. setResult returns it next to the current
     * mBean.visible so the caller can compare the two.
     */
    private String oldVisible;//原来的面向人群



    private InterDetailContact.Presenter mPresenter;
    /**
     * Interaction id from the intent bean. The presenter reads it through getIntId.
     */
    private int mIntid;

    /**
     * Null until showDetailInfo runs. Most handlers read it, and some of them do no null check
     * first.
     */
    private OrgInteractDetailBean.MapBean mBean;

    /**
     * Parsed from the intent. It is handed back through getRequestBean and forwarded to the
     * comment screen.
     */
    private OrgInteractListBean.ListBean mListBean;

    private KProgressHUD mHud;

    private DetailImageAdapter mImageAdapter;

    private DetailReplyBigAdapter mBigReplyAdapter;

    /**
     * True only while the user is answering an existing comment. setCanComment branches on it, and
     * it is passed to the presenter on send.
     */
    private boolean isReply;//是否是点击的回复部分

    private OrgInteractDetailBean.MapBean.CommentBean mCommentBean;//点击的评论bean，如果是回复别人的时候

    /**
     * Rebuilt from the detail's list on each showDetailInfo call. It is cached as JSON for the org
     * picker and passed to the comment screen.
     */
    private MarkerListBean mCanCommentOrgBean;//拥有评论权利的列表，从请求详情信息时就会得到
    private OrgInteractDetailBean mInteractDetailBean;

    /**
     * Index in the org picker. It is sent to the picker and replaced from its result.
     */
    private int mSelectOrgPosition=0;//机构选择的位置
    private String mSelectOrgid;//所选的机构id
    /**
     * Stays 0 until an org is chosen. The reply callback treats 0 as "no comment permission".
     */
    private int mSelectRbiid;//所选的机构rbiid
    @Override
    protected void initViews3() {
        // initView must run before the presenter starts, because it parses the intent bean and
        // builds the adapters that showDetailInfo later fills.
        super.initViews3();
        initView();
        // 构造时由 presenter 通过 setPresenter 回设
        new InteractDetailPresenter(this);
        mPresenter.start();
    }

    public  void initView(){
        // The callback recolors the send button on every edit. It turns gray when the trimmed text
        // is empty (for example, only spaces) and blue otherwise.
        etCommentContent.addTextChangedListener(new MaxEditTextWatcher(0, 2000, this,
                etCommentContent, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                if (TextUtils.isEmpty(etCommentContent.getText().toString().trim())) {
                    tvCommentSend.setTextColor(grayColor);
                }else {
                    tvCommentSend.setTextColor(blueColor);
                }
            }
        }));
        mHud = HUDUtils.create(this);
        // Gson returns null for a missing extra. In that case everything inside the if block is
        // skipped, so no adapters or listeners are attached.
        mListBean = new Gson().fromJson(getIntent().getStringExtra("bean"), OrgInteractListBean.ListBean.class);
        if (mListBean!=null){
            oldVisible = mListBean.visible;//初始化原来的面向人群
            mIntid = mListBean.id;
            rvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ///设置间距
            rvImage.addItemDecoration(new RecyclerView.ItemDecoration(){

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Each image gets 2dp on both sides, so neighbouring images end up 4dp apart.
                    outRect.left = ViewUtils.dp2px(InteractDetailActivity.this,2);
                    outRect.right = ViewUtils.dp2px(InteractDetailActivity.this,2);
                }
            });
            mImageAdapter = new DetailImageAdapter();
            rvImage.setAdapter(mImageAdapter);

            rvReplyBig.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
            mBigReplyAdapter = new DetailReplyBigAdapter(new DetailReplyBigViewHolder.ClickReplyCallBack(){

                @Override
                public void onUserClickReply(OrgInteractDetailBean.MapBean.CommentBean commentBean) {
                    // mSelectRbiid is still 0 when showDetailInfo found no org the user may
                    // comment as, or before the detail has loaded.
                    if (mSelectRbiid==0){
                        toastMsg("该互动已被修改，您不再有评论权限");
                        return;
                    }
                    // Only reglev "-1" may reply. isReply must be set before setCanComment,
                    // because that method picks the org/secret row layout from it.
                    if (TextUtils.equals(UserRepository.getInstance().getUser().getUserBean().reglev, "-1")){
                        isReply = true;//当前是点击的评论
                        setCanComment();//设置这个页面的评论界面
                        // When the comment's anosta is "01", the hint shows the anonymous form of
                        // the name instead of the real one.
                        String replyName = TextUtils.equals(commentBean.anosta,"01")?CommonUtil.getAnonyName(commentBean.rbioname):commentBean.rbioname;
                        etCommentContent.setHint("回复 ".concat(replyName));//设置hint
                        // Kept so that the Send click can pass the comment being answered to the
                        // presenter.
                        mCommentBean = commentBean;
                    }else {
                        toastMsg("大区运营号暂无回复功能！");
                    }

                }
            });
            rvReplyBig.setAdapter(mBigReplyAdapter);


            //设置右上角更多点击事件
            topBar.getRightImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog stays null when initMoreDialog hides the menu for reglev "00",
                    // and the tap then does nothing.
                    if (mDialogMultiSelect!=null){
                        mDialogMultiSelect.show();
                    }
                }
            });
            //设置焦点切换
            etCommentContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Gaining focus expands the input with send and org controls. Losing focus
                    // hides the keyboard and goes back to the write-comment prompt.
                    if (b){//获得焦点
                        setCanComment();
                    }else{
                        setWriteComment();
                    }
                }
            });

            //全部私密点击事件
            cKSecret.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    //判断当前机构是否是五星机构
                    if (mBean.remarklev<5){
                        cKSecret.setChecked(false);
                        toastMsg("亲~只有五星机构才能私密回复哦！");
                    }
                }
            });

            mBigReplyAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgInteractDetailBean.MapBean.CommentBean>() {
                @Override
                public void onItemClick(OrgInteractDetailBean.MapBean.CommentBean mRequestBean, int position) {
                    Intent intent = new Intent(InteractDetailActivity.this, InteractCommentActivity.class);
                    intent.putExtra("intid",mRequestBean.id);
                    intent.putExtra("01",mBean.mysta);//mysta 表示这条互动是不是我自己发布的 mysta=01 表示我自己的 00 表示不是我
                    intent.putExtra("bean",new Gson().toJson(mCanCommentOrgBean));//机构信息
                    // The star level is copied from the loaded detail so the comment screen
                    // receives the current value inside list_bean.
                    mListBean.remarklev = mInteractDetailBean.map.remarklev;//顺便把星级设置下
                    intent.putExtra("list_bean",new Gson().toJson(mListBean));

                    startActivity(intent);
                }
            });

            //设置左上角点击事件
            topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * 用于设置输入框的各个组件状态，是否获得焦点之类的
     */
    private void setCanComment(){
        etCommentContent.requestFocus();//获取焦点
        KeyboardUtils.showKeyBoard(this,etCommentContent);
        tvCommentSend.setVisibility(View.VISIBLE);
        if (isReply){
            /*
            如果是机构自己发布的，则点击回复的时候，不显示机构选择
             */
            if (mBean!=null && TextUtils.equals(mBean.mysta,"01")){
                rlOrgSelect.setVisibility(View.GONE);
                rlSecret.setVisibility(View.VISIBLE);
            }else{
                rlOrgSelect.setVisibility(View.VISIBLE);
                rlSecret.setVisibility(View.GONE);
            }

        }else {
            etCommentContent.setHint("输入您的评论...");
            rlOrgSelect.setVisibility(View.VISIBLE);

        }

        tvWriteComment.setVisibility(View.GONE);
    }

    private void setWriteComment(){
        // Hides the keyboard, Send and the secret row, and brings back the write-comment prompt.
        // The org picker row and the text are left as they are.
        KeyboardUtils.hideKeyBoard(this, etCommentContent);
        tvCommentSend.setVisibility(View.GONE);
        rlSecret.setVisibility(View.GONE);
        tvWriteComment.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getPageName() {
        return "互动详情";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_interact_detail;
    }

    @OnClick({R.id.rl_interact_logo,R.id.ll_prise,R.id.ll_diss,R.id.tv_comment_send,R.id.ll_main
            ,R.id.rl_link,R.id.rl_org_select})
    public void onViewClicked(View view) {
        switch(view.getId()){
            case R.id.rl_interact_logo://点击互动logo
                //此处进入机构详情
                if (mBean==null || TextUtils.equals(mBean.regsta,"01") || TextUtils.equals(mBean.anony,"01")) {
                    return;
                }
                new IntentOrgModelImpl().judgeGoToWitchActivity(this,mBean.rbiid);
                break;
            case R.id.ll_prise://点赞
                mPresenter.onUserClickPrise(mBean);
                break;
            case R.id.ll_diss://踩
                mPresenter.onUserClickDiss(mBean);
                break;
            case R.id.tv_comment_send://回复评论
                // All reply state goes to the presenter as it stands: reply flag, secret box,
                // chosen org ids, trimmed text, and the interaction and target comment.
                mPresenter.onUserClickComment(isReply,cKSecret.isChecked(),mSelectRbiid,mSelectOrgid,etCommentContent.getText().toString().trim()
                        ,mBean,mCommentBean);
                break;
            case R.id.ll_main://主容器，此处用来点击消灭评论
                // The input collapses only when nothing is typed, so a tap outside never throws
                // away a draft.
                if (TextUtils.isEmpty(etCommentContent.getText().toString().trim())){
                    isReply = false;
                    etCommentContent.setHint("");
                    etCommentContent.clearFocus();
                    rlOrgSelect.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_link:
                if (mBean!=null){
                    // A link with no org id (the helper returns 0) opens in the link detail page.
                    // Otherwise the id it parses opens that org's page.
                    if (CommonUtil.getRbiidFromWebLink(mBean.link)==0){
                        Intent  intent = new Intent(this,InteractLikDetailActivity.class);
                        intent.putExtra("link_url",mBean.link);
                        startActivity(intent);
                    }else{
                        new IntentOrgModelImpl().judgeGoToWitchActivity(this,CommonUtil.getRbiidFromWebLink(mBean.link));
                    }
                }

                break;
            case R.id.rl_org_select://从列表中选择服务
                goToOrgSelectActivity();
                break;
        }
    }

    /**
     * Writes the commentable orgs to ACache under "my_orgs" on a worker thread, then starts the
     * picker with request code 1. The start is posted only after put has returned. The finishing
     * check skips the HUD dismissal and the launch if the page is already closing.
     */
    private void goToOrgSelectActivity(){
        Intent orgIntent = new Intent(this,PublishMoreOrgActivity.class);
        mHud.show();
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
               // A null org bean writes nothing, and any earlier "my_orgs" entry is left in place.
               if (mCanCommentOrgBean!=null){
                   ACache.get(InteractDetailActivity.this).put("my_orgs", new Gson().toJson(mCanCommentOrgBean));
               }
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       if (!InteractDetailActivity.this.isFinishing()){
                           mHud.dismiss();
                           orgIntent.putExtra("position",mSelectOrgPosition);
                           startActivityForResult(orgIntent,1);
                       }
                   }
               });

            }
        });
    }
    @Override
    public void setPresenter(InterDetailContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String s) {
        ToastUtil.toastCenter(this,s);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    /**
     * 动作发生的回调，然后本页对应的列表中的点赞量和踩的数量会变，所以这里要做个处理
     */
    @Override
    public void setResult() {
        Intent intent = new Intent();
        intent.putExtra("result_edit_or_delete_yes", mHaveEditOrDelete);
        if (mBean!=null){
            intent.putExtra("visible_area", mBean.visible);
        }
        intent.putExtra("old_visible",oldVisible);
        setResult(RESULT_OK,intent);
    }

    /**
     * 对本条互动进行了编辑或者删除操作
     */
    @Override
    public void setHaveEditOrDelete() {
        mHaveEditOrDelete = true;
    }

    @Override
    public int getIntId() {
        return mIntid;
    }

    /**
     * 展示具体信息
     */
    @Override
    public void showDetailInfo(final OrgInteractDetailBean bean) {
        mBean = bean.map;
        mInteractDetailBean = bean;
        // When the detail has no list, mCanCommentOrgBean keeps its previous value, which is null
        // on the first load.
        if (mInteractDetailBean.list!=null){
            mCanCommentOrgBean = new MarkerListBean();
            List canCommentOrgList = new ArrayList<>();
            for (OrgInteractDetailBean.ListBean listBean1 : mInteractDetailBean.list){
                canCommentOrgList.add(new PublishOrgBeanMapper().transform(listBean1));
            }
            mCanCommentOrgBean.list = new ArrayList<>();
            mCanCommentOrgBean.list.addAll(canCommentOrgList);
        }
        // regsta "01" shows the address in the tag line and the red official mark. Otherwise the
        // tag line shows the category text for rbiotype.
        if (TextUtils.equals(bean.map.regsta,"01")){
            tvCourseTag.setText(bean.map.rbiaddress);
            imgOfficial.setVisibility(View.VISIBLE);
        }else{
            tvCourseTag.setText(CategoryUtil.getOtypeWithLine(bean.map.rbiotype));
        }
        //展示位置
        LocationModelImpl.getInstance().isLoadingSuccess(this, new LocationModelImpl.CompleteCallback() {
            @Override
            public void initSuccess() {
                String cityName = LocationModelImpl.getInstance().getCityNameByAreaCode(mBean.rbidistrict);
                String areaName = LocationModelImpl.getInstance().getAName(mBean.rbidistrict);
                tvPosition.setText(cityName.concat(" ").concat(areaName));
            }
        });
        if (TextUtils.equals(bean.map.identificationtype,"02")){
            imgAddV.setVisibility(View.VISIBLE);

        }else{
            imgAddV.setVisibility(View.GONE);
        }
        tvArticleTitle.setText(mBean.title);
        if (TextUtils.isEmpty(bean.map.content)){
            tvArticleContent.setVisibility(View.GONE);
        }else{
            tvArticleContent.setVisibility(View.VISIBLE);
            tvArticleContent.setText(bean.map.content);
        }

        tvTime.setText(TimeUtils.informationTime(bean.map.createtime).concat("发布"));
        if (bean.map.isHasPrise()){
            imgPraise.setImageResource(R.mipmap.zan_big_r_ico);
        }else{
            imgPraise.setImageResource(R.mipmap.zan_big_ico);
        }
        tvPriseNum.setText("赞 · " + String.valueOf(bean.map.likcnt));
        if (bean.map.isHasCai()){
            imgDiss.setImageResource(R.mipmap.cai_big_r_ico);
        }else{
            imgDiss.setImageResource(R.mipmap.cai_big_ico);
        }
        tvDissNum.setText("踩 · " + String.valueOf(bean.map.hatcnt));
        //展示信用
        if (TextUtils.equals(bean.map.credit,"01") && !TextUtils.equals(bean.map.anony,"01")){
            //不是匿名，又是过信用的才展示加v
            tvCreditYellow.setVisibility(View.VISIBLE);
        }else{
            tvCreditYellow.setVisibility(View.GONE);
        }
        if (TextUtils.equals(bean.map.anony,"01")){
            //该机构是匿名
            imgArrowR.setVisibility(View.GONE);
            tvOrgName.setText(mPresenter.getAnonyName(bean.map.rbioname));
            Glide.with(this).load(R.mipmap.niming_img).transform(new GlideRoundTransform(this,5)).into(imgOrgLogo);

        }else{
            imgArrowR.setVisibility(View.VISIBLE);
            imgOrgLogo.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    // The check runs at click time, so it uses whichever mBean is current at that
                    // moment.
                    if (TextUtils.equals(mBean.regsta, "01")) {
                        return;
                    }
                    new IntentOrgModelImpl().judgeGoToWitchActivity(InteractDetailActivity.this,mBean.rbiid);
                }
            });
            Glide.with(this).load(
                    bean.map.rbilogosurl).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image)
                    .transform(new GlideRoundTransform(this,5)).into(imgOrgLogo);
            tvOrgName.setText(bean.map.rbioname);
        }
        if (TextUtils.isEmpty(bean.map.picsurl)){
            //没有图片时
            rvImage.setVisibility(View.GONE);
        }else{
            rvImage.setVisibility(View.VISIBLE);
            //处理图片的添加
            final ArrayList<String> picUrls = CommonUtil.arraytolist(bean.map.picurl.split(","),null);
            final String[] picsUrls = bean.map.picsurl.split(",");
            final List<PicVidData> data = new ArrayList<>();
            String[] strings;
            // The video JSON array is resized to match the picture count so strings[i] never goes
            // past its end. For example, 3 pictures and 2 videos give [v0, v1, null]. When there
            // is no video, or the JSON yields null, every slot is null.
            if (!TextUtils.isEmpty(bean.map.video)){
                strings= new Gson().fromJson(bean.map.video,String[].class);
                if (strings==null){
                    strings = new String[picsUrls.length];
                }else if(strings.length!=picsUrls.length) {
                    strings = Arrays.copyOf(strings, picsUrls.length);
                }
            }else{
                strings = new String[picsUrls.length];
            }
            final ArrayList<String> videoList = CommonUtil.arraytolist(strings,null);
            for (int i = 0; i < picsUrls.length; i++) {
                data.add(new PicVidData(picsUrls[i],strings[i]));
            }
            mImageAdapter.setListData(data);
            mImageAdapter.notifyDataSetChanged();
            mImageAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<PicVidData>() {
                @Override
                public void onItemClick(PicVidData mRequestBean, int position) {
                    Intent intent = new Intent(InteractDetailActivity.this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra("list", picUrls);
                    intent.putExtra("video",videoList);
                    startActivity(intent);
                }
            });
        }
        if (TextUtils.isEmpty(bean.map.link)){
            rlLink.setVisibility(View.GONE);
        }else{
            rlLink.setVisibility(View.VISIBLE);
            tvLink.setText(bean.map.linktitle);
            Glide.with(this).load(bean.map.linkpicurl).error(R.mipmap.img1).placeholder(R.mipmap.img1).into(imgLink);
        }

        mBigReplyAdapter.setmRbiid(bean.map.rbiid);
        mBigReplyAdapter.setmAnsta(bean.map.anony);
        mBigReplyAdapter.setListData(bean.map.comments);
        mBigReplyAdapter.notifyDataSetChanged();

        // Replies to your own interaction always use its own org and lock the picker. Otherwise
        // the first commentable org is preselected.
        if (TextUtils.equals(bean.map.mysta,"01")){
            //表示是机构自己评论
            mSelectOrgid = mBean.orgid;
            mSelectRbiid = mBean.rbiid;
            tvSelectOrgName.setText(bean.map.rbioname);
            imgOrgArrow.setVisibility(View.GONE);
            rlOrgSelect.setEnabled(false);
        }else{
            if (mInteractDetailBean.list!=null && mInteractDetailBean.list.size()>0){
                OrgInteractDetailBean.ListBean listBean = mInteractDetailBean.list.get(0);
                mSelectOrgid = listBean.orgid;
                mSelectRbiid = listBean.rbiid;
                tvSelectOrgName.setText(listBean.rbioname);
            }else{
                // With no commentable org, the picker is locked and mSelectRbiid keeps its old
                // value. On the first load that is 0, which blocks replies.
                imgOrgArrow.setVisibility(View.GONE);
                rlOrgSelect.setEnabled(false);
            }
        }

        //如果当前不是正式用户，则隐藏部分控件,如果当前是官方服务，也隐藏掉更多
        if (!TextUtils.equals(UserRepository.getInstance().getUser().getUserBean().reglev, "-1") || TextUtils.equals(bean.map.regsta,"01")){
            llEdit.setVisibility(View.INVISIBLE);
            lineGrey.setVisibility(View.GONE);
            imgArrowR.setVisibility(View.GONE);
        }

        // The more dialog depends on mysta and undsta, so it is built only after the detail has
        // arrived.
        initMoreDialog();
    }

    @Override
    public void setNotPrise() {
        // Undoes the local like: the count drops by one and liksta becomes "00". For example,
        // likcnt 5 shows "赞 · 4".
        mBean.likcnt --;
        tvPriseNum.setText("赞 · " + String.valueOf(mBean.likcnt));
        mBean.liksta = "00";
        imgPraise.setImageResource(R.mipmap.zan_big_ico);
    }

    @Override
    public void setHasPrise() {
        // Applies the like locally: the count rises by one and liksta becomes "01", so the page
        // matches without reloading.
        mBean.likcnt ++;
        tvPriseNum.setText("赞 · " + String.valueOf(mBean.likcnt));
        mBean.liksta = "01";
        imgPraise.setImageResource(R.mipmap.zan_big_r_ico);
    }

    @Override
    public void setNotDiss() {
        // Undoes the local dislike: hatcnt drops by one and hatsta becomes "00".
        mBean.hatcnt --;
        tvDissNum.setText("踩 · " + String.valueOf(mBean.hatcnt));
        mBean.hatsta = "00";
        imgDiss.setImageResource(R.mipmap.cai_big_ico);
    }

    @Override
    public void setHasDiss() {
        // Applies the dislike locally: hatcnt rises by one and hatsta becomes "01".
        mBean.hatcnt ++;
        tvDissNum.setText("踩 · " + String.valueOf(mBean.hatcnt));
        mBean.hatsta = "01";
        imgDiss.setImageResource(R.mipmap.cai_big_r_ico);
    }

    @Override
    public void clearEdittext() {
        // Puts the input back into its collapsed, non-reply state and clears the typed text. The
        // stored mCommentBean is left as it is.
        isReply = false;
        etCommentContent.setHint("");
        etCommentContent.clearFocus();
        etCommentContent.setText("");
        rlOrgSelect.setVisibility(View.GONE);
        rlSecret.setVisibility(View.GONE);
    }

    @Override
    public OrgInteractListBean.ListBean getRequestBean() {
        return mListBean;
    }

    //点击返回键或者左上角返回将数据返回上一个页面
    @Override
    public void onBackPressed() {
        // The result intent has to be set before the activity finishes, or the caller would not
        // receive the edit flag and audience values.
        setResult();
        finish();
        super.onBackPressed();
    }

    /**
     * 设置更多点击功能
     */
    public void initMoreDialog(){
        // Your own interactions and those with undsta "01" get edit and delete. Everyone else gets
        // report, except reglev "00", which gets no menu at all.
        if (TextUtils.equals(mBean.mysta,"01")  || TextUtils.equals(mBean.undsta,"01")){
            //自己发的或者是大区运营号发的
            //需要编辑和删除
            String[] morePredefine = {"编辑","删除"};
            mDialogMultiSelect = new DialogMultiSelect(this,true,"更多",morePredefine,new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    mDialogMultiSelect.dismiss();
                    if (i==0){
                        //点击编辑

                        if (mBean!=null){
                            Intent intent = new Intent( InteractDetailActivity.this,InteractPublishActivity.class);
                            intent.putExtra("edit_yes",true);
                            intent.putExtra("interact_id",mBean.id);
                            intent.putExtra("orgid",mBean.orgid);
                            intent.putExtra("org_or_service_publish",mBean.regsta);
                            // Request code 6 is handled in onActivityResult, which marks the page
                            // as edited and reloads the detail.
                            startActivityForResult(intent,6);
                        }

                    }else if (i==1){
                        //点击删除
                        showDeleteDialog();

                    }
                }
            });
            mDialogMultiSelect.setFormat(1);
        }else{
            //用户发的
            //需要举报
            if (TextUtils.equals(UserRepository.getInstance().getUser().getUserBean().reglev, "00")){
                topBar.getRightImage().setVisibility(View.GONE);
            }else{
                String[] morePredefine = {"举报"};
                mDialogMultiSelect = new DialogMultiSelect(this,true,"更多",morePredefine,new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        mDialogMultiSelect.dismiss();
                        //这里跳举报界面
                        Intent intent = new Intent( InteractDetailActivity.this,ComplaintsActivity.class);
                        if (mBean!=null){
                            intent.putExtra("orgid",mBean.orgid);
                            intent.putExtra("intid",mBean.id);
                            intent.putExtra("rbiid",mBean.rbiid);
                        }
                        startActivity(intent);
                    }
                });
                mDialogMultiSelect.setFormat(1);
            }

        }
    }

    /**
     * 展示删除弹窗
     */
    private void showDeleteDialog(){
        // Only confirm acts: it asks the presenter to delete by interaction id and orgid. Cancel
        // leaves everything unchanged.
        DialogUtil.showConcernReminderWithColorDialog(this, "提示", "您确认要删除该条互动吗？",
                "取消", "确认删除", 0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        if (mBean!=null){
                            mPresenter.deleteInteract(mBean.id,mBean.orgid);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the org picker. Its rbiid comes back as a string and is parsed to the int that
        // the reply check and Send use.
        if (requestCode==1){
            if (resultCode==RESULT_OK){
                //选择完机构以后返回操作
                mSelectRbiid = Integer.parseInt(data.getStringExtra("rbiid"));
                mSelectOrgid = data.getStringExtra("orgid");
                tvSelectOrgName.setText(data.getStringExtra("rbiname"));
                // When the picker returns no position, the index falls back to 1.
                mSelectOrgPosition = data.getIntExtra("position",1);
            }
        }

        // Code 6 is the edit screen. A successful edit sets the flag returned on back and fetches
        // the detail again.
        if (requestCode==6){
            if (resultCode==RESULT_OK){
                //编辑以后刷新界面
                mHaveEditOrDelete = true;
                mPresenter.requestGetDetail();
            }
        }
    }
}
