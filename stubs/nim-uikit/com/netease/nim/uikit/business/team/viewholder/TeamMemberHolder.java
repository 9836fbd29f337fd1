/*
 * Builds a vertical cell with a 48dp avatar, a one-line name and a role label. refresh casts the
 * item and the adapter to the team member types. It uses the anonymous name when the adapter marks
 * the team as anonymous. It shows the role label only for desc "owner" or "admin", and passes
 * avatar clicks to the adapter's listener when one is set.
 */
package com.netease.nim.uikit.business.team.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.team.adapter.TeamMemberAdapter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * Stand-in for the NIM UIKit's TeamMemberHolder: one member cell of the team grid (avatar, name,
 * role); a click on the avatar goes to the adapter's event listener.
 */
public class TeamMemberHolder extends TViewHolder {

    public interface TeamMemberHolderEventListener {
        void onHeadImageViewClick(String account);
    }

    private HeadImageView headImageView;
    private TextView nameView;
    private TextView roleView;

    @Override
    protected View inflate() {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, ScreenUtil.dip2px(8), 0, ScreenUtil.dip2px(8));
        headImageView = new HeadImageView(context);
        cell.addView(headImageView, new LinearLayout.LayoutParams(ScreenUtil.dip2px(48), ScreenUtil.dip2px(48)));
        nameView = new TextView(context);
        nameView.setSingleLine();
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        nameView.setTextColor(Color.DKGRAY);
        cell.addView(nameView);
        roleView = new TextView(context);
        roleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        roleView.setTextColor(Color.GRAY);
        cell.addView(roleView);
        return cell;
    }

    @Override
    protected void refresh(Object item) {
        final TeamMemberAdapter.TeamMemberItem member = (TeamMemberAdapter.TeamMemberItem) item;
        final TeamMemberAdapter memberAdapter = (TeamMemberAdapter) adapter;
        boolean anonymous = memberAdapter.isAnonymousTeam();
        headImageView.loadBuddyAvatarHasAnony(member.getAccount(), anonymous);
        nameView.setText(anonymous ? UserInfoHelper.getUserNameAnonyPriority(member.getAccount())
                : TeamHelper.getDisplayNameWithoutMe(member.getTid(), member.getAccount()));
        if ("owner".equals(member.getDesc())) {
            roleView.setText("群主");
            roleView.setVisibility(View.VISIBLE);
        } else if ("admin".equals(member.getDesc())) {
            roleView.setText("管理员");
            roleView.setVisibility(View.VISIBLE);
        } else {
            roleView.setVisibility(View.GONE);
        }
        headImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberAdapter.getEventListener() != null) {
                    memberAdapter.getEventListener().onHeadImageViewClick(member.getAccount());
                }
            }
        });
    }
}
