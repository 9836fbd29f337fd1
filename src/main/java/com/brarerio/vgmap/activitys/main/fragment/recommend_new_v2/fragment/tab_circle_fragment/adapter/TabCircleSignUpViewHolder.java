/*
 * Fills one sign-up row of the circle list from a list item: cover image, title, a quota or
 * sign-up count line, a status label, organisation name and creation time. The constructor keeps
 * the click callback and the root view. bindData runs for each item shown and sets every view's
 * content and visibility. It also wires the row click to the callback, passing the item and its
 * current adapter position.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

/**
 * <p>
 * 名额字段：studentnum ,表示报名人数限制，如果它的值为 "99999999",则显示 名额：不限
 * 如果不是那个数字，则显示     名额限制：xx人 （xx为数字）
 */

public class TabCircleSignUpViewHolder extends SimpleViewHolder<TabCircleBean.ListBean> {

    /**
     * Receives signUpClick for each row tap; the listener calls it directly, so a holder that can
     * be tapped needs a non-null callback.
     */
    private TabCircleAdapter.CircleClickCallBack callBack;
    private View itemView;

    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.view_head_gray)
    View viewHeadGray;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_entry_status)
    ImageView imgEntryStatus;
    @BindView(R.id.tv_sign_count)
    TextView tvSignCount;


    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.tv_oname)
    TextView tvOname;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.img_ads_ico)
    ImageView imgAdsIco;


    public TabCircleSignUpViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabCircleBean.ListBean> adapter, TabCircleAdapter.CircleClickCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;
    }

    @Override
    protected void bindData(TabCircleBean.ListBean item) {
        super.bindData(item);

        // The listener is replaced on each bind so a recycled row reports its current item; the
        // position is read at click time, not bind time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.signUpClick(item, getAdapterPosition());
            }
        });

        // With no background URL the placeholder colour is shown instead.
        if (!TextUtils.isEmpty(item.background)) {
            GlideUtils.displayImage(imgBig, item.background, R.color.color_105);
        } else {
            imgBig.setImageResource(R.color.color_105);
        }

        if (TextUtils.isEmpty(item.title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(item.title);
        }

        // Sales users, and org users viewing their own org's item, see how many signed up, e.g.
        // activitynum 12 gives "12人已报名"; everyone else sees the quota, e.g. studentnum 30 gives
        // "名额限制：30人".
        if (UserRepository.getInstance().isSaleIdenty() ||
                (UserRepository.getInstance().isOrgIdenty() && item.isMyOrg())) {
            tvSignCount.setText((item.activitynum) + "人已报名");
        } else {
            if (item.studentnum == 99999999) {
                tvSignCount.setText("名额：不限");
            } else {
                tvSignCount.setText("名额限制：".concat(String.valueOf(item.studentnum)).concat("人"));
            }
        }

        // INVISIBLE rather than GONE keeps the label's space; an actsta that is neither
        // in-progress nor expired also hides it.
        if (TextUtils.isEmpty(item.actsta)) {
            imgEntryStatus.setVisibility(View.INVISIBLE);
        } else {
            if (item.isIngSignUp()) {
                imgEntryStatus.setVisibility(View.VISIBLE);
                imgEntryStatus.setImageResource(R.mipmap.bmz_lable);
            } else if (item.isOutSignUp()) {
                imgEntryStatus.setVisibility(View.VISIBLE);
                imgEntryStatus.setImageResource(R.mipmap.ygq_lable);
            } else {
                imgEntryStatus.setVisibility(View.INVISIBLE);
            }
        }


        // The org name is capped at half the screen width, e.g. 540 px on a 1080 px wide screen.
        int itemWidth = ViewUtils.getScreenWidth(getContext());
        tvOname.setMaxWidth(itemWidth / 2);


        // Each optional field sets its visibility both ways because the row view is reused and may
        // still show a previous item's state.
        if (TextUtils.isEmpty(item.rbioname)) {
            tvOname.setVisibility(View.GONE);
        } else {
            tvOname.setVisibility(View.VISIBLE);
            tvOname.setText(item.rbioname);
        }

        if (TextUtils.isEmpty(item.createtime)) {
            tvCreateTime.setVisibility(View.GONE);
        } else {
            tvCreateTime.setVisibility(View.VISIBLE);
            tvCreateTime.setText(TimeUtils.informationTime(item.createtime));
        }

        // This row type never shows the name or the ad icon, and bindData leaves relTop and
        // viewHeadGray untouched.
        tvName.setVisibility(View.GONE);
        imgAdsIco.setVisibility(View.GONE);

    }
}
