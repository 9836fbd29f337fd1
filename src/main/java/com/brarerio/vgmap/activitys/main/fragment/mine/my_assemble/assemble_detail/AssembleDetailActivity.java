/*
 * Activity that supplies activity_assemble_detail to BaseActivity as its layout and, in the
 * initViews3 hook, runs the base setup before its own view and data steps.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble.assemble_detail;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class AssembleDetailActivity extends BaseActivity {
    public static final String ARG_ASSEMBLE_BEAN = "arg_assemble";
    public static final int RES_ASSEMBLE = 129;




    @Override
    protected int getLayoutResId() {
        return R.layout.activity_assemble_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    private void initView(){

    }

    private void initData(){

    }

}
