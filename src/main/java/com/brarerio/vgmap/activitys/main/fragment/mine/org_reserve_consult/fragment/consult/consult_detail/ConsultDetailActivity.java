/*
 * Shows the details of one consultation message passed in as JSON, and lets the organization
 * either reply to it or ignore it. initViews3 first prepares the colors, presenter, progress HUD
 * and input watcher, then parses the intent extra into data and renders it. Clicks on ignore or
 * commit go to the presenter. Its success callbacks update data in place and call
 * showConsultDetail again. On back, the possibly changed data is serialized into the result intent
 * so the caller can refresh its own copy.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult.consult_detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.OrgAuditionListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ConsultDetailActivity extends BaseActivity implements ConsultDetailContract.View {

    /**
     * Key used both for the incoming JSON extra and for the JSON returned in the result intent.
     */
    public static final String ARG_BEAN="arg_bean";
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.img_user_logo)
    CircleImageView mImgUserLogo;
    @BindView(R.id.tv_wait_reply)
    TextView mTvWaitReply;
    @BindView(R.id.rl_user_logo)
    RelativeLayout mRlUserLogo;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_student_info)
    TextView mTvStudentInfo;
    @BindView(R.id.tv_ignore)
    TextView mTvIgnore;
    @BindView(R.id.rl_logo_info)
    RelativeLayout mRlLogoInfo;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.divier)
    View mDivier;
    @BindView(R.id.tv_replay_count)
    TextView mTvReplayCount;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;
    @BindView(R.id.tv_look_all)
    TextView mTvLookAll;
    @BindView(R.id.rl_reply_main)
    LinearLayout mRlReplyMain;
    @BindView(R.id.view_line_edit)
    View mViewLineEdit;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.rl_edit)
    RelativeLayout mRlEdit;


    @BindColor(R.color.color_100)
    int blackColor;
    @BindColor(R.color.color_004)
    int darkBlueColor;
    @BindColor(R.color.color_006)
    int redColor;
    @BindColor(R.color.oder_color)
    int grayColor;

    /**
     * Colors for a reply line: the replier's name in dark blue, then the reply text in black.
     */
    int[] contentColors;
    /**
     * Colors for the reply count: the unread part in red, then the total in gray.
     */
    int[] replyCountColors;

    private KProgressHUD hud;
    private ConsultDetailContract.Presenter mPresenter;

    /**
     * The one consultation shown here; it is mutated by the success callbacks and sent back on
     * exit.
     */
    private OrgAuditionListBean.ListBean data;

    @Override
    protected String getPageName() {
        return "咨询详情";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_consult_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // initView must run before initData, because rendering uses the color arrays built there.
        initView();

        initData();


    }

    private void initView(){

        contentColors=new int[]{darkBlueColor,blackColor};
        replyCountColors=new int[]{redColor,grayColor};

        // The presenter's constructor calls setPresenter, which assigns mPresenter; no reference
        // is kept here.
        new ConsultDetailPresenter(this);

        hud= HUDUtils.createLight(this);

        mRlEdit.setVisibility(View.VISIBLE);
        //编辑字数限制
        mEtContent.addTextChangedListener(new MaxEditTextWatcher(0, 280, this, mEtContent, null, new MaxEditTextWatcher.TextChangedCallBack() {
            // Commit is enabled and activated only while the trimmed input is non-empty, so a
            // whitespace-only reply cannot be tapped.
            @Override
            public void changed(Editable text) {
                //输入框不能为空
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())){
                    mTvCommit.setEnabled(false);
                    mTvCommit.setActivated(false);
                }else {
                    mTvCommit.setEnabled(true);
                    mTvCommit.setActivated(true);
                }
            }
        }));

        // The top bar's back arrow goes through onBackPressed so the result intent is still set.
        mTopBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData(){
        String content = getIntent().getStringExtra(ARG_BEAN);
        // Gson turns the JSON extra into the bean that every other method reads.
        data=new Gson().fromJson(content,OrgAuditionListBean.ListBean.class);

        showConsultDetail();
    }

    /**
     * 展示详情内容
     */
    private void showConsultDetail(){
        //添加页面数据
        mTvOrgName.setText(data.oname);
        Glide.with(this)
                .load(data.picurl)
                .placeholder(R.mipmap.touxiang)
                .error(R.mipmap.touxiang)
                .into(mImgUserLogo);

        // Status "00" shows the waiting-for-reply badge and the ignore button; any other value,
        // including the "01" set after a reply or ignore, hides both.
        if (TextUtils.equals("00",data.rstatus)){
            mTvWaitReply.setVisibility(View.VISIBLE);
            mTvIgnore.setVisibility(View.VISIBLE);
        }else {
            mTvWaitReply.setVisibility(View.GONE);
            mTvIgnore.setVisibility(View.GONE);
        }
        mTvUserName.setText(TextUtils.isEmpty(data.uname)?"暂无用户名":data.uname);
        // Each part is empty when its value is missing. Example: empty sex, age 12 and empty phone
        // give "学员信息：/12岁".
        String sex=TextUtils.isEmpty(data.sex)?"":CommonUtil.findSexByData(data.sex);
        String age=data.age==0?"":"/"+data.age+"岁";
        String phone=TextUtils.isEmpty(data.phone)?"":"/"+data.phone;
        String info="学员信息："+sex+age+phone;
        mTvStudentInfo.setText(info);
        mTvContent.setText(TextUtils.isEmpty(data.content)?"暂无留言":data.content);
        mTvTime.setText(TimeUtils.informationTime(data.createtime));

        // With no replies, the whole reply block and its divider are hidden.
        if (data.reply!=null&&data.reply.size()>0){
            mRlReplyMain.setVisibility(View.VISIBLE);
            mDivier.setVisibility(View.VISIBLE);
            // Example: 2 unread out of 5 replies gives "有2条新回复， " followed by "共5条回复", colored
            // with replyCountColors.
            if (data.noreadcnt>0){
                SpannableStringBuilder span= ViewUtils.getDiffColorSpan(null,
                        new String[]{"有"+String.valueOf(data.noreadcnt)+"条新回复， ",
                                "共"+String.valueOf(data.reply.size())+"条回复"},
                        replyCountColors);
                mTvReplayCount.setText(span);
            }else {
                mTvReplayCount.setTextColor(grayColor);
                mTvReplayCount.setText("共"+String.valueOf(data.reply.size())+"条回复");
            }
            mTvLookAll.setVisibility(View.GONE);

            // The list is rebuilt from scratch on each render, so re-rendering after a reply does
            // not duplicate rows.
            mLlReply.removeAllViews();
            //添加回复列表
            for (int i=0;i<data.reply.size();i++){
                OrgAuditionListBean.ListBean.ReplyBean replyData = data.reply.get(i);
                View view= LayoutInflater.from(this).inflate(R.layout.list_item_replay,null);
                CircleImageView imgLogo = view.findViewById(R.id.img_user_logo);
                TextView tvContent = view.findViewById(R.id.tv_content);
                TextView tvTime = view.findViewById(R.id.tv_time);

                Glide.with(this)
                        .load(replyData.picurl)
                        .into(imgLogo);

                // Each row shows "name：content" as two spans using contentColors.
                SpannableStringBuilder span=ViewUtils.getDiffColorSpan(null,
                        new String[]{replyData.uname+"：",replyData.content},contentColors);
                tvContent.setText(span);
                tvTime.setText(TimeUtils.informationTime(replyData.createtime));

                mLlReply.addView(view);
            }
        }else {
            mRlReplyMain.setVisibility(View.GONE);
            mDivier.setVisibility(View.GONE);
        }
    }

    /**
     * The ignore request is sent only when the dialog's confirm listener fires.
     */
    private void showIgnoreDialog(OrgAuditionListBean.ListBean data){
        IOSStyleDialog dialog=new IOSStyleDialog(this, getResources().getString(R.string.ingro_autotion_hint), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConsultDetailActivity.this.data=data;
                mPresenter.onIgnoreCounsult(data);
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is always set with the current data, whether or not anything changed.
        Intent intent=new Intent();
        intent.putExtra(ARG_BEAN,new Gson().toJson(data));
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }

    /**
     * The three clickable views are wired to this method by the binding class.
     */
    @OnClick({R.id.tv_ignore, R.id.tv_commit, R.id.rl_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ignore:
                //忽略
                showIgnoreDialog(data);
                break;
            case R.id.rl_edit:
                //收起键盘并清空输入
                KeyboardUtils.hideInputForce(this);
                mEtContent.setText("");
                break;
            case R.id.tv_commit:
                //提交回复
                mPresenter.onReplyConsult(mEtContent.getText().toString().trim(),data);
                break;
        }
    }

    @Override
    public void onReplySuccess() {
        // Marks the consultation as handled, so the next render hides the badge and the ignore
        // button.
        data.rstatus="01";
        OrgAuditionListBean.ListBean.ReplyBean bean=new OrgAuditionListBean.ListBean.ReplyBean();
        bean.picurl= UserRepository.getInstance().getUser().getUserBean().user.picurl;
        bean.uname=UserRepository.getInstance().getUser().getUserBean().user.uname;
        // The input is read before it is cleared below; the new reply is built from this text and
        // the logged-in user's name and avatar.
        bean.content=mEtContent.getText().toString().trim();
        bean.createtime=TimeUtils.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
        if (data.reply==null){
            data.reply=new ArrayList<>();
        }
        // Inserted at index 0, so the newest reply is shown first.
        data.reply.add(0,bean);

        showConsultDetail();
        // The HUD is dismissed here because the presenter's success path does not dismiss it.
        disMissHud();
        mEtContent.setText("");
        mEtContent.clearFocus();
    }

    @Override
    public void onIgnoreSuccess() {
        data.rstatus="01";
        showConsultDetail();
    }

    @Override
    public void showHud() {
        if (hud != null) hud.show();
    }

    @Override
    public void disMissHud() {
        if (hud != null) hud.dismiss();
    }

    @Override
    public boolean isViewFinish() {
        // The presenter checks this to skip callbacks that arrive after the activity is finishing.
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void setPresenter(ConsultDetailContract.Presenter presenter) {
        mPresenter=presenter;
    }
}
