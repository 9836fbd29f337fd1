/*
 * Hosts the organisation comment list in a fragment. On back it sends the comment count and follow
 * state to the organisation page, with a flag to clear its new-comment mark. No result is set
 * until the fragment has loaded the organisation.
 */
package com.brarerio.vgmap.activitys.org_detail.comments;

import android.content.Intent;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.comments.fragment.OrgCommentsFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.constants.OrgDetailConstants;

/**
 * 机构评论页：承载OrgCommentsFragment，返回时把评论数和关注状态带回机构主页
 */
public class OrgCommentsActivity extends BaseActivity {

    /**
     * 机构主页用0x14请求，0x15返回
     */
    public static final int RESULT_COMMENT = 0x15;

    private OrgCommentsFragment mFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_comments;
    }

    @Override
    protected String getPageName() {
        return "机构评论";
    }

    @Override
    protected void initViews3() {
        // Runs after the layout is set, so the container view exists before the fragment is added.
        super.initViews3();
        // A recreated activity keeps the fragment restored in the container.
        mFragment = (OrgCommentsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mFragment == null) {
            mFragment = new OrgCommentsFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, mFragment)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // `mFragment` was set in `initViews3`, and `getBean()` is null until the fragment has
        // data.
        OrgDetailBean.InfoBean bean = mFragment.getBean();
        // Without data no result is set, so the caller sees the default cancelled result and keeps
        // its old values.
        if (bean != null) {
            Intent data = new Intent();
            data.putExtra(OrgDetailConstants.COMMENT_RESULT_KEY, bean.commentcnt);
            data.putExtra(OrgDetailConstants.COMMENT_ATTETION, bean.isConcern());
            //看过评论后去掉新评论的提示
            data.putExtra(OrgDetailConstants.COMMENT_REMOVE_NEWCOMMENT, true);
            setResult(RESULT_COMMENT, data);
        }
        // The result must be set before `super.onBackPressed()`, which finishes the activity.
        super.onBackPressed();
    }
}
