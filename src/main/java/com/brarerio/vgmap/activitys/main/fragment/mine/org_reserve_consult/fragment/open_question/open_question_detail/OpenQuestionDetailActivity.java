/*
 * Shows one open question passed in as JSON, lists its replies, and lets the user post a new
 * reply. Startup parses the intent extra into data and renders it. The commit button hands the
 * text to the presenter, which calls back onReplySuccess to prepend the reply locally and render
 * again. The data object is the state shared by rendering, the reply flow and the result. Leaving
 * by the back key or the top bar's left image writes it back as JSON under the same extra key with
 * RESULT_OK, so the caller sees the new reply and status.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question.open_question_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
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
import com.brarerio.vgmap.bean.OpenQuestionBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class OpenQuestionDetailActivity extends BaseActivity implements OpenQuestionDetailContract.View {


    @BindColor(R.color.color_100)
    int blackColor;
    @BindColor(R.color.color_004)
    int darkBlueColor;
    /**
     * Colors for the two parts of each reply line, built in initView from the bound colors; their
     * order matches the name-then-content strings in showQuestionDetail.
     */
    int[] textColors;

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.img_user_logo)
    CircleImageView mImgUserLogo;
    @BindView(R.id.view_red_point)
    View mViewRedPoint;
    @BindView(R.id.tv_wait_reply)
    TextView mTvWaitReply;
    @BindView(R.id.rl_user_logo)
    RelativeLayout mRlUserLogo;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rl_logo_info)
    RelativeLayout mRlLogoInfo;
    @BindView(R.id.tv_content)
    TextView mTvContent;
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

    private OpenQuestionDetailContract.Presenter mPresenter;
    private KProgressHUD hud;

    /**
     * The question being shown: parsed from the intent, changed by onReplySuccess, and handed back
     * to the caller on back.
     */
    private OpenQuestionBean.ListBean data;

    @Override
    protected String getPageName() {
        return "机构公开问答详情";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_open_question_detail;
    }

    /**
     * initView runs before initData because rendering uses textColors, and the presenter must
     * exist before any commit click.
     */
    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // The two bound color fields must already be set here; the binding constructor fills them.
        textColors = new int[]{darkBlueColor, blackColor};
        // The result is not kept because the presenter's constructor calls setPresenter, which
        // stores it in mPresenter.
        new OpenQuestionDetailPresenter(this);
        hud = HUDUtils.createLight(this);
        mRlEdit.setVisibility(View.VISIBLE);
        mEtContent.addTextChangedListener(new MaxEditTextWatcher(0, 280, this, mEtContent, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                // Commit is enabled and activated only when the trimmed text is non-empty, so
                // three spaces alone keep it disabled.
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    mTvCommit.setEnabled(false);
                    mTvCommit.setActivated(false);
                } else {
                    mTvCommit.setEnabled(true);
                    mTvCommit.setActivated(true);
                }
            }
        }));

        // Routing the top bar's back image through onBackPressed makes it return the same result
        // as the system back key.
        mTopBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void initData() {
        // The extra must hold a JSON ListBean, because showQuestionDetail reads fields of data
        // without a null check.
        String params = getIntent().getStringExtra("arg_question_bean");
        data = new Gson().fromJson(params, OpenQuestionBean.ListBean.class);
        showQuestionDetail();
    }

    private void showQuestionDetail() {
        mTvOrgName.setText(data.rbioname);
        Glide.with(this).load(data.picsurl).error(R.mipmap.touxiang).into(mImgUserLogo);
        // The red dot shows only for status 01; onReplySuccess sets 00, which hides it on the next
        // render.
        mViewRedPoint.setVisibility(TextUtils.equals(data.comstatus, "01") ? View.VISIBLE : View.GONE);
        mTvUserName.setText(data.uname);
        mTvTime.setText(TimeUtils.informationTime(data.createtime));
        // Empty content is replaced by a fixed placeholder text.
        mTvContent.setText(TextUtils.isEmpty(data.content) ? "暂无留言" : data.content);

        // A null or empty reply list hides both the reply block and its divider.
        if (data.replyList == null || data.replyList.size() <= 0) {
            mRlReplyMain.setVisibility(View.GONE);
            mDivier.setVisibility(View.GONE);
        } else {
            mRlReplyMain.setVisibility(View.VISIBLE);
            mDivier.setVisibility(View.VISIBLE);
            mTvReplayCount.setText("共" + data.replyList.size() + "条回复");
            // Every reply is inflated in full, so the look-all link stays hidden.
            mTvLookAll.setVisibility(View.GONE);
            // Clearing first lets this method run again after a reply without duplicating rows;
            // with 2 replies plus a new one, all 3 rows are rebuilt from scratch.
            mLlReply.removeAllViews();
            for (int i = 0; i < data.replyList.size(); i++) {
                OpenQuestionBean.ListBean.ReplyBean replyBean = data.replyList.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.list_item_replay, null);
                CircleImageView imgUserLogo = (CircleImageView) view.findViewById(R.id.img_user_logo);
                TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                TextView tvTime = (TextView) view.findViewById(R.id.tv_time);

                Glide.with(this).load(replyBean.picurl).into(imgUserLogo);
                // The name-with-colon part and the content part are passed with textColors in
                // matching order, dark blue then black.
                tvContent.setText(ViewUtils.getDiffColorSpan(null,new String[]{replyBean.uname + "：", replyBean.content},textColors));
                tvTime.setText(TimeUtils.informationTime(replyBean.createtime));
                mLlReply.addView(view);

            }

        }
    }


    @Override
    public void onReplySuccess() {
        // Marking the question locally as answered hides the red dot on re-render and is carried
        // back to the caller.
        data.comstatus = "00";

        OpenQuestionBean.ListBean.ReplyBean replyBean = new OpenQuestionBean.ListBean.ReplyBean();
        replyBean.picurl = UserRepository.getInstance().getUser().getUserBean().user.picurl;
        replyBean.uname = UserRepository.getInstance().getUser().getUserBean().user.uname;
        // The reply text is read from the input box, so the box may only be cleared after this
        // point.
        replyBean.content = mEtContent.getText().toString().trim();
        replyBean.createtime = TimeUtils.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
        if(data.replyList == null){
            data.replyList = new ArrayList<>();
        }
        // Inserting at index 0 puts the new reply at the top of the rendered list.
        data.replyList.add(0,replyBean);
        showQuestionDetail();
        mEtContent.setText("");
        mEtContent.clearFocus();
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Serializes data with Gson under the key it was read from, so the caller can replace its
        // copy.
        intent.putExtra("arg_question_bean", new Gson().toJson(data));
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void setPresenter(OpenQuestionDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showHud() {
        if (hud != null) {
            hud.show();
        }
    }

    @Override
    public void disMissHud() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Only the commit click acts; the edit row is routed here but its case does nothing. The
     * presenter receives the trimmed text and returns early if it is empty.
     */
    @OnClick({R.id.tv_commit, R.id.rl_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                mPresenter.onReplyConsult(mEtContent.getText().toString().trim(),data);
                break;
            case R.id.rl_edit:
                break;
        }
    }
}
