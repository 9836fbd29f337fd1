/*
 * Fieldless signal; a receiver matching this class reacts to its arrival alone.
 */
package com.brarerio.vgmap.event;

public class DoubleClickTabOneEvent {

    public DoubleClickTabOneEvent(){

    }

}
