package com.brarerio.vgmap.event;

/**
 * 发布成功失败删除之后点击title返回顶部
 */

public class MineToTopEvent {
}
