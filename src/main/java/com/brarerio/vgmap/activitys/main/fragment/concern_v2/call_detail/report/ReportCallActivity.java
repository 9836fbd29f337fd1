/*
 * Takes a report reason from a list adapter and submits it together with three ids passed in the
 * launching Intent. initViews3 reads the extras, creates the progress HUD and attaches the
 * adapter. The commit tap reads the adapter's reason, rejects blank input, then calls reportCall
 * with the device id from UUIDUtil. Each callback returns early if the activity is already
 * finishing. Otherwise success dismisses the HUD, toasts and closes the screen, and failure
 * dismisses the HUD, shows the server message and leaves the form open for another try.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail.report;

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
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.UUIDUtil;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * 举报学员打call：选择或填写举报原因后提交
 */
public class ReportCallActivity extends BaseActivity {

    /**
     * Intent extra keys read once in initViews3. ARG_RBIID is read as an int and the other two as
     * strings.
     */
    public static final String ARG_ORGID = "arg_orgid";
    public static final String ARG_RBIID = "arg_rbiid";
    public static final String ARG_CID = "arg_cid";

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private ComplaintsRecyclerAdapter mAdapter;
    private KProgressHUD hud;
    private String mOrgid, mCid;
    /**
     * Stays 0 when the launching Intent has no ARG_RBIID extra, because getIntExtra falls back to
     * that default.
     */
    private int mRbiid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report_call;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        mOrgid = getIntent().getStringExtra(ARG_ORGID);
        mRbiid = getIntent().getIntExtra(ARG_RBIID, 0);
        mCid = getIntent().getStringExtra(ARG_CID);
        hud = HUDUtils.create(this);
        topBar.setTitle("举报");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ComplaintsRecyclerAdapter(this);
        mAdapter.setItemClickListener(new ComplaintsRecyclerAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Hands the tapped row to the adapter. The reason sent on commit comes from
                // mAdapter.getReason(), not from this listener.
                mAdapter.getSelectedPosition(position);
            }
        });
        recyclerview.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // A reason made only of spaces counts as missing: "  " trims to "" and shows the prompt
        // instead of sending.
        String reason = mAdapter.getReason();
        // The free-text row gives no reason until something is typed into it.
        if (TextUtils.isEmpty(reason) || TextUtils.isEmpty(reason.trim())) {
            ToastUtil.toastCenter(this, "请选择或填写举报原因");
            return;
        }
        // Shown before the request. Each callback dismisses it only if the activity is not
        // finishing.
        hud.show();
        new RecommentModelImpl().reportCall(mRbiid, mOrgid, reason, UUIDUtil.getMyUUID(this), mCid,
                new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        // The reply can arrive after the user has left, so a finishing activity
                        // gets no HUD or toast work.
                        if (isFinishing()) {
                            return;
                        }
                        hud.dismiss();
                        ToastUtil.toastCenter(ReportCallActivity.this, "举报成功，我们会尽快处理");
                        finish();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (isFinishing()) {
                            return;
                        }
                        hud.dismiss();
                        ToastUtil.toastCenter(ReportCallActivity.this, errorMsg);
                    }
                });
    }
}
