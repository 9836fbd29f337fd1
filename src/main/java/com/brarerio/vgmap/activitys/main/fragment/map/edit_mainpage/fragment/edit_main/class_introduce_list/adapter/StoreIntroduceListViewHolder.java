/*
 * Shows one product entry in a list. bindData copies the logo, name, description, standard and
 * target-group text of a CourseListBean.MapBean into the row views, and uses placeholder text for
 * empty fields. The delete icon and a long press on the whole row each hand a callback from the
 * constructor two things: the bean that bindData stored last and the position read at that moment.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.bean.CourseListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class StoreIntroduceListViewHolder extends SimpleViewHolder<CourseListBean.MapBean> {

    /**
     * Starts as an empty bean so that a click before the first bindData passes an object, not
     * null.
     */
    private CourseListBean.MapBean mMapBean = new CourseListBean.MapBean();

    @BindView(R.id.view_bottom)
    View mViewBottom;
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
    @BindView(R.id.rel_all)
    RelativeLayout mRelAll;
    @BindView(R.id.tv_store_sum)
    TextView mTvStoreSum;

    private DelClickCallBack callBack;
    private LongClickCallBack longClickCallBack;
    /**
     * Count shown in the first row's header text. It is fixed at construction, so a different
     * count needs a new holder.
     */
    private int nowClassSum;

    public interface DelClickCallBack {
        void delClick(CourseListBean.MapBean objBean, int postion);
    }

    public interface LongClickCallBack {
        void longClick(CourseListBean.MapBean objBean, int postion, StoreIntroduceListViewHolder holder);
    }

    /**
     * The views must already be bound when super returns, because mImgDelete and mRelAll get
     * listeners right after it.
     */
    public StoreIntroduceListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CourseListBean.MapBean> adapter,
                                        DelClickCallBack delClickCallBack, LongClickCallBack longClickCallBack,int nowClassSum) {
        super(itemView, adapter);
        this.nowClassSum=nowClassSum;
        this.callBack = delClickCallBack;
        this.longClickCallBack = longClickCallBack;
        mImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads mMapBean and the position when the click happens, not at construction, so
                // a reused holder reports its current item.
                callBack.delClick(mMapBean, getAdapterPosition());
            }
        });
        mRelAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                StoreIntroduceListViewHolder.this.longClickCallBack.longClick(mMapBean, getAdapterPosition(), StoreIntroduceListViewHolder.this);
                // Returning false does not mark the long press as handled.
                return false;
            }
        });
    }

    @Override
    protected void bindData(CourseListBean.MapBean bean) {
        super.bindData(bean);

        this.mMapBean = bean;
        // Only the first row gets the count text, which is the label followed by nowClassSum (12
        // gives a text ending in ·12). The view is set GONE in both branches.
        if (getAdapterPosition() == 0) {
            mTvStoreSum.setVisibility(View.GONE);
            mTvStoreSum.setText("商品·"+nowClassSum);
        } else {
            mTvStoreSum.setVisibility(View.GONE);
        }

        //封面图片
        Glide.with(getContext())
                .load(bean.logourl)
                .error(R.mipmap.pre_default_image)
                .centerCrop()
                .into(mImgClassLogo);
        //商品名
        if (TextUtils.isEmpty(bean.name)) {
            // TextUtils.isEmpty treats both null and "" as empty, so either one shows the
            // placeholder here and in each field below.
            mTvStoreName.setText("暂无");
        } else {
            mTvStoreName.setText(bean.name);
        }
        //商品简介
        if (TextUtils.isEmpty(bean.intro)) {
            // With no intro, the first entry of picviddesc is shown when that text is a JSON
            // string array. ["Soft","Red"] shows Soft, while [], [null] or text not wrapped in
            // brackets falls back to the placeholder.
            String arrayStr = bean.picviddesc;
            String[] intros = null;
            if (!TextUtils.isEmpty(arrayStr)) {
                // The bracket test keeps plain text away from Gson. A parse failure leaves intros
                // null.
                if (arrayStr.startsWith("[") && arrayStr.endsWith("]")) {
                    Gson gson = new Gson();
                    try {
                        intros = gson.fromJson(arrayStr, String[].class);
                    } catch (JsonSyntaxException e) {
                        // malformed JSON array: fall back to the placeholder text
                    }
                }
            }
            // intros is null when the text was empty, unbracketed or unparsable. The length and
            // emptiness checks cover [] and a blank or null first entry.
            if (intros != null && intros.length >= 1 && !TextUtils.isEmpty(intros[0])) {
                mTvStoreDetailInfo.setText(intros[0]);
            } else {
                mTvStoreDetailInfo.setText("暂无");
            }
        } else {
            mTvStoreDetailInfo.setText(bean.intro);
        }
        //商品标准级别
        if (TextUtils.isEmpty(bean.productstandard)) {
            mTvStoreLevelInfo.setText("暂无");
        } else {
            mTvStoreLevelInfo.setText(bean.productstandard);
        }
        //适合人群
        if (TextUtils.isEmpty(bean.applytargets)) {
            mTvStoresignInfo.setText("暂无");
        } else {
            mTvStoresignInfo.setText(bean.applytargets);
        }
    }
}
