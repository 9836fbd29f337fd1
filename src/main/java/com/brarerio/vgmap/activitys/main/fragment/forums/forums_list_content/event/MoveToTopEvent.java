package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.event;

/**
 * 将列表移动到顶部的事件
 */
public class MoveToTopEvent {
}
