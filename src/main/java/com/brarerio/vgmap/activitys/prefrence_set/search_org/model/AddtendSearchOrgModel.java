/*
 * Declares one operation, searchOrg, that takes a name string and returns nothing.
 */
package com.brarerio.vgmap.activitys.prefrence_set.search_org.model;

public interface AddtendSearchOrgModel {

    void searchOrg(String orgName);
}
