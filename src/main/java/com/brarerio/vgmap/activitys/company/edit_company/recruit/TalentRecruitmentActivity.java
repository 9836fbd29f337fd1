/*
 * Hosts the recruitment list for one company, identified by the int extra rbiid on the launching
 * intent, which falls back to 0 when absent. Setup runs from initData2. Tapping the top bar's
 * right text opens EditRecruitActivity with a new JobBean.ListBean and false as its flag. A
 * RecruitListFragment for the same rbiid is placed in the container.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.EditRecruitActivity;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.JobBean;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.recruit_list.RecruitListFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.weigets.TopBar;

public class TalentRecruitmentActivity extends BaseActivity {

    /**
     * Bound by the companion binding class before setupViews uses it.
     */
    @BindView(R.id.top_bar)
    TopBar mTopBar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_talent_recruitment;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        setupViews();
        initData();
    }

    protected void setupViews() {
        mTopBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is read on each tap, so the editor always gets the rbiid this
                // activity was started with.
                EditRecruitActivity.start(TalentRecruitmentActivity.this,
                        new JobBean.ListBean(),
                        false,
                        getIntent().getIntExtra("rbiid", 0)
                );
            }
        });

        RecruitListFragment fragment = RecruitListFragment.newInstance(getIntent().getIntExtra("rbiid", 0), true);
        // Added only when the container is empty, so a recreated activity keeps its restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    /**
     * Empty hook, called after setupViews.
     */
    protected void initData() {

    }
}
