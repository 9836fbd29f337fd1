/*
 * Binds one sign-up activity entry of the personal-space list into a row: a cover image, the
 * title, a sign-up count or quota line, a status badge, the organisation name and a relative
 * creation time. The generated binding class fills the annotated view fields before bindData runs.
 * A row click passes the bean and the current adapter position to the adapter's callback. The
 * checks below set a value or hide the view in both branches, so a recycled row keeps none of the
 * previous item's state.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class AllSignUpViewHolder extends SimpleViewHolder<PersonSpaceAllBean.ListBean> {
    @BindView(R.id.view_head_gray)
    View viewHeadGray;
    @BindView(R.id.img_big)
    ImageView imgBig;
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

    /**
     * itemView is kept from the constructor because bindData attaches the row click listener to
     * it; callBack receives signUpClick and is used without a null check, so the adapter must pass
     * one.
     */
    private View itemView;
    private PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack;

    public AllSignUpViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceAllBean.ListBean> adapter,
                               PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;
    }

    @Override
    protected void bindData(final PersonSpaceAllBean.ListBean bean) {
        super.bindData(bean);
        // Each bind sets a new listener that replaces the old one, so a click always refers to the
        // bean of the latest bind. getAdapterPosition is read at click time, so the position
        // reflects moves made after binding.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    callBack.signUpClick(bean, getAdapterPosition());
                }
            }
        });

        // With no background the image is reset to the placeholder colour, so a recycled row does
        // not keep the previous item's picture.
        if (!TextUtils.isEmpty(bean.background)) {
            GlideUtils.displayImage(imgBig, bean.background, R.color.color_105);
        } else {
            imgBig.setImageResource(R.color.color_105);
        }

        if (TextUtils.isEmpty(bean.title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(bean.title);
        }

        // Sales users, and organisation users viewing their own organisation's activity, see the
        // number already signed up (activitynum). Everyone else sees the quota taken from
        // studentnum.
        if (UserRepository.getInstance().isSaleIdenty() || (UserRepository.getInstance().isOrgIdenty() && bean.isMyOrg())) {
            //销售身份或本机构身份显示已报名人数
            tvSignCount.setText(bean.activitynum + "人已报名");
        } else {
            // A studentnum of exactly 99999999 is shown as unlimited places; any other value, e.g.
            // 30, becomes the limit text reading 30 persons.
            if (bean.studentnum == 99999999) {
                tvSignCount.setText("名额：不限");
            } else {
                tvSignCount.setText("名额限制：" + bean.studentnum + "人");
            }
        }

        // The badge uses INVISIBLE rather than GONE, so it keeps its space in the layout. One icon
        // is shown while sign-up is in progress and another once it is past; any other actsta
        // value hides it.
        if (TextUtils.isEmpty(bean.actsta)) {
            imgEntryStatus.setVisibility(View.INVISIBLE);
        } else {
            if (bean.isIngSignUp()) {
                imgEntryStatus.setVisibility(View.VISIBLE);
                imgEntryStatus.setImageResource(R.mipmap.bmz_lable);
            } else if (bean.isOutSignUp()) {
                imgEntryStatus.setVisibility(View.VISIBLE);
                imgEntryStatus.setImageResource(R.mipmap.ygq_lable);
            } else {
                imgEntryStatus.setVisibility(View.INVISIBLE);
            }
        }

        int screenWidth = ViewUtils.getScreenWidth(getContext());
        // The organisation name is capped at half the screen width, e.g. 540 px on a 1080 px wide
        // screen, and longer names are cut at that width.
        tvOname.setMaxWidth(screenWidth / 2);
        if (TextUtils.isEmpty(bean.rbioname)) {
            tvOname.setVisibility(View.GONE);
        } else {
            tvOname.setVisibility(View.VISIBLE);
            tvOname.setText(bean.rbioname);
        }
        if (TextUtils.isEmpty(bean.createtime)) {
            tvCreateTime.setVisibility(View.GONE);
        } else {
            tvCreateTime.setVisibility(View.VISIBLE);
            // The raw createtime string is converted to display text by TimeUtils.informationTime.
            tvCreateTime.setText(TimeUtils.informationTime(bean.createtime));
        }

        /**默认不显示*/
        tvName.setVisibility(View.GONE);
        imgAdsIco.setVisibility(View.GONE);
    }
}
