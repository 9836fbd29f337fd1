/*
 * Shows hobby labels in a RecyclerView that wraps rows with a flexbox layout, and hands all list
 * logic to a HobbyEditPresenter. Setup runs in order: build the presenter and adapter, load the
 * list, then attach click handling. Taps are forwarded to the presenter only while no item
 * animation is running. The search button opens SearchAddLabelActivity with the current labels as
 * JSON, and the JSON list it returns is passed back to the presenter. Every count change is pushed
 * to the host OrgEditActivity's top bar.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter.EditLabelAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter.EditLabelAnimator;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.OrgEditActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.search_add_label.SearchAddLabelActivity;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.List;

public class HobbyEditFragment extends BaseFragment implements HobbyEditContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Created in initView and shared with the presenter, which fills and notifies it.
     */
    private EditLabelAdapter mAdapter;
    /**
     * Assigned by the presenter's constructor through setPresenter, not by this class directly.
     */
    private HobbyEditContract.Presenter mPresenter;
    /**
     * Read by the presenter when it builds the initial list, so it needs to be set before
     * initData3 runs to seed the user's labels.
     */
    private AddPreferenceBean mUserPreferenceBean;

    public static HobbyEditFragment newInstance() {
        Bundle args = new Bundle();
        HobbyEditFragment fragment = new HobbyEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hobby_edit_label;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // Order matters: initView creates mPresenter and mAdapter, initData needs both, and
        // initListener attaches to mAdapter.
        initView();
        initData();
        initListener();
    }

    @Override
    public void setPresenter(HobbyEditContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 设置AddPreferenceBean对象
     */
    public void setUserPreferenceBean(AddPreferenceBean addPreferenceBean) {
        mUserPreferenceBean = addPreferenceBean;
    }


    private void initView() {
        // The constructor calls setPresenter(this), which is how mPresenter gets its value; the
        // new object is not otherwise kept here.
        new HobbyEditPresenter(this);
        FlexboxLayoutManager flexbox = new FlexboxLayoutManager(getContext());
        flexbox.setFlexDirection(FlexDirection.ROW);
        flexbox.setFlexWrap(FlexWrap.WRAP);
        flexbox.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexbox);

        mAdapter = new EditLabelAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new EditLabelAnimator());

        // Must come before initData, because getHobbyLabelList calls setListData on this adapter.
        mPresenter.setPresenterAdapter(mAdapter);

    }

    private void initData() {
        mPresenter.getHobbyLabelList();
    }

    private void initListener() {
        mAdapter.setClickListener(new EditLabelAdapter.LabelClickCallBack() {
            @Override
            public void myLabelClick(EditLabelBean.ListBean bean, int position) {
                // Skips the tap while a move animation is still running, so positions are not
                // changed again mid-animation.
                if (!recyclerView.isAnimating()) {
                    mPresenter.deleteMyLabel(position);
                }
            }

            @Override
            public void moreLabelClick(EditLabelBean.ListBean bean, int position) {
                if (!recyclerView.isAnimating()) {
                    mPresenter.chooseMoreLabel(position);
                }

            }

            @Override
            public void goSearchIntent() {
                Intent intent = new Intent(getContext(), SearchAddLabelActivity.class);
                // Sends the current labels as JSON plus type 5; request code 200 is the one
                // onActivityResult checks.
                intent.putExtra("args_later_my_label", mPresenter.getLaterMyLabelStr());
                intent.putExtra("args_activity_type", 5);
                startActivityForResult(intent, 200);
            }

            @Override
            public void changeBatchLabels() {
                mPresenter.changeBatchLabels();
            }

            // Dragging is not handled on this page.
            @Override
            public void longClickStartGrag(RecyclerView.ViewHolder holder) {

            }

        });
    }

    /**
     * 获取当前个人爱好的标签字符串
     */
    public String getHobbyLidLabelString() {
        // Comma-joined label ids, or an empty string when there are none.
        return mPresenter.getHobbyLidLabelString();
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public AddPreferenceBean getUserPreferenceBean() {
        return mUserPreferenceBean;
    }

    /**
     * The host must be an OrgEditActivity, otherwise this cast throws ClassCastException.
     */
    @Override
    public void changeTopBarCount(int size) {
        ((OrgEditActivity) getActivity()).setActivityHobbyCount(size);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search request (code 200) that carries data is
        // processed.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            // The search screen returns the edited label list as JSON under the same key that was
            // sent. The presenter rebuilds the list from it, and the top bar shows its size.
            List<EditLabelBean.ListBean> fromSearchList = new Gson().fromJson(data.getExtras().getString("args_later_my_label"), new TypeToken<List<EditLabelBean.ListBean>>() {
            }.getType());
            mPresenter.fromSearchChangeSetData(fromSearchList);
            changeTopBarCount(fromSearchList.size());
        }
    }
}
