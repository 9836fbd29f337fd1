package com.netease.nim.uikit.business.session.module.list;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderPicture;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Stand-in for the NIM UIKit's message list adapter: one row per message (avatar, sender, then the
 * text or the picture), rows built in code.
 */
public class MsgAdapter extends BaseQuickAdapter<IMMessage> {

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_PICTURE = 1;

    private final Container container;
    private final String teamType;
    private final boolean anonymous;

    /**
     * @param teamType  the team's type code, null in a P2P chat
     * @param anonymous whether senders show their anonymous names and logos
     */
    public MsgAdapter(List<IMMessage> data, Container container, String teamType, boolean anonymous) {
        super(data);
        this.container = container;
        this.teamType = teamType;
        this.anonymous = anonymous;
    }

    public Container getContainer() {
        return container;
    }

    public String getTeamType() {
        return teamType;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    @Override
    protected int getViewType(IMMessage item) {
        return item.getMsgType() == MsgTypeEnum.text ? TYPE_TEXT : TYPE_PICTURE;
    }

    /**
     * Every row gets the same layout, avatar first and content after it, whatever the message's
     * direction. The UIKit's message list instead places the user's own messages on the opposite
     * side from received ones.
     */
    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = ScreenUtil.dip2px(10);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        HeadImageView head = new HeadImageView(context);
        head.setId(R.id.img_head);
        row.addView(head, new LinearLayout.LayoutParams(ScreenUtil.dip2px(40), ScreenUtil.dip2px(40)));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, 0, 0, 0);
        TextView name = new TextView(context);
        name.setId(R.id.tv_name);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(Color.GRAY);
        column.addView(name);
        if (viewType == TYPE_TEXT) {
            TextView content = new TextView(context);
            content.setId(R.id.tv_content);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            content.setTextColor(Color.BLACK);
            column.addView(content);
        } else {
            ImageView picture = new ImageView(context);
            picture.setId(R.id.img_content);
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            column.addView(picture, new LinearLayout.LayoutParams(ScreenUtil.dip2px(120), ScreenUtil.dip2px(120)));
        }
        row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }

    @Override
    protected RecyclerViewHolder createBinder(int viewType) {
        return viewType == TYPE_TEXT ? new MsgViewHolderText(this) : new MsgViewHolderPicture(this);
    }
}
