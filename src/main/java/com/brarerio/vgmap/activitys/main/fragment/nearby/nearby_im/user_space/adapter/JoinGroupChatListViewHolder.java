/*
 * Renders one joined-group row from a JoinTeamsBean. bindData first hides the three avatar-area
 * views and sets the name and member count. judgeTeamTypeShowInfo then picks, by teamType, which
 * avatar form is visible (a Glide-loaded icon, an address text badge on a coloured background, or
 * the official marker) and which type label shows. A recommended team finally overrides the label.
 * Because RecyclerView reuses rows, each bind must reset the views that a branch might not touch.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.VgMapUtils;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.bean.UserSpaceInfoBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class JoinGroupChatListViewHolder extends SimpleViewHolder<UserSpaceInfoBean.JoinTeamsBean> {
    @BindView(R.id.img_group_logo)
    CircleImageView imgLogo;
    @BindView(R.id.tv_anonymous_logo)
    TextView tvAnonymousLogo;
    @BindView(R.id.img_official)
    ImageView imgOfficial;
    @BindView(R.id.img_team_type_lable)
    ImageView imgTeamTypeLable;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_count_and_distance)
    TextView mTvCountAndDistance;

    public JoinGroupChatListViewHolder(View view, @Nullable SimpleRecyclerAdapter<UserSpaceInfoBean.JoinTeamsBean> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(UserSpaceInfoBean.JoinTeamsBean joinTeamsBean) {
        // These hides undo whatever a previous item showed in a recycled row, so each branch below
        // only has to turn on its own views.
        imgLogo.setVisibility(View.GONE);
        imgOfficial.setVisibility(View.GONE);
        tvAnonymousLogo.setVisibility(View.GONE);
        mTvGroupName.setText(joinTeamsBean.teamName);
        // The member count gets a fixed suffix; mTvTime is not written here.
        mTvCountAndDistance.setText(joinTeamsBean.peopleNum + "人");
        judgeTeamTypeShowInfo(joinTeamsBean);
    }

    /**
     * Branches on teamType with TextUtils.equals, which returns false for a null teamType, so null
     * falls to the final else. imgTeamTypeLable is not reset in bindData, so branches that leave
     * it alone keep its state from an earlier bind.
     */
    private void judgeTeamTypeShowInfo(UserSpaceInfoBean.JoinTeamsBean joinTeamsBean) {
        if (TextUtils.equals(joinTeamsBean.teamType, "01")) {
            //匿名头像
            imgTeamTypeLable.setVisibility(View.VISIBLE);
            // Type "01" shows the label plus a text badge instead of an image. The badge text is
            // derived from address and its background from iconColour.
            imgTeamTypeLable.setImageResource(R.mipmap.nim_niming_lable);
            tvAnonymousLogo.setVisibility(View.VISIBLE);
            tvAnonymousLogo.setText(VgMapUtils.filterCityLastIndex(joinTeamsBean.address));
            tvAnonymousLogo.setBackgroundResource(VgMapUtils.getAnonymousIconColor(joinTeamsBean.iconColour));

        } else if (TextUtils.equals(joinTeamsBean.teamType, "02")) {
            // Type "02" shows the same label image as "01", but with the loaded icon rather than
            // the text badge.
            imgTeamTypeLable.setVisibility(View.VISIBLE);
            imgTeamTypeLable.setImageResource(R.mipmap.nim_niming_lable);
            imgLogo.setVisibility(View.VISIBLE);
            GlideUtils.displayImage(imgLogo, joinTeamsBean.icon, R.drawable.nim_avatar_group);

        } else if (TextUtils.equals(joinTeamsBean.teamType, "00")) {
            //官方头像
            imgOfficial.setVisibility(View.VISIBLE);
            // Type "00" shows the official marker; the label view is hidden, even though its image
            // is set on the next line.
            imgTeamTypeLable.setVisibility(View.GONE);
            imgTeamTypeLable.setImageResource(R.mipmap.nim_guanfang_lable);
            imgLogo.setVisibility(View.VISIBLE);
            GlideUtils.displayImage(imgLogo, joinTeamsBean.icon, R.drawable.nim_avatar_group);

        } else if (TextUtils.equals(joinTeamsBean.teamType, "")) {
            // An empty teamType shows the icon with its own label image.
            imgTeamTypeLable.setVisibility(View.VISIBLE);
            imgTeamTypeLable.setImageResource(R.mipmap.nim_icon_im_vip);
            imgLogo.setVisibility(View.VISIBLE);
            GlideUtils.displayImage(imgLogo, joinTeamsBean.icon, R.drawable.nim_avatar_group);

        } else if (TextUtils.equals(joinTeamsBean.teamType, "04")) {
            // Type "04" shows the text badge like "01" but hides the label.
            imgTeamTypeLable.setVisibility(View.GONE);
            tvAnonymousLogo.setVisibility(View.VISIBLE);
            tvAnonymousLogo.setText(VgMapUtils.filterCityLastIndex(joinTeamsBean.address));
            tvAnonymousLogo.setBackgroundResource(VgMapUtils.getAnonymousIconColor(joinTeamsBean.iconColour));

        } else {
            // Any other non-null code loads the icon; the label view keeps whatever visibility and
            // image it already had.
            GlideUtils.displayImage(imgLogo, joinTeamsBean.icon, R.drawable.nim_avatar_group);
            imgLogo.setVisibility(View.VISIBLE);
        }
        // Applied after the type branch, so it wins. For example, teamType "00" hides the label,
        // but isRecommendTeam true makes it visible again with the recommend image.
        if (joinTeamsBean.isRecommendTeam){
            imgTeamTypeLable.setVisibility(View.VISIBLE);
            imgTeamTypeLable.setImageResource(R.mipmap.nim_tuijian_lable_im);
        }

    }
    }
