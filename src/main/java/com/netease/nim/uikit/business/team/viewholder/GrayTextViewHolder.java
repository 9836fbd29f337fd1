/*
 * Renders a section row of the team member list. Each bind looks up the type and count text views,
 * then writes the bean's type and a count line. convert calls inflate before refresh because
 * refresh uses the fields that inflate sets, and the lookup is repeated on every bind because the
 * holder object can serve different rows.
 */
package com.netease.nim.uikit.business.team.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.team.model.MemberTypeAndCountBean;
import com.netease.nim.uikit.business.team.model.VgMapTeamMemberItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;

public class GrayTextViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, VgMapTeamMemberItem<MemberTypeAndCountBean>> {

    private TextView tvMemberType;
    private TextView tvMemberCount;

    public GrayTextViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, VgMapTeamMemberItem<MemberTypeAndCountBean> data, int position, boolean isScrolling) {
        inflate(holder);
        refresh(data.getModel());
    }

    public void inflate(BaseViewHolder holder) {
        tvMemberType = holder.getView(R.id.tv_member_type);
        tvMemberCount = holder.getView(R.id.tv_member_count);
    }

    public void refresh(MemberTypeAndCountBean model) {
        tvMemberType.setText(model.type);
        // The count is concatenated without formatting; a count of 12 reads 共12人.
        tvMemberCount.setText("共" + model.count + "人");
    }
}
