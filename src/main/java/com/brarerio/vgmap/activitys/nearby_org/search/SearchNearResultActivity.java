package com.brarerio.vgmap.activitys.nearby_org.search;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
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
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ViewUtils;

public class SearchNearResultActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_tv_edit)
    RelativeLayout rlTvSearch;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEtSearch;


    SearchNearResultListFragment listFragment = new SearchNearResultListFragment();
    public static final String ARG_CANEDITSEARCH = "arg_can_edit_search";
    private boolean mCanEditSearch;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_near_result;
    }

    @Override
    protected String getPageName() {
        return "搜索附近机构界面";
    }

    @Override
    protected void initViews3() {
        // Runs before initView and before the fragment is attached.
        super.initViews3();
        initView();
        // A recreated activity keeps the list fragment restored in the container.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (restored != null) {
            listFragment = (SearchNearResultListFragment) restored;
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, listFragment);
            transaction.commit();
        }
    }

    /**
     * Reads ARG_CANEDITSEARCH and the "keyword" extra, then sets up the title and the editor's
     * search action.
     */
    private void initView() {
        Intent intent=getIntent();

        mCanEditSearch = intent.getBooleanExtra(ARG_CANEDITSEARCH,false);

        String keyword = intent.getStringExtra("keyword");
        // Three pieces, one colour each; the keyword in the middle gets color_001 and the text
        // around it gets color_102.
        SpannableStringBuilder spannableStringBuilder = ViewUtils.getDiffColorSpan(null,
                new String[]{"附近“",keyword,"”机构"},
                new int[]{ContextCompat.getColor(this, R.color.color_102),
                        ContextCompat.getColor(this, R.color.color_001),
                        ContextCompat.getColor(this, R.color.color_102)});
        tvText.setText(spannableStringBuilder);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action reacts; returning false leaves the event unconsumed
                // for any default handling.
                if(i== EditorInfo.IME_ACTION_SEARCH){
                    SpannableStringBuilder spannableStringBuilder = ViewUtils.getDiffColorSpan(null,
                            new String[]{"附近“",etSearch.getText().toString().trim(),"”机构"},
                            new int[]{ContextCompat.getColor(SearchNearResultActivity.this, R.color.color_102),
                                    ContextCompat.getColor(SearchNearResultActivity.this, R.color.color_001),
                                    ContextCompat.getColor(SearchNearResultActivity.this, R.color.color_102)});
                    tvText.setText(spannableStringBuilder);
                    // The trimmed text goes to the list fragment, which turns it away with a toast
                    // while a load is running.
                    listFragment.toSearch(etSearch.getText().toString().trim());
                    KeyboardUtils.hideInputForce(SearchNearResultActivity.this);
                    // Swaps the edit row back to the title row after the search.
                    rlTvSearch.setVisibility(View.VISIBLE);
                    rlEtSearch.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_delete,R.id.rl_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Back hides the soft keyboard before closing; delete closes without doing so.
                KeyboardUtils.hideInputForce(this);
                finish();
                break;
            case R.id.img_delete:
                finish();
                break;
            case R.id.rl_title:
                // The title switches to the edit row only when the starting intent allowed
                // editing; otherwise tapping it closes the screen.
                if(mCanEditSearch) {
                    rlTvSearch.setVisibility(View.GONE);
                    rlEtSearch.setVisibility(View.VISIBLE);
                    // Focus and the keyboard are requested 200 ms after the edit row is made
                    // visible.
                    etSearch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            etSearch.requestFocus();
                            KeyboardUtils.showKeyBoard(SearchNearResultActivity.this,etSearch);
                        }
                    },200);
                }else{
                    finish();
                }
                break;
        }
    }
}
