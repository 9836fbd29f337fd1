/*
 * Binds one organisation row: name, address, logo loaded through GlideUtils, a badge shown only
 * for test entries, and a check icon in one of three states. Grey marks rows that cannot be
 * picked, while blue and white show the row's isChoosed flag.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.check_chain_backup.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialChainBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.List;

public class CheckChainBackUpViewHolder extends SimpleViewHolder<SpecialChainBean.InfoBean> {

    private int mRbiid;

    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_check_btn)
    ImageView imgCheckBtn;
    @BindView(R.id.img_test)
    ImageView imgTest;

    @BindDrawable(R.mipmap.check_gray)
    Drawable greyCheck;
    @BindDrawable(R.mipmap.check)
    Drawable blueCheck;
    @BindDrawable(R.mipmap.check_none)
    Drawable whiteCheck;
    private List<String> rbiidList;


    public CheckChainBackUpViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SpecialChainBean
            .InfoBean> adapter, List<String> rbiidList, int rbiid) {
        super(itemView, adapter);
        this.rbiidList=rbiidList;
        this.mRbiid=rbiid;
    }


    @Override
    protected void bindData(SpecialChainBean.InfoBean data) {
        super.bindData(data);

        // Grey wins first for chain organisations and for the row whose rbiid equals mRbiid. Only
        // the other rows look at rbiidList and isChoosed.
        if (data.isChainOrg() || data.rbiid == mRbiid) {
            imgCheckBtn.setImageDrawable(greyCheck);
        }else {
            // A null or empty rbiidList skips the lookup, so the icon depends on isChoosed alone.
            if (rbiidList!=null&&rbiidList.size()>0){
                // rbiidList holds strings, so the int id is turned into text before the lookup.
                // For example, 42 is looked up as "42".
                boolean isSame=rbiidList.indexOf(data.rbiid+"")!=-1 ? true : false;
                // Ids already in rbiidList show grey. Otherwise the icon is blue when chosen and
                // white when not.
                imgCheckBtn.setImageDrawable(isSame?greyCheck: data.isChoosed ? blueCheck : whiteCheck);
            }else {
                imgCheckBtn.setImageDrawable(data.isChoosed ? blueCheck : whiteCheck);
            }

        }

        tvOrgname.setText(data.rbioname);
        tvAddress.setText(data.rbiaddress);

        GlideUtils.displayImage(imgOrgLogo, data.rbilogosurl, R.mipmap.pre_default_image, 5);

        // GONE rather than INVISIBLE lets the row layout close the gap when the badge is hidden.
        imgTest.setVisibility(data.isTest() ? View.VISIBLE : View.GONE);
    }


}
