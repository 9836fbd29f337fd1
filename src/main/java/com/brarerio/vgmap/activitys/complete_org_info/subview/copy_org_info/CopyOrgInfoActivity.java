/*
 * Hosts CopyOrgInfoFragment for one organization. The org JSON extra is parsed into a
 * MarkerListBean.ListBean, and its rbiid is replaced by the separate rbiid extra. The bean is kept
 * in a static field and handed to the fragment again as JSON.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.copy_org_info;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.subview.copy_org_info.copy_org.CopyOrgInfoFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MarkerListBean;

public class CopyOrgInfoActivity extends BaseActivity {

    public static final String ARG_JSON = "json_bean";
    public static String ORG_INFO = "org";
    /**
     * Because this field is static, it is overwritten each time initViews3 runs and it outlives
     * this activity instance.
     */
    public static MarkerListBean.ListBean bean = null;
    public static String ORG_RBIID = "rbiid";

    @Override
    protected void initViews3() {
        super.initViews3();
        String org = getIntent().getStringExtra(ORG_INFO);
        bean = new Gson().fromJson(org, MarkerListBean.ListBean.class);
        // The rbiid extra must be decimal integer text, because parseInt throws otherwise,
        // including when the extra is absent.
        bean.rbiid = Integer.parseInt(getIntent().getStringExtra(ORG_RBIID));

        // Added only when the container is empty, so a recreated activity keeps its restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, initFragment()).commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_list;
    }

    private Fragment initFragment(){
        Fragment targetFrag = new CopyOrgInfoFragment();
        Bundle sFragArg = new Bundle();
        // Serialized after rbiid is set, so the fragment sees the id taken from the rbiid extra.
        sFragArg.putString(ARG_JSON, new Gson().toJson(bean));
        targetFrag.setArguments(sFragArg);
        return targetFrag;
    }
}
