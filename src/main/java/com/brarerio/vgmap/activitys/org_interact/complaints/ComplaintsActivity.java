/*
 * Lets the user report an interaction by picking or typing a reason, then submits the report.
 * initViews3 reads the interaction and organisation ids from the intent and sets up the reason
 * list. The commit click validates the reason from the adapter, shows the HUD and calls the
 * complaints model. On success the screen closes; on error it shows the message and stays open.
 */
package com.brarerio.vgmap.activitys.org_interact.complaints;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_interact.adapter.ComplaintsRecyclerAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.domain.complains.ComplainsModelImpl;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * 举报机构互动：选择或填写举报原因后提交
 */
public class ComplaintsActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Holds the chosen or typed reason; the commit handler reads it from here.
     */
    private ComplaintsRecyclerAdapter mAdapter;
    private KProgressHUD mHud;
    private String mOrgid;
    /**
     * intid and rbiid default to 0 when the intent lacks them; the request is still sent with that
     * value.
     */
    private int mIntid;
    private int mRbiid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_complaints;
    }

    @Override
    protected String getPageName() {
        return "互动举报";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The extras orgid, intid and rbiid must be supplied by whoever starts this screen.
        mOrgid = getIntent().getStringExtra("orgid");
        mIntid = getIntent().getIntExtra("intid", 0);
        mRbiid = getIntent().getIntExtra("rbiid", 0);
        mHud = HUDUtils.create(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ComplaintsRecyclerAdapter(this);
        mAdapter.setItemClickListener(new ComplaintsRecyclerAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Passes the tapped position to the adapter, which tracks the selection that
                // getReason later reads.
                mAdapter.getSelectedPosition(position);
            }
        });
        recyclerview.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        String reason = mAdapter.getReason();
        // 选择了“其他”却没有填写原因
        if (TextUtils.isEmpty(reason) || TextUtils.isEmpty(reason.trim())) {
            ToastUtil.toastCenter(this, "请选择或填写举报原因");
            return;
        }
        mHud.show();
        new ComplainsModelImpl().commitInteractComplains(mRbiid, mOrgid, reason.trim(), mIntid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                // Callbacks that arrive after the screen is finishing do nothing, so no HUD or
                // toast touches a closing activity.
                if (isFinishing()) return;
                mHud.dismiss();
                ToastUtil.toastCenter(ComplaintsActivity.this, "举报成功，我们会尽快处理");
                // The screen closes only after a successful submit; on error it stays open so the
                // user can try again.
                finish();
            }

            @Override
            public void onError(String msg) {
                if (isFinishing()) return;
                mHud.dismiss();
                ToastUtil.toastCenter(ComplaintsActivity.this, msg);
            }
        });
    }
}
