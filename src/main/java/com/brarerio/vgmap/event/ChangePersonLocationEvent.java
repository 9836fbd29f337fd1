/*
 * Empty marker event; with no fields, only its type carries meaning.
 */
package com.brarerio.vgmap.event;

//切换地理位置
public class ChangePersonLocationEvent {

    public ChangePersonLocationEvent(){}
}
