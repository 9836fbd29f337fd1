/*
 * One row of the organisation picker. It binds an organisation's name, address, coloured contact
 * line, verified badge and district text, and checks its box when its position is in the shared
 * selection list. A tap on the row body reports the bound item and its adapter position to the
 * callback. The callback changes the shared list and refreshes the adapter, and bindData then
 * redraws the check state.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.fragment.choosesharelist.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseOrgListForCallViewHolder extends SimpleViewHolder<NewConcrenMarketListBeans.ListBean>{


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
    RelativeLayout body;

    /**
     * Replaced in the constructor by the adapter's list, so it reads the same selection the
     * activity changes.
     */
    private List<Integer> callPositionList = new ArrayList<>();

    /**
     * Updated on every bind, so a recycled holder reports the item it currently shows, not the
     * first one it displayed.
     */
    private NewConcrenMarketListBeans.ListBean mData=new NewConcrenMarketListBeans.ListBean();

    private CheckClickCallBack clickcallBack;

    public ChooseOrgListForCallViewHolder(View itemView,@Nullable SimpleRecyclerAdapter<NewConcrenMarketListBeans.ListBean> adapter,CheckClickCallBack clickCallBack,List<Integer> callPositionList) {
        super(itemView, adapter);
        this.clickcallBack=clickCallBack;
        this.callPositionList=callPositionList;
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The position is read at click time, which keeps it correct after rows move.
               clickcallBack.checkedBodyClick(mData,getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(NewConcrenMarketListBeans.ListBean item) {
        super.bindData(item);

        this.mData=item;

        // A row is checked exactly when the shared list contains its current adapter position. The
        // box is set in both branches so a recycled view does not keep an old state.
        if (callPositionList.contains(getAdapterPosition())){
            ckSelect.setChecked(true);
        }else {
            ckSelect.setChecked(false);
        }

        tvOname.setText(item.rbioname);
        tvAddress.setText(item.rbiaddress);
        // Three segments are joined, with the phone in its own colour. For example uname "A" and
        // phone "1" give "A(1)": "A(" and ")" in color_102, "1" in color_004.
        SpannableStringBuilder orgContacts = ViewUtils.getDiffColorSpan(null,
                new String[]{item.uname+"(",item.rbicontphone,")"},
                new int[]{ContextCompat.getColor(getContext(),R.color.color_102),
                        ContextCompat.getColor(getContext(),R.color.color_004),
                        ContextCompat.getColor(getContext(),R.color.color_102),
                });

        tvOrgContacts.setText(orgContacts);

        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the drawable's minimum size first.
        Drawable drawable=getContext().getResources().getDrawable(R.mipmap.has_approve);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        // The badge appears only when identificationtype is exactly "02". A null value compares
        // unequal and clears the badge.
        if (TextUtils.equals(item.identificationtype,"02")){
            tvOname.setCompoundDrawables(null,null,drawable,null);
        }else {
            tvOname.setCompoundDrawables(null,null,null,null);
        }

        // The district text is filled in only from the callback, once the location model reports
        // it is loaded.
        LocationModelImpl.getInstance().isLoadingSuccess(getContext(), new LocationModelImpl.CompleteCallback() {
            @Override
            public void initSuccess() {
                tvLocation.setText(LocationModelImpl.getInstance().getFormedString(item.rbidistrict));
            }
        });

    }

    public interface CheckClickCallBack{
        void checkedBodyClick(NewConcrenMarketListBeans.ListBean bean,int position);
    }
}
