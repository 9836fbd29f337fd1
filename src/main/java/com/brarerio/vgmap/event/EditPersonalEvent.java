/*
 * Empty marker event; with no fields, only its type carries meaning.
 */
package com.brarerio.vgmap.event;

//编辑
public class EditPersonalEvent {

    public EditPersonalEvent(){}
}
