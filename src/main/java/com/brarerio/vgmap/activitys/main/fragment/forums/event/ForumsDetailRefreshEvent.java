package com.brarerio.vgmap.activitys.main.fragment.forums.event;

/**
 * 论坛详情刷新事件
 */
public class ForumsDetailRefreshEvent {
}
