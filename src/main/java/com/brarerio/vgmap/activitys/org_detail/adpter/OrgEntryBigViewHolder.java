/*
 * Binds one entry bean into the wide image card: a fixed-ratio rounded cover image, title,
 * organisation and teacher names, a time or read-count line, and a status label with a quota or
 * sign-up line. The image size is computed once per holder from the screen width, while the text
 * and most visibility are set again on each bindData call, because holders are reused for other
 * beans. Whether the viewer holds the organisation identity for the entry's own organisation, or
 * holds the sales identity, decides which count is shown.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgEntryOrConsultBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class OrgEntryBigViewHolder extends SimpleViewHolder<OrgEntryOrConsultBean.ListBean> {
    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_entry_status)
    ImageView imgEntryStatus;
    @BindView(R.id.rel_bigimages)
    RelativeLayout relBigimages;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.lin_org_tea)
    LinearLayout linOrgTea;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_entry_num)
    TextView tvEntryNum;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @BindView(R.id.rl_processing)
    LinearLayout rlProcessing;
    @BindView(R.id.tv_sign_count)
    TextView mTvSignCount;
    //大图宽高
    private int imgWidth = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24);
    /**
     * Instance field initialisers run after the super constructor returns, so getContext() is
     * usable above. The width is the screen width less 24dp, and this height is 0.56 of it,
     * truncated by the int cast. For example, if the width is 1080 px and 24dp converts to 72 px,
     * the image is 1008 by 564 px.
     */
    private int imgHeight = (int) (imgWidth * 0.56);

    public OrgEntryBigViewHolder(View itemView, @Nullable SimpleRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(final OrgEntryOrConsultBean.ListBean bean) {
        super.bindData(bean);
        //图片宽高设置
        RelativeLayout.LayoutParams bigImageParams = (RelativeLayout.LayoutParams) imgBig.getLayoutParams();
        // The computed size is written into the image's layout params on every bind, so the box
        // has its final size before the image is loaded into it.
        bigImageParams.width = imgWidth;
        bigImageParams.height = imgHeight;
        imgBig.setLayoutParams(bigImageParams);
        String imgUrl = bean.background;
        // Commas are stripped only from a non-empty URL. Both branches call the same loader with
        // the same placeholder, flags and radius of 10, so the branches differ only in that
        // removal.
        if (!TextUtils.isEmpty(imgUrl)) {
            imgUrl = imgUrl.replace(",", "");
            GlideUtils.displayImagewithRadius(imgBig, imgUrl, R.mipmap.pre_default_image, false, false,
                    true, true, getContext(), 10);
        } else {
            GlideUtils.displayImagewithRadius(imgBig, imgUrl, R.mipmap.pre_default_image, false, false,
                    true, true, getContext(), 10);
        }
        // An empty or null title clears the text, so a reused card does not keep the previous
        // bean's title.
        if (TextUtils.isEmpty(bean.title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(bean.title);
        }
        if (!TextUtils.isEmpty(bean.rbioname)) {
            tvOrgName.setText(CommonUtil.getOnameByLength(bean.rbioname));
        } else {
            tvOrgName.setText("");
        }

        // When the hide flag is set, the teacher name is blanked even if uname has a value.
        if (bean.isHideFlg()) {
            tvTeacherName.setText("");
        } else {
            if (!TextUtils.isEmpty(bean.uname)) {
                tvTeacherName.setText(CommonUtil.getUnameByLength(bean.uname));
            } else {
                tvTeacherName.setText("");
            }
        }


        String time = "";
        //如果是登陆用户所属机构，则显阅览数
        if (bean.isMyOrg() && UserRepository.getInstance().isOrgIdenty()) {
            time = "阅读数：" + bean.hitcnt;
        } else {
            time = TimeUtils.informationTime(bean.publishtime);
        }
        tvTime.setText(time);



        // A studentnum of 0 means there is no quota status; any other value, including 99999999,
        // counts as having one. An empty or null endtime means there is no validity status.
        boolean hasPeopleStatus = bean.studentnum != 0;// 名额状态
        boolean hasTimeStatus = !TextUtils.isEmpty(bean.endtime);//有效期状态
        // Viewers who hold the org identity for their own organisation, and sales users, see
        // activitynum followed by 人已报名, for example 12人已报名. Other viewers see the quota: 99999999
        // gives the fixed 名额：不限 text, and any other value shows the number, so 30 gives 名额限制：30人.
        boolean isMyOrgOradmin = (bean.isMyOrg() && UserRepository.getInstance().isOrgIdenty()) || UserRepository.getInstance().isSaleIdenty();
        if (isMyOrgOradmin) {
            mTvSignCount.setText(String.valueOf(bean.activitynum).concat("人已报名"));
        } else {
            if (bean.studentnum == 99999999) {
                mTvSignCount.setText("名额：不限");
            } else {
                mTvSignCount.setText("名额限制：".concat(String.valueOf(bean.studentnum)).concat("人"));
            }
        }
        RelativeLayout.LayoutParams processingParams = (RelativeLayout.LayoutParams) imgEntryStatus.getLayoutParams();
        // The row is made visible on every bind because the last branch below can hide it, and a
        // reused holder would otherwise stay hidden.
        rlProcessing.setVisibility(View.VISIBLE);

        // An outdated entry keeps the row visible, with a 10dp top margin and a 7dp bottom margin.
        // The margins are changed on the existing layout params object returned above.
        if (bean.isOutDate()) {
            imgEntryStatus.setImageResource(R.mipmap.ygq_lable);
            processingParams.setMargins(0, ViewUtils.dp2px(getContext(), 10), 0, ViewUtils.dp2px(getContext(), 7));
        } else {
            // A full entry gets the same margins as an outdated one, while an open entry drops the
            // bottom margin to 0.
            if (bean.isFull()) {
                imgEntryStatus.setImageResource(R.mipmap.jxz_lable_zy);
                processingParams.setMargins(0, ViewUtils.dp2px(getContext(), 10), 0, ViewUtils.dp2px(getContext(), 7));
            } else {
                processingParams.setMargins(0, ViewUtils.dp2px(getContext(), 10), 0, 0);
                imgEntryStatus.setImageResource(R.mipmap.bmz_lable);
            }

            // Only the case with neither a quota nor a validity date hides the whole status row.
            // With only a validity date, the count line shows just for the organisation's own
            // viewers and for sales users.
            if (hasPeopleStatus && hasTimeStatus) {//人数，和时间限制
                mTvSignCount.setVisibility(View.VISIBLE);
            } else if (hasPeopleStatus) {//只有人数限制，人数不为0
                mTvSignCount.setVisibility(View.VISIBLE);
            } else if (hasTimeStatus) {//只有有效期限制
                if (isMyOrgOradmin) {
                    mTvSignCount.setVisibility(View.VISIBLE);
                } else {
                    mTvSignCount.setVisibility(View.GONE);
                }

            } else {
                rlProcessing.setVisibility(View.GONE);
            }
        }

    }

}
