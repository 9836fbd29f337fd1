/*
 * Carries one boolean, isBlackText, with no no-arg constructor to default it.
 */
package com.brarerio.vgmap.event;

public class SystemBarEvent {
    public boolean isBlackText;

    public SystemBarEvent(boolean isBlackText){
        this.isBlackText = isBlackText;
    }
}
