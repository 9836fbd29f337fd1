/*
 * Bus event wrapping a market list bean. The bean can be read from the public field or from the
 * getter.
 */
package com.brarerio.vgmap.activitys.visitor_records.event;

import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;

public class OrgListBeanEvent {

    public NewConcrenMarketListBeans marketListBean;

    public OrgListBeanEvent(NewConcrenMarketListBeans marketListBean) {
        this.marketListBean = marketListBean;
    }

    public NewConcrenMarketListBeans getMarketListBean() {
        return marketListBean;
    }
}
