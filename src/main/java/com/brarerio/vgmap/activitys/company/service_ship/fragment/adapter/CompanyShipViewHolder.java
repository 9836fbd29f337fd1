/*
 * Fills one ship row from a ShippingListBean.ListBean. bindData hides the count label, loads the
 * logo with Glide using a fallback image and center cropping, and writes name, detail, standard
 * and target texts. Each text falls back to "暂无" when its source is null or empty. The detail text
 * takes a second source: when intro is empty it parses picviddesc as a JSON string array and shows
 * the array's first entry.
 */
package com.brarerio.vgmap.activitys.company.service_ship.fragment.adapter;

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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.adapter.ShippingListViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class CompanyShipViewHolder extends SimpleViewHolder<ShippingListBean.ListBean> {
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
     * Holds the most recently bound bean; it starts empty and each bindData call replaces it.
     */
    private ShippingListBean.ListBean mMapBean = new ShippingListBean.ListBean();

    private LongClickCallBack mLongClickCallBack;

    /**
     * 实例化条目的view
     *
     * @param itemView 条目视图
     * @param adapter  条目数据适配器
     */
    public CompanyShipViewHolder(View itemView,
                                 @Nullable SimpleRecyclerAdapter<ShippingListBean.ListBean> adapter) {
        super(itemView, adapter);
    }


    @Override
    protected void bindData(ShippingListBean.ListBean item) {
        super.bindData(item);
        mMapBean = item;

        // Set on every bind, not once, because recycled rows from the same layout must not show
        // the count view.
        mTvStoreSum.setVisibility(View.GONE);

        // If the URL fails to load, the default image is shown. centerCrop fills the view and
        // trims the overflow.
        Glide.with(getContext())
                .load(item.logourl)
                .error(R.mipmap.pre_default_image)//图片加载出错时显示的图片
                .centerCrop()
                .into(mImgClassLogo);

        if (TextUtils.isEmpty(item.name))
            mTvStoreName.setText("暂无");
        else
            mTvStoreName.setText(item.name);

        // intro takes priority; picviddesc is only consulted when intro is null or empty.
        if (TextUtils.isEmpty(item.intro)) {
            String temp = item.picviddesc;
            String[] banner = null;
            // Only strings that start with "[" and end with "]" are parsed. For example "abc" is
            // skipped and falls to the placeholder without calling Gson.
            if (!TextUtils.isEmpty(temp) && temp.startsWith("[") && temp.endsWith("]")) {
                try {
                    Gson gson = new Gson();
                    // For ["a","b"] this yields a two-element array and the row shows "a".
                    // Malformed content such as [{] throws JsonSyntaxException, which is caught,
                    // leaving banner null.
                    banner = gson.fromJson(temp, String[].class);
                } catch (JsonSyntaxException e) {
                }
            }
            // An empty array "[]", a null result, or an empty first element all lead to "暂无", as
            // does a failed parse.
            if (banner != null && banner.length >= 1 && !TextUtils.isEmpty(banner[0])) {
                mTvStoreDetailInfo.setText(banner[0]);
            } else {
                mTvStoreDetailInfo.setText("暂无");
            }
        } else {
            mTvStoreDetailInfo.setText(item.intro);
        }


        // The standard and target fields use the same empty-to-"暂无" rule as the name,
        // independently of each other.
        if (TextUtils.isEmpty(item.productstandard))
            mTvStoreLevelInfo.setText("暂无");
        else
            mTvStoreLevelInfo.setText(item.productstandard);

        if (TextUtils.isEmpty(item.applytargets))
            mTvStoresignInfo.setText("暂无");
        else
            mTvStoresignInfo.setText(item.applytargets);

    }

    public interface LongClickCallBack {
        void longClick(ShippingListBean.ListBean listBean, int position, ShippingListViewHolder holder);
    }
}
