/*
 * Binds one organization row of a contact list: it shows the name and address, and picks an edited
 * or not-edited icon for each of four contact fields. It may also show a type label, which depends
 * on this row's mainsta and on the previous row's. For that, the holder keeps the list the adapter
 * binds from and indexes it with its own adapter position. The isCompany flag, fixed at
 * construction, chooses company wording or store wording.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConnectOrgBean;

import java.util.List;

public class ConnectUsMangOrgsViewHolder extends SimpleViewHolder<ConnectOrgBean.ListBean> {

    @BindView(R.id.tv_mainOrgName)
    TextView tvMainOrgName;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.img_vx)
    ImageView imgVx;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.img_dimen)
    ImageView imgDimen;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Marker mainsta value for a main organization; compared with TextUtils.equals, so a null
     * mainsta never matches.
     */
    private static final String MAIN_ORG = "01";
    @BindView(R.id.tv_org_type)
    TextView tvOrgType;
    /**
     * The list the adapter renders, read here only to look at the row before this one.
     */
    List<ConnectOrgBean.ListBean> orgList;
    private boolean isCompany;

    public ConnectUsMangOrgsViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ConnectOrgBean.ListBean> adapter,
                                       List<ConnectOrgBean.ListBean> orgList, boolean isCompany) {
        super(itemView, adapter);
        this.orgList = orgList;
        this.isCompany = isCompany;
    }

    @Override
    protected void bindData(ConnectOrgBean.ListBean data) {
        super.bindData(data);
        // getAdapterPosition returns -1 when the holder has no position; neither label branch then
        // matches, so the label is hidden.
        int position = getAdapterPosition();
        if (TextUtils.equals(data.mainsta, MAIN_ORG) && position == 0) {
            tvOrgType.setVisibility(View.VISIBLE);
            if(isCompany){
                tvOrgType.setText("总部");
            }else {
                tvOrgType.setText("总店");
            }
        } else if (position > 0 && !TextUtils.equals(data.mainsta, MAIN_ORG) && TextUtils.equals(orgList.get(position - 1).mainsta, MAIN_ORG)) {
            tvOrgType.setVisibility(View.VISIBLE);
            if(isCompany){
                tvOrgType.setText("分公司");
            }else {
                tvOrgType.setText("连锁机构");
            }
        } else {
            tvOrgType.setVisibility(View.GONE);
        }

        tvAddress.setText(data.rbiaddress);
        tvMainOrgName.setText(data.rbioname);

        // TextUtils.isEmpty treats null and empty as unset; imgDimen follows wechat while imgVx
        // follows wsid.
        if (TextUtils.isEmpty(data.wechat)) {
            imgDimen.setImageResource(R.mipmap.erweima_noedit);

        } else {
            imgDimen.setImageResource(R.mipmap.erweima_edited);
        }
        if (TextUtils.isEmpty(data.qqid)) {
            imgQq.setImageResource(R.mipmap.qq_notedit);
        } else {
            imgQq.setImageResource(R.mipmap.qq_edited);
        }
        if (TextUtils.isEmpty(data.wsid)) {
            imgVx.setImageResource(R.mipmap.weixin_notedit);
        } else {
            imgVx.setImageResource(R.mipmap.weixin_edited);
        }
        if (TextUtils.isEmpty(data.rbicontphone)) {
            imgPhone.setImageResource(R.mipmap.call_notedit);
        } else {
            imgPhone.setImageResource(R.mipmap.call_edited);
        }
    }

}
