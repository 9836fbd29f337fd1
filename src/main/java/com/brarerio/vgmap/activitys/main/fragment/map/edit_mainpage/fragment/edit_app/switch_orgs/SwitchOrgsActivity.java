/*
 * Activity screen whose only logic here is supplying the activity_switch_orgs layout to
 * BaseActivity.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.switch_orgs;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class SwitchOrgsActivity extends BaseActivity {
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_switch_orgs;
	}
}
