/*
 * Lets a page fragment tell its activity whether the publish button for a given page index is
 * enabled.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.adapter;

/**
 * 用于与activity交换消息的接口
 */
public interface FragmentInfoChangeListener {
    void setPublishBtnStatus(int index, boolean isEnable);
}
