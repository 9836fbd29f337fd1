/*
 * Builds one summary row from aggregate counts: the totals in a map bean are copied into a list
 * bean whose name reports how many organisations it covers, a count fixed when the mapper is
 * constructed.
 */
package com.brarerio.vgmap.mapper;

import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;

/**
 * to {@link NewConcrenMarketListBeans.ListBean}
 */

public class NewConcernMarkerListBeanMapper implements Mapper<NewConcrenMarketListBeans.MapBean, NewConcrenMarketListBeans.ListBean> {
    /**
     * Set once in the constructor and read on every transform call.
     */
    private int orgCount;

    public NewConcernMarkerListBeanMapper(int orgCount) {
        this.orgCount = orgCount;
    }

    @Override
    public NewConcrenMarketListBeans.ListBean transform(NewConcrenMarketListBeans.MapBean mapBean) {
        NewConcrenMarketListBeans.ListBean bean = new NewConcrenMarketListBeans.ListBean();
        // E.g. orgCount 3 gives "全部3家机构".
        bean.rbioname = "全部" + orgCount + "家机构";

        bean.orgviscnt = mapBean.orgviscnt;
        bean.newviscnt = mapBean.newviscnt;
        bean.allfanscnt = mapBean.allfanscnt;
        bean.rescnt = mapBean.rescnt;
        bean.comcnt = mapBean.comcnt;
        // The two credit counts cross over: tomycrecnt fills creditnum and mycrecnt fills
        // tocreditnum.
        bean.creditnum = mapBean.tomycrecnt;
        bean.tocreditnum = mapBean.mycrecnt;
        bean.callnum = mapBean.callcnt;
        bean.worcnt = mapBean.worcnt;
        bean.likcnt = mapBean.likcnt;
        // The ids are fixed here, not copied from the source: 0 and an empty string.
        bean.rbiid = 0;
        bean.orgid = "";
        bean.newscomcnt = mapBean.newscomcnt;
        bean.newslikcnt = mapBean.newslikcnt;

        return bean;
    }
}
