/*
 * Builds the smart poster screen from three cached list sources: a horizontal holiday poster
 * strip, a three-column poster grid below it, and the user's organisation list. The organisation
 * list's observer caches the list and hands it to the presenter. Only the contract callbacks
 * setOnDisplay and setOnPosterData store the chosen poster and start loading the grid, so the
 * grid's two fixed tiles and its detail links use that poster's fields. The holiday strip loads on
 * its own. A touch listener and the scroll callbacks share flags that fade the write-need button
 * out while the page scrolls and back in afterwards.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.code.OrgCodeActivity;
import com.brarerio.vgmap.activitys.poster_startpic.newposterdetail.NewsPosterDetailActivity;
import com.brarerio.vgmap.activitys.poster_startpic.smart_poster.adapter.GreetingPosterAdapter;
import com.brarerio.vgmap.activitys.poster_startpic.smart_poster.adapter.PosterExhibitionAdapter;
import com.brarerio.vgmap.activitys.poster_startpic.smart_poster.write_need.WriteNeedActivity;
import com.brarerio.vgmap.activitys.share_code.ShareCodeActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.NewPosterBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.CustomRecyclerView;
import com.brarerio.vgmap.weigets.CustomScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartPosterFragment extends BaseFragment implements SmartPosterContract.View {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.in_ll)
    LinearLayout inLl;
    @BindView(R.id.iv_light_dots)
    ImageView ivLightDots;
    @BindView(R.id.rl_dots)
    RelativeLayout rlDots;
    @BindView(R.id.rv_holidayask)
    CustomRecyclerView rvHolidayask;//假日海报
    @BindView(R.id.rv_display)
    RecyclerView rvDisplay;//展示
    @BindView(R.id.img_write_need)
    ImageView imgWriteNeed;//编辑自己的需求
    @BindView(R.id.tv_fesSum)
    TextView mTvFesSum;
    @BindView(R.id.tv_fesPoster_sum)
    TextView mTvFesPosterSum;
    @BindView(R.id.tv_displaysum)
    TextView mTvDisplaysum;
    @BindView(R.id.tv_displayPosterSum)
    TextView mTvDisplayPosterSum;
    @BindView(R.id.nested_scrollview)
    CustomScrollView mNestedScrollview;
    private LinearLayoutManager linearLayoutManager;
    private SmartPosterContract.Presenter mPresenter;
    private KProgressHUD hud;
    private List<NewPosterBean.MyPoster> posterList; // 发放的海报列表
    private List<NewPosterBean.MyPoster> allList; // 发放的海报列表

    private GreetingPosterAdapter greetAdapter;//节日假日海报
    private PosterExhibitionAdapter displayAdapter;//海报适配器
    private BaseListLiveDataSource<NewPosterBean> mDisplayiveData;
    private BaseListLiveDataSource<NewPosterBean> mGreetLieData;
    private BaseListLiveDataSource<MarkerListBean> mMarketLiveData;
    private List<View> mViewList;

    public static SmartPosterFragment newInstance() {
        Bundle args = new Bundle();
        SmartPosterFragment fragment = new SmartPosterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_poster;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // mPresenter is assigned only in setPresenter, so the mPresenter.start() call below relies
        // on this constructor having passed the presenter back through setPresenter.
        new SmartPosterPresenter(this);
        // initData must run before initView: initData creates displayAdapter and greetAdapter, and
        // initView attaches click listeners to them.
        initData();
        initView();
        mPresenter.start();
    }

    private Animation mShowAnimation;
    private Animation mHideAnimation;
    /**
     * Pointer count seen on the last ACTION_MOVE; zero means no finger is on the scroll view, and
     * ACTION_UP resets it to zero.
     */
    private int nowFingerCount = 0;

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        mShowAnimation = new AlphaAnimation(0f, 1f);
        mShowAnimation.setDuration(500);

        mHideAnimation = new AlphaAnimation(1f, 0f);
        mHideAnimation.setDuration(500);

        mNestedScrollview.setCustomListener(new CustomScrollView.customScrollListener() {
            @Override
            public void startScrollCallBack() {
                // Hides the button only on the first scroll start of a gesture; isFirstStart is
                // set back to true on ACTION_UP.
                isScrollEnd = false;
                if (isFirstStart) {
                    animaRun(false);
                    isFirstStart = false;
                }

            }

            @Override
            public void endScrollCallBack() {
                isScrollEnd = true;
                // While a finger still rests on the screen the button stays hidden; ACTION_UP
                // shows it instead if the scroll has ended by then.
                if (nowFingerCount <= 0) {
                    animaRun(true);
                }
            }

            @Override
            public void durningScrollCallback() {
                isScrollEnd = false;

            }
        });


        mNestedScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        nowFingerCount = motionEvent.getPointerCount();
                        break;
                    case MotionEvent.ACTION_UP:
                        isFirstStart = true;
                        nowFingerCount = 0;
                        // Handles scrolling that stopped before the finger lifted, where
                        // endScrollCallBack saw a finger down and skipped the fade-in.
                        if (isScrollEnd) {
                            animaRun(true);
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the scroll view, so scrolling still works.
                return false;
            }
        });


        rvDisplay.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // With nested scrolling off, the outer scroll view scrolls the grid together with the rest
        // of the page.
        rvDisplay.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHolidayask.setLayoutManager(linearLayoutManager);

        displayAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NewPosterBean.MyPoster>() {
            @Override
            public void onItemClick(NewPosterBean.MyPoster item, int position) {
                // The type is set in handleDisplay: 1 for the share-code tile, 2 for the
                // organisation-code tile, and 3 for every server poster, which falls to default.
                switch (item.type) {
                    case 1:
                        startActivity(new Intent(getActivity(), ShareCodeActivity.class));
                        break;
                    case 2:
                        OrgCodeActivity.start(getContext(), true);
                        break;
                    default:
                        // Clearing unlcnt and redrawing only this item removes its unread count
                        // locally before the detail opens; mRbiid and mOrgid come from the last
                        // handleDisplay.
                        item.unlcnt = 0;
                        displayAdapter.notifyItemChanged(position);
                        NewsPosterDetailActivity.start(getActivity(), item.jsp, item.name, item.id, mRbiid, mOrgid);
                        break;
                }
            }
        });

        greetAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NewPosterBean.MyPoster>() {
            @Override
            public void onItemClick(NewPosterBean.MyPoster item, int position) {
                item.unlcnt = 0;
                greetAdapter.notifyItemChanged(position);
                NewsPosterDetailActivity.start(getActivity(), item.jsp, item.name, item.id, mRbiid, mOrgid);
            }
        });
    }

    /**
     * Returns early when the activity is gone, so no animation runs on a detached view. Showing
     * sets VISIBLE before the fade-in so the fade can be seen; hiding ends with GONE.
     */
    private void animaRun(boolean showA) {
        if (isViewFinish()) {
            return;
        }
        if (showA) {
            imgWriteNeed.setVisibility(View.VISIBLE);
            imgWriteNeed.setAnimation(mShowAnimation);
            mShowAnimation.start();
            return;
        }
        imgWriteNeed.setAnimation(mHideAnimation);
        mHideAnimation.start();
        imgWriteNeed.setVisibility(View.GONE);
    }

    private ACache aCache;
    /**
     * Position the holiday strip scrolls to, taken from the response's index in handleGreet.
     */
    private int movePosition = 0;
    /**
     * Starts as an empty poster, not null, so handleDisplay can read its fields; setOnDisplay and
     * setOnPosterData replace it.
     */
    private NewPosterBean.MyPoster posterBean = new NewPosterBean.MyPoster();

    private void initData() {
        aCache = ACache.get(MyApplication.getContext());

        allList = new ArrayList<>();
        hud = KProgressHUD.create(getActivity());
        hud.setCancellable(false);
        posterList = new ArrayList<>();
        displayAdapter = new PosterExhibitionAdapter();
        greetAdapter = new GreetingPosterAdapter();
        mViewList = new ArrayList<>();
        // Only this one help page is added, so the pager has a single page.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_smart_pager_cirle_help, null, false);
        mViewList.add(view);
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mViewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The page view itself is returned as the key, and isViewFromObject matches it by
                // identity.
                container.addView(mViewList.get(position));
                return mViewList.get(position);
            }
        });
        /**
         *  下部海报
         */
        mDisplayiveData = new BaseListLiveDataSource<NewPosterBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListBelowFestival";
            }

            @Override
            protected String getCacheKey() {
                // Each source uses its own request path as the cache key, so the three lists are
                // cached separately.
                return getRequestUrl();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map = new HashMap<>();
                map.put("authId", UserRepository.getInstance().getAuthId());
                return map;
            }
        };
        mDisplayiveData.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
            }

            @Override
            public void onLoadError(String errorMsg) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                ToastUtil.toastCenter(getActivity(), errorMsg);
            }
        });

        // Observed against the activity's lifecycle, not the fragment's. Null or unsuccessful
        // results are ignored, and the grid keeps what it showed before.
        mDisplayiveData.getListLiveData().observe(getActivity(), new Observer<NewPosterBean>() {
            @Override
            public void onChanged(@Nullable NewPosterBean articleEntities) {
                if (articleEntities == null || !articleEntities.isSucceed()) {
                    // 加载失败
                } else {
                    handleDisplay(articleEntities);
                }
            }
        });

        mMarketLiveData = new BaseListLiveDataSource<MarkerListBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapSelectOrgsByUid";
            }

            @Override
            protected String getCacheKey() {
                return getRequestUrl();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map = new HashMap<>();
                map.put("authId", UserRepository.getInstance().getAuthId());
                // The organisation request also sends the GPS value from GpsManager, unlike the
                // two poster requests.
                map.put("nowgps", GpsManager.getInstance().getSaveGpsWithDefault());
                return map;
            }
        };

        mMarketLiveData.getListLiveData().observe(getActivity(), new Observer<MarkerListBean>() {
            @Override
            public void onChanged(@Nullable MarkerListBean myDataBean) {
                if (myDataBean == null) {
                    // 加载失败
                } else {
                    // The list is stored under my_orgs before the presenter sees it. The HUD shown
                    // here stays up until a dismissHud call.
                    aCache.put("my_orgs", new Gson().toJson(myDataBean));
                    showHud("正在加载");
                    mPresenter.judgeMyOrgListNeedQrCode(myDataBean);
                }
            }
        });

        // With a cache present, loading the cached list and then refreshing from the network both
        // run off the main thread through ThreadUtils. Without a cache, only the refresh runs.
        if (mMarketLiveData.isHasCache()) {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    mMarketLiveData.loadCacheData();
                    mMarketLiveData.onPullToRefresh();
                }
            });
        } else {
            mMarketLiveData.onPullToRefresh();
        }

        mGreetLieData = new BaseListLiveDataSource<NewPosterBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListAboveFestival";
            }

            @Override
            protected String getCacheKey() {
                return getRequestUrl();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map = new HashMap<>();
                map.put("authId", UserRepository.getInstance().getAuthId());
                return map;
            }
        };

        mGreetLieData.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;

                }
            }

            @Override
            public void onLoadError(String errorMsg) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;

                }
                ToastUtil.toastCenter(getActivity(), errorMsg);
            }
        });

        mGreetLieData.getListLiveData().observe(getActivity(), new Observer<NewPosterBean>() {
            @Override
            public void onChanged(@Nullable NewPosterBean articleEntities) {
                // Every result, null included, shows the HUD and goes to handleGreet, which
                // dismisses the HUD at once.
                showHud("正在加载");
                handleGreet(articleEntities);

            }
        });

        if (mGreetLieData.isHasCache()) {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    mGreetLieData.loadCacheData();
                    mGreetLieData.onPullToRefresh();
                }
            });
        } else {
            mGreetLieData.onPullToRefresh();
        }
    }

    //mview
    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void showHud(String msg) {
        hud.setLabel(msg);
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public boolean isViewFinish() {
        // True once the fragment has no activity or its activity is finishing; animaRun uses this
        // to skip UI work.
        return null == getActivity() || getActivity().isFinishing();
    }

    /**
     * isScrollEnd records whether the last scroll callback was an end. isFirstStart limits hiding
     * to once per touch gesture.
     */
    private boolean isScrollEnd = true;
    private boolean isFirstStart = true;

    @Override
    public void setOnDisplay(NewPosterBean.MyPoster poster) {
        // The poster is stored before loading starts because handleDisplay reads it when the grid
        // data arrives.
        posterBean = poster;
        if (mDisplayiveData.isHasCache()) {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    mDisplayiveData.loadCacheData();
                    mDisplayiveData.onPullToRefresh();
                }
            });
        } else {
            mDisplayiveData.onPullToRefresh();
        }
    }

    @Override
    public void setOnPosterData(NewPosterBean.MyPoster poster) {
        // Follows the same steps as setOnDisplay: store the poster, then load the grid from cache
        // and network.
        posterBean = poster;
        if (mDisplayiveData.isHasCache()) {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    mDisplayiveData.loadCacheData();
                    mDisplayiveData.onPullToRefresh();
                }
            });
        } else {
            mDisplayiveData.onPullToRefresh();
        }
    }

    /**
     * Organisation ids copied from posterBean in handleDisplay and passed to
     * NewsPosterDetailActivity when an item is clicked.
     */
    private int mRbiid;
    private String mOrgid;

    @Override
    public void setPresenter(SmartPosterContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @OnClick({R.id.img_write_need})
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), WriteNeedActivity.class));
    }

    private void handleGreet(NewPosterBean entity) {
        // Dismissing first makes the HUD close even when the result is null or has no list.
        dismissHud();
        if (entity != null) {
            if (entity.list == null) {
                return;
            }
            entity.list.size();
            movePosition = entity.index;

            greetAdapter.setListData(entity.list);
            rvHolidayask.setAdapter(greetAdapter);
            // An index of -1 scrolls to position 0 (-1 + 1); any other index, such as 5, is used
            // as it is.
            if (movePosition != -1) {
                CommonUtil.MoveToPosition(rvHolidayask, movePosition);
            } else {
                CommonUtil.MoveToPosition(rvHolidayask, movePosition + 1);
            }
            // The counts are joined to an empty string because setText with an int would be read
            // as a string resource id.
            mTvFesSum.setText(entity.abovecnt + "");
            mTvFesPosterSum.setText(entity.aboveFPcnt + "");
            greetAdapter.notifyDataSetChanged();
            //小圆点
            RedHintRepository.getInstance().requestRedHintNum();
        }
    }

    private void handleDisplay(NewPosterBean allList) {
        dismissHud();
        mTvDisplaysum.setText(allList.belowcnt + "");
        mTvDisplayPosterSum.setText(allList.belowFPcnt + "");
        // posterList is rebuilt on each load, so repeated refreshes don't add the fixed tiles
        // again.
        posterList.clear();
        mRbiid = posterBean.rbiid;
        mOrgid = posterBean.orgid;
        NewPosterBean.MyPoster poster = new NewPosterBean.MyPoster();
        // The organisation-code tile carries posterBean's name, address, logo and QR code for the
        // adapter to show.
        NewPosterBean.MyPoster myPosterOrgCode = new NewPosterBean.MyPoster();
        poster.type = 1;
        poster.rbioname = posterBean.rbioname;
        myPosterOrgCode.type = 2;
        myPosterOrgCode.rbioname = posterBean.rbioname;
        myPosterOrgCode.rbioaddress = posterBean.rbioaddress;
        myPosterOrgCode.logourl = posterBean.logourl;
        myPosterOrgCode.qrCode = posterBean.qrCode;
        // this.allList becomes the response's own list, and the loop below changes the type of
        // those poster objects in place.
        this.allList = allList.list;
        if (this.allList != null && this.allList.size() > 0) {
            for (NewPosterBean.MyPoster bean : this.allList) {
                bean.type = 3;
            }
        }
        if (this.allList != null) {
            posterList.addAll(this.allList);
        }
        // The two fixed tiles always go last. With 4 server posters the grid holds 6 items: the
        // share-code tile at position 4 and the organisation-code tile at position 5.
        posterList.add(poster);
        posterList.add(myPosterOrgCode);
        displayAdapter.setListData(posterList);
        rvDisplay.setAdapter(displayAdapter);
        displayAdapter.notifyDataSetChanged();
        //小圆点
        RedHintRepository.getInstance().requestRedHintNum();
    }

}
