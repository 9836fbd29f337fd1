/*
 * Fills one news-feed row that carries three pictures. The row shows a header label chosen from
 * the signed-in user's identity and the item's code fields, plus a title, organization and user
 * names, a short time, and three equal-size thumbnails loaded through Glide. The constructor works
 * out the thumbnail size once for each holder. bindData then sets every view again each time the
 * adapter reuses the row. A shield icon, shown only for some identities, passes the item's rbiid
 * and the row's current adapter position to the ShieldCallBack given to the constructor.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

public class PayAttentionInforThreePicViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {
    @BindView(R.id.tv_org_type)
    TextView tvOrgType;
    @BindView(R.id.tv_message_source)
    TextView tvMessageSource;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lin_org_tea)
    LinearLayout linOrgTea;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;

    @BindView(R.id.img_shield_org)
    ImageView imgShieldOrg;
    @BindView(R.id.view_head_gray)
    View viewHeadGray;
    @BindView(R.id.cl_org_type)
    ConstraintLayout clOrgType;

    /**
     * Receives shield-icon taps. It comes from the constructor, and onClick calls it directly, so
     * it must be non-null wherever the icon can be tapped.
     */
    private ShieldCallBack mShieldCallBack;

    /**
     * Pixel width shared by all three thumbnails. It is fixed at construction, so a holder keeps
     * the same size for its whole life.
     */
    private int imgWidth;
    private int imgHeight;

    public PayAttentionInforThreePicViewHolder(View itemView, PayAttentionAdapter adapter, ShieldCallBack shieldCallBack) {
        super(itemView, adapter);
        this.mShieldCallBack = shieldCallBack;
        // Takes the screen width minus 32dp and keeps a third of it. Example: with a width of 1080
        // px and 32dp equal to 96 px, the width is 984; 984 * 0.33 = 324.72, which the compound
        // `*=` narrows to 324; the height is then (int) (324 * 0.64) = 207.
        imgWidth = ViewUtils.getPhoneWidth(getContext())
                - ViewUtils.dp2px(getContext(), 32.0f);
        imgWidth *= 0.33;
        imgHeight = (int) (imgWidth * 0.64);
    }

    @Override
    protected void bindData(final ConcernBean.ListBean item) {
        super.bindData(item);
        clOrgType.setVisibility(item.noNeedOrgAndTypeItem ? View.GONE : View.VISIBLE);
        // The gray strip shows only on the first adapter position. The else branch is needed
        // because a reused holder may have shown it before.
        if (getAdapterPosition() == 0) {
            viewHeadGray.setVisibility(View.VISIBLE);
        } else {
            viewHeadGray.setVisibility(View.GONE);
        }

        // Identities are checked in this order: organization, then logged out, then normal, then
        // sale; the first match wins. If no identity matches, or the flag matches no case,
        // tvOrgType keeps the text and color from the holder's previous bind.
        if (UserRepository.getInstance().isOrgIdenty()) {
            if (TextUtils.equals(item.flag, "01")) {
                tvOrgType.setText("我的机构");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            } else if (TextUtils.equals(item.flag, "02")) {
                tvOrgType.setText("我担保的机构");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_129));
            } else if (TextUtils.equals(item.flag, "03")) {
                tvOrgType.setText("为我担保的机构");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_002));
            } else if (TextUtils.equals(item.flag, "04")) {
                tvOrgType.setText("推优资讯");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            }
        } else if (!UserRepository.getInstance().userIsLogin()) {
            if (TextUtils.equals(item.flag, "01")) {
                tvOrgType.setText("周边机构推荐");
            } else if (TextUtils.equals(item.flag, "02")) {
                tvOrgType.setText("推优资讯");
            }
        } else if (UserRepository.getInstance().isNormalIdenty()) {
            if (TextUtils.equals(item.flag, "01")) {
                tvOrgType.setText("我关注的机构");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_001));
            } else {
                // The default name is written back into the item itself, so later binds of the
                // same bean already see "未知机构".
                if (TextUtils.isEmpty(item.crerbioname)) {
                    item.crerbioname = "未知机构";
                }
                // Names longer than 10 characters are cut. Example: a 12-character name becomes
                // its first 10 characters + "..." + the suffix. The emptiness test always passes
                // here because of the default set just above.
                if (!TextUtils.isEmpty(item.crerbioname) && item.crerbioname.length() > 10) {
                    tvOrgType.setText(item.crerbioname.substring(0, 10).concat("...").concat("提供信用担保"));
                } else {
                    tvOrgType.setText(item.crerbioname.concat("提供信用担保"));
                }
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            }
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            // For the sale identity, allocationtype alone picks the label. Anything other than
            // "01" or "03", null included, gets the third label.
            if (TextUtils.equals(item.allocationtype, "01")) {
                tvOrgType.setText("我开拓的机构");
            } else if (TextUtils.equals(item.allocationtype, "03")) {
                tvOrgType.setText("商家介绍的机构");
            } else {
                tvOrgType.setText("机会抢单的机构");
            }
        }

        tvMessageSource.setText("资讯动态");

        // TimeUtils formats only non-empty times. Otherwise the text is cleared so a reused row
        // doesn't show an old time.
        if (!TextUtils.isEmpty(item.createtime)) {
            tvCreateTime.setText(TimeUtils.informationTimeNoYear(item.createtime));
        } else {
            tvCreateTime.setText("");
        }
        // picurl is a comma-separated list, and only its first three entries are used. With fewer
        // than three entries no load starts, but the size below is still applied.
        if (!TextUtils.isEmpty(item.picurl)) {
            String[] picArr = item.picurl.split(",");
            if (picArr.length >= 3) {
                Glide.with(getContext())
                        .load(picArr[0])
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image)
                        .into(imgOne);

                Glide.with(getContext())
                        .load(picArr[1])
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image)
                        .into(imgTwo);

                Glide.with(getContext())
                        .load(picArr[2])
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image)
                        .into(imgThree);
            }
            // The cast needs imgOne's parent to be a LinearLayout. One LayoutParams object is
            // given to all three views, which works because they share the same size.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgOne.getLayoutParams();
            params.width = imgWidth;
            params.height = imgHeight;
            imgOne.setLayoutParams(params);
            imgTwo.setLayoutParams(params);
            imgThree.setLayoutParams(params);
        }
        if (!TextUtils.isEmpty(item.title)) {
            tvTitle.setText(item.title);
        } else {
            tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(item.rbioname)) {
            tvOname.setText(CommonUtil.getOnameByLength(item.rbioname));
        } else {
            tvOname.setText("");
        }
        // When uname is empty or the item is hidden, tvName is cleared.
        if (item.isHideFlg()) {
            tvName.setText("");
        } else {
            if (!TextUtils.isEmpty(item.uname)) {
                tvName.setText(CommonUtil.getUnameByLength(item.uname));
            } else {
                tvName.setText("");
            }
        }

        imgShieldOrg.setVisibility(item.noNeedOrgAndTypeItem ? View.GONE : View.VISIBLE);
        // The final icon visibility depends on login and identity. Logged-out users never see it.
        // Normal identity hides it when consta is "01", and organization identity hides it when
        // flag is "01". Every other identity hides it.
        if (!UserRepository.getInstance().userIsLogin()) {
            imgShieldOrg.setVisibility(View.GONE);
        } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isNormalIdenty()) {
            if (TextUtils.equals(item.consta, "01")) {
                imgShieldOrg.setVisibility(View.GONE);
            } else {
                imgShieldOrg.setVisibility(View.VISIBLE);
            }
        } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isOrgIdenty()) {
            if (TextUtils.equals(item.flag, "01")) {
                imgShieldOrg.setVisibility(View.GONE);
            } else {
                imgShieldOrg.setVisibility(View.VISIBLE);
            }
        } else {
            imgShieldOrg.setVisibility(View.GONE);
        }

        // A new listener is set on each bind. It reads the position at tap time, so it reflects
        // moves made after binding; RecyclerView returns NO_POSITION (-1) if the row has since
        // been removed.
        imgShieldOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShieldCallBack.setShileLogin(item.rbiid, getAdapterPosition());
            }
        });

    }

}
