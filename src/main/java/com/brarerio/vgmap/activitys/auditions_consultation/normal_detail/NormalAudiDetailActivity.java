/*
 * Shows one consultation with its replies, lets the user add a reply, and hands the possibly
 * updated consultation back to the list. The row arrives as JSON in ARG_BEAN and lives in data for
 * the screen's life; initData draws everything from data and runs again after each successful
 * reply. A successful reply is not reloaded from the server: a locally built ReplyBean is put at
 * the front of data.reply. On back, data is returned as JSON with RESULT_DETAIL, so the list can
 * swap in the updated row.
 */
package com.brarerio.vgmap.activitys.auditions_consultation.normal_detail;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.auditions_consultation.adapter.ReplyListAdapter;
import com.brarerio.vgmap.activitys.auditions_consultation.normal_audition.NormalAuditionListFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgAuditionListBean;
import com.brarerio.vgmap.data.ReplyAuditionDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.CustomListView;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class NormalAudiDetailActivity extends BaseActivity  {
    /**
     * The same extra key is used in both directions: the list sends the row in it, and this screen
     * returns the updated row in it.
     */
    public static final String ARG_BEAN = "arg_bean";
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img_is_new)
    ImageView imgIsNew;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_consult_content)
    TextView tvConsultContent;
    //线
    @BindView(R.id.divier1)
    View divier1;

    //有x条新回复
    @BindView(R.id.tv_new_replay)
    TextView tvNewReplay;
    //共有x条回复
    @BindView(R.id.tv_all_replay)
    TextView tvAllReplay;
    //回复布局
    @BindView(R.id.ll_replay_count)
    LinearLayout llReplayCount;
    //回复列表
    @BindView(R.id.listview_replay)
    CustomListView listviewReplay;
    //回复和线
    @BindView(R.id.rl_count_replay)
    RelativeLayout rlCountReplay;
    //已加载全部回复
    @BindView(R.id.tv_foot)
    TextView tvFoot;
    //已加载全部回复布局
    @BindView(R.id.rl_foot)
    RelativeLayout rlFoot;
    //总布局
    @BindView(R.id.ll_replay)
    LinearLayout llReplay;
    //回复内容
    @BindView(R.id.et_content)
    EditText etContent;
    //回复整体布局
    @BindView(R.id.rl_reply)
    RelativeLayout rlReply;
    //提交button
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private KProgressHUD kProgressHUD;
    private ReplyAuditionDataSource agent;
    /**
     * The consultation shown; required, set once in initViews3 and changed by reply().
     */
    private OrgAuditionListBean.ListBean data;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_normal_audi_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // Gson returns null for a missing extra, so starting this screen without ARG_BEAN ends
        // here with the exception.
        data = new Gson().fromJson(getIntent().getStringExtra(ARG_BEAN), OrgAuditionListBean.ListBean.class);
        if (data == null) {
            throw new NullPointerException("必须传入实体类json");
        }
        agent = new ReplyAuditionDataSource();
        tvCommit.setEnabled(false);
        kProgressHUD = HUDUtils.createLight(this);

        // imgIsNew and llReplay stay hidden for the whole screen; nothing below shows them again.
        imgIsNew.setVisibility(View.GONE);
        llReplay.setVisibility(View.GONE);
        initData();
        initListener();
    }


    @Override
    protected String getPageName() {
        return "咨询详情";
    }

    /**
     * Rebuilds all content views from data and can be called repeatedly: each call makes a fresh
     * ReplyListAdapter over data.reply, so the counts and the list follow the current replies.
     */
    private void initData() {
        rlReply.setVisibility(View.VISIBLE);
        tvFoot.setVisibility(View.GONE);
        if (data.reply != null && data.reply.size() > 0) {
            ReplyListAdapter adapter = new ReplyListAdapter(data.reply);
            listviewReplay.setAdapter(adapter);
            // For example, noreadcnt 3 gives "有3条新回复," before the total, and noreadcnt 0 hides
            // that text.
            if (data.noreadcnt > 0) {
                tvNewReplay.setVisibility(View.VISIBLE);
                tvNewReplay.setText("有".concat(String.valueOf(data.noreadcnt).concat("条新回复,")));
            } else {
                tvNewReplay.setVisibility(View.GONE);
            }
            // The total is the current list size, e.g. 5 replies give "共5条"; after a local reply
            // it becomes 6.
            tvAllReplay.setText("共".concat(String.valueOf(data.reply.size())).concat("条"));
            tvAllReplay.setVisibility(View.VISIBLE);
            listviewReplay.setVisibility(View.VISIBLE);
            rlCountReplay.setVisibility(View.VISIBLE);
        } else {
            rlCountReplay.setVisibility(View.GONE);
            listviewReplay.setVisibility(View.GONE);
            tvAllReplay.setVisibility(View.GONE);
        }
        tvTime.setText(TimeUtils.informationTime(data.createtime));
        tvOname.setText(data.oname);
        // An empty or null consultation text shows a placeholder instead.
        tvConsultContent.setText(TextUtils.isEmpty(data.content) ?"暂无留言":data.content);
        // The top-bar back arrow goes through onBackPressed, so it also returns the result to the
        // list.
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initListener() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reply();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // As in the list screen, text that is only spaces keeps the button disabled and
                // greyed.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundColor(getResources().getColor(R.color.color_104));
                } else {
                    tvCommit.setEnabled(true);
                    tvCommit.setBackgroundColor(getResources().getColor(R.color.color_001));
                }
            }
        });
    }


    private void reply() {
        if (data != null) {
            kProgressHUD.show();
            // The text is captured now, so the saved reply matches what was sent even if the box
            // changes while the request runs.
            final String replyContent = etContent.getText().toString();
            agent.replyAudition(data.toorgid, replyContent, data.reid, new retrofit2.Callback() {
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    // If the activity is finishing, the callback returns before touching any
                    // views.
                    if (isFinishing()) {
                        return;
                    }
                    kProgressHUD.dismiss();
                    BaseResponseBean bean = (BaseResponseBean) response.body();
                    if (bean != null) {
                        if (bean.isSucceed()) {
                            // Success is shown by a locally built reply with the current user's
                            // name and the device's current time, not by reloading from the
                            // server.
                            OrgAuditionListBean.ListBean.ReplyBean replyBean = new OrgAuditionListBean.ListBean.ReplyBean();
                            replyBean.uname = UserRepository.getInstance().getUser().getUserBean().user.uname;
                            replyBean.content = replyContent;
                            replyBean.createtime = TimeUtils.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
                            if (data.reply == null) {
                                data.reply = new ArrayList();
                            }
                            // Index 0 puts the newest reply at the top.
                            data.reply.add(0, replyBean);
                            // Redraws the counts and the list so the new reply shows at once; the
                            // input is cleared only after that.
                            initData();
                            etContent.setText("");
                        } else {
                            ToastUtil.toastCenter(NormalAudiDetailActivity.this, bean.errmsg);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                    if (isFinishing()) {
                        return;
                    }
                    kProgressHUD.dismiss();
                    ToastUtil.toastCenter(NormalAudiDetailActivity.this, "当前网络不可用或连接不到服务器");
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Handles both the system back key and the top-bar arrow: data, including any replies
        // added here, goes back as JSON with RESULT_DETAIL, which the list matches by reid.
        Intent intent = new Intent();
        intent.putExtra(ARG_BEAN, new Gson().toJson(data));
        setResult(NormalAuditionListFragment.RESULT_DETAIL, intent);
        super.onBackPressed();
    }
}
