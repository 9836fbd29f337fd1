package com.netease.nim.uikit.business.recent.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the NIM UIKit's recent chat row: avatar, name (the team's or the user's), digest of
 * the last message, its time and the unread count.
 */
public abstract class RecentViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, RecentContact> {

    protected HeadImageView imgHead;
    protected TextView tvNickname;
    protected TextView tvMessage;
    protected TextView tvDatetime;
    protected TextView tvUnread;
    protected TextView tvAgeAndSex;

    public RecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    protected abstract String getContent(RecentContact recent);

    @Override
    public void convert(BaseViewHolder holder, RecentContact recent, int position, boolean isScrolling) {
        imgHead = holder.getView(R.id.img_head);
        tvNickname = holder.getView(R.id.tv_nickname);
        tvMessage = holder.getView(R.id.tv_message);
        tvDatetime = holder.getView(R.id.tv_date);
        tvUnread = holder.getView(R.id.tv_count);
        tvAgeAndSex = holder.getView(R.id.tv_age_info);

        if (recent.getSessionType() == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(recent.getContactId());
            tvNickname.setText(team != null && !TextUtils.isEmpty(team.getName()) ? team.getName() : "群聊");
            imgHead.loadUrl(team == null ? null : team.getIcon());
        } else {
            tvNickname.setText(UserInfoHelper.getUserName(recent.getContactId()));
            imgHead.loadBuddyAvatarHasAnony(recent.getContactId(), false);
        }
        tvMessage.setText(getContent(recent));
        // Only hour and minute are shown, so a message from an earlier day looks like one from
        // today. The NIM UIKit shows a date for older messages.
        tvDatetime.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(recent.getTime())));
        tvUnread.setVisibility(recent.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        tvUnread.setText(String.valueOf(recent.getUnreadCount()));
        updateP2POrTeamTypeLabel(recent);
    }

    /** Shows the avatar; this app shows no age/sex label here. */
    protected void updateP2POrTeamTypeLabel(RecentContact recent) {
        imgHead.setVisibility(View.VISIBLE);
        tvAgeAndSex.setVisibility(View.GONE);
    }
}
