package com.brarerio.vgmap.event;

//购买成功后刷新小程序权益
public class SmallAppBuyChangeEvent {
}
