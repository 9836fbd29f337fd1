/*
 * Shows a pop-up list of organisations parsed from JSON stored in ACache, highlights the position
 * passed in the Intent, and reports the tap back through setResult. Tapping row 0, the total row,
 * returns only its position. Any other row also returns the org id, rbiid, name and fan total.
 * Tapping the top or bottom spacer or the cancel row returns RESULT_NOOPERATION. finish turns off
 * the exit animation.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fans_selected;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.ViewUtils;

public class FansOrgSelctedActivity extends BaseActivity {
    public static final String ARG_FANS = "arg_fans";
    public static final String ARG_ORGID  = "arg_orgid";
    public static final String ARG_RBIID  = "arg_rbiid";
    public static final String ARG_NAME  = "arg_name";
    /**
     * A custom result code, separate from RESULT_OK and RESULT_CANCELED, so the caller can tell an
     * explicit dismissal apart from a selection or the back key.
     */
    public static final int RESULT_NOOPERATION = 101;
    public static final String ARG_POSITION = "arg_position";
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rv_orglist)
    RecyclerView rvOrglist;
    @BindView(R.id.v_space)
    View vSpace;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.view_buttom)
    View viewButtom;
    private FansOrgSelectedAdapter mAdapter;
    private NewConcrenMarketListBeans marketListBeans;
    private String mOrgListJson;
    private ACache aCache;
    /**
     * The row to highlight, read from ARG_POSITION. It defaults to 0, the total row.
     */
    private int mPosition = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fans_org_seelcted;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceStatus) {
        super.initData2(savedInstanceStatus);
        initData();
    }

    private void initData() {
        aCache = ACache.get(MyApplication.getContext());
        mOrgListJson = aCache.getAsString("arg_fans_json");

        marketListBeans = new Gson().fromJson(mOrgListJson, NewConcrenMarketListBeans.class);

        mAdapter = new FansOrgSelectedAdapter();
        mPosition = getIntent().getIntExtra(ARG_POSITION, 0);
        rvOrglist.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvOrglist.getLayoutParams();
        // More than 9 rows caps the list height at 400dp so it scrolls. Otherwise the list wraps
        // its content. For example, 12 rows give 400dp and 5 rows wrap.
        if(marketListBeans.list.size()>9){
            layoutParams.height = ViewUtils.dp2px(this,400.0F);
        }else{
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        rvOrglist.setLayoutParams(layoutParams);

        rvOrglist.setAdapter(mAdapter);
        mAdapter.setListData(marketListBeans.list);
        // Must be set before any view holder is created, because each holder captures the selected
        // position in its constructor.
        mAdapter.setSeletePosition(mPosition);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean>() {
            @Override
            public void onItemClick(NewConcrenMarketListBeans.ListBean data, int position) {
                Intent intent = new Intent();
                // Row 0 is the total row and has no organisation behind it, so only its position
                // goes back.
                if(position==0){
                    intent.putExtra(ARG_POSITION, position);
                }else {
                    intent.putExtra(ARG_POSITION, position);
                    intent.putExtra(ARG_ORGID, data.orgid);
                    intent.putExtra(ARG_RBIID, data.rbiid);
                    intent.putExtra(ARG_NAME, data.rbioname);
                    // The fan total is recomputed as concerncnt + hbfanscnt, the same sum the row
                    // shows.
                    intent.putExtra(ARG_FANS, data.concerncnt+data.hbfanscnt);
                }
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @OnClick({R.id.view_top, R.id.ll_cancel, R.id.view_buttom})
    public void onViewClicked(View view) {
        // All three targets close the screen without a selection.
        switch (view.getId()) {
            case R.id.view_top:
                setResult(RESULT_NOOPERATION);
                finish();
                break;
            case R.id.ll_cancel:
                setResult(RESULT_NOOPERATION);
                finish();
                break;
            case R.id.view_buttom:
                setResult(RESULT_NOOPERATION);
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the exit animation is replaced with none.
        overridePendingTransition(0, 0);
    }
}
