/*
 * Recent-contact row holder for system messages that shows the contact's stored content text
 * unchanged and adjusts the labels of the base row.
 */
package com.netease.nim.uikit.business.recent.holder;

import android.view.View;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class SysTemMsgViewHolder extends RecentViewHolder  {

    public SysTemMsgViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getContent(RecentContact recent) {
        return recent.getContent();
    }

    @Override
    protected void updateP2POrTeamTypeLabel(RecentContact recent) {
        // The base labels are set first so that the visibility changes below override whatever the
        // base chose for this row.
        super.updateP2POrTeamTypeLabel(recent);
        imgHead.setVisibility(View.VISIBLE);
        tvAgeAndSex.setVisibility(View.GONE);

    }


}
