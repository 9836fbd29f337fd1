package com.brarerio.vgmap.event;

//添加老师成功,刷新老师详情
public class RefreshTeacherEvent {
}
