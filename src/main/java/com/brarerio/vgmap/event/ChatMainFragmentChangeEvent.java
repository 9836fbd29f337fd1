package com.brarerio.vgmap.event;

// IM 列表切换
public class ChatMainFragmentChangeEvent {
}
