/*
 * Declares no methods; OrgListFilterCountRepository implements it as a bare type.
 */
package com.brarerio.vgmap.data.org_list_filter_count;

public interface IOrgListFilterCountRepository {

}
