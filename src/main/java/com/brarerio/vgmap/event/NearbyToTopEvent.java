/*
 * Fieldless signal; receivers match it by type and nothing else.
 */
package com.brarerio.vgmap.event;

/**
 * 置顶,回到顶部
 */

public class NearbyToTopEvent {
    public NearbyToTopEvent(){

    }
}
