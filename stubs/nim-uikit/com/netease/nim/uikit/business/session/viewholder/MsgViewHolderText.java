package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.recent.constants.SystemMsgConstants;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * Stand-in for the NIM UIKit's text message row. A system message (from the system account, with
 * a type/id extension) goes to the app's SystemMsgListener when clicked.
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    public interface SystemMsgListener {
        void onClickSystemMsg(Context context, Map<String, Object> stringObjectMap);
    }

    public MsgViewHolderText(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContent(BaseViewHolder holder, final IMMessage message) {
        TextView content = holder.getView(R.id.tv_content);
        // The content is shown as plain text. The UIKit's text row turns emoji codes in the text
        // into images.
        content.setText(message.getContent());
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemMsgConstants.SYSTEM_MSG_IM_ID.equals(message.getFromAccount())
                        && message.getRemoteExtension() != null && NimUIKitImpl.getSystemMsgListener() != null) {
                    NimUIKitImpl.getSystemMsgListener().onClickSystemMsg(v.getContext(), message.getRemoteExtension());
                }
            }
        });
    }
}
