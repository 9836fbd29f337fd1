/*
 * Renders one organisation row from a MarkerListBean.ListBean. bindData fills the name, a coloured
 * contact line and the address, and sets the district text once LocationModelImpl reports it has
 * loaded. It then picks the one status badge imgRenzheng shows and its size, and adds or clears
 * the verified icon beside the name. The test-org flag, the badge and the name icon are each set
 * in both directions, so a reused row keeps none of these from its previous item.
 */
package com.brarerio.vgmap.activitys.my_org.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;

public class MyOrgViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {

    /**
     * These codes are compared with item fields through TextUtils.equals, so a null field never
     * matches any of them.
     */
    public  static String IDENTITY_YES = "02";//已认证
    public  static String IDENTITY_ING = "00";//认证中
    public  static String IDENTIY_REFUSE = "16";//已拒绝
    public  static String TEST_ORG = "01";
    public  static String MY_ORG = "00";

    /**
     * The binding class fills these fields from the row view and nulls them again, so they must
     * stay package-visible rather than private.
     */
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.img_renzheng)
    ImageView imgRenzheng;
    @BindView(R.id.img_test_org)
    ImageView imgTestOrg;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_org_contacts)
    TextView tvOrgContacts;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.body)
    RelativeLayout body;

    public MyOrgViewHolder(View itemView, MyOrgListAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(final MarkerListBean.ListBean item) {
        super.bindData(item);

        tvOname.setText(item.rbioname);
        // In every branch the contact segments go to ViewUtils.getDiffColorSpan with the same
        // three colour ids (color_102, color_004, color_102). A missing name gives '(', phone,
        // ')'; a missing phone gives the name alone; otherwise 'name(', phone, ')'. If both are
        // empty, the first branch is taken.
        SpannableStringBuilder m;
        //空属性处理
        if (TextUtils.isEmpty(item.uname)) {
            m = ViewUtils.getDiffColorSpan(null,
                    new String[]{"(",item.rbicontphone,")"},
                    new int[]{ContextCompat.getColor(getContext(), R.color.color_102),
                            ContextCompat.getColor(getContext(), R.color.color_004),
                            ContextCompat.getColor(getContext(), R.color.color_102)
                    });
        } else if (TextUtils.isEmpty(item.rbicontphone)) {
            m = ViewUtils.getDiffColorSpan(null, new String[]{item.uname},
                    new int[]{ContextCompat.getColor(getContext(), R.color.color_102),
                            ContextCompat.getColor(getContext(), R.color.color_004),
                            ContextCompat.getColor(getContext(), R.color.color_102)
                    });
        } else {
            m = ViewUtils.getDiffColorSpan(null, new String[]{item.uname+"(", item.rbicontphone,")"},
                    new int[]{ContextCompat.getColor(getContext(), R.color.color_102),
                            ContextCompat.getColor(getContext(), R.color.color_004),
                            ContextCompat.getColor(getContext(), R.color.color_102)
                    });
        }
        tvOrgContacts.setText(m);

        /*
            判断当前机构是否是测试机构
         */
        if(CommonUtil.isShowTestFlg(item.testorg,item.ismeOrg)){
            imgTestOrg.setVisibility(View.VISIBLE);
        }else{
            imgTestOrg.setVisibility(View.GONE);
        }

        tvAddress.setText(item.rbiaddress);

        // The district text is written only inside initSuccess, using the item captured by this
        // bind.
        LocationModelImpl.getInstance().isLoadingSuccess(getContext(), new LocationModelImpl.CompleteCallback() {
            @Override
            public void initSuccess() {
                tvLocation.setText(LocationModelImpl.getInstance().getFormedString(item.rbidistrict));
            }
        });

        // An in-progress state from CommonUtil.isIndenting shows renzheng_lable_copy only to users
        // with org or sale identity. Otherwise cstatus '16' shows the refused badge, and anything
        // else hides it. The hidden and closed checks below can still override this choice.
        if (CommonUtil.isIndenting(item.cstatus, item.chancetype) && (UserRepository.getInstance().isOrgIdenty() ||
                UserRepository.getInstance().isSaleIdenty())) {
            imgRenzheng.setVisibility(View.VISIBLE);
            imgRenzheng.setImageResource(R.mipmap.renzheng_lable_copy);
        } else if (TextUtils.equals(IDENTIY_REFUSE, item.cstatus)) {
            imgRenzheng.setVisibility(View.VISIBLE);
            imgRenzheng.setImageResource(R.mipmap.yijujue_lable);
        }else {
            imgRenzheng.setVisibility(View.GONE);
        }


        RelativeLayout.LayoutParams layoutParams;
        if (TextUtils.equals("01", item.ishidden)){ // 隐藏
            imgRenzheng.setVisibility(View.VISIBLE);
            imgRenzheng.setImageResource(R.mipmap.unseen_lable);
            layoutParams = (RelativeLayout.LayoutParams) imgRenzheng.getLayoutParams();
        }
        // Runs after the ishidden check, so an item that is both hidden and closed ends with the
        // xtyc_ico image.
        if(TextUtils.equals("01",item.closedown)){
            imgRenzheng.setVisibility(View.VISIBLE);
            imgRenzheng.setImageResource(R.mipmap.xtyc_ico);
        }

        // The badge is 60dp square when neither closedown nor ishidden is '01', and 40dp when
        // either is, converted through ViewUtils.dp2px.
        if (!TextUtils.equals("01", item.closedown) && !TextUtils.equals("01",item.ishidden)) {
            layoutParams = (RelativeLayout.LayoutParams) imgRenzheng.getLayoutParams();
            layoutParams.width = ViewUtils.dp2px(getContext(), 60);
            layoutParams.height = ViewUtils.dp2px(getContext(), 60);
            imgRenzheng.setLayoutParams(layoutParams);
        } else {
            layoutParams = (RelativeLayout.LayoutParams) imgRenzheng.getLayoutParams();
            layoutParams.width = ViewUtils.dp2px(getContext(), 40);
            layoutParams.height = ViewUtils.dp2px(getContext(), 40);
            imgRenzheng.setLayoutParams(layoutParams);
        }

        //认证图标
        if (TextUtils.equals(item.identificationtype, IDENTITY_YES)) {
            Drawable noIdentification = getContext().getResources().getDrawable(R.mipmap.has_approve);
            noIdentification.setBounds(0, 0, noIdentification.getMinimumWidth(), noIdentification.getMinimumHeight());
            tvOname.setCompoundDrawables(null, null, noIdentification, null);
        } else {
            tvOname.setCompoundDrawables(null, null, null, null);
        }




    }
}
