/*
 * Shows a course's introduction text and a two-column grid of recommended courses. initData3
 * creates a CourseIntroducePresenter, which registers itself through setPresenter. The grid is
 * then set up, and the presenter loads data for the glid taken from the hosting activity's intent.
 * Results come back through setIntroduceInfoData, which hides the top refresh bar, fills the text
 * and shows or hides the recommendation section. Tapping a recommendation opens one of three
 * detail activities, chosen by the course type.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_introduce;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.GoodCourseDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail.CourseLinkDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.VideoCourseDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.CourseDetailIntroduceBean;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_introduce.adapter.CourseRecommendAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;

/**
 * @desc  精品课详情—简介
 */
public class CourseIntroduceFragment extends BaseFragment implements CourseIntroduceContract.View {

    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_recommend_course_title)
    TextView tvRecommendCourseTitle;

    @BindView(R.id.ll_top_refresh)
    LinearLayout llTopRefresh;
    private CourseIntroduceContract.Presenter mPresenter;
    private CourseRecommendAdapter mAdapter;

    public static CourseIntroduceFragment newInstance() {
        return new CourseIntroduceFragment();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The presenter's constructor calls setPresenter on this fragment, so mPresenter is set
        // before initData uses it; swapping these steps would leave it null.
        new CourseIntroducePresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mAdapter = new CourseRecommendAdapter();
        // Two columns; each cell gets 6 dp left and right and 20 dp below, so neighbouring cells
        // sit 12 dp apart.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(getContext(), 6);
                outRect.right = ViewUtils.dp2px(getContext(), 6);
                outRect.bottom = ViewUtils.dp2px(getContext(), 20);
            }
        });
        recyclerview.setAdapter(mAdapter);
        // Keeps the grid out of nested scrolling with any enclosing scrolling parent.
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CourseDetailIntroduceBean.ListBean>() {
            @Override
            public void onItemClick(CourseDetailIntroduceBean.ListBean bean, int position) {
                // Items without a glid are ignored, and a type matching none of the three checks
                // opens nothing. Only the video detail also receives createUid.
                if (bean != null && !TextUtils.isEmpty(bean.glid)) {
                    if (bean.isVideo()) {
                        VideoCourseDetailActivity.start(getContext(), bean.glid, bean.createUid);
                    } else if (bean.isImageLink()) {
                        CourseLinkDetailActivity.start(getContext(), bean.glid);
                    } else if (bean.isImageText()) {
                        GoodCourseDetailActivity.start(getContext(), bean.glid);
                    }
                }
            }
        });
    }

    private void initData() {
        mPresenter.getCourseDetailIntroduce();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_introduce;
    }

    @Override
    public void setPresenter(CourseIntroduceContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public String getGlid() {
        // Returns the "arg_glid" extra of the hosting activity's intent, or an empty string when
        // there is no activity, no intent or no value.
        return getActivity() != null && getActivity().getIntent() != null ? (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("arg_glid")) ? "" : getActivity().getIntent().getStringExtra("arg_glid")) : "";
    }

    @Override
    public String getStid() {
        // Always null, so the presenter passes null as the stid.
        return null;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public boolean isViewFinish() {
        // True when detached from an activity or when it is finishing; the presenter then drops a
        // successful result.
        return getActivity() == null || getActivity().isFinishing() ? true : false;
    }

    @Override
    public void setIntroduceInfoData(CourseDetailIntroduceBean bean) {
        // Hides the top refresh bar on every result, including the null one sent after errors.
        if (llTopRefresh != null && llTopRefresh.getVisibility() == View.VISIBLE) {
            llTopRefresh.setVisibility(View.GONE);
        }
        // A null bean leaves the introduction and the grid as they were.
        if (bean != null) {
            if (TextUtils.isEmpty(bean.introduce)) {
                tvIntroduce.setText("暂无简介");
            } else {
                tvIntroduce.setText(bean.introduce);
            }
            // A missing or empty list hides the title together with the grid, so the section never
            // shows empty.
            if (bean.list == null || bean.list.isEmpty()) {
                tvRecommendCourseTitle.setVisibility(View.GONE);
                recyclerview.setVisibility(View.GONE);
            } else {
                tvRecommendCourseTitle.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                mAdapter.setListData(bean.list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
