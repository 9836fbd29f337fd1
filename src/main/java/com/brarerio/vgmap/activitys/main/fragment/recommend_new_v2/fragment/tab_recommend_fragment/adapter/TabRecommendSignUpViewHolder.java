/*
 * Fills a sign-up row from a TabRecommendBean.ListBean with a background picture, a title, a count
 * line whose text depends on the current user's role, a status badge, the organisation name and
 * the time. Taps go to TabRecommendCallBack.signUpClick. Each bind resets every view it touches,
 * so a recycled row carries nothing over.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

class TabRecommendSignUpViewHolder extends SimpleViewHolder<TabRecommendBean.ListBean> {
    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.img_entry_status)
    ImageView imgEntryStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_head_gray)
    View viewHeadGray;
    @BindView(R.id.tv_sign_count)
    TextView tvSignCount;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_ads_ico)
    ImageView imgAdsIco;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;

    private TabRecommendCallBack callBack;
    private View itemView;

    public TabRecommendSignUpViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabRecommendBean.ListBean> adapter, TabRecommendCallBack callBack) {
        super(itemView, adapter);
        this.callBack=callBack;
        this.itemView=itemView;
    }


    @Override
    protected void bindData(final TabRecommendBean.ListBean item) {
        // Runs SimpleViewHolder's own bindData before this class's work. The news rows in this
        // package do not do this.
        super.bindData(item);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.signUpClick(item,getAdapterPosition());
            }
        });
        //图片
        if (!TextUtils.isEmpty(item.background)) {
            GlideUtils.displayImage(imgBig,item.background,R.color.color_105);
        } else {
            // When there is no background, the image is set straight to the color_105 resource,
            // which replaces any picture a recycled row still shows.
            imgBig.setImageResource(R.color.color_105);
        }
        //标题
        if (TextUtils.isEmpty(item.title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(item.title);
        }

        //报名人数
        //销售和本机构的报名人数展示已报名人数，其他账号展示名额限制XX人
        if (UserRepository.getInstance().isSaleIdenty()
                || (UserRepository.getInstance().isOrgIdenty() && item.isMyOrg())) {

            // Sale users, and org users viewing their own organisation's item, see the sign-up
            // count, for example activitynum 12 followed by the fixed suffix. Everyone else sees
            // the studentnum limit.
            tvSignCount.setText(item.activitynum + "人已报名");
        } else {
            // The value 99999999 gets a fixed label instead of a number. Any other value is
            // printed between the limit label and the unit, so 30 shows as the label, then 30,
            // then the unit.
            if (item.studentnum == 99999999) {
                tvSignCount.setText("名额：不限");
            } else {
                tvSignCount.setText("名额限制：".concat(String.valueOf(item.studentnum)).concat("人"));
            }
        }

        //活动状态，报名中或者已过期时显示标签，其他不显示
        if (TextUtils.isEmpty(item.actsta)) {
            // An empty actsta hides the badge but keeps its space. A status that passes neither
            // check below is handled the same way.
            imgEntryStatus.setVisibility(View.INVISIBLE);
        } else if (item.isIngSignUp()) {
            imgEntryStatus.setVisibility(View.VISIBLE);
            // isIngSignUp is tested before isOutSignUp, so if both were true this badge would be
            // shown.
            imgEntryStatus.setImageResource(R.mipmap.bmz_lable);
        } else if (item.isOutSignUp()) {
            imgEntryStatus.setVisibility(View.VISIBLE);
            imgEntryStatus.setImageResource(R.mipmap.ygq_lable);
        } else {
            imgEntryStatus.setVisibility(View.INVISIBLE);
        }
        //机构名称
        int screenWidth = ViewUtils.getScreenWidth(getContext());
        // Caps the organisation name at half the screen width; a width of 720 gives a cap of 360.
        tvOname.setMaxWidth(screenWidth / 2);
        if (TextUtils.isEmpty(item.rbioname)) {
            tvOname.setVisibility(View.GONE);
        } else {
            tvOname.setVisibility(View.VISIBLE);
            tvOname.setText(item.rbioname);
        }

        //时间
        if(TextUtils.isEmpty(item.createtime)){
            tvCreateTime.setVisibility(View.GONE);
        }else{
            tvCreateTime.setVisibility(View.VISIBLE);
            tvCreateTime.setText(TimeUtils.informationTime(item.createtime));
        }
        // tvName and imgAdsIco are always hidden in this row.
        tvName.setVisibility(View.GONE);
        imgAdsIco.setVisibility(View.GONE);
    }
}
