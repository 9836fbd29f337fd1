/*
 * Empty marker event; receivers can act only on its type, since it holds no data.
 */
package com.brarerio.vgmap.event;

public class ConcernRedCountReadEvent {
        public ConcernRedCountReadEvent(){

        }
}
