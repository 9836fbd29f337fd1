/*
 * Hosts the interaction message list fragment in the fragment container of the shared base list
 * layout, and names the page through getPageName.
 */
package com.brarerio.vgmap.activitys.org_interact.message;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class InteractMessageActivity extends BaseActivity{
  @Override
  protected void initViews3() {
    super.initViews3();
    FragmentManager fragmentManager=getSupportFragmentManager();
    // The fragment is added only when none exists, so a recreated activity keeps the restored one.
    if (fragmentManager.findFragmentById(R.id.fragment_container)==null) {
      FragmentTransaction transaction=fragmentManager.beginTransaction();
      transaction.add(R.id.fragment_container,new InteractMessageListFragment());
      transaction.commit();
    }
  }

  @Override
  protected int getLayoutResId() {
    // This shared layout must provide fragment_container, which initViews3 looks up and fills.
    return R.layout.activity_base_list;
  }

  @Override
  protected String getPageName() {
    return "互动消息";
  }
}
