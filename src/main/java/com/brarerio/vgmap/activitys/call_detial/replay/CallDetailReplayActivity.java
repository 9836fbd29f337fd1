/*
 * Supplies only the layout and the page title to BaseActivity; no intent extras are read and no
 * data is loaded here.
 */
package com.brarerio.vgmap.activitys.call_detial.replay;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

/**
 * 查看回复：打call详情中某条打call的回复页。CallDetailHolder 打开它时不带任何参数，
 * 所以页面只有标题栏和空数据提示。
 */
public class CallDetailReplayActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_call_detail_replay;
    }

    @Override
    protected String getPageName() {
        return "查看回复";
    }
}
