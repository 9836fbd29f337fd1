/*
 * Binds one followed-feed entry with a small side picture into a list row. The label above the
 * entry comes from the user's identity in UserRepository and the item's flag or allocationtype.
 * The shield icon's visibility follows login state, identity and the item's consta or flag. A
 * click on the icon passes rbiid and the current position to the ShieldCallBack. The picture size
 * is fixed in the constructor, and bindData refills every view on each bind.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

public class PayAttentionInforSinglePicViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {

    @BindView(R.id.tv_org_type)
    TextView tvOrgType;
    @BindView(R.id.tv_message_source)
    TextView tvMessageSource;
    @BindView(R.id.img_small)
    ImageView imgSmall;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.img_shield_org)
    ImageView imgShieldOrg;

    @BindView(R.id.view_head_gray)
    View viewHeadGray;

    @BindView(R.id.cl_org_type)
    ConstraintLayout clOrgType;

    /**
     * Receives shield clicks. It is assigned in the constructor and invoked from the listener that
     * each bind installs.
     */
    private ShieldCallBack mShieldCallBack;


    public PayAttentionInforSinglePicViewHolder(View itemView, PayAttentionAdapter adapter, ShieldCallBack callBack) {
        super(itemView, adapter);
        // The fixed source label is set once in the constructor, because bindData never changes
        // it. The field is already bound here, since super() has returned.
        tvMessageSource.setText("资讯动态");
        // The width is one third of the phone width less 32 dp, truncated, and the height is 64%
        // of that. For example, 1080 px with dp2px giving 96 yields (int)(984 * 0.33) = 324 px
        // wide and (int)(324 * 0.64) = 207 px high.
        imgWidth = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32.0f)) * 0.33);
        imgHeight = (int) (imgWidth * 0.64);
        mShieldCallBack = callBack;

    }

    /**
     * Fixed after construction and copied into imgSmall's layout params on each bind.
     */
    private int imgWidth, imgHeight;

    @Override
    protected void bindData(ConcernBean.ListBean item) {
        super.bindData(item);
        //需要隐藏类型
        clOrgType.setVisibility(item.noNeedOrgAndTypeItem ? View.GONE : View.VISIBLE);

        // Only the row at adapter position 0 shows the gray header strip. Other rows hide it
        // explicitly so that reused views do not keep it.
        if (getAdapterPosition() == 0) {
            viewHeadGray.setVisibility(View.VISIBLE);
        } else {
            viewHeadGray.setVisibility(View.GONE);
        }

        // The first identity check that holds picks the label, in this order: isOrgIdenty, logged
        // out, isNormalIdenty, isSaleIdenty. Org users get a text and a color for each flag from
        // "01" to "04".
        if (UserRepository.getInstance().isOrgIdenty()) {
            //我的机构、我担保的机构、为我担保的机构、推优资讯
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
        } else if (UserRepository.getInstance().userIsLogin() == false) {
            //未登录
            if (TextUtils.equals(item.flag, "01")) {
                // Logged-out users are labelled only for flag "01" or "02", and no color is set in
                // this branch.
                tvOrgType.setText("周边机构推荐");
            } else if (TextUtils.equals(item.flag, "02")) {
                tvOrgType.setText("推优资讯");
            }
        } else if (UserRepository.getInstance().isNormalIdenty()) {
            //普通用户
            if (TextUtils.equals(item.flag, "01")) {
                tvOrgType.setText("我关注的机构");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_001));
            } else {
                // Any flag other than "01" shows crerbioname plus a fixed suffix. A name over 10
                // chars keeps only its first 10 chars plus "...", so a 12-char name loses 2 chars.
                // An empty or null name gives a placeholder.
                if(!TextUtils.isEmpty(item.crerbioname)){
                    if(item.crerbioname.length()>10){
                        tvOrgType.setText(item.crerbioname.substring(0, 10).concat("...").concat("提供信用担保"));
                    }else{
                        tvOrgType.setText(item.crerbioname.concat("提供信用担保"));
                    }
                }else{
                    tvOrgType.setText("暂无");
                }
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            }
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            //商家
            if (TextUtils.equals(item.allocationtype, "01")) {
                // Sale users are labelled by allocationtype. Values other than "01" and "03", null
                // included, get the last label.
                tvOrgType.setText("我开拓的机构");
            } else if (TextUtils.equals(item.allocationtype, "03")) {
                tvOrgType.setText("商家介绍的机构");
            } else {
                tvOrgType.setText("机会抢单的机构");
            }
        }

        if (!TextUtils.isEmpty(item.title)) {
            // Empty titles are cleared explicitly so that a reused row does not show the previous
            // item's title.
            tvTitle.setText(item.title);
        } else {
            tvTitle.setText("");
        }
        // The org name is shown as is, with no length trimming. A null rbioname leaves the view
        // empty, because TextView treats null text as empty.
        tvOname.setText(item.rbioname);
        // The cast requires imgSmall's parent to be a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgSmall.getLayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        imgSmall.setLayoutParams(layoutParams);
        String picUrl = item.picurl;
        if (!TextUtils.isEmpty(picUrl)) {
            String replace = picUrl.replace(",", "");
            // Commas are removed from the URL before Glide loads it, and the default image covers
            // both the loading and the failure states.
            Glide.with(getContext())
                    .load(replace).placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(imgSmall);
        } else {
            // With no URL, the default image is still loaded through Glide, which also replaces
            // the picture a reused view last showed.
            Glide.with(getContext())
                    .load(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(imgSmall);
        }

        if (!TextUtils.isEmpty(item.createtime)) {
            tvCreateTime.setText(TimeUtils.informationTimeNoYear(item.createtime));
        } else {
            // Unlike the big-picture row, an empty createtime clears the view instead of showing a
            // placeholder.
            tvCreateTime.setText("");
        }

        //屏蔽，需要隐藏
        imgShieldOrg.setVisibility(item.noNeedOrgAndTypeItem ? View.GONE : View.VISIBLE);
        // Each branch below sets the icon's visibility. Logged-out users never see it. Normal
        // users see it unless consta is "01", and org users see it unless flag is "01". Any other
        // identity hides it.
        if (!UserRepository.getInstance().userIsLogin()) {
            //判断是否登录，如果为未登录用户，所有界面均不显示
            imgShieldOrg.setVisibility(View.GONE);
        } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isNormalIdenty()) {
            //判断是否为普通用户，是否为我关注的机构
            if (TextUtils.equals(item.consta, "01")) {
                imgShieldOrg.setVisibility(View.GONE);
            } else {
                imgShieldOrg.setVisibility(View.VISIBLE);
            }
        } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isOrgIdenty()) {
            //判断是否是机构身份,是否是我的机构
            if (TextUtils.equals(item.flag, "01")) {
                imgShieldOrg.setVisibility(View.GONE);
            } else {
                imgShieldOrg.setVisibility(View.VISIBLE);
            }
        } else {
            imgShieldOrg.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind to capture the current item. The position is read
        // at click time, so it matches where the row is at that moment.
        imgShieldOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShieldCallBack.setShileLogin(item.rbiid, getAdapterPosition());
            }
        });
    }
}
