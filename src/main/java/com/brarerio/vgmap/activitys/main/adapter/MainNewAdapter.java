/*
 * Feeds a RecyclerView with AttentionNewListBean items, picking one of seven item layouts and
 * holders for each item. getItemViewType maps each bean's type and showtype codes to a view type
 * 0–6; for other types it uses the template flag and background. onCreateViewHolder then turns
 * that number into the matching holder. Every holder gets this adapter, the shield callback and
 * the last refresh time. The TEXT_ arrays are shared label pairs that holders draw with a matching
 * two-colour array.
 */
package com.brarerio.vgmap.activitys.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.AttentionNewListBean;

/**
 * 描述：更新tab页的adapter
 */

public class MainNewAdapter extends SimpleRecyclerAdapter<AttentionNewListBean.ListBean> {
    /**
     * Each label is a two-element pair: who the item comes from, then what happened. Holders pass
     * the pair to TextViewUtil.setSpanColorText together with a two-colour array of the same
     * length.
     */
    public static final String[] TEXT_GZGX = new String[]{"关注机构", " · 更新主页"};
    public static final String[] TEXT_GXGX = new String[]{"可能感兴趣的机构", " · 更新主页"};
    public static final String[] TEXT_ZBGX = new String[]{"周边机构", " · 更新主页"};
    public static final String[] TEXT_THGZ = new String[]{"您的同行", " · 更新主页"};

    public static final String[] TEXT_GXRZ = new String[]{"可能感兴趣的机构", " · 新近入驻"};
    public static final String[] TEXT_ZBRZ = new String[]{"周边机构", " · 新近入驻"};
    public static final String[] TEXT_THRZ = new String[]{"您的同行", " · 新近入驻"};

    public static final String[] TEXT_GZDT = new String[]{"关注机构", " · 资讯动态"};
    public static final String[] TEXT_GXDT = new String[]{"可能感兴趣的机构", " · 资讯动态"};
    public static final String[] TEXT_ZBDT = new String[]{"周边机构", " · 资讯动态"};
    public static final String[] TEXT_THDT = new String[]{"您的同行", " · 资讯动态"};

    public static final String[] TEXT_GZRZ = new String[]{"关注机构", " · 新近入驻"};
    public static final String[] TEXT_KHRZ = new String[]{"我的客户", " · 新近入驻"};

    public static final String[] TEXT_KHGX = new String[]{"我的客户", " · 更新主页"};
    public static final String[] TEXT_KHDT = new String[]{"我的客户", " · 资讯动态"};

    public static final String[] TEXT_GZBM = new String[]{"关注机构", " · 招生报名"};
    public static final String[] TEXT_GXBM = new String[]{"可能感兴趣的机构", " · 招生报名"};
    public static final String[] TEXT_ZBBM = new String[]{"周边机构", " · 招生报名"};
    public static final String[] TEXT_THBM = new String[]{"您的同行", " · 招生报名"};
    public static final String[] TEXT_KHBM = new String[]{"我的客户", " · 招生报名"};



    /**
     * Handed to each holder when it is created. The big-image holder copies it in its constructor,
     * so a value set later reaches only holders created after that.
     */
    private String mLastUpdateTime;

    private ShieldCallBack shieldCallBack;

    //屏蔽机构的回调接口
    public interface ShieldCallBack{
        /**
         * Implemented by the adapter's owner and passed unchanged into every holder.
         */
        void clickShieldImageCallBack(int adapterPosition,int index);
    }

    //设置最后一次刷新列表的时间
    public void setLastUpdateTime(String lastUpdateTime) {
        this.mLastUpdateTime = lastUpdateTime;
    }

    public MainNewAdapter(ShieldCallBack shieldCallBack){
        this.shieldCallBack = shieldCallBack;
    }

    @Override
    public SimpleViewHolder<AttentionNewListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<AttentionNewListBean.ListBean> holder = null;
        // Cases match getItemViewType's numbers. The default uses the plain link holder, the same
        // as 5, so an unexpected type still gets a holder rather than null.
        switch (viewType) {
            case 0:
                holder = new MainNewsEnterOrgViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_nearbyenterorg_update_home_item, parent, false),this,shieldCallBack,mLastUpdateTime);
                break;
            case 1:
                holder = new MainNewsOrgViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_nearbyorg_updatehome_item, parent, false),this,shieldCallBack,mLastUpdateTime);
                break;
            case 2:
                holder = new MainNewsBigImgViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_nearbyorg_info_bigimg_item, parent, false),this,shieldCallBack,mLastUpdateTime);
                break;
            case 3:
                holder = new MainNewsSingleImgViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_nearbyorg_info_singleimg_item, parent, false),this,shieldCallBack,mLastUpdateTime);
                break;
            case 4:
                holder = new MainNewsThreeImgViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_nearbyorg_info_threeimg_item, parent, false),this,shieldCallBack,mLastUpdateTime);
                break;
            case 5:
                holder = new MainNewsEntryViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_nearbyorg_entry_item, parent, false),this,shieldCallBack,mLastUpdateTime);
                break;
            case 6:
                holder = new MainNewsEntryBigViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_nearbyorg_big_entry_item, parent, false),this,shieldCallBack,mLastUpdateTime);
                break;
            default:
                holder = new MainNewsEntryViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_nearbyorg_entry_item, parent, false),this,shieldCallBack,mLastUpdateTime);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
//        0：入驻机构模板，1：更新主页模板，
//                2：动态大图模板，3：动态单图模板，4：动态3图模板，
//                5：图文链接模板，6：带背景图的图文链接模板
        AttentionNewListBean.ListBean bean = data.get(position);
        // Example: type "02" with showtype "01" gives 4, the three-image holder, and type "02"
        // with an unknown or null showtype gives 2. Any type other than "00", "01" or "02", null
        // included, falls to the background test. A template item, an empty background or the
        // default background image gives 5, and any other background gives 6. TextUtils.equals
        // compares null safely, so missing codes do not throw.
        String templateType = bean.type;
        String showType = bean.showtype;
        if (TextUtils.equals(templateType, "00")) {
            return 1;
        } else if (TextUtils.equals(templateType, "01")) {
            return 0;
        } else if (TextUtils.equals(templateType, "02")) {
            if (TextUtils.equals(showType, "00")) {
                return 3;
            } else if (TextUtils.equals(showType, "01")) {
                return 4;
            } else if (TextUtils.equals(showType, "02")) {
                return 2;
            }
            return 2;
        } else if (bean.isTempletFlg() || TextUtils.isEmpty(bean.background) || TextUtils.equals(bean.background, "http://static.orgmap.example/sys/background.png")) {
            //是模板或者没有自定义背景
            return 5;
        }
        return 6;
    }
}
