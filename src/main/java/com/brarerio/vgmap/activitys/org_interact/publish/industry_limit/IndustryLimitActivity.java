/*
 * Lets the user choose an industry visibility rule and returns it to the caller as result extras.
 * The rule is one of three trade codes; the visible and invisible codes also carry industry ids
 * picked in one of two lists, both showing the same first-category entries. Setup runs in a fixed
 * order of data, then views, then listeners, so the incoming trade and comma-separated ids are
 * restored before the adapters capture the selection lists. The top bar's right text submits, and
 * only a submission that passes validation sets RESULT_OK and closes the screen.
 */
package com.brarerio.vgmap.activitys.org_interact.publish.industry_limit;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_interact.adapter.IndustryLimitAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.CateV2Bean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndustryLimitActivity extends BaseActivity {

    @BindView(R.id.rb_no_limit)
    RadioButton rbNoLimit;
    @BindView(R.id.rb_industry_visible)
    RadioButton rbIndustryVisible;
    @BindView(R.id.rv_industry_visible)
    RecyclerView rvIndustryVisible;
    @BindView(R.id.rb_industry_invisible)
    RadioButton rbIndustryInvisible;
    @BindView(R.id.rv_industry_invisible)
    RecyclerView rvIndustryInvisible;
    @BindView(R.id.rg_button)
    RadioGroup rgButton;
    @BindView(R.id.top_bar)
    TopBar topBar;

    /**
     * Entries shown in both lists; initData replaces this empty placeholder with the first
     * category's desc list, and both adapters share it.
     */
    private List<CateV2Bean.DescBean> fatDatas = new ArrayList<>();
    //无限制(00)，可见(01)，不可见(02)
    private String mTrade = "00";
    /**
     * Selection lists handed to the two adapters; commit reads only the one that matches mTrade,
     * so picks left in the other list are ignored on submit.
     */
    List<String> visibleIndustryList = new ArrayList<>();
    List<String> invisibleIndustryList = new ArrayList<>();
    private IndustryLimitAdapter mIndustryVisibleAdapter;
    private IndustryLimitAdapter mIndustryInvisibleAdapter;
    /**
     * Comma-joined ids, taken from the incoming extra when restoring and rewritten by commit.
     */
    private String mOtype;

    @Override
    protected void initViews3() {
        // initData must run before initView because it replaces fatDatas and may replace the
        // selection lists, and the adapters keep whichever list objects exist when they are built.
        // Listeners are registered last, so the setChecked calls in initData do not fire them.
        super.initViews3();
        initData();
        initView();
        initListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_industry_limit;
    }

    @Override
    protected String getPageName() {
        return "行业限制";
    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvIndustryVisible.setLayoutManager(layoutManager);

        // Both adapters get the same entries but each has its own selection list.
        mIndustryVisibleAdapter = new IndustryLimitAdapter(visibleIndustryList);
        mIndustryVisibleAdapter.setListData(fatDatas);
        rvIndustryVisible.setAdapter(mIndustryVisibleAdapter);

        // A second LayoutManager is needed because one instance cannot be attached to two
        // RecyclerViews.
        layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvIndustryInvisible.setLayoutManager(layoutManager);

        mIndustryInvisibleAdapter = new IndustryLimitAdapter(invisibleIndustryList);
        mIndustryInvisibleAdapter.setListData(fatDatas);
        rvIndustryInvisible.setAdapter(mIndustryInvisibleAdapter);
    }

    public void initData() {
        // Uses the cached category list when it has entries and otherwise parses the bundled
        // cate.txt asset; either way only the first category's desc becomes the entries.
        if (CategoryUtil.getBigCateList() != null &&
                !CategoryUtil.getBigCateList().isEmpty()) {
            fatDatas = CategoryUtil.getBigCateList().get(0).desc;
        } else {
            List<CateV2Bean> list = new Gson().fromJson(CommonUtil.getDataFromAssets(this,
                    "cate.txt"), new TypeToken<List<CateV2Bean>>() {
            }.getType());
            fatDatas = list.get(0).desc;
        }

        //展示或隐藏
        String trade = getIntent().getStringExtra("arg_trade");
        String otype = getIntent().getStringExtra("arg_otype");
        // Without ids the screen keeps its default of no limit, and a non-empty otype with a trade
        // other than 01 or 02 is ignored in the same way.
        if (TextUtils.isEmpty(otype)) {
            return;
        } else {
            if (TextUtils.equals(trade, "01")) {
                rvIndustryVisible.setVisibility(View.VISIBLE);
                rvIndustryInvisible.setVisibility(View.GONE);
                // The listener is not registered yet, so this check does not change visibility;
                // the two lines above set it by hand.
                rbIndustryVisible.setChecked(true);

                mTrade = "01";
                mOtype = otype;
                // Example: otype "3,7" gives ["3", "7"]. It is copied into an ArrayList because
                // Arrays.asList returns a fixed-size list.
                String[] strings = otype.split(",");
                visibleIndustryList = new ArrayList(Arrays.asList(strings));

            } else if (TextUtils.equals(trade, "02")) {
                rvIndustryVisible.setVisibility(View.GONE);
                rvIndustryInvisible.setVisibility(View.VISIBLE);
                rbIndustryInvisible.setChecked(true);

                mTrade = "02";
                mOtype = otype;
                String[] strings = otype.split(",");
                invisibleIndustryList = new ArrayList(Arrays.asList(strings));
            }
        }
    }

    public void initListener() {
        rgButton.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps mTrade and the shown list in step with the checked button; any id other
                // than the first two, including the invisible button's, takes the last branch.
                if (checkedId == R.id.rb_no_limit) {//无限制
                    rvIndustryVisible.setVisibility(View.GONE);
                    rvIndustryInvisible.setVisibility(View.GONE);
                    mTrade = "00";
                } else if (checkedId == R.id.rb_industry_visible) {//展现行业
                    rvIndustryVisible.setVisibility(View.VISIBLE);
                    rvIndustryInvisible.setVisibility(View.GONE);
                    mTrade = "01";
                } else {//不展现行业
                    rvIndustryVisible.setVisibility(View.GONE);
                    rvIndustryInvisible.setVisibility(View.VISIBLE);
                    mTrade = "02";
                }
            }
        });

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
    }

    public void commit() {
        Intent intent = new Intent();
        // result_trade is always sent, but result_otype only for 01 and 02, so with 00 the caller
        // gets no ids.
        intent.putExtra("result_trade", mTrade);
        if (TextUtils.equals(mTrade, "01")) {
            // An empty selection shows a toast and returns before setResult, so the screen stays
            // open.
            if (visibleIndustryList.size() == 0) {
                ToastUtil.toastCenter(this, "请至少选择一个行业！");
                return;
            } else {
                // The list is joined by CommonUtil.listToString into the value returned as
                // result_otype.
                mOtype = CommonUtil.listToString(visibleIndustryList);
                intent.putExtra("result_otype", mOtype);
            }

        } else if (TextUtils.equals(mTrade, "02")) {
            if (invisibleIndustryList.size() == 0) {
                ToastUtil.toastCenter(this, "请至少选择一个行业！");
                return;
            } else {
                mOtype = CommonUtil.listToString(invisibleIndustryList);
                intent.putExtra("result_otype", mOtype);
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }

}
