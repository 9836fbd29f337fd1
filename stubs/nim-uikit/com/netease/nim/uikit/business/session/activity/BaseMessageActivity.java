/*
 * A chat screen is built in code as one activity with a fixed bar of three actions, a text box and
 * a send button. The NIM UIKit puts the message list and input panel in a fragment and takes its
 * actions from the session's customization.
 */
package com.netease.nim.uikit.business.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.wrapper.VgMapNimToolBarOptions;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions_new.AlbumPhotoAndVideoAction;
import com.netease.nim.uikit.business.session.actions_new.CameraPhotoAction;
import com.netease.nim.uikit.business.session.actions_new.CameraVideoAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the NIM UIKit's chat screen: the session's messages, and an input bar with the
 * picture/video actions, a text box and "发送". Results of screens an action started go back to
 * that action.
 */
public abstract class BaseMessageActivity extends UI implements ModuleProxy {

    protected static final String EXTRA_ACCOUNT = "account";

    protected String sessionId;
    protected Container container;
    protected final List<IMMessage> messages = new ArrayList<>();
    protected MsgAdapter adapter;
    protected RecyclerView recyclerView;
    protected EditText editText;
    private List<BaseAction> actions;

    private final NimUIKitImpl.AitListener aitListener = new NimUIKitImpl.AitListener() {
        @Override
        public void addAitMessage(IMMessage message) {
            editText.append("@" + UserInfoHelper.getUserName(message.getFromAccount()) + " ");
        }
    };

    protected abstract SessionTypeEnum getSessionType();

    /** The team type code shown to SessionEventListener, null in a P2P chat. */
    protected abstract String getTeamType();

    protected abstract boolean isAnonymous();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        container = new Container(this, sessionId, getSessionType(), this);
        LinearLayout toolBar = setToolBar(new VgMapNimToolBarOptions());
        onToolBar(toolBar);

        recyclerView = new RecyclerView(this);
        recyclerView.setId(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgAdapter(messages, container, getTeamType(), isAnonymous());
        recyclerView.setAdapter(adapter);
        addBody(recyclerView, 1);
        addBody(makeInputBar(), 0);
        loadMessages();
    }

    /** Lets a chat put its own buttons on the title bar. */
    protected void onToolBar(LinearLayout toolBar) {
    }

    private View makeInputBar() {
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = ScreenUtil.dip2px(6);
        bar.setPadding(pad, pad, pad, pad);
        actions = new ArrayList<BaseAction>(Arrays.asList(new CameraPhotoAction(), new CameraVideoAction(),
                new AlbumPhotoAndVideoAction()));
        for (int i = 0; i < actions.size(); i++) {
            final BaseAction action = actions.get(i);
            action.setIndex(i);
            action.setContainer(container);
            ImageView button = new ImageView(this);
            button.setImageResource(action.getIconResId());
            button.setContentDescription(getString(action.getTitleId()));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick();
                }
            });
            bar.addView(button, new LinearLayout.LayoutParams(ScreenUtil.dip2px(32), ScreenUtil.dip2px(32)));
        }
        editText = new EditText(this);
        editText.setId(R.id.et_content);
        bar.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(this);
        send.setId(R.id.tv_comment_send);
        send.setText("发送");
        send.setPadding(pad, pad, pad, pad);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                sendMessage(MessageBuilder.createTextMessage(sessionId, getSessionType(), text));
                editText.setText("");
            }
        });
        bar.addView(send);
        return bar;
    }

    /**
     * History is loaded once here, and this stub never listens for incoming messages, so messages
     * that arrive while the screen is open are not shown. The NIM UIKit observes received messages
     * and adds them.
     */
    private void loadMessages() {
        NIMClient.getService(MsgService.class).queryMessageList(sessionId, getSessionType())
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (code == 200 && result != null && !isFinishing()) {
                            messages.clear();
                            messages.addAll(result);
                            adapter.notifyDataSetChanged();
                            scrollToBottom();
                        }
                    }
                });
    }

    @Override
    public void sendMessage(final IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (isFinishing()) {
                    return;
                }
                if (code == 200) {
                    // A message joins the list only after the server accepts it. The NIM UIKit
                    // shows it at once while it is sending and marks a failure on the message
                    // itself.
                    messages.add(message);
                    adapter.notifyItemInserted(messages.size() - 1);
                    scrollToBottom();
                    onMessageSent(message);
                } else {
                    ToastHelper.showToast(BaseMessageActivity.this, "发送失败：" + code);
                }
            }
        });
    }

    /** Called once the server has taken a message. */
    protected void onMessageSent(IMMessage message) {
    }

    private void scrollToBottom() {
        if (!messages.isEmpty()) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, getSessionType());
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, getSessionType());
        NimUIKitImpl.setAitListener(aitListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        if (NimUIKitImpl.getAitListener() == aitListener) {
            NimUIKitImpl.setAitListener(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        } else {
            onOtherActivityResult(requestCode, resultCode, data);
        }
    }

    /** Results of screens no action of the input bar started. */
    protected void onOtherActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
