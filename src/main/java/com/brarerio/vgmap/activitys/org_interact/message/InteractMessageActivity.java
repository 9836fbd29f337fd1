package com.brarerio.vgmap.activitys.org_interact.message;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

/**
 * Hosts the interaction message list inside the shared base list layout.
 */
public class InteractMessageActivity extends BaseActivity{
  @Override
  protected void initViews3() {
    super.initViews3();
    FragmentManager fragmentManager=getSupportFragmentManager();
    FragmentTransaction transaction=fragmentManager.beginTransaction();
    // The fragment is added each time initViews3 runs, with no check for an existing fragment.
    transaction.add(R.id.fragment_container,new InteractMessageListFragment());
    transaction.commit();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_base_list;
  }

  @Override
  protected String getPageName() {
    return "互动消息";
  }
}
