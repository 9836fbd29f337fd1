/*
 * Shows the poster pages for one transfer record in a swipeable pager. The launching Intent
 * supplies a parcelable StartPicTransferData and an int id. When the record's surl is empty, the
 * pager holds only the invite-poster page. Otherwise it holds the check page followed by the
 * invite-poster page. StartPicViewPagerAdapter serves these fragments from a shared list. Results
 * from started activities are passed on to one fragment, picked by the pager's current page index.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.adapter.StartPicViewPagerAdapter;
import com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.inviteposter_fragment.InvitePosterFragmant;
import com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.startpiccheck_fragment.StartPicCheckFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.bean.StartPicTransferData;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述： 开学海报viewpager,fragment切换
 */
public class StartPicViewPagerActivity extends BaseActivity{
    @BindView(R.id.startpic_viewpager)
    ViewPager startpicViewpager;
    /**
     * Read from the Intent in initView; it must be present, because its surl is read right away.
     */
    StartPicTransferData startData;

    /**
     * Page order for the pager; the adapter reads this same list instance, so its order is the
     * page order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private InvitePosterFragmant invitePosterFragmant;
    private StartPicViewPagerAdapter viewPagerAdapter;
    private StartPicCheckFragment startPicCheckFragment;
    public static final String ARG_STARTDATA = "arg_data";
    public static final String ARG_MYRBIID = "arg_myrbiid";
    public int  mRbiid;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_start_pic_view_pager;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
    }

    private void initView() {


        // initView runs from initData2 after super, so the startpicViewpager field has to be bound
        // by then, or setAdapter below fails.
        startData = getIntent().getParcelableExtra(ARG_STARTDATA);
        mRbiid = getIntent().getIntExtra(ARG_MYRBIID, 0);

        // An empty or null surl gives one page, [invite]. Any other value gives two, [check,
        // invite], and page 0 is then the check fragment.
        if (TextUtils.isEmpty(startData.getSurl())){
            //如果没有大图，不显示海报审核fragment
            invitePosterFragmant = InvitePosterFragmant.newInstance(startData);
            fragments.add(invitePosterFragmant);
        }else {
            //海报审核
            startPicCheckFragment = StartPicCheckFragment.newInstance(startData);

            invitePosterFragmant = InvitePosterFragmant.newInstance(startData);

            fragments.add(startPicCheckFragment);
            fragments.add(invitePosterFragmant);
        }


        // The fragment list is filled completely before the adapter is created and attached, so
        // the pager's first count is already final.
        viewPagerAdapter = new StartPicViewPagerAdapter(getSupportFragmentManager(), fragments);
        startpicViewpager.setAdapter(viewPagerAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 将返回结果传给当前显示的Fragment
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0){
            // The current page index is used directly as an index into the support manager's
            // fragment list. With two pages, showing page 1 picks the second fragment in that
            // list.
            getSupportFragmentManager().getFragments().get(startpicViewpager.getCurrentItem())
                    .onActivityResult(requestCode, resultCode, data);
        }
    }
}
