/*
 * Provides the view side of the company dynamic contract as a BaseFragment. newInstance stores an
 * int rbiid and a boolean ismyorg in the argument bundle. The base class inflates the layout
 * returned by getLayoutId, and CompanyDynamicFragment_ViewBinding fills the annotated view fields.
 * initData3 runs the base setup and then initView. isViewFinished hands the base class's
 * isViewFinish result to the presenter, which checks it before updating a bean after a favourite
 * request.
 */
package com.brarerio.vgmap.activitys.company.companydynamic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.base.BaseFragment;

import java.util.List;

public class CompanyDynamicFragment extends BaseFragment implements CompanyDynamicContract.View {

    /**
     * Each annotated field is assigned the view with the given id by the binding class and set
     * back to null when that binding is unbound.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_upload_img_video)
    LinearLayout mLlUploadImgVideo;
    @BindView(R.id.rel_send_bottom)
    RelativeLayout mRelSendBottom;
    @BindView(R.id.rl_release)
    RelativeLayout rlRelease;

    public CompanyDynamicFragment() {
    }

    /**
     * The values can be read back from getArguments() only under the exact keys rbiid and ismyorg.
     */
    public static CompanyDynamicFragment newInstance(int rbiid, boolean ismyorg) {
        CompanyDynamicFragment fragment = new CompanyDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rbiid", rbiid);
        bundle.putBoolean("ismyorg", ismyorg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_dynamic;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        initView();
    }

    private void initView() {





    }


    @Override
    public void setPresenter(CompanyDynamicContract.Presenter presenter) {
    }

    @Override
    public void getStaffListFinish(List<StudentListBean.ListBean> list) {

    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * Delegates to BaseFragment.isViewFinish, so presenter callbacks that arrive after the
     * fragment is gone can skip work on it.
     */
    @Override
    public boolean isViewFinished() {
        return isViewFinish();
    }

    @Override
    public void clickSuccend() {

    }

    @Override
    public void deleteSuccend() {

    }


}
