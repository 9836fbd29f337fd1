package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

/**
 * Reply of the mini-program poster request: appletshaid names the share record the poster page opens.
 */
public class ShareSmallAppData extends BaseResponseBean {

    /**
     * Gson leaves this null when the reply does not contain it.
     */
    public String appletshaid;
}
