package com.brarerio.vgmap.event;

//添加老师返回
public class AddTeacherEvent {
}
