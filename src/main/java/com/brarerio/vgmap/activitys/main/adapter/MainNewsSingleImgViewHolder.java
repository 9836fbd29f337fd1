/*
 * Fills one feed row for an item that has a single thumbnail, using an
 * AttentionNewListBean.ListBean. The thumbnail size is computed once per holder and applied to the
 * image's layout params on every bind. bindData then loads the picture with Glide and writes the
 * time, title, distance, organization name and user name. It picks the caption and hint by user
 * identity in the same way as the organization row, but with the DT caption constants. One
 * OnShieldClickListener built in the constructor is pointed at each newly bound item.
 */
package com.brarerio.vgmap.activitys.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

public class MainNewsSingleImgViewHolder extends SimpleViewHolder<AttentionNewListBean.ListBean> {
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.rel_org_updated)
    RelativeLayout relOrgUpdated;
    @BindView(R.id.view_e5)
    View viewE5;
    @BindView(R.id.img_small)
    ImageView imgSmall;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_others_do)
    TextView tvOthersDo;
    @BindView(R.id.img_shield_org)
    ImageView imgShieldOrg;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_ditance)
    TextView tvDistance;



    @BindColor(R.color.color_121)
    int nearColor;
    @BindColor(R.color.color_122)
    int sameColor;
    @BindColor(R.color.color_123)
    int attendColor;
    @BindColor(R.color.weilai_color_104)
    int endColor;

    /**
     * These arrays take the color ints as they are when field initializers run, after super
     * returns, and do not follow later changes to those fields.
     */
    private int[] colorGz = {attendColor, endColor};
    private int[] colorGx = {sameColor, endColor};
    private int[] colorZb = {nearColor, endColor};
    private int[] colorTh = {sameColor, endColor};

    /**
     * The size is computed once during field initialization: one third of the phone width minus
     * 32dp, with the height at 0.64 of the width. For example, a width of 1080 and a dp2px result
     * of 96 give (1080-96)*0.33 = 324.72, cast to 324, and a height of 324*0.64 = 207.36, cast to
     * 207.
     */
    private int imgWidth = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32.0F))*0.33);
    private int imgHeight = (int) (imgWidth * 0.64);
    private OnShieldClickListener onShieldClickListener;

    private String mLastUpdateTime;

    public MainNewsSingleImgViewHolder(View viewHolder, MainNewAdapter adapter, MainNewAdapter.ShieldCallBack callback, String lastUpdateTime) {
        super(viewHolder, adapter);
        onShieldClickListener = new OnShieldClickListener(callback);
        this.mLastUpdateTime = lastUpdateTime;
    }


    @Override
    protected void bindData(AttentionNewListBean.ListBean listBean) {
        super.bindData(listBean);

        // The size is applied again on every bind. The layout params must be RelativeLayout's, or
        // the cast throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgSmall.getLayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        imgSmall.setLayoutParams(layoutParams);

        String picurl = listBean.picurl;
        // A null or empty picurl skips the Glide call, leaving the image view as it was. Commas
        // are removed before loading, so "a.jpg," becomes "a.jpg", and the same placeholder is
        // shown while loading and on error.
        if (!TextUtils.isEmpty(picurl)) {
            picurl = picurl.replace(",","");
            Glide.with(getContext()).load(picurl).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(imgSmall);
        }
        // Empty values are written as empty strings rather than skipped, so a recycled row never
        // shows an old time or title.
        if (!TextUtils.isEmpty(listBean.createtime)) {
            tvUpdateTime.setText(TimeUtils.informationTime(listBean.createtime));
        } else {
            tvUpdateTime.setText("");
        }
        if (!TextUtils.isEmpty(listBean.title)) {
            tvTitle.setText(listBean.title);
        } else {
            tvTitle.setText("");
        }
        if (TextUtils.equals(CommonUtil.getDistance(listBean.dis0),"0m")){
            tvDistance.setText(CommonUtil.getDistance(listBean.distance));
        }else{
            tvDistance.setText(CommonUtil.getDistance(listBean.dis0));
        }
        if (!TextUtils.isEmpty(listBean.rbioname)) {
            // handleText is applied to the organization name with a limit of 16.
            tvOname.setText(CommonUtil.handleText(listBean.rbioname, 16));
        }

        // isHideFlg takes priority and blanks the name; otherwise a non-empty uname goes through
        // getUnameByLength6.
        if (listBean.isHideFlg()) {
            tvName.setText("");
        } else if (!TextUtils.isEmpty(listBean.uname)) {
            tvName.setText(CommonUtil.getUnameByLength6(listBean.uname));
        }
        tvHint.setVisibility(View.GONE);
        if (UserRepository.getInstance().isNormalIdenty()) { //作为普通用户身份被推送的信息

            // The hint can only show for entries the user follows. It shows for items created
            // after the last update and not yet viewed.
            if (listBean.isMyAttention()&&listBean.isInterestIn()){

                if (TimeUtils.getTimeIsAfter(listBean.createtime,mLastUpdateTime)&&!listBean.isHasLookFlg){
                    tvHint.setVisibility(View.VISIBLE);
                }else{
                    tvHint.setVisibility(View.GONE);
                }
                // Both attention branches show TEXT_GZDT with colorGz. Interest alone gets
                // TEXT_GXDT, and an item with neither flag gets TEXT_ZBDT.
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GZDT,colorGz,tvOthersDo);

            } else if (listBean.isInterestIn()&&!listBean.isMyAttention()) {
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GXDT,colorGx,tvOthersDo);

            } else if (listBean.isMyAttention()&&!listBean.isInterestIn()){
                if (TimeUtils.getTimeIsAfter(listBean.createtime,mLastUpdateTime)&&!listBean.isHasLookFlg){
                    tvHint.setVisibility(View.VISIBLE);
                }else{
                    tvHint.setVisibility(View.GONE);
                }
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GZDT,colorGz,tvOthersDo);
            } else {
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBDT,colorZb,tvOthersDo);
            }
        } else if (UserRepository.getInstance().isOrgIdenty()){ //当机构身份下
            // For organization users, same type is checked before nearby, and an item that is
            // neither gets an empty caption.
            if (listBean.isSameTypeOrg()){
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_THDT,colorTh,tvOthersDo);
            } else if (listBean.isRoundOrg()){
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBDT,colorZb,tvOthersDo);
            } else {
                tvOthersDo.setText("");
            }

        } else{
            // Other identities: customer items get TEXT_KHDT with the follow colors, and all
            // others get the nearby caption.
            if (listBean.isMyCustomer()){
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_KHDT,colorGz,tvOthersDo);
            } else {
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBDT,colorZb,tvOthersDo);
            }
        }

        // Points the single listener at this item, with the position taken at bind time.
        onShieldClickListener.rbiid = listBean.rbiid;
        onShieldClickListener.adapterPosition = getAdapterPosition();
        imgShieldOrg.setOnClickListener(onShieldClickListener);
    }
}
