/*
 * Shows one organisation's header card and hosts its list of calls. initViews3 decodes the JSON
 * extra into a MarkerListBean.ListBean, maps it to orgInfo and hands it to the share control.
 * initView then fills the header, and initFragment adds or reuses CallDetailFragment in
 * fragment_container and passes it the ids, name and type from the Intent. orgInfo must be set
 * before both helpers run, because each reads it; a null orgInfo only produces a toast. The
 * fragment's scroll listener reaches back into selfShare to open and close it, and share results
 * from onActivityResult are passed to the share SDK, which onDestroy releases.
 */
package com.brarerio.vgmap.activitys.call_detial;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.event.RefreshCallDetialEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.mapper.MarkerListBeanMapper;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.SharingControlView;

public class CallDetailActivity extends BaseActivity {

    /**
     * Keys of the Intent extras. JSON, RBIID, ORGNAME, CALL_NUM, TYPE and ORGID are read in this
     * activity, and KEY_MRORG is read by CallDetailFragment.
     */
    public static String ORG_DETIAL = "org_detial";

    public static String LIST_DETSIL = "list_detial";

    public static String TYPE = "type";

    public static String ORGNAME = "org_name";

    //累计打call学员数
    public static String CALL_NUM = "call_num";

    public static String RBIID = "rbiid";

    public static String ORGID = "orgid";

    public static String JSON = "json";

    public static final String KEY_MRORG = "ismeorg";

    @BindView(R.id.img_org)
    ImageView imgOrg;
    @BindView(R.id.body)
    RelativeLayout body;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_flag)
    ImageView imgFlag;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.self_share)
    SharingControlView selfShare;

    /**
     * Filled in initViews3 before setData, so the control receives a complete bean in one call.
     */
    private ShareWeightsBean shareWeightsBean = new ShareWeightsBean();
    /**
     * Null when the JSON extra is missing or maps to nothing; initView and initFragment both check
     * for that case.
     */
    OrgDetailBean.InfoBean orgInfo;

    String rbiId;
    String orgName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_call_detial_list;
    }


    @Override
    protected void initViews3() {
        super.initViews3();
        Gson gson = new Gson();
        // The whole list row travels as a Gson string under JSON, so the sender must serialize
        // this same MarkerListBean.ListBean type.
        MarkerListBean.ListBean listBean = gson.fromJson(getIntent().getStringExtra(JSON), MarkerListBean.ListBean.class);
        orgInfo = new MarkerListBeanMapper().transform(listBean);

        shareWeightsBean.callInfoBean = orgInfo;
        shareWeightsBean.activity = this;
        shareWeightsBean.shareFrom = 11;
        shareWeightsBean.callOrEnsure = "https://www.site.example/jsp/webh5/app_mapOrgCallList.jsp";
        selfShare.setData(shareWeightsBean);

        // The header runs before the fragment setup, but both only need orgInfo, which is already
        // set at this point.
        initView();
        initFragment();
    }

    private void initFragment() {
        rbiId = getIntent().getStringExtra(RBIID);
        orgName = getIntent().getStringExtra(ORGNAME);
        if (orgInfo != null) {
            // The count is copied onto orgInfo after the header is built, so initView does not use
            // it.
            orgInfo.callcount = getIntent().getStringExtra(CALL_NUM);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // A recreated activity keeps the fragment restored in the container and sets it up below.
        CallDetailFragment callDetailFragment = (CallDetailFragment) fragmentManager.findFragmentById(R.id.fragment_container);
        // Only a fresh activity creates a fragment here. commit only schedules the transaction, so
        // the setters below reach the new instance before it is attached.
        if (callDetailFragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            callDetailFragment = new CallDetailFragment();

            transaction.add(R.id.fragment_container, callDetailFragment);
            transaction.commit();
        }

        // The setters run on the new fragment and on a restored one alike, so a recreated screen
        // takes its values from the current Intent.
        callDetailFragment.setRbiid(rbiId);
        callDetailFragment.setRbiiname(orgName);
        callDetailFragment.setType(getIntent().getStringExtra(TYPE));
        callDetailFragment.setOrgId(getIntent().getStringExtra(ORGID));

    }

    private void initView() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (orgInfo != null) {
            body.setBackgroundResource(R.drawable.bg_c_10);
            imgFlag.setImageResource(CommonUtil.findImageByLevel(orgInfo.remarklev));
            tvName.setText(orgInfo.rbioname);
            // A null or empty type, and likewise a null or empty phone, falls back to the
            // placeholder text instead of an empty view.
            if (TextUtils.isEmpty(orgInfo.rbiotype)) {
                tvOtype.setText("暂无");
            } else {
                tvOtype.setText(CategoryUtil.getOtypeWithLine(orgInfo.rbiotype));
            }

            if (TextUtils.isEmpty(orgInfo.rbiphone)) {
                tvPhone.setText("暂无");
            } else {
                tvPhone.setText(orgInfo.rbiphone);
            }
            tvDistance.setText(CommonUtil.getDistance(orgInfo.distance));
            tvAddress.setText(orgInfo.rbiaddress);

            // Memory and disk caching are both skipped, so the logo is fetched again each time the
            // screen opens; any load error shows the touxiang image.
            Glide.with(this)
                    .load(orgInfo.rbilogosurl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.touxiang)
                    .into(imgOrg);

            //判断当前机构是否是认证机构.
            if(TextUtils.equals(orgInfo.identificationtype,"02")){
                Drawable drawable= getResources().getDrawable(R.mipmap.has_approve);
                // setCompoundDrawables draws nothing without bounds, so the badge is first sized
                // to its own minimum width and height.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tvName.setCompoundDrawables(null,null,drawable,null);
            }else{
                // Clearing the drawables in this branch leaves the name without a badge.
                tvName.setCompoundDrawables(null,null,null,null);
            }

        } else {
            // With no orgInfo the header keeps its layout defaults, and the fragment is still set
            // up afterwards.
            ToastUtil.toastCenter(this, "机构信息传递失败.");
        }

        setTopStatusBarColor(R.color.blue, R.color.white);


        /**
         * 延时4秒关闭分享开关
         */
        Handler mHandler=new Handler();
        // The runnable keeps a reference to the activity until it fires after 4000 ms. The
        // isFinishing check stops it from touching the share control once the screen is closing.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isFinishing()){
                    selfShare.shareSwitch(false);
                }
            }
        },4000);
    }

    @Override
    protected void onDestroy() {
        // Each time this screen is destroyed, a RefreshCallDetialEvent is posted on the RxBus for
        // its subscribers, before the share SDK is released.
        RxBus.getInstance().post(new RefreshCallDetialEvent());
        UMShareAPI.get(this).release();
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Forwarding lets the share SDK receive the result of a flow it launched from this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected String getPageName() {
        return "学员打Call";
    }

}
