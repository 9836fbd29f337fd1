/*
 * Shows one organisation that can be chosen for a credit guarantee and turns taps into selection
 * changes. bindData sets the check box from the shared orgidlist, fills name, address and
 * contacts, and asks LocationModelImpl for the district text asynchronously. Taps on the row or
 * the box update bean.selectflg and report the org id through SelectOrgCallBack, unless the bean
 * has reached its maximum.
 */
package com.brarerio.vgmap.activitys.my_credit_ensure.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MyOrgCanCreditInsurBean;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.List;

public class SelectMyOrgEnsureViewHolder extends SimpleViewHolder<MyOrgCanCreditInsurBean.ListBean> {

    /**
     * The selected org ids, shared with the adapter; null counts as nothing selected.
     */
    private List<String> orgidlist;

    private SelectOrgCallBack callBack;

    @BindView(R.id.img_test_org)
    ImageView imgTestOrg;
    @BindView(R.id.ck_select)
    CheckBox ckSelect;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_org_contacts)
    TextView tvOrgContacts;
    @BindView(R.id.img_renzheng)
    ImageView imgRenzheng;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.body)
    RelativeLayout rlBody;

    public SelectMyOrgEnsureViewHolder(View itemView, SelectOrgCallBack callBack, List<String> orgidlist) {
        // This holder is built without an adapter reference, unlike MyCreditEnsureViewHolder.
        super(itemView);
        this.callBack = callBack;
        this.orgidlist = orgidlist;
    }

    /**
     * Check state comes from orgidlist, while clicks set bean.selectflg from the box's new state.
     */
    @Override
    protected void bindData(final MyOrgCanCreditInsurBean.ListBean bean) {
        super.bindData(bean);
        ckSelect.setVisibility(View.VISIBLE);

        // The box is set explicitly either way, so a recycled row never keeps the last item's
        // check.
        if (orgidlist != null && orgidlist.contains(bean.orgid)) {
            ckSelect.setChecked(true);
        } else {
            ckSelect.setChecked(false);
        }

        //异步获取所属区域位置
        LocationModelImpl.getInstance().isLoadingSuccess(getContext(), new LocationModelImpl.CompleteCallback() {
            @Override
            public void initSuccess() {
                // Runs once LocationModelImpl reports it is ready and turns the bean's district
                // code into display text.
                tvLocation.setText(LocationModelImpl.getInstance().getFormedString(bean.rbidistrict));
            }
        });

        // The test and approval images are always hidden in this list.
        imgTestOrg.setVisibility(View.GONE);
        imgRenzheng.setVisibility(View.GONE);

        tvOname.setText(bean.rbioname);
        tvAddress.setText(bean.rbiaddress);

        // The three colours pair by index with the three text pieces below: the name with "(", the
        // phone, and ")".
        int[] indexOfColor = new int[]{
                ContextCompat.getColor(getContext(), R.color.color_102),
                ContextCompat.getColor(getContext(), R.color.color_004),
                ContextCompat.getColor(getContext(), R.color.color_102)
        };
        // bean.uname must not be null, since concat is called on it.
        SpannableStringBuilder contacts = ViewUtils.getDiffColorSpan(null, new String[]{bean.uname.concat("("), bean.rbicontphone, ")"}, indexOfColor);
        tvOrgContacts.setText(contacts);

        // Every row gets the approval icon on the name's right; bounds are set so
        // setCompoundDrawables can draw it.
        Drawable right = getContext().getResources().getDrawable(R.mipmap.has_approve);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        tvOname.setCompoundDrawables(null, null, right, null);

        rlBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bean at its maximum only shows a toast, and neither the box, selectflg nor the
                // callback changes.
                if(bean.isHasOfferMaxCredit()){
                    ToastUtil.toastCenter(getContext(), "机构最多只能为10家机构提供信用担保哦~");
                }else{
                    // The box toggles from its shown state and selectflg follows the box.
                    ckSelect.toggle();
                    bean.selectflg = ckSelect.isChecked();
                    callBack.onSelectChange(bean.selectflg, bean.orgid);
                }
            }
        });
        ckSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox has already flipped its own state before onClick runs, so isChecked
                // here is the new state.
                if(bean.isHasOfferMaxCredit()){
                    ToastUtil.toastCenter(getContext(), "机构最多只能为10家机构提供信用担保哦~");
                    // At the maximum the box is forced back to unchecked and the callback is not
                    // called.
                    ckSelect.setChecked(false);
                }else{
                    // selectflg takes the box's flipped state; the box then mirrors it.
                    bean.selectflg = ckSelect.isChecked();
                    ckSelect.setChecked(bean.selectflg);
                    callBack.onSelectChange(bean.selectflg, bean.orgid);
                }
            }
        });
    }

    /**
     * Lets the screen that owns the list track which org ids are selected.
     */
    public interface SelectOrgCallBack {
        void onSelectChange(boolean isSelect, String orgid);
    }
}
