/*
 * Binds one big-image news item. It sizes the image to the screen, loads it with Glide, and fills
 * title, time, org and user names and distance. It then picks a coloured source label and an
 * optional new-item hint from the current user's identity. One shield listener per holder has its
 * target id and position refreshed on every bind. Colour arrays and image size are worked out once
 * per holder and reused across binds.
 */
package com.brarerio.vgmap.activitys.main.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.AttentionNewListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

/**
 * 描述：动态大图item
 */

public class MainNewsBigImgViewHolder extends SimpleViewHolder<AttentionNewListBean.ListBean> {
    @BindView(R.id.rel_org_updated)
    RelativeLayout relOrgUpdated;
    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_others_do)
    TextView tvOthersDo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_shield_org)
    ImageView imgShieldOrg;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_ditance)
    TextView tvDistance;
    @BindView(R.id.view_e5)
    View viewE5;

    private int[] colorGz;

    @BindColor(R.color.color_121)
    int nearColor;

    @BindColor(R.color.color_122)
    int sameColor;

    @BindColor(R.color.color_123)
    int attendColor;

    @BindColor(R.color.weilai_color_104)
    int endColor;

    /**
     * Label colour pairs: a source colour followed by endColor, matched index by index with the
     * two strings of a MainNewAdapter TEXT_ pair.
     */
    private int[] colorGx;
    private int[] colorZb;
    private int[] colorTh;
    /**
     * Width is the screen width minus 24dp, and height is 64% of that. For example, a 1080px
     * screen at density 3 gives 1080 − 72 = 1008 wide and 645 high after truncating 645.12.
     */
    private  int imgWidth = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24.0F);
    private  int imgHeight = (int) (imgWidth * 0.64);
    private OnShieldClickListener onShieldClickListener;
    //记录上次刷新动态的时间
    private String mLastUpdateTime;

    public MainNewsBigImgViewHolder(View view, MainNewAdapter adapter, MainNewAdapter.ShieldCallBack shieldCallBack,String lastUpdateTime) {
        super(view, adapter);
        // These arrays copy the colour ints as they are now. The bound colour fields must already
        // hold their values when super returns, because a zero copied here stays for the holder's
        // life.
        colorGz = new int[]{attendColor, endColor};
        colorGx = new int[]{sameColor, endColor};
        colorZb = new int[]{nearColor, endColor};
        colorTh = new int[]{sameColor, endColor};
        onShieldClickListener = new OnShieldClickListener(shieldCallBack);
        mLastUpdateTime = lastUpdateTime;
    }

    @Override
    protected void bindData(AttentionNewListBean.ListBean bean) {
        super.bindData(bean);
        // The cast requires the image's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgBig.getLayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        imgBig.setLayoutParams(layoutParams);

        String picUrl = bean.picurl;
        if (!TextUtils.isEmpty(picUrl)) {
            // Every comma is removed from the URL before loading, e.g. "a,b.jpg" becomes "ab.jpg".
            picUrl = picUrl.replace(",", "");
            // Loading straight into the view replaces any earlier request on it. Without a picUrl,
            // the previous image stays in the recycled view.
            Glide.with(getContext())
                    .load(picUrl)
                    .error(R.mipmap.pre_default_image)
                    .placeholder(R.mipmap.pre_default_image).into(imgBig);
        }

        if (!TextUtils.isEmpty(bean.createtime)) {
            tvUpdateTime.setText(TimeUtils.informationTime(bean.createtime));
        } else {
            tvUpdateTime.setText("");
        }

        if (!TextUtils.isEmpty(bean.title)) {
            tvTitle.setText(bean.title);
        } else {
            tvTitle.setText("");
        }

        // Title and time are cleared when empty. Org name and user name are written only when
        // present, so an empty value leaves whatever text a recycled row already had. A hidden
        // user always gets an empty name.
        if (!TextUtils.isEmpty(bean.rbioname)) {
            tvOname.setText(CommonUtil.getOnameByLength(bean.rbioname));
        }

        if (bean.isHideFlg()) {
            tvName.setText("");

        } else if (!TextUtils.isEmpty(bean.uname)) {
            tvName.setText(CommonUtil.getUnameByLength(bean.uname));
        }

        // Distance prefers dis0 and uses distance only when dis0 formats to "0m".
        if (TextUtils.equals(CommonUtil.getDistance(bean.dis0), "0m")) {
            tvDistance.setText(CommonUtil.getDistance(bean.distance));
        } else {
            tvDistance.setText(CommonUtil.getDistance(bean.dis0));
        }

        // Picks the label by identity. Only normal users who follow the org get the new-item hint,
        // and when the org is also of interest it must not have been seen yet. Other branches
        // leave tvHint hidden.
        tvHint.setVisibility(View.GONE);
        if (UserRepository.getInstance().isNormalIdenty()) {
            if (bean.isMyAttention() && bean.isInterestIn()) {
                // The time test compares the item's createtime with the refresh time captured when
                // this holder was created, not the adapter's current value.
                if(TimeUtils.getTimeIsAfter(bean.createtime,mLastUpdateTime) && !bean.isHasLookFlg) {
                    tvHint.setVisibility(View.VISIBLE);
                }else{
                    tvHint.setVisibility(View.GONE);
                }
                // Followed items use the follow label whether or not they are also of interest.
                // Only unfollowed items of interest get the interest label, and the rest get the
                // nearby label.
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GZDT, colorGz, tvOthersDo);
            } else if (bean.isInterestIn() && !bean.isMyAttention()) {
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GXDT, colorGx, tvOthersDo);
            } else if (bean.isMyAttention() && !bean.isInterestIn()) {
                if (TimeUtils.getTimeIsAfter(bean.createtime,mLastUpdateTime)) {
                    tvHint.setVisibility(View.VISIBLE);
                }else{
                    tvHint.setVisibility(View.GONE);
                }
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GZDT, colorGz, tvOthersDo);
            } else {
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBDT, colorZb, tvOthersDo);
            }
        } else if (UserRepository.getInstance().isOrgIdenty()) {
            // An org that is neither the same type nor nearby gets an empty label.
            if (bean.isSameTypeOrg()) {
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_THDT, colorTh, tvOthersDo);
            } else if (bean.isRoundOrg()) {
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBDT, colorZb, tvOthersDo);
            } else {
                tvOthersDo.setText("");
            }
        } else {
            // Any identity that is neither normal nor org takes this branch. Customers get the
            // customer label drawn with the follow colours, and others get the nearby label.
            if (bean.isMyCustomer()) {
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_KHDT, colorGz, tvOthersDo);
            } else {
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBDT, colorZb, tvOthersDo);

            }
        }

        // The listener is shared across binds, so its fields must be reset every time. The
        // position is read now and goes stale if items move without a rebind.
        onShieldClickListener.rbiid = bean.rbiid;
        onShieldClickListener.adapterPosition = getAdapterPosition();
        imgShieldOrg.setOnClickListener(onShieldClickListener);
    }
}
