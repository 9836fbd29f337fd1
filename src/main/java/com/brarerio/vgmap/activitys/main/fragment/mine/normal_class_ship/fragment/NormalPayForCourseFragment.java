/*
 * Backs the pending-payment course screen for normal organizations. It gives BaseFragment
 * fragment_normal_pay_for_course as its layout, and the matching ViewBinding class injects its
 * list, empty-state, pull-to-refresh and progress views. It holds a list data source, a list of
 * SmallAppPayBean.ListBean records and a string parameter map. Setup starts in initData3, which
 * runs the base setup and then calls initView and initData in that order.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.normal_class_ship.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 普通机构的待付款课程
* */
public class NormalPayForCourseFragment extends BaseFragment{

    /**
     * A host receives a count through rebackPayCourse(int size), and the fragment keeps that
     * listener in mOrgPayCallBack.
     */
    public interface NormalPayCallBack{
        void rebackPayCourse(int size);
    }
    private NormalPayCallBack mOrgPayCallBack;

    @BindView(R.id.recyclerview)
    AutoLoadMoreRecycleView mRecyclerview;
    @BindView(R.id.img_no_data)
    ImageView mImgNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    private BaseListLiveDataSource<SmallAppPayBean> mDataSource;

    private List<SmallAppPayBean.ListBean> mRecordList = new ArrayList<>();

    private Map<String,String> mParamMap = new HashMap<>();

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {

    }

    private void initData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_normal_pay_for_course;
    }
}
