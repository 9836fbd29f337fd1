/*
 * Empty marker event; with no fields, only its type carries meaning.
 */
package com.brarerio.vgmap.event;

//登陆成功，获取机构详情数据
public class PersonalCallEvent {

    public PersonalCallEvent(){}
}
