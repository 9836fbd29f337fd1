/*
 * Concrete class for the one-method search interface, created with a no-argument constructor.
 */
package com.brarerio.vgmap.activitys.prefrence_set.search_org.model;

public class AttendSearchOrgImpl implements AddtendSearchOrgModel {


    public AttendSearchOrgImpl() {
    }

    @Override
    public void searchOrg(String orgName) {
    }
}
