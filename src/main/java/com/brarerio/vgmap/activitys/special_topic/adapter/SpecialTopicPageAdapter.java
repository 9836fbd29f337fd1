/*
 * Supplies the four pages of a special-topic pager. Each page's fragment is created through a
 * factory that receives the stored topic id and type.
 */
package com.brarerio.vgmap.activitys.special_topic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.TabCourseFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.TabTeacherFragment;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.MonthSelectedListFragment;
import com.brarerio.vgmap.activitys.special_topic.st_org.SpeTopicOrgFragment;

public class SpecialTopicPageAdapter extends FragmentPagerAdapter {
  private String tid;
  private String tType;
  private String district;

  public SpecialTopicPageAdapter(FragmentManager fm, String tid, String tType, String district) {
    super(fm);
    this.tid = tid;
    this.tType = tType;
    this.district = district;
  }

  /**
   * Changes only the id given to fragments built by later getItem calls. FragmentPagerAdapter
   * reuses fragments it has already added, so those keep the old id.
   */
  public void setTid(String tid) {
    this.tid = tid;
  }

  /**
   * Position 0 also receives district, and positions 1 and 3 pass false as a third argument. Any
   * position above 2 falls through to the last branch, and getCount limits positions to 0 through
   * 3.
   */
  @Override
  public Fragment getItem(int position) {
    return position == 0 ? SpeTopicOrgFragment.newInstance(tid, tType, district)
        : position == 1 ? TabTeacherFragment.newInstance(tid, tType, false)
            : position == 2 ? MonthSelectedListFragment.newInstance(tid, tType)
                : TabCourseFragment.newInstance(tid, tType, false);
  }

  @Override
  public int getCount() {
    return 4;
  }
}
