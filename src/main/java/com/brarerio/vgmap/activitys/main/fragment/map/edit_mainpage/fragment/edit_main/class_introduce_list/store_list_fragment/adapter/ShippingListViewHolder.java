/*
 * Shows one shipping entry in a list row and reports long presses on the row. bindData stores the
 * entry, loads its logo and fills the name, detail, level and sign fields, putting the placeholder
 * 暂无 in any field whose value is empty. The long-click listener set up in the constructor passes
 * the last bound entry, the current adapter position and this holder to the callback supplied by
 * the adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ShippingListViewHolder extends SimpleViewHolder<ShippingListBean.ListBean>{
    @BindView(R.id.tv_store_sum)
    TextView mTvStoreSum;
    @BindView(R.id.img_class_logo)
    ImageView mImgClassLogo;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.img_delete)
    ImageView mImgDelete;
    @BindView(R.id.tv_storeLevel_top)
    TextView mTvStoreLevelTop;
    @BindView(R.id.tv_storeLevel_info)
    TextView mTvStoreLevelInfo;
    @BindView(R.id.tv_storesign_top)
    TextView mTvStoresignTop;
    @BindView(R.id.tv_storesign_info)
    TextView mTvStoresignInfo;
    @BindView(R.id.tv_storeDetail_top)
    TextView mTvStoreDetailTop;
    @BindView(R.id.tv_storeDetail_info)
    TextView mTvStoreDetailInfo;
    @BindView(R.id.ll_moveico)
    LinearLayout mLlMoveico;
    @BindView(R.id.view_bottom)
    View mViewBottom;
    @BindView(R.id.rel_all)
    RelativeLayout mRelAll;
    /**
     * Starts as an empty bean so a long press before any bindData still passes a non-null entry;
     * bindData replaces it on every bind.
     */
    private ShippingListBean.ListBean mMapBean = new ShippingListBean.ListBean();

    private LongClickCallBack mLongClickCallBack;

    public interface LongClickCallBack{
        void longClick(ShippingListBean.ListBean bean, int index, ShippingListViewHolder holder);
    }

    /**
     * mRelAll is used right after super returns, so it must already be bound by then or setting
     * the listener fails on null.
     */
    public ShippingListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ShippingListBean.ListBean> adapter,LongClickCallBack longClickCallBack) {
        super(itemView, adapter);

        mLongClickCallBack = longClickCallBack;
        //长按事件
        mRelAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
                // changing, so the callback may receive -1.
                mLongClickCallBack.longClick(mMapBean,getAdapterPosition(),ShippingListViewHolder.this);
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    protected void bindData(final ShippingListBean.ListBean mapBean) {
        super.bindData(mapBean);

        // From here on mMapBean and mapBean are the same object, so the mixed uses below read the
        // same values.
        mMapBean = mapBean;

        if(getAdapterPosition() == 0){
            mTvStoreSum.setVisibility(View.GONE);
        }else {
            mTvStoreSum.setVisibility(View.GONE);
        }

        // Glide loads the logo URL and shows the default image when the load fails, cropped to
        // fill the view.
        Glide.with(getContext()).load(mMapBean.logourl).error(R.mipmap.pre_default_image).centerCrop().into(mImgClassLogo);

        if(TextUtils.isEmpty(mMapBean.name)) {
            mTvStoreName.setText("暂无");
        }else {
            mTvStoreName.setText(mMapBean.name);
        }

        // The detail text falls back from intro to the first element of picviddesc read as a JSON
        // string array; for example, picviddesc ["a","b"] shows a.
        if(TextUtils.isEmpty(mapBean.intro)){
            String src = mMapBean.picviddesc;
            String[] s = null;
            // Only text that starts with [ and ends with ] is parsed; anything else leaves s null
            // and shows the placeholder.
            if(!TextUtils.isEmpty(src) && src.startsWith("[") && src.endsWith("]")) {
                try {
                    s = new Gson().fromJson(src, String[].class);
                } catch (JsonSyntaxException e) {

                }
            }

            // An empty array or an empty first element also falls through to the placeholder.
            if(s != null && s.length >= 1 && !TextUtils.isEmpty(s[0])){
                mTvStoreDetailInfo.setText(s[0]);
            }else {
                mTvStoreDetailInfo.setText("暂无");
            }
        }else {
            mTvStoreDetailInfo.setText(mapBean.intro);
        }

        if(TextUtils.isEmpty(mMapBean.productstandard)){
            mTvStoreLevelInfo.setText("暂无");
        }else {
            mTvStoreLevelInfo.setText(mMapBean.productstandard);
        }

        if(TextUtils.isEmpty(mMapBean.applytargets)){
            mTvStoresignInfo.setText("暂无");
        }else {
            mTvStoresignInfo.setText(mMapBean.applytargets);
        }
    }
}
