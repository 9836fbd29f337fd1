/*
 * Screen where a student edits a list of labels. The chosen labels sit at the top in a wrapping
 * flexbox list, and below them a two-page ViewPager offers random recommendations and a search by
 * category. The activity is the View half of a presenter contract: mPresenter is assigned only in
 * setPresenter, and the presenter calls back here to fill the list, show the empty layout, resize
 * the label area, show progress and report a save. Height checks run in posted runnables, after
 * layout: once the list's content height reaches RECYCLERVIEW_MAX_HEIGHT, the container is fixed
 * at OVER_THREE_MAX_HEIGHT. Leaving with unsaved changes asks for confirmation; a successful save
 * returns RESULT_OK.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter.EditLabelAnimator;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.adapter.NewStudentEditLabelAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.viewpager_adapter.NewStudentEditLabelViewPagerAdapter;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

public class NewStudentEditLabelActivity extends BaseActivity implements NewStudentEditLabelContract.View {
    /**
     * Pixel height, converted from dp when the class loads, that is given to llMyLabel when the
     * content is too tall. It is also the scroll target when resetRecyclHeightAndFragmentSpan is
     * passed true.
     */
    public static int OVER_THREE_MAX_HEIGHT = DensityUtil.dp2px(160);
    /**
     * Threshold compared with the list's full content height; reaching it switches llMyLabel from
     * wrap_content to the fixed height.
     */
    public static int RECYCLERVIEW_MAX_HEIGHT = DensityUtil.dp2px(140);
    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_random_recommend)
    TextView tvRandomRecommend;
    @BindView(R.id.view_random_recommend)
    View viewRandomRecommend;
    @BindView(R.id.tv_search_of_class)
    TextView tvSearchOfClass;
    @BindView(R.id.view_search_of_class)
    View viewSearchOfClass;
    @BindView(R.id.ll_change_once)
    LinearLayout llChangeOnce;
    @BindView(R.id.ll_tab)
    public LinearLayout llTab;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_my_label)
    public LinearLayout llMyLabel;
    @BindView(R.id.ll_label_no_layout)
    LinearLayout llLabelNoLayout;
    private NewStudentEditLabelContract.Presenter mPresenter;
    private NewStudentEditLabelAdapter mAdapter;
    /**
     * Local copy of the labels last sent to setMyLabelListData. It is cleared and refilled in
     * place rather than replaced, so a reference held elsewhere sees the same contents.
     */
    public List<EditLabelBean.ListBean> mMyLabelList = new ArrayList<>();
    private KProgressHUD hud;
    private NewStudentEditLabelViewPagerAdapter mViewPagerAdapter;
    /**
     * Decoded from the launching intent in initView and returned to the presenter through
     * getUserPreferenceBean.
     */
    private AddPreferenceBean mUserPreferenceBean;

    /**
     * The bean travels as a Gson JSON string under args_user_preference, which initView decodes.
     * The result goes back to the fragment under requestCode.
     */
    public static void start(Fragment fragment, AddPreferenceBean preferenceBean, int requestCode) {
        Intent i = new Intent(fragment.getContext(), NewStudentEditLabelActivity.class);
        i.putExtra("args_user_preference", new Gson().toJson(preferenceBean));
        fragment.startActivityForResult(i, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_student_edit_label;
    }

    @Override
    public void setPresenter(NewStudentEditLabelContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // initData calls mPresenter at once, so the presenter must be built before initView and
        // initData run.
        new NewStudentEditLabelPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        // Gson returns null for a null string, so if the extra is missing, mUserPreferenceBean
        // stays null.
        mUserPreferenceBean = new Gson().fromJson(getIntent().getStringExtra("args_user_preference"), AddPreferenceBean.class);
        hud = KProgressHUD.create(this);
        // Labels run left to right and wrap onto new lines, so the list's height grows with the
        // number of rows rather than the number of items.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new NewStudentEditLabelAdapter();
        recyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the enclosing NestedScrollView does the scrolling of the
        // label area.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new EditLabelAnimator());
        mViewPagerAdapter = new NewStudentEditLabelViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mViewPagerAdapter);
        // Swipes and tab clicks both end in changeTabStyle. That method calls setCurrentItem, and
        // ViewPager does not report a selection again for the page already shown, so the two do
        // not loop.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<EditLabelBean.ListBean>() {
            @Override
            public void onItemClick(EditLabelBean.ListBean data, int position) {
                //删除一个
                boolean isDeleted = deleteFromMyLabel(data);
                // Tapping a chosen label asks the presenter to remove it. Only when the removal
                // succeeds does the category-search page rebuild its small-category list.
                if (isDeleted) {
                    mViewPagerAdapter.getSearchOfClassFragment().upDateLittleCategoryList();

                }
            }
        });
        //设置禁止CoordinatorLayout滑动
        setCoordinatorLayoutDrag(false);

        // The top bar's right text is the save action; a successful save comes back through
        // saveLabelSuccess.
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.saveMyLabel();
            }
        });
    }

    /**
     * Resets both tabs to 13sp normal weight, then marks the selected tab with 15sp bold and its
     * underline: 0 is random recommend, and any other position is category search.
     */
    private void changeTabStyle(int position) {
        viewRandomRecommend.setVisibility(View.INVISIBLE);
        viewSearchOfClass.setVisibility(View.INVISIBLE);
        //tab的size和typeface恢复原来状态
        tvRandomRecommend.setTextSize(13);
        tvSearchOfClass.setTextSize(13);
        tvRandomRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSearchOfClass.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        //显示视图的下划线
        if (position == 0) {
            viewRandomRecommend.setVisibility(View.VISIBLE);
            tvRandomRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvRandomRecommend.setTextSize(15);
        } else {
            viewSearchOfClass.setVisibility(View.VISIBLE);
            tvSearchOfClass.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvSearchOfClass.setTextSize(15);
        }
        //设置coordinator不滑动
        setCoordinatorLayoutDrag(false);
        //显示不显示换一批
        if (position == 0) {
            llChangeOnce.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space of the change-batch row, so it is only
            // shown on the recommend page.
            llChangeOnce.setVisibility(View.INVISIBLE);
        }
        //设置viewpager显示对应页
        viewPager.setCurrentItem(position);
        //重置fragment里recycler的高度和我的标签高度
        resetRecyclHeightAndFragmentSpan(false);
    }

    /**
     * The order matters: labels are processed before the empty check, and the height is measured
     * last, once the list has its items.
     */
    private void initData() {
        //处理我的习惯标签数据
        mPresenter.processMyHabbyLabel();
        //检查并显示空视图
        mPresenter.checkMyLabelIsEmpty();
        //设置显示view高度，当高度超过三行时需要滑动
        setRecyclHeight();
    }

    @Override
    public AddPreferenceBean getUserPreferenceBean() {
        return mUserPreferenceBean;
    }

    @Override
    public void setMyLabelListData(List<EditLabelBean.ListBean> list) {
        //检查并显示空视图
        mPresenter.checkMyLabelIsEmpty();
        if (list != null && !list.isEmpty()) {
            // For a non-empty list, both the local copy and the adapter get the new list.
            mMyLabelList.clear();
            mMyLabelList.addAll(list);
            mAdapter.setListData(list);
            mAdapter.notifyDataSetChanged();
        } else {
            // For an empty or null list, only mMyLabelList is cleared, and the adapter is
            // refreshed without being given a new list.
            mMyLabelList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void recyclScrollToLastPosition() {
        if (recyclerView != null) {
            // Scrolls to index getItemCount() - 1, the last label in the adapter.
            recyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void setRecyclHeight() {
        // Posted so the measurement happens after the list lays out. computeVerticalScrollRange is
        // the total content height: content of 150dp against the 140dp threshold gives the fixed
        // 160dp, while 100dp gives wrap_content.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams p = llMyLabel.getLayoutParams();
                if (recyclerView.computeVerticalScrollRange() >= RECYCLERVIEW_MAX_HEIGHT) {
                    p.height = OVER_THREE_MAX_HEIGHT;
                } else {
                    p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                llMyLabel.setLayoutParams(p);
                // Runs the same check again and then has both pages recompute their spacer
                // heights.
                resetRecyclHeightAndFragmentSpan(false);
            }
        });
    }

    @Override
    public void resetRecyclHeightAndFragmentSpan(final boolean scrollToTop) {
        // Same height cap as setRecyclHeight, followed by setViewSpanHeight on both ViewPager
        // fragments, so their spacers follow the label area's new height.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams p = llMyLabel.getLayoutParams();
                if (recyclerView.computeVerticalScrollRange() >= RECYCLERVIEW_MAX_HEIGHT) {
                    p.height = OVER_THREE_MAX_HEIGHT;
                } else {
                    p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                llMyLabel.setLayoutParams(p);
                mViewPagerAdapter.getStudentRandomRecommendFragment().setViewSpanHeight();
                mViewPagerAdapter.getSearchOfClassFragment().setViewSpanHeight();
                if (scrollToTop) {
                    // The extra 100 ms delay lets the new height apply before the NestedScrollView
                    // scrolls to y = OVER_THREE_MAX_HEIGHT.
                    nestedScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nestedScrollView.smoothScrollTo(0, OVER_THREE_MAX_HEIGHT);
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    public void showHud(String hudString) {
        // hud is created in initView, so the null check covers calls made before that; the label
        // is set after show.
        if (hud != null) {
            hud.show();
            hud.setLabel(hudString);
        }
    }

    @Override
    public void dismissHud() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public boolean isViewFinish() {
        // Reports Activity.isFinishing, so callers can tell that the screen is closing.
        return isFinishing();
    }

    @Override
    public void saveLabelSuccess() {
        toToastMsg("保存成功");
        setResult(RESULT_OK);
        // Goes around the overridden finish, so the unsaved-changes check does not run after a
        // save.
        callSuperFinish();
    }

    @Override
    public void showEmptyLayout(boolean show) {
        if (llLabelNoLayout != null) {
            if (show) {
                llLabelNoLayout.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the empty layout from the layout entirely instead of only hiding
                // it.
                llLabelNoLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addToRecommendList(EditLabelBean.ListBean data) {
        if (data != null) {
            // Passes a non-null label to the random-recommend page's list; null is ignored.
            mViewPagerAdapter.getStudentRandomRecommendFragment().addLabelToRecommendListFromMyLabel(data);
        }
    }

    @SuppressLint("RestrictedApi")
    private void setCoordinatorLayoutDrag(final boolean mCoordinatorLayoutDrag) {
        // Posted so it runs after layout. If appBarLayout is not yet laid out when the runnable
        // runs, no callback is installed. The cast needs an AppBarLayout.Behavior on the app bar.
        // canDrag returns the captured flag, and every call in this class passes false, so
        // dragging the app bar itself is blocked.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                if (ViewCompat.isLaidOut(appBarLayout)) {
                    //获取CoordinatorLayout.Behavior
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                    ((AppBarLayout.Behavior) behavior).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return mCoordinatorLayoutDrag;
                        }
                    });
                }
            }
        });
    }

    private void coordinatorBackToTop() {
        // Fully expands the app bar by setting the behavior's offset to 0. It does this only when
        // an AppBarLayout.Behavior is attached and the offset is not already 0.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout
                .getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    public boolean addToMyLabel(EditLabelBean.ListBean data) {
        // Returns the presenter's result unchanged.
        return mPresenter.addOneMyLabel(data);
    }

    public boolean deleteFromMyLabel(EditLabelBean.ListBean data) {
        // A true result is what triggers the category-search refresh in the item click handler.
        return mPresenter.deleteOneMyLabel(data);
    }

    @OnClick({R.id.ll_change_once, R.id.tv_random_recommend, R.id.view_random_recommend, R.id.tv_search_of_class, R.id.view_search_of_class})
    public void onViewClicked(View view) {
        // The tab text and its underline share a case, so tapping either switches the page;
        // ll_change_once asks the recommend page for a new batch.
        switch (view.getId()) {
            case R.id.ll_change_once:
                mViewPagerAdapter.getStudentRandomRecommendFragment().changeOnceRecommendList();
                break;
            case R.id.tv_random_recommend:
            case R.id.view_random_recommend:
                changeTabStyle(0);
                break;
            case R.id.tv_search_of_class:
            case R.id.view_search_of_class:
                changeTabStyle(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // Every call to finish, including the default back press, first asks the presenter whether
        // the labels are unchanged. If they have changed it shows the confirm dialog;
        // callSuperFinish is what actually closes the screen.
        if (!mPresenter.isEquealMyLabel()) {
            showModifiyDialog();
        } else {
            callSuperFinish();
        }
    }

    private void showModifiyDialog() {
        // The left button only closes the dialog and stays on the screen; the right button leaves
        // without saving.
        DialogUtil.showOnBackEditDialog(this, "提示", "您的操作还没有保存，确认要退出吗？", "取消", "确定", Color.parseColor("#222222"), Color.parseColor("#1aa1fb"), new DialogUtil.backEditCallBack() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                callSuperFinish();
            }
        });
    }

    public void callSuperFinish() {
        // Calls Activity.finish directly and skips the unsaved-changes check in the override.
        super.finish();
    }
}
