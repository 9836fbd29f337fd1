package com.netease.nim.uikit.common.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * Stand-in for the NIM UIKit's base screen: a title bar made from ToolBarOptions above the
 * screen's own views (built in code, the UIKit's layouts are not part of this app).
 */
public abstract class UI extends AppCompatActivity {

    private LinearLayout root;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        setContentView(root);
    }

    /** Puts the title bar on top; the bar is returned so a screen can add buttons to its end. */
    public LinearLayout setToolBar(ToolBarOptions options) {
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(ScreenUtil.dip2px(12), 0, ScreenUtil.dip2px(12), 0);
        if (options.isNeedNavigate) {
            ImageView back = new ImageView(this);
            back.setImageResource(options.navigateId);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            bar.addView(back, new LinearLayout.LayoutParams(ScreenUtil.dip2px(32), ScreenUtil.dip2px(32)));
        }
        titleView = new TextView(this);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(options.titleString);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        root.addView(bar, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(50)));
        return bar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** Adds a view below the title bar; a weight of 1 gives it the remaining height. */
    protected void addBody(View view, float weight) {
        root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                weight > 0 ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT, weight));
    }
}
