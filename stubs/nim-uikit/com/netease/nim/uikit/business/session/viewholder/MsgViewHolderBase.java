package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NIM UIKit's message row: the sender's avatar and name (anonymous ones in an
 * anonymous team); avatar clicks go to the app's SessionEventListener.
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<MsgAdapter, BaseViewHolder, IMMessage> {

    public MsgViewHolderBase(MsgAdapter adapter) {
        super(adapter);
    }

    protected abstract void bindContent(BaseViewHolder holder, IMMessage message);

    /**
     * Only the avatar, the sender's name and the content are bound here. The UIKit's message row
     * also shows the message time and the sending state, which this stub never draws.
     */
    @Override
    public void convert(BaseViewHolder holder, final IMMessage message, int position, boolean isScrolling) {
        final MsgAdapter adapter = getAdapter();
        String from = message.getFromAccount();
        HeadImageView head = holder.getView(R.id.img_head);
        TextView name = holder.getView(R.id.tv_name);
        head.loadBuddyAvatarHasAnony(from, adapter.isAnonymous());
        if (adapter.isAnonymous()) {
            name.setText(UserInfoHelper.getUserNameAnonyPriority(from));
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
            name.setText(TeamHelper.getDisplayNameWithoutMe(message.getSessionId(), from));
        } else {
            name.setText(UserInfoHelper.getUserName(from));
        }
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NimUIKitImpl.getSessionListener() != null) {
                    NimUIKitImpl.getSessionListener().onAvatarClicked(v.getContext(), message, adapter.getTeamType());
                }
            }
        });
        head.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (NimUIKitImpl.getSessionListener() != null) {
                    NimUIKitImpl.getSessionListener().onAvatarLongClicked(v.getContext(), message);
                }
                return true;
            }
        });
        bindContent(holder, message);
    }
}
