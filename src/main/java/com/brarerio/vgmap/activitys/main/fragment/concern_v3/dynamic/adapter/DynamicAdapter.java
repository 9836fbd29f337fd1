/*
 * Turns a list of ConcernBean.ListBean feed items into RecyclerView rows, one view type per kind
 * of item. getItemViewType sorts each item first by its head flags and then by its type, showtype
 * and background fields. onCreateViewHolder inflates the matching layout for that code and builds
 * the holder. Each holder receives the callbacks stored at construction, and most also receive
 * this adapter. The callbacks are fixed once the adapter is built; binding a row to its item is
 * left to the holder classes.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;

public class DynamicAdapter extends SimpleRecyclerAdapter<ConcernBean.ListBean> {
    public static final int ORG_HEAD_ITEM = 0;
    public static final int NORMAL_HEAD_ITEM = 1;
    public static final int ORG_HEAD_SHADOW = 10;

    public static final int NEW_MESSAGE_ITEM = 2;
    public static final int CALL_ITEM = 3;
    public static final int PIC_VIDEO_ITEM = 4;
    public static final int NEWS_BIG_PIC_ITEM = 5;
    public static final int NEWS_SINGLE_PIC_ITEM = 6;
    public static final int NEWS_THREE_PIC_ITEM = 7;
    public static final int SIGN_UP_BIG_PIC_ITEM = 8;
    public static final int SIGN_UP_NORMAL_PIC_ITEM = 9;

    /**
     * Listeners passed unchanged to the holders that need them. They stay null when the
     * no-argument constructor is used.
     */
    private DynamicCallViewHolder.CallBack mCallCallBack;
    private DynamicPicVideoViewHolder.CallBack mPicVideoCallBack;
    private DynamicNormalIdentityHeadViewHolder.CallBack mNormalHeadCallBack;
    private ShieldCallBack mShieldCallBack;

    public DynamicAdapter(DynamicCallViewHolder.CallBack callBack, DynamicPicVideoViewHolder.CallBack callBack1, DynamicNormalIdentityHeadViewHolder.CallBack normalHeadCallBack, ShieldCallBack shieldCallBack) {
        mCallCallBack = callBack;
        mPicVideoCallBack = callBack1;
        mNormalHeadCallBack = normalHeadCallBack;
        mShieldCallBack = shieldCallBack;
    }

    /**
     * Leaves all four callbacks null, so every holder created by this adapter gets null listeners.
     */
    public DynamicAdapter() {
    }

    @Override
    public SimpleViewHolder<ConcernBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType received here is one of the codes returned by getItemViewType below, so
        // both methods must agree on the constants.
        SimpleViewHolder<ConcernBean.ListBean> holder = null;
        switch (viewType) {
            case ORG_HEAD_ITEM:
                holder = new DynamicOrgIdentityHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concern_org_identity_head, parent, false));
                break;
            case NORMAL_HEAD_ITEM:
                holder = new DynamicNormalIdentityHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concern_normal_identity_head, parent, false), mNormalHeadCallBack);
                break;
            case CALL_ITEM:
                // Content holders get this adapter through their super constructor together with
                // the shared shield callback; the argument order differs from holder to holder.
                holder = new DynamicCallViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_recommendcall_layout, parent, false), mCallCallBack, this, mShieldCallBack);
                break;
            case PIC_VIDEO_ITEM:
                holder = new DynamicPicVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_recommendpicvideo_layout, parent, false), mPicVideoCallBack, this, mShieldCallBack);
                break;
            case NEWS_BIG_PIC_ITEM:
                holder = new DynamicInforBigPicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_recommendbigpic_layout, parent, false), mShieldCallBack, this);
                break;
            case NEWS_SINGLE_PIC_ITEM:
                holder = new DynamicInforSinglePicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_recommendsingle_layout, parent, false), this, mShieldCallBack);
                break;
            case NEWS_THREE_PIC_ITEM:
                holder = new DynamicInforThreePicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_recommendthreepic_layout, parent, false), this, mShieldCallBack);
                break;
            case SIGN_UP_BIG_PIC_ITEM:
                holder = new DynamicSignUpBigPicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_recommendbigpic_entry_layout, parent, false), this, mShieldCallBack);
                break;
            case SIGN_UP_NORMAL_PIC_ITEM:
                holder = new DynamicSignUpNomalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_recommendnormal_signup_layout, parent, false), this, mShieldCallBack);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The head flags are tested before any type code, so an item marked as a head is never
        // classified by its type.
        if (data.get(position).isOrgHeadItem) {
            return ORG_HEAD_ITEM;
        } else if (data.get(position).isNormalHeadItem && data.get(position).normalFlg == 19) {
            return NORMAL_HEAD_ITEM;
        } else {
            // TextUtils.equals accepts null. An item with a null type fails every test below and
            // ends at NEWS_SINGLE_PIC_ITEM.
            if (TextUtils.equals(data.get(position).type, "03")) {
                return CALL_ITEM;
            } else if (!TextUtils.equals(data.get(position).type, "01") && !TextUtils.equals(data.get(position).type, "02")) {
                if (TextUtils.equals(data.get(position).type, "04")) {
                    // For type "04", showtype "02" gives the big picture, "01" gives three
                    // pictures, and "00" or anything else gives one picture. For example, type
                    // "04" with a null showtype returns NEWS_SINGLE_PIC_ITEM.
                    if (TextUtils.equals(data.get(position).showtype, "02")) {
                        return NEWS_BIG_PIC_ITEM;
                    } else if (TextUtils.equals(data.get(position).showtype, "00")) {
                        return NEWS_SINGLE_PIC_ITEM;
                    } else if (TextUtils.equals(data.get(position).showtype, "01")) {
                        return NEWS_THREE_PIC_ITEM;
                    } else {
                        return NEWS_SINGLE_PIC_ITEM;
                    }
                } else if (TextUtils.equals(data.get(position).type, "05")) {
                    // For type "05", the layout depends only on whether background is non-empty:
                    // "" or null gives the normal sign-up row.
                    if (!TextUtils.isEmpty(data.get(position).background)) {
                        return SIGN_UP_BIG_PIC_ITEM;
                    } else {
                        return SIGN_UP_NORMAL_PIC_ITEM;
                    }
                } else {
                    // Any type code other than "01" to "05", for example "07", is shown as a
                    // single-picture news row.
                    return NEWS_SINGLE_PIC_ITEM;
                }
            } else {
                return PIC_VIDEO_ITEM;
            }
        }
    }
}
