/*
 * Empty marker class whose instances carry meaning only through their type.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event;

public class StopRvScrollEvent {
}
