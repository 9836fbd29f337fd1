/*
 * Fieldless marker class; its type is the only thing a receiver can match.
 */
package com.brarerio.vgmap.event;

public class RefreshDynamicEvent {
    //刷新机构动态
}
