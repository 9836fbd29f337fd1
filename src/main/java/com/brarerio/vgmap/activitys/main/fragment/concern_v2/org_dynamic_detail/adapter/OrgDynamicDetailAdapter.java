/*
 * Turns a list of OrgDynamicDetailBean.ListBean posts into RecyclerView rows. Every holder is
 * inflated from item_org_dynamic_detail_pic and receives the adapter, the item callback and the
 * current mystabool flag, which together decide what each row shows and where its taps go.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;

public class OrgDynamicDetailAdapter extends SimpleRecyclerAdapter<OrgDynamicDetailBean.ListBean>{

    private OrgDynamicDetailViewHolder.CallBack mCallBack;
    private OrgDynamicDetailHeadViewHolder.CallBack mHeadCallBack;
    private boolean mystabool;

    /**
     * The flag is read only in onCreateViewHolder, so it reaches holders built after this call,
     * not ones already created.
     */
    public void setMystabool(boolean mystabool) {
        this.mystabool = mystabool;
    }

    public OrgDynamicDetailAdapter(OrgDynamicDetailViewHolder.CallBack callBack, OrgDynamicDetailHeadViewHolder.CallBack headCallBack) {
        mCallBack = callBack;
        mHeadCallBack = headCallBack;
    }

    @Override
    public SimpleViewHolder<OrgDynamicDetailBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrgDynamicDetailViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_org_dynamic_detail_pic, parent, false), this,mCallBack,mystabool);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 reports type 0 and every other position type 1, yet onCreateViewHolder builds
        // the same holder for either type.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
