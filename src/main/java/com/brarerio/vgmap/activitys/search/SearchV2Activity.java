/*
 * Hosts the organisation and area search pages in a ViewPager under one shared input box. The tab
 * rows and the pager are kept in step through onPageSelected, which recolours the tabs, moves the
 * underline and swaps the hint. Typing queries live only on the area page. The organisation page
 * searches only when the keyboard's search action or the search button fires, and search() sends
 * the text to whichever page is showing.
 */
package com.brarerio.vgmap.activitys.search;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_follow_org.adapter.ViewPagerAdapter;
import com.brarerio.vgmap.activitys.search.search_area.SearchAreaFragment;
import com.brarerio.vgmap.activitys.search.search_org.SearchOrgFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：机构（SearchOrgFragment）和商圈（SearchAreaFragment）两页，共用顶部的搜索框。
 * 由地图页和推荐页打开，intent里带district、cate、la、lo，两页从宿主的intent读取
 */
public class SearchV2Activity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.linge_org)
    View lineOrg;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.linge_area)
    View lineArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private SearchOrgFragment mSearchOrgFragment;
    private SearchAreaFragment mSearchAreaFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_v2;
    }

    @Override
    protected void initViews3() {
        // The order of this list fixes the page indexes used everywhere else: 0 is organisations,
        // 1 is areas.
        mSearchOrgFragment = SearchOrgFragment.getInstance();
        mSearchAreaFragment = SearchAreaFragment.getInstance();
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(mSearchOrgFragment);
        fragments.add(mSearchAreaFragment);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires only on a real page change, so setCurrentItem on the page already showing
                // does nothing here.
                selectTab(position);
                // 切到商圈页时按当前输入查询提示
                if (position == 1) {
                    mSearchAreaFragment.requestInputQuery(etSearch.getText().toString());
                }
            }
        });
        // The listener does not fire for the starting page, so tab 0's look is applied by hand.
        selectTab(0);
        // Starts hidden because the box begins empty; afterwards the watcher keeps it in step with
        // the text.
        imgDelete.setVisibility(View.GONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                imgDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // Every edit on the area page sends a query, so typing three letters there sends
                // three queries; on the organisation page edits send nothing.
                if (viewPager.getCurrentItem() == 1) {
                    mSearchAreaFragment.requestInputQuery(s.toString());
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    // Returning true consumes the search action; any other action falls through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void selectTab(int position) {
        tvOrg.setTextColor(ContextCompat.getColor(this, position == 0 ? R.color.color_001 : R.color.color_100));
        tvArea.setTextColor(ContextCompat.getColor(this, position == 1 ? R.color.color_001 : R.color.color_100));
        lineOrg.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        lineArea.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        // The hint follows the page, since the same box serves both searches.
        etSearch.setHint(position == 0 ? "搜索机构名称或类别" : "搜索商圈、地点");
    }

    private void search() {
        // Hides the keyboard first, then hands the text to the current page; on the area page this
        // is the same query a text edit would send.
        KeyboardUtils.hideInputForce(this);
        if (viewPager.getCurrentItem() == 0) {
            mSearchOrgFragment.toSearch(etSearch.getText().toString());
        } else {
            mSearchAreaFragment.requestInputQuery(etSearch.getText().toString());
        }
    }

    @OnClick({R.id.img_back, R.id.img_delete, R.id.tv_search, R.id.rl_org, R.id.rl_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete:
                // Clearing the text runs the watcher, which hides this icon and, on the area page,
                // sends an empty query.
                etSearch.setText("");
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.rl_org:
                // Switching pages goes through onPageSelected, which updates the tabs and, for the
                // area page, queries the current text.
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_area:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
