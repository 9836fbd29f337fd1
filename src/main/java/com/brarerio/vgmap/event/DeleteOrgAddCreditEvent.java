/*
 * Empty marker event; only its type is meaningful to a receiver.
 */
package com.brarerio.vgmap.event;

//删除机构后，更新信用分

public class DeleteOrgAddCreditEvent {

    public DeleteOrgAddCreditEvent(){}
}
