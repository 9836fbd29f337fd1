/*
 * Fieldless marker class; its type is the only thing a receiver can match.
 */
package com.brarerio.vgmap.event;

public class SelectImFragmentEvent {
    //选择展示消息
}
