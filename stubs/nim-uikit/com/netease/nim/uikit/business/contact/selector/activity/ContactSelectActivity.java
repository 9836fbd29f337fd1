package com.netease.nim.uikit.business.contact.selector.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.wrapper.VgMapNimToolBarOptions;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NIM UIKit's contact selector: lists the logged-in account's friends (less those
 * the option leaves out); "确定" returns the accounts chosen in RESULT_DATA.
 */
public class ContactSelectActivity extends UI {

    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String RESULT_DATA = "RESULT_DATA";

    public static class Option implements Serializable {
        public String title = "选择联系人";
        public boolean multi = true;
        /** Accounts not offered (e.g. already in the team). */
        public ArrayList<String> itemDisableFilter = new ArrayList<>();
    }

    private final List<String> accounts = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Option option = (Option) getIntent().getSerializableExtra(EXTRA_DATA);
        if (option == null) {
            option = new Option();
        }
        VgMapNimToolBarOptions toolBar = new VgMapNimToolBarOptions();
        toolBar.titleString = option.title;
        setToolBar(toolBar);

        for (String account : NIMClient.getService(FriendService.class).getFriendAccounts()) {
            // Accounts in itemDisableFilter are left out of the list entirely in this stub. In the
            // NIM UIKit, the disable filter still lists those contacts but does not let them be
            // picked.
            if (!option.itemDisableFilter.contains(account)) {
                accounts.add(account);
            }
        }
        List<String> names = new ArrayList<>();
        for (String account : accounts) {
            names.add(UserInfoHelper.getUserName(account));
        }
        listView = new ListView(this);
        listView.setChoiceMode(option.multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, option.multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, names));
        addBody(listView, 1);

        TextView confirm = new TextView(this);
        confirm.setId(R.id.tv_confirm);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, ScreenUtil.dip2px(14), 0, ScreenUtil.dip2px(14));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> selected = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < accounts.size(); i++) {
                    if (checked != null && checked.get(i)) {
                        selected.add(accounts.get(i));
                    }
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT_DATA, selected));
                finish();
            }
        });
        addBody(confirm, 0);
    }
}
