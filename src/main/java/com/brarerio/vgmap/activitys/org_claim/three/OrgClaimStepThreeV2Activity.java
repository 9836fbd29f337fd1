/*
 * Screen that shares the step-three layout but binds no views and creates no presenter, so it only
 * displays that layout under its own page name.
 */
package com.brarerio.vgmap.activitys.org_claim.three;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class OrgClaimStepThreeV2Activity extends BaseActivity {

    @Override
    protected String getPageName() {
        return "机构认领第三部 填写信息来源界面";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_claim_org_step_three;
    }
}
