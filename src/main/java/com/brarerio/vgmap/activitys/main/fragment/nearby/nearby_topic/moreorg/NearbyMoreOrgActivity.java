/*
 * Reads a MarkerListBean passed as JSON and the currently chosen rbiid from the launching intent,
 * fills a list adapter with the organizations and highlights the match. It closes with a result
 * when a row or the top bar's right-hand text is tapped. Both choices go through setOrgResult, so
 * either one yields RESULT_OK with the same three extras.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.moreorg;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_interact.adapter.PublishMoreOrgAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * 评论时选择以哪个机构的身份显示：列出我的机构，当前选中的高亮；
 * 选中的机构以 RESULT_OK 返回 result_rbiid/result_rbiname/result_rbiaddress，
 * 点"不显示"返回空的 result_rbiid，表示不显示机构信息。
 */
public class NearbyMoreOrgActivity extends BaseActivity {

    /**
     * The two ARG keys are read on start, and the three RESULT keys are written on exit.
     */
    public static final String ARG_MARKER_LIST_BEAN = "arg_marker_list_bean";
    public static final String ARG_RBIID = "arg_rbiid";
    public static final String RESULT_RBIID = "result_rbiid";
    public static final String RESULT_RBINAME = "result_rbiname";
    public static final String RESULT_RBIADDRESS = "result_rbiaddress";

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_more_org;
    }

    @Override
    protected String getPageName() {
        return "附近选择更多机构";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // A missing extra gives a null string, which Gson turns into a null bean; the null checks
        // below then leave the list empty.
        MarkerListBean bean = new Gson().fromJson(getIntent().getStringExtra(ARG_MARKER_LIST_BEAN), MarkerListBean.class);
        String rbiid = getIntent().getStringExtra(ARG_RBIID);

        PublishMoreOrgAdapter adapter = new PublishMoreOrgAdapter();
        // 回显当前选中的机构，没有选中时不高亮
        int currentPosition = -1;
        if (bean != null && bean.list != null) {
            for (int i = 0; i < bean.list.size(); i++) {
                // Ids are compared as text via String.valueOf. With rbiid "12" and list ids 7, 12
                // and 30, position 1 is highlighted.
                if (TextUtils.equals(rbiid, String.valueOf(bean.list.get(i).rbiid))) {
                    currentPosition = i;
                    break;
                }
            }
            adapter.setListData(bean.list);
        }
        // The position is set even when nothing was listed, so the adapter receives -1 in that
        // case.
        adapter.setCurrentPosition(currentPosition);
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean org, int position) {
                setOrgResult(String.valueOf(org.rbiid), org.rbioname, org.rbiaddress);
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        topBar.setRightText("不显示");
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null extras are written, so RESULT_RBIID is present in the result but holds no
                // value.
                setOrgResult(null, null, null);
            }
        });
    }

    private void setOrgResult(String rbiid, String rbiname, String rbiaddress) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_RBIID, rbiid);
        intent.putExtra(RESULT_RBINAME, rbiname);
        intent.putExtra(RESULT_RBIADDRESS, rbiaddress);
        // The result is set before finish so it reaches the caller together with the closing
        // activity.
        setResult(RESULT_OK, intent);
        finish();
    }
}
