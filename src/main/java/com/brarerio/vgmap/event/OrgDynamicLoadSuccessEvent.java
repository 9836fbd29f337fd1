/*
 * Fieldless marker class; its type is the only thing a receiver can match.
 */
package com.brarerio.vgmap.event;

public class OrgDynamicLoadSuccessEvent {
    //通知“精彩瞬间”获取数据
}
