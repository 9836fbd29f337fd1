/*
 * Fills one swipeable row with an organization's name, address, rounded logo, level icon, sales
 * and manager contacts, location and a test marker, and forwards taps on the delete area to a
 * listener. bindData keeps the bound item in mData so the click handler can report which item was
 * deleted, and at what adapter position. The listener is fixed at construction and may be null; a
 * null listener means delete taps do nothing.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.check_chain.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialChainBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.weigets.SwipeItemLayout;

public class SpecialCheckChainViewHolder extends SimpleViewHolder<SpecialChainBean.InfoBean> {
    @BindView(R.id.tv_salers_and_manager)
    TextView tvSalersAndManager;
    @BindView(R.id.img_orglogo)
    ImageView imgOrglogo;
    @BindView(R.id.rl_org_logo)
    RelativeLayout rlOrgLogo;
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.img_org_level)
    ImageView imgOrgLevel;
    @BindView(R.id.tv_org_local)
    TextView tvOrgLocal;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_orgInfo)
    LinearLayout llOrgInfo;
    @BindView(R.id.rl_orgInfo)
    RelativeLayout rlOrgInfo;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rel_delete)
    RelativeLayout relDelete;
    @BindView(R.id.sl_item)
    SwipeItemLayout slItem;
    @BindView(R.id.img_test)
    ImageView imgTest;
    private SpecialChainBean.InfoBean mData;
    private SpecialCheckChainViewHolder.Listener listener;

    public SpecialCheckChainViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SpecialChainBean.InfoBean> adapter, Listener listener) {
        super(itemView, adapter);
        this.listener = listener;
    }

    @Override
    protected void bindData(SpecialChainBean.InfoBean data) {
        super.bindData(data);
        this.mData = data;

        tvOrgname.setText(data.rbioname);
        tvOrgAddress.setText(data.rbiaddress);
        // Glide center-crops the logo first and then rounds its corners with the radius 5 given to
        // the rounding transform, so the rounding applies to the already cropped image.
        Glide.with(imgOrglogo)
                .load(data.rbilogo)
                .apply(new RequestOptions().transform(new CenterCrop(), new GlideRoundTransform(getContext(), 5)))
                .into(imgOrglogo);
        imgOrgLevel.setImageResource(CommonUtil.findImageByLevel(data.remarklev));

        // Builds one line shaped like sales:name(phone)   manager:name(phone); each null or empty
        // field gets its own fallback text, so a row with no contact data still shows the full
        // pattern instead of blank parentheses.
        StringBuilder sb = new StringBuilder();
        sb.append("销售:")
                .append(TextUtils.isEmpty(
                        data.saleuname) ?
                        "暂无" : data.saleuname)
                .append("(")
                .append(TextUtils.isEmpty(
                        data.salephone) ?
                        "暂无销售电话" : data.salephone)
                .append(")")
                .append("   负责人:")
                .append(TextUtils.isEmpty(
                        data.contractname) ?
                        "暂无" : data.contractname)
                .append("(")
                .append(TextUtils.isEmpty(
                        data.contractphone) ?
                        "暂无负责人电话" : data.contractphone)
                .append(")");
        tvSalersAndManager.setText(sb.toString());//销售负责人信息

        String location;
        // When the province and city names for the district code are equal, the province is left
        // out so the same name is not printed twice; otherwise province, city and area are joined
        // with no separator.
        if (TextUtils.equals(LocationModelImpl.getInstance().getPName(data.rbidistrict), LocationModelImpl.getInstance().getCName(data.rbidistrict))) {
            location = LocationModelImpl.getInstance().getCName(data.rbidistrict) + LocationModelImpl.getInstance().getAName(data.rbidistrict);
        } else {
            location = LocationModelImpl.getInstance().getPName(data.rbidistrict) + LocationModelImpl.getInstance().getCName(data.rbidistrict) + LocationModelImpl.getInstance().getAName(data.rbidistrict);
        }

        tvOrgLocal.setText(location);//机构位置信息
        // GONE rather than INVISIBLE, so a non-test row leaves no empty space where the marker
        // would be.
        imgTest.setVisibility(data.isTest() ? View.VISIBLE : View.GONE);
    }


    /**
     * getAdapterPosition gives the row's current place in the adapter, or -1
     * (RecyclerView.NO_POSITION) while the row is pending removal; the listener gets that value
     * together with the item bound last.
     */
    @OnClick(R.id.rel_delete)
    public void onViewClicked() {
        if (listener != null) {
            listener.deleteItemClick(mData, getAdapterPosition());
        }
    }

    /**
     * Delete callback; receives the tapped item and its adapter position at the moment of the tap.
     */
    public interface Listener {
        void deleteItemClick(SpecialChainBean.InfoBean infoBean, int position);
    }

}
