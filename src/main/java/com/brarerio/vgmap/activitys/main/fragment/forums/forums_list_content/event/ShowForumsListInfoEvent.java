package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.event;

/**
 * 显示论坛列表信息的事件
 */
public class ShowForumsListInfoEvent {
}
