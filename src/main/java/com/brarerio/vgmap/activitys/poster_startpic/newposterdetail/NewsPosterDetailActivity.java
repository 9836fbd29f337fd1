/*
 * Shows a three-column grid of festival posters for one festival id and opens the chosen poster in
 * a web poster screen. The static start method packs title, page URL, festival id, rbiid and
 * organisation id into Intent extras. initView reads them back and sets up the grid and click
 * handling. initData then builds a list data source whose LiveData feeds handlerData. The adapter
 * must exist before data arrives, which is why initView runs first. Clicks are gated on the user's
 * vsta value before the poster data is serialised and handed on.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposterdetail;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.poster_startpic.newposter.adapter.NewPosterDetailAdapter;
import com.brarerio.vgmap.activitys.poster_startpic.newposterdetail.mapper.FesToPosterBeanMapper;
import com.brarerio.vgmap.activitys.poster_startpic.notice_poster.NoticePosterWebActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.FestivalPostersBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsPosterDetailActivity extends BaseActivity {


    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.recyclerview_posterdetail)
    RecyclerView recyclerviewPosterdetail;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    private NewPosterDetailAdapter adapter;
    /**
     * Holds every poster received so far; handlerData appends to it and hands this same list to
     * the adapter.
     */
    private List<FestivalPostersBean.FesList> mListBean = new ArrayList<>();
    /**
     * Filled from the Intent in initView; fid becomes a request parameter, and all three values
     * are copied onto a clicked item.
     */
    private String fid = null;
    private int mrbiid;
    private String mOrgid = null;

    public static void start(Context context, String jsonUrl, String title, String fid, int rbiid, String orgid) {
        Intent intent = new Intent(context, NewsPosterDetailActivity.class);
        intent.putExtra("arg_h5_url", jsonUrl);
        intent.putExtra("arg_title", title);
        intent.putExtra("arg_fid", fid);
        intent.putExtra("arg_rbiid", rbiid);
        intent.putExtra("arg_orgid", orgid);
        context.startActivity(intent);
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    private void initView() {
        final String title = getIntent().getStringExtra("arg_title");
        final String h5Url = getIntent().getStringExtra("arg_h5_url");
        fid = getIntent().getStringExtra("arg_fid");
        // Falls back to 0 when the caller passed no rbiid extra.
        mrbiid = getIntent().getIntExtra("arg_rbiid", 0);
        mOrgid = getIntent().getStringExtra("arg_orgid");

        topBar.setTitle(title);
        adapter = new NewPosterDetailAdapter();
        recyclerviewPosterdetail.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerviewPosterdetail.setAdapter(adapter);
        // Every item gets 4dp on each side, so neighbouring cells sit 8dp apart while the grid's
        // outer edge keeps 4dp.
        recyclerviewPosterdetail.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(NewsPosterDetailActivity.this, 4);
                outRect.right = ViewUtils.dip2px(NewsPosterDetailActivity.this, 4);
                outRect.top = ViewUtils.dp2px(NewsPosterDetailActivity.this, 4);
                outRect.bottom = ViewUtils.dp2px(NewsPosterDetailActivity.this, 4);

            }
        });

        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<FestivalPostersBean.FesList>() {
            @Override
            public void onItemClick(FestivalPostersBean.FesList item, int position) {
                // Posters can only be viewed once the organisation has passed V verification
                if (TextUtils.equals(UserRepository.getInstance().getUser().getUserBean().vsta, "00")) {
                    DialogUtil.showDialogCommit(NewsPosterDetailActivity.this, "您的机构还未通过加V审核，暂无法查看海报（如已加V，请重新打开APP后查看）", null);
                } else {
                    // The clicked item is changed in place with screen-level values so the mapper
                    // can copy them into a PosterDetailBean, which is then passed on as a Gson
                    // JSON string.
                    item.topBarTitle = title;
                    item.jsp = h5Url;
                    item.rbiid = mrbiid;
                    item.orgid = mOrgid;
                    NoticePosterWebActivity.start(NewsPosterDetailActivity.this, new Gson().toJson(new FesToPosterBeanMapper().transform(item)));
                }
            }
        });

    }

    private void initData() {

        // Caching is switched off here and no cache key is given; fid and authId are the only
        // request parameters.
        BaseListLiveDataSource<FestivalPostersBean> listBaseListLiveDataSource = new BaseListLiveDataSource<FestivalPostersBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListFestivalposter";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();
                params.put("fid", fid);
                // Guests still send the authId key, with an empty value.
                if (UserRepository.getInstance().userIsLogin()) {
                    params.put("authId", UserRepository.getInstance().getAuthId());

                } else {
                    params.put("authId", "");
                }

                return params;
            }
        };
        listBaseListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {

            }

            @Override
            public void onLoadError(String errMsg) {
                // Skips the toast once the activity is closing.
                if (!isFinishing())
                    ToastUtil.toastCenter(NewsPosterDetailActivity.this, errMsg);
            }
        });

        // Observed with the activity as lifecycle owner, so updates stop reaching it once it is
        // destroyed.
        listBaseListLiveDataSource.getListLiveData().observe(this, new Observer<FestivalPostersBean>() {
            @Override
            public void onChanged(@NonNull FestivalPostersBean festivalPostersBean) {
                handlerData(festivalPostersBean);

            }
        });


        // Starts the first load; its result reaches handlerData through the observer above.
        listBaseListLiveDataSource.onPullToRefresh();


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_news_poster_detail;
    }

    private void handlerData(@NonNull FestivalPostersBean festivalPostersBean) {
        // Requests the red-hint count on every delivery, even when the list turns out to be null.
        RedHintRepository.getInstance().requestRedHintNum();
        // A null list leaves the grid and the refresh view as they were; otherwise the new items
        // are appended to mListBean, the refresh view is hidden and the whole adapter is redrawn.
        if(festivalPostersBean.list!=null){
            List<FestivalPostersBean.FesList> list=festivalPostersBean.list;
            llRefresh.setVisibility(View.GONE);
            mListBean.addAll(list);
            adapter.setListData(mListBean);
            adapter.notifyDataSetChanged();
        }
    }
}
