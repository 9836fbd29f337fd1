/*
 * Delivers organization types through the callback's onSucceed, or a message through onError.
 */
package com.brarerio.vgmap.activitys.add_org.select_cate;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.CateV2Bean;

import java.util.List;

public interface OrgTypeModelInterface {
    void getOrgTypeData(BaseCallback<List<CateV2Bean>> callback);
}
