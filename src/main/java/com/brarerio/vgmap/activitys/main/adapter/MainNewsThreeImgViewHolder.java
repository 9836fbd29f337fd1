/*
 * Binds one home-feed card with three images to an AttentionNewListBean.ListBean item. bindData
 * fills in the time, up to three pictures split from a comma-separated URL string, the distance,
 * title, organization and user names. It then picks a colored label and the "new" hint from the
 * current user's identity in UserRepository. Image size is computed once per holder from the
 * screen width. The update time passed to the constructor is the cutoff for the hint, and one
 * OnShieldClickListener is repointed at the current item on every bind.
 */
package com.brarerio.vgmap.activitys.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.AttentionNewListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

/**
 * 主页，首页，首页卡片,3图
 */

public class MainNewsThreeImgViewHolder extends SimpleViewHolder<AttentionNewListBean.ListBean> {

    @BindView(R.id.tv_others_do)
    TextView tvOthersDo;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.rel_org_updated)
    RelativeLayout relOrgUpdated;
    @BindView(R.id.view_e5)
    View viewE5;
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
    @BindView(R.id.img_shield_org)
    ImageView imgShieldOrg;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.tv_ditance)
    TextView tvDistance;

    /**
     * Created once per holder and reused across binds; bindData overwrites its public fields each
     * time.
     */
    private OnShieldClickListener onShieldClickListener;

    /**
     * Cutoff timestamp: a followed item created after it, and not yet viewed, shows tvHint.
     */
    private String mLastUpdateTime;

    @BindColor(R.color.color_121)
    int nearColor;
    @BindColor(R.color.color_122)
    int sameColor;
    @BindColor(R.color.color_123)
    int attendColor;
    @BindColor(R.color.weilai_color_104)
    int endColor;

    /**
     * Each pair is a leading color followed by the shared endColor and is passed to
     * setSpanColorText; the int values are copied into the arrays when the field initializers run.
     */
    private int[] colorGz = {attendColor, endColor};
    private int[] colorGx = {sameColor, endColor};
    private int[] colorZb = {nearColor, endColor};
    private int[] colorTh = {sameColor, endColor};

    /**
     * One third of the screen width minus 32dp of side margins, truncated to int; e.g. a 1080px
     * screen at density 3 gives (1080 - 96) * 0.33 = 324.72, so 324.
     */
    private int imgWidth = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 16 + 16)) * 0.33);
    /**
     * Height keeps a 0.64 ratio: 324 * 0.64 = 207.36 becomes 207.
     */
    private int imgHeight = (int) (imgWidth * 0.64);

    public MainNewsThreeImgViewHolder(View itemView, MainNewAdapter mainNewAdapter, MainNewAdapter.ShieldCallBack shieldCallBack, String mLastUpdateTime) {
        super(itemView, mainNewAdapter);

        // The callback is fixed for this holder; the item id and position are filled in later by
        // bindData.
        this.onShieldClickListener = new OnShieldClickListener(shieldCallBack);
        this.mLastUpdateTime = mLastUpdateTime;
    }

    @Override
    protected void bindData(AttentionNewListBean.ListBean data) {
        super.bindData(data);
//更新时间
        if (!TextUtils.isEmpty(data.createtime))
            tvUpdateTime.setText(TimeUtils.informationTime(data.createtime));
        else tvUpdateTime.setText("");

        // When picurl is empty, neither the images nor their sizes are touched.
        if (!TextUtils.isEmpty(data.picurl)) {

            // Entries are comma-separated URLs; "a,b,c,d" loads a, b and c and ignores d.
            String[] picList = data.picurl.split(",");

            // With fewer than three entries no image is loaded here, though the sizing below still
            // runs.
            if (picList.length >= 3) {
                Glide.with(getContext())
                        .load(picList[0])
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image)
                        .into(imgOne);
                Glide.with(getContext())
                        .load(picList[1])
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image)
                        .into(imgTwo);
                Glide.with(getContext())
                        .load(picList[2])
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image)
                        .into(imgThree);

            }

            // The cast requires the images to sit in a LinearLayout; the same params object is set
            // on all three views, so they share one width and height.
            LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) imgOne.getLayoutParams();
            linearLayout.width = imgWidth;
            linearLayout.height = imgHeight;
            imgOne.setLayoutParams(linearLayout);
            imgTwo.setLayoutParams(linearLayout);
            imgThree.setLayoutParams(linearLayout);


        }

        // When dis0 formats to "0m" the card falls back to the distance field; any other dis0
        // result is shown as is.
        if (TextUtils.equals(CommonUtil.getDistance(data.dis0), "0m"))
            tvDistance.setText(CommonUtil.getDistance(data.distance));
        else tvDistance.setText(CommonUtil.getDistance(data.dis0));
//标题
        if (!TextUtils.isEmpty(data.title))
            tvTitle.setText(data.title);
        else tvTitle.setText("");
//机构名称
        if (!TextUtils.isEmpty(data.rbioname))
            tvOname.setText(CommonUtil.getOnameByLength(data.rbioname));
        else tvOname.setText("");
//用户名称
        if (data.isHideFlg()) tvName.setText("");
        else if (!TextUtils.isEmpty(data.uname))
            tvName.setText(CommonUtil.getUnameByLength(data.uname));

        // Normal users get follow or interest labels and the new-item hint, organizations get
        // same-type or nearby labels, and every other identity gets a customer or nearby label;
        // tvHint is changed only in the normal-user branch.
        if (UserRepository.getInstance().isNormalIdenty()) {
            // An item that is both followed and of interest takes the follow label.
            if (data.isMyAttention() && data.isInterestIn()) {//同时关注与感兴趣
                // The hint shows only for items newer than mLastUpdateTime that have not been
                // viewed yet.
                if (TimeUtils.getTimeIsAfter(data.createtime, mLastUpdateTime) && !data.isHasLookFlg) {
                    tvHint.setVisibility(View.VISIBLE);
                } else
                    tvHint.setVisibility(View.GONE);


                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GZDT, colorGz, tvOthersDo);
            } else if (data.isInterestIn() && !data.isMyAttention()) {//感兴趣
                tvHint.setVisibility(View.GONE);
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GXDT, colorGx, tvOthersDo);
            } else if (data.isMyAttention() && !data.isInterestIn()) {//我关注的
                if (TimeUtils.getTimeIsAfter(data.createtime, mLastUpdateTime) && !data.isHasLookFlg) {
                    tvHint.setVisibility(View.VISIBLE);
                } else
                    tvHint.setVisibility(View.GONE);
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GZDT, colorGz, tvOthersDo);
            } else {//其他情况.
                tvHint.setVisibility(View.GONE);
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBDT, colorZb, tvOthersDo);
            }
        } else if (UserRepository.getInstance().isOrgIdenty()) {
            // Organizations see a same-type or nearby label; when neither applies, tvOthersDo
            // is cleared.
            if (data.isSameTypeOrg())
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_THDT, colorTh, tvOthersDo);
            else if (data.isRoundOrg())
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBDT, colorZb, tvOthersDo);
            else tvOthersDo.setText("");
        } else {
            // Customer items use the follow color pair with the customer text.
            if (data.isMyCustomer())
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_KHDT, colorGz, tvOthersDo);
            else TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBDT, colorZb, tvOthersDo);
        }

        // Refreshing the shared listener on each bind ties clicks to the item now shown; the
        // position is captured at bind time.
        onShieldClickListener.rbiid = data.rbiid;
        onShieldClickListener.adapterPosition = getAdapterPosition();
        imgShieldOrg.setOnClickListener(onShieldClickListener);
    }
}
