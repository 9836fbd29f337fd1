package com.brarerio.vgmap.event;

//插入扫码用户，刷新老师详情
public class SpalshTeacherEvent {
}
