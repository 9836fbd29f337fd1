package com.brarerio.vgmap.event;

/**
 * 点击切换到地图
 */

public class ClickMapEvent {
}
