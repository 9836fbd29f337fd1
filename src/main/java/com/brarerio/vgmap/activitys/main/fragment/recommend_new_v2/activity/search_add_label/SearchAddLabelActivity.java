/*
 * Lets the user search labels by keyword and mark each result as added or removed. It keeps a
 * working list of chosen labels that arrives as JSON in the launching intent and goes back as JSON
 * on finish, but only if something changed. initView creates the presenter, which registers itself
 * through setPresenter, and then gives it the adapter. Pressing Enter asks the presenter for
 * results, and the presenter reads the keyword and chosen list back through getKeyword and
 * getLaterMylabel. Row taps come back through the adapter callback, which edits mLaterMyLableList
 * and flips the holder's two buttons, with additions capped by maxAddLabel.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.search_add_label;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.search_add_label.adapter.SearchAddLabelAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.search_add_label.adapter.SearchAddLabelViewHolder;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desp 搜索增加标签
 */
public class SearchAddLabelActivity extends BaseActivity implements SearchAddLabelContact.View {
    /**
     * Used both as the incoming extra, which Gson parses, and as the result extra, which fastjson
     * writes, so both sides must agree on the ListBean JSON shape.
     */
    public static final String ARGS_LATER_MY_LABLE = "args_later_my_label";//搜索过程中的选中的标签。
    /**
     * Read as an int extra; when it is absent, the default of -1 means no limit.
     */
    public static final String ARGS_ACTIVITY_TYPE = "args_activity_type";//最多可选的标签个数，-1表示不限
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_et_delete)
    ImageView imgEtDelete;
    SearchAddLabelAdapter adapter;
    private SearchAddLabelContact.Presenter mPresenter;
    /**
     * Replaced in initView by the parsed intent list. The presenter reads this same instance
     * through getLaterMylabel, so adds and removes made here shape later searches.
     */
    private List<EditLabelBean.ListBean> mLaterMyLableList = new ArrayList<>();//传递而来的用户自己选中的标签列表
    /**
     * Set by any accepted add or remove and never reset, so adding and then removing the same
     * label still returns a result.
     */
    private boolean isChangeFlag = false;//本页面标签过程中是否产生了变化
    public int maxAddLabel = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_add_label;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // The constructor calls setPresenter(this), which assigns mPresenter, so this must run
        // before transmitAdapter below.
        new SearchAddLabelPresenter(this);
        mLaterMyLableList = new Gson().fromJson(getIntent().getExtras().getString(ARGS_LATER_MY_LABLE), new TypeToken<List<EditLabelBean.ListBean>>() {
        }.getType());
        maxAddLabel = getIntent().getExtras().getInt(ARGS_ACTIVITY_TYPE, -1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAddLabelAdapter();
        recyclerView.setAdapter(adapter);
        // The presenter keeps this adapter and pushes each search result into it.
        mPresenter.transmitAdapter(adapter);
        // Posted on the decor view so focus and the keyboard request run 200 ms later, after the
        // current layout work.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                etSearch.requestFocus();
                KeyboardUtils.showKeyBoard(getApplicationContext(), etSearch);
            }
        }, 200);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyBoard(getApplicationContext(), etSearch);
                finish();
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    KeyboardUtils.hideKeyBoard(getApplicationContext(), etSearch);
                    // The raw text is checked, so an empty box shows a toast and no search runs.
                    if (TextUtils.isEmpty(String.valueOf(etSearch.getText()))) {
                        ToastUtil.toastCenter(getApplicationContext(), "搜索不能空");
                    } else {
                        mPresenter.getSearchResultList();
                    }
                }
                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box holds text.
                if (TextUtils.isEmpty(String.valueOf(s))) {
                    imgEtDelete.setVisibility(View.GONE);
                } else {
                    imgEtDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setSearchAddLabelCallBack(new SearchAddLabelAdapter.SearchAddLabelCallback() {
            @Override
            public void addLabelCallBack(EditLabelBean.ListBean bean, int position, SearchAddLabelViewHolder holder) {
                // Proceeds only while there is room. For example, with maxAddLabel 3 and three
                // labels already chosen, this gets false, shows a toast and changes nothing.
                if (checkMoreThanTwentyLable()) {
                    holder.tvAdd.setVisibility(View.INVISIBLE);
                    holder.tvAdded.setVisibility(View.VISIBLE);
                    bean.viewType = 2;
                    mLaterMyLableList.add(bean);
                    isChangeFlag = true;
                }

            }

            @Override
            public void delLabelCallBack(EditLabelBean.ListBean bean, int position, SearchAddLabelViewHolder holder) {
                // Matching uses indexOf and remove, so it depends on how ListBean defines equals;
                // a bean not in the list leaves the buttons and flag untouched.
                int beanIndex = mLaterMyLableList.indexOf(bean);
                if (beanIndex != -1) {//已选中的标签列表中存在这个标签时才删除
                    mLaterMyLableList.remove(bean);
                    holder.tvAdded.setVisibility(View.INVISIBLE);
                    holder.tvAdd.setVisibility(View.VISIBLE);
                    isChangeFlag = true;
                }
            }
        });
        imgEtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this icon; the result list
                // stays as it was.
                etSearch.setText("");
            }
        });
    }

    private void initData() {

    }

    //判断是否已经超过了预期的标签个数
    private boolean checkMoreThanTwentyLable() {
        // Returns true when another label may be added. With maxAddLabel 5 and five chosen, 5 >= 5
        // gives false and the limit toast; -1 always gives true.
        boolean isMoreThanTwentyLable = true;
        if (maxAddLabel != -1 && mLaterMyLableList.size() >= maxAddLabel) {
            ToastUtil.toastCenter(getApplicationContext(), "最多选择" + maxAddLabel + "项");
            isMoreThanTwentyLable = false;
        }
        return isMoreThanTwentyLable;
    }

    @Override
    public void setPresenter(SearchAddLabelContact.Presenter presets) {
        mPresenter = presets;
    }

    @Override
    public String getKeyword() {
        return String.valueOf(etSearch.getText());
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getApplicationContext(), msg);
    }

    @Override
    public List<EditLabelBean.ListBean> getLaterMylabel() {
        // Returns the live list, not a copy, so the presenter sees the current selection.
        return mLaterMyLableList;
    }

    @Override
    public void finish() {
        // With no change, no result is set, so the caller gets Android's default RESULT_CANCELED
        // and no data.
        if (isChangeFlag) {
            Intent intent = new Intent();
            String listString = JSON.toJSON(mLaterMyLableList).toString();
            intent.putExtra(ARGS_LATER_MY_LABLE, listString);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }
}
