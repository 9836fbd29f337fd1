/*
 * Shows a wrapping grid of recommended interest labels as one page inside a
 * NewOrgHabbyEditLabelFragment parent. On setup it reads the user preference from the hosting
 * activity's intent as JSON, creates its presenter, builds the list and asks for a first batch.
 * Tapping a label asks the parent to add it to the my-label list, and the presenter drops it from
 * the recommendations only when the parent accepts. The parent can hand labels back through
 * addLabelToRecommendListFromMyLabel. Each later time the page becomes visible, it reloads a batch
 * and resizes a spacer to the height of the parent's my-label area.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.fragment.random_recommend;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter.EditLabelAnimator;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.NewOrgHabbyEditLabelFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.random_recommend.adapter.StudentRandomRecommendAdapter;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.List;

public class OrgRandomRecommendFragment extends BaseFragment implements OrgRandomRecommendContract.View{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.view_span)
    View viewSpan;

    private StudentRandomRecommendAdapter mAdapter;
    private AddPreferenceBean mUserPreferenceBean;
    private OrgRandomRecommendContract.Presenter mPresenter;
    /**
     * Stays true until initView runs, which stops setUserVisibleHint from asking a presenter that
     * does not exist yet for a new batch.
     */
    private boolean isFirstRecommend = true;

    public static OrgRandomRecommendFragment newInstance(){
        Bundle bundle = new Bundle();
        OrgRandomRecommendFragment fragment = new OrgRandomRecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_random_recommend;
    }


    @Override
    public void setPresenter(OrgRandomRecommendContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        // The presenter's constructor calls setPresenter, so mPresenter is set before the click
        // listener or initData can use it.
        new OrgRandomRecommendPresenter(this);

        // initView must run first, because it creates the adapter that setRecommendListData fills
        // during initData.
        initView();
        initData();
    }

    private void initView(){
        isFirstRecommend = false;
        // The preference is parsed from the activity intent's "args_user_preference" extra, so
        // that extra must hold JSON for an AddPreferenceBean.
        mUserPreferenceBean = new Gson().fromJson(getActivity().getIntent().getStringExtra("args_user_preference"), AddPreferenceBean.class);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        mAdapter = new StudentRandomRecommendAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new EditLabelAnimator());

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<EditLabelBean.ListBean>() {
            @Override
            public void onItemClick(EditLabelBean.ListBean item, int position) {
                // The tapped position must match the presenter's list order, because
                // successAddLabel removes that index from the list the adapter was given.
                if(item != null && addLabelToMyLabel(item)){
                    mPresenter.successAddLabel(position);
                }
            }
        });
    }

    private void initData(){
        //随机推荐
        mPresenter.changeBatchLabels();
    }


    /**
     * 描述：随机推荐列表更新数据(换一批)
     */
    public void changeOnceRecommendList(){
        mPresenter.changeBatchLabels();
    }

    @Override
    public AddPreferenceBean getUserPreferenceBean() {
        return mUserPreferenceBean;
    }

    @Override
    public boolean isViewFinish() {
        // Reports the view as finished when the fragment is detached from an activity, as well as
        // when the activity is finishing.
        if(getActivity() == null || getActivity().isFinishing()){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public List<EditLabelBean.ListBean> getMyLabelList() {
        // Returns the parent's own list field rather than a copy, or null when this page is not
        // hosted by a NewOrgHabbyEditLabelFragment.
        if(getParentFragment() == null){
            return null;
        }else if(getParentFragment() instanceof NewOrgHabbyEditLabelFragment){
            NewOrgHabbyEditLabelFragment fragment = (NewOrgHabbyEditLabelFragment) getParentFragment();
            if(fragment == null || fragment.mMyLabelList == null){
                return null;
            }
            return fragment.mMyLabelList;
        }else{
            return null;
        }
    }

    @Override
    public void setRecommendListData(List<EditLabelBean.ListBean> list) {
        // A null list is ignored, and the adapter keeps its previous data.
        if(list != null){
            mAdapter.setListData(list);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // recyclerView is null until the views are bound, so a visibility change before then skips
        // the spacer update.
        if(isVisibleToUser && recyclerView != null){
            //延迟设置占位视图高度
            Log.d("zxx","随机推荐可见");
            // The 20 ms delay, together with the post inside setViewSpanHeight, lets the parent
            // lay out before its my-label height is read.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setViewSpanHeight();
                }
            },20);
        }
        // After the first setup, each time the page becomes visible the recommendations are
        // regenerated, which also discards labels that were put back by hand.
        if(isVisibleToUser && !isFirstRecommend){
            changeOnceRecommendList();
        }
    }

    /**
     * 描述：从推荐列表添加了一项标签，则要设置到我的标签列表
     */
    private boolean addLabelToMyLabel(EditLabelBean.ListBean bean){
        if(getParentFragment() == null){
            return false;
        }else if(getParentFragment() instanceof NewOrgHabbyEditLabelFragment){
            NewOrgHabbyEditLabelFragment fragment = (NewOrgHabbyEditLabelFragment) getParentFragment();
            // The parent decides whether the add succeeds, and that result decides whether the
            // label leaves this list.
            return fragment.addToMyLabel(bean);
        }else{
            return false;
        }
    }

    /**
     * 描述：点击了一个标签，如果是在我的标签列表，那么要添加到随机推荐列表
     */
    public void addLabelToRecommendListFromMyLabel(EditLabelBean.ListBean bean){
        if(bean == null){
            return;
        }else{
            mPresenter.addLabel(bean);
        }
    }

    public void setViewSpanHeight(){
        if(getParentFragment() == null || !(getParentFragment() instanceof NewOrgHabbyEditLabelFragment)){
            return;
        }
        NewOrgHabbyEditLabelFragment labelFragment = (NewOrgHabbyEditLabelFragment) getParentFragment();
        // Posting to the parent's list runs the measurement after its pending layout, so llMyLabel
        // reports its laid-out height.
        labelFragment.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int height = labelFragment.llMyLabel.getHeight();
                // The cast requires viewSpan's parent in the layout to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewSpan.getLayoutParams();
                params.height = height;
                viewSpan.setLayoutParams(params);
            }
        });
    }

}
