package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.event;

/**
 * 论坛列表加载成功事件
 */
public class ForumsListLoadSuccessEvent {
}
