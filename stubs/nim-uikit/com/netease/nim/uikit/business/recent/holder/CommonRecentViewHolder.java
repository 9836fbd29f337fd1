package com.netease.nim.uikit.business.recent.holder;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Stand-in for the NIM UIKit's row of an ordinary chat: the last text, or the app's digest of a
 * picture / video ("[图片]" / "[视频]" when the app gives none).
 */
public class CommonRecentViewHolder extends RecentViewHolder {

    public CommonRecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getContent(RecentContact recent) {
        if (recent.getMsgType() == MsgTypeEnum.text) {
            return recent.getContent();
        }
        RecentContactsFragment.RecentContactAdapter adapter = (RecentContactsFragment.RecentContactAdapter) getAdapter();
        String digest = adapter.getCallback() == null ? null
                : adapter.getCallback().getDigestOfAttachment(recent, recent.getAttachment());
        if (digest != null) {
            return digest;
        }
        return recent.getMsgType() == MsgTypeEnum.image ? "[图片]" : "[视频]";
    }
}
