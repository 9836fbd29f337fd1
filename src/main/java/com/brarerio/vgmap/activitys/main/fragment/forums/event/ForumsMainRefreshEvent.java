package com.brarerio.vgmap.activitys.main.fragment.forums.event;

/**
 * 论坛首页刷新事件
 */
public class ForumsMainRefreshEvent {
}
