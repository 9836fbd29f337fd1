/*
 * Shows the organization type choices in a vertical list and returns the tapped one to the caller
 * as a result. initViews3 sets up the list and progress display, then creates OrgTypePresenter and
 * asks it for data. The presenter answers through showLoading, showData, showToast and
 * hideLoading. Each of these posts its work with runOnUiThread, because the model may answer from
 * the Runnable it hands to ThreadUtils.exec.
 */
package com.brarerio.vgmap.activitys.add_org.select_cate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.select_cate.adapter.OrgTypeAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.CateV2Bean;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.List;

public class OrgTypeActivity extends BaseActivity implements OrgTypeContract.OrgTypeViewInterface {
    /**
     * These are the result extra keys; the caller reads the chosen type's lid and lname under
     * these two names.
     */
    public static final String ARG_LID = "lide";
    public static final String ARG_LNAME = "lname";

    @BindView(R.id.recycler_org_type)
    RecyclerView org_type;
    private KProgressHUD kProgressHUD;
    private OrgTypePresenter orgTypePresenter;
    private OrgTypeAdapter orgTypeAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_type;
    }

    @Override
    protected void initViews3() {
        super.initViews3();

        // Must run before getData, since getData calls showLoading, which uses the kProgressHUD
        // created in initRecyclerView.
        initRecyclerView();
        orgTypePresenter = new OrgTypePresenter(this);
        orgTypePresenter.getData();
    }

    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checking isShowing keeps repeated showLoading calls from showing the HUD again;
                // hideLoading makes the same check before it dismisses.
                if (!kProgressHUD.isShowing()) {
                    kProgressHUD.show();
                }
            }
        });

    }

    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (kProgressHUD.isShowing()) {
                    kProgressHUD.dismiss();
                }
            }
        });
    }

    @Override
    public void showData(final List<CateV2Bean> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new adapter is built on every showData call and replaces the one already set
                // on the list.
                orgTypeAdapter = new OrgTypeAdapter();
                orgTypeAdapter.setListData(list);
                orgTypeAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CateV2Bean>() {
                    @Override
                    public void onItemClick(CateV2Bean cateV2Bean, int position) {
                        // Colors the tapped row's text blue, puts the type's lname and lid into
                        // the result intent with RESULT_OK, and closes the screen.
                        TextView textView = (TextView) org_type.getChildAt(position).findViewById(R.id.txt_org_type);
                        textView.setTextColor(Color.BLUE);
                        Intent intent = new Intent();
                        intent.putExtra(ARG_LNAME, cateV2Bean.lname);
                        intent.putExtra(ARG_LID, cateV2Bean.lid);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
                org_type.setAdapter(orgTypeAdapter);
            }
        });
    }

    @Override
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastCenter(OrgTypeActivity.this, msg);
            }
        });
    }

    protected void initRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        org_type.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        kProgressHUD = new KProgressHUD(this);
    }
}
