/*
 * Lets the user type a keyword, fetches AMap input tips for it, and returns the chosen tip's
 * coordinates and name to the calling activity. Each edit of the search box runs requestInputQuery
 * through the TextWatcher, which starts an asynchronous tips request. onGetInputtips then replaces
 * the list adapter with the results. Picking a row puts latitude, longitude and keyword into a
 * result intent and finishes. The optional boolean extra arg_saleflg turns on the query's city
 * limit.
 */
package com.brarerio.vgmap.activitys.add_org.gps;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.gps.adapter.GpsPoiAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchResultActivity extends BaseActivity implements Inputtips.InputtipsListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private String district;
    private GpsPoiAdapter adapter;
    private MySimpleAdapterItemClickListener mSimpleAdapterItemClickListener;
    private double la;
    private double lo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_poi_search_result;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // Runs the base setup first, then configures this screen.
        initView();
    }

    private void initView() {
        district = getIntent().getStringExtra("district");

        etSearch.setHint("请输入关键词快速定位");
        etSearch.addTextChangedListener(searchTextWatcher);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Starts with an empty adapter that has the shared click listener. Each successful tips
        // response replaces it.
        adapter = new GpsPoiAdapter();
        mSimpleAdapterItemClickListener = new MySimpleAdapterItemClickListener();
        adapter.setOnItemClickListener(mSimpleAdapterItemClickListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        etSearch.requestFocus();
        // The Handler is created on the UI thread, so the keyboard is shown on the main thread 500
        // ms later, after focus was requested for etSearch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyBoard(PoiSearchResultActivity.this, etSearch);
            }
        }, 500);
    }


    @Override
    protected String getPageName() {
        return "Poi搜索结果列表显示界面";
    }

    @OnClick({R.id.img_back, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Hides the keyboard before finishing. No result is set here, so the caller
                // receives RESULT_CANCELED.
                KeyboardUtils.hideKeyBoard(this, etSearch);
                finish();
                break;
            case R.id.img_delete:
                // setText("") also fires the watcher, which hides the list through
                // requestInputQuery. The explicit hide below repeats that.
                etSearch.setText("");
                recyclerView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only afterTextChanged acts. It fires for typing and also for the programmatic setText calls
     * in this class.
     */
    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            requestInputQuery();
        }
    };

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Re-checks the box because a reply can arrive after the text was cleared. For example, if
        // the user types "a" and then deletes it, the late reply for "a" is ignored and the list
        // stays hidden.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            // 1000 is the AMap success code
            if (rCode == 1000) {
                recyclerView.setVisibility(View.VISIBLE);
                List<Tip> lsPointTrue = new ArrayList<>(list.size() / 2);
                for (Tip tip : list) {
                    if (tip != null && !TextUtils.isEmpty(tip.getPoiID()) && tip.getPoint() != null) {
                        lsPointTrue.add(tip);
                    }
                }
                // Builds a new adapter for each reply and re-attaches the listener and the
                // keyword. The keyword is read now, so it can differ from the text that produced
                // this reply if the user kept typing.
                adapter = new GpsPoiAdapter();
                adapter.setOnItemClickListener(mSimpleAdapterItemClickListener);
                adapter.setKeyWord(etSearch.getText().toString());
                adapter.setListData(list);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public void requestInputQuery() {
        // Trimming means whitespace-only input counts as empty and sends no request.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            // Read on every query; if the extra is missing, the value is false.
            boolean arg_saleflg = getIntent().getBooleanExtra("arg_saleflg", false);
            InputtipsQuery inputquery = new InputtipsQuery(etSearch.getText().toString().trim(), "");
            inputquery.setCityLimit(arg_saleflg);
            // A new Inputtips is created for each edit. Replies come back to onGetInputtips,
            // several can be pending at once, and whichever arrives last sets the list.
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }


    class MySimpleAdapterItemClickListener implements SimpleRecyclerAdapter.OnItemClickListener {
        @Override
        public void onItemClick(Object mData, int position) {
            // The cast assumes every adapter item is a Tip.
            Tip selectedPoi = (Tip) mData;
            // This setText fires the watcher, so a new tips request starts even though the
            // activity is about to finish.
            etSearch.setText(selectedPoi.getName());
            LatLonPoint latLonPoint = selectedPoi.getPoint();
            // For a tip without a point, the name stays in the box and the activity stays open.
            if (latLonPoint == null) {
                return;
            }
            la = latLonPoint.getLatitude();
            lo = latLonPoint.getLongitude();
            KeyboardUtils.hideKeyBoard(PoiSearchResultActivity.this, etSearch);
            // The caller reads latitude and longitude as doubles and keyword as a string.
            Intent intent = new Intent();
            intent.putExtra("latitude", la);
            intent.putExtra("longitude", lo);
            intent.putExtra("keyword", selectedPoi.getName());
            setResult(RESULT_OK, intent);
            finish();

        }
    }
}
