package com.brarerio.vgmap.event;

/**
 * 点击标题收缩event
 */

public class RecommendShrinkEven {
}
