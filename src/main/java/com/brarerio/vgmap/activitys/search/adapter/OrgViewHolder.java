/*
 * Fills one organization row of the search results from a MarkerListBean.ListBean. OrgListAdapter
 * creates the holder and hands it the shared selection list, the location flag and the pin
 * callback. bindData reads the bound item, the user's identity from UserRepository and, for the
 * pin, the flag at this holder's adapter position. Every visibility and icon is set on each bind
 * because holders are reused. Click listeners are replaced on every bind, so the phone and the pin
 * act on the item of the latest bind.
 */
package com.brarerio.vgmap.activitys.search.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_org.adapter.MyOrgViewHolder;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.List;

public class OrgViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {
    public static final String ISMYSTA = "00";
    public static final String HAS_HIDDEN = "01";

    @BindView(R.id.img_org)
    ImageView imgOrg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_v)
    ImageView imgV;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.ll_org_call)
    LinearLayout llOrgCall;
    @BindView(R.id.tv_org_call_num)
    TextView tvOrgCallNum;
    @BindView(R.id.ll_nomal_call)
    LinearLayout llNormalCall;
    @BindView(R.id.tv_nomal_call_num)
    TextView tvNormalCallNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_flag)
    ImageView imgLevel;
    @BindView(R.id.img_identing)
    ImageView imgIdenty;
    @BindView(R.id.body)
    RelativeLayout body;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.tv_follow_up_type)
    TextView tvFollowType;

    /**
     * These four are fixed at construction; changing them on the adapter later does not reach an
     * existing holder.
     */
    boolean showLocationFlg;
    private ClickLocationCallBack callBack;
    private OrgListAdapter adapter;
    private List<Boolean> selectList;

    public OrgViewHolder(View itemView, OrgListAdapter adapter, boolean showLocationFlg, List<Boolean> selectList, ClickLocationCallBack callBack) {
        super(itemView, adapter);
        this.showLocationFlg = showLocationFlg;
        this.callBack = callBack;
        this.selectList = selectList;
        this.adapter = adapter;
    }


    @Override
    protected void bindData(MarkerListBean.ListBean data) {
        super.bindData(data);
        // The certification badge needs isIndenting to hold and either an org identity viewing its
        // own org or a sales identity. Otherwise a refused cstatus gets the refused badge, and
        // anything else hides the badge.
        if (CommonUtil.isIndenting(data.cstatus, data.chancetype) && ((UserRepository.getInstance().isOrgIdenty() &&
                TextUtils.equals(MyOrgViewHolder.MY_ORG, data.ismeOrg)) || (UserRepository.getInstance().isSaleIdenty()))) {
            imgIdenty.setVisibility(View.VISIBLE);
            imgIdenty.setImageResource(R.mipmap.renzheng_lable_copy);
        } else if (TextUtils.equals(MyOrgViewHolder.IDENTIY_REFUSE, data.cstatus)) {
            imgIdenty.setVisibility(View.VISIBLE);
            imgIdenty.setImageResource(R.mipmap.yijujue_lable);
        } else {
            imgIdenty.setVisibility(View.GONE);
        }
        // ishidden and then closedown equal to "01" override the badge in that order, so a row
        // with both shows the closedown icon.
        if (TextUtils.equals("01", data.ishidden)){
            imgIdenty.setVisibility(View.VISIBLE);
            imgIdenty.setImageResource(R.mipmap.unseen_lable);
        }
        if (TextUtils.equals("01", data.closedown)){
            imgIdenty.setVisibility(View.VISIBLE);
            imgIdenty.setImageResource(R.mipmap.xtyc_ico);
        }

        // The badge is 60dp when neither flag is "01" and 40dp otherwise. A hidden row, for
        // example, gets a 40dp unseen icon.
        if (!TextUtils.equals("01", data.closedown) && !TextUtils.equals("01", data.ishidden)){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgIdenty.getLayoutParams();
            lp.width = ViewUtils.dp2px(getContext(), 60);
            lp.height=ViewUtils.dp2px(getContext(), 60);
            imgIdenty.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgIdenty.getLayoutParams();
            lp.width = ViewUtils.dp2px(getContext(), 40);
            lp.height=ViewUtils.dp2px(getContext(), 40);
            imgIdenty.setLayoutParams(lp);
        }

        if (CommonUtil.isShowTestFlg(data.testorg, "00")) {
            imgTest.setVisibility(View.VISIBLE);
        } else {
            imgTest.setVisibility(View.GONE);
        }

        // The follow-up label shows only to sales identities with a non-empty followtype. "03"
        // gives long-term, "01" accelerated and "02" normal follow-up, and any other value gives
        // the not-for-now text.
        if (TextUtils.isEmpty(data.followtype) || !UserRepository.getInstance().isSaleIdenty()){
            tvFollowType.setVisibility(View.GONE);
        }else{
            tvFollowType.setVisibility(View.VISIBLE);
            if(TextUtils.equals("03",data.followtype)){
                tvFollowType.setText("长期跟进");
            }else if(TextUtils.equals("01",data.followtype)){
                tvFollowType.setText("加速跟进");
            }else if(TextUtils.equals("02",data.followtype)){
                tvFollowType.setText("正常跟进");
            }else{
                tvFollowType.setText("暂不跟进");
            }
        }

        // A distance of exactly 0 hides the text; any other value is formatted by
        // CommonUtil.getDistance.
        if(data.distance!=0){
            tvDistance.setText(CommonUtil.getDistance(data.distance));
            tvDistance.setVisibility(View.VISIBLE);
        }else{
            tvDistance.setVisibility(View.GONE);
        }

        // The pin shows only when enabled and the adapter has more than one item. Its icon comes
        // from the selection list that OrgListAdapter fills in setListData.
        if(showLocationFlg&&adapter.getItemCount()>1){
            imgLocation.setVisibility(View.VISIBLE);
            if(selectList.get(getAdapterPosition())){
                imgLocation.setImageResource(R.mipmap.location_select);
            }else{
                imgLocation.setImageResource(R.mipmap.location_noselect);
            }
        }else{
            imgLocation.setVisibility(View.GONE);
        }

        // If the logo fails to load, pre_default_image is shown instead.
        Glide.with(getContext()).load(data.rbilogosurl).error(R.mipmap.pre_default_image)
                .into(imgOrg);
        // An empty rbiotype shows the no-organization-label text instead of a category lookup.
        if (!TextUtils.isEmpty(data.rbiotype)) {
            tvOtype.setText(CategoryUtil.findCategoryByOtype(data.rbiotype));
        } else {
            tvOtype.setText("暂无机构标签");
        }

        int creditnum = data.creditnum;
        int calltotalcount= data.calltotalcount;

        // A credit count of zero or less uses INVISIBLE and keeps its space, while the call total
        // below uses GONE and collapses.
        if (creditnum<=0){
            llOrgCall.setVisibility(View.INVISIBLE);
        }else{
            llOrgCall.setVisibility(View.VISIBLE);
            tvOrgCallNum.setText(String.valueOf(creditnum));
        }

        if (calltotalcount<=0){
            llNormalCall.setVisibility(View.GONE);
        }else{
            llNormalCall.setVisibility(View.VISIBLE);
            tvNormalCallNum.setText(String.valueOf(calltotalcount));
        }

        tvAddress.setText(data.rbiaddress);

        // The label is drawn in color_102 and the number in color_004. The number is rbicontphone,
        // else rbiphone, else phone. An empty rbicontphone with rbiphone "123" shows 123.
        SpannableStringBuilder builder = ViewUtils.getDiffColorSpan(null,
                        new String[]{"咨询电话：",
                        TextUtils.isEmpty(data.rbicontphone) ?
                                (TextUtils.isEmpty(data.rbiphone)?data.phone:data.rbiphone):data.rbicontphone},
                        new int[]{ContextCompat.getColor(getContext(), R.color.color_102),
                                ContextCompat.getColor(getContext(), R.color.color_004)});

        tvPhone.setText(builder);

        // The level image is picked from remarklev by CommonUtil.findImageByLevel.
        imgLevel.setImageResource(CommonUtil.findImageByLevel(data.remarklev));

        // The verified mark shows only when identificationtype equals IDENTITY_YES.
        if (TextUtils.equals(data.identificationtype, MyOrgViewHolder.IDENTITY_YES)) {
            imgV.setVisibility(View.VISIBLE);
        } else {
            imgV.setVisibility(View.GONE);
        }
        tvName.setText(data.rbioname);

        // The click dials the same number that is shown above.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.callPhone(getContext(), TextUtils.isEmpty(data.rbicontphone) ?
                        (TextUtils.isEmpty(data.rbiphone)?data.phone:data.rbiphone):data.rbicontphone);
            }
        });

         // Reports the item and the adapter position at tap time, and does nothing if no callback
         // was set.
         imgLocation.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 if(callBack!=null){
                     callBack.clickLocation(data,getAdapterPosition());
                 }
             }
         });
    }


    /**
     * Receives pin taps; OrgListAdapter passes in the one set through setCallBack when it creates
     * each holder.
     */
    public interface ClickLocationCallBack{
        void clickLocation(MarkerListBean.ListBean data,int postion);
    }

}
