/*
 * Adapter for organization search results. It keeps one selected flag per item, which is shared by
 * reference with every OrgViewHolder it creates, along with the location flag and the pin
 * callback.
 */
package com.brarerio.vgmap.activitys.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;

import java.util.ArrayList;
import java.util.List;

public class OrgListAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FOTTER = 1;
    boolean showLocationFlg;
    private OrgViewHolder.ClickLocationCallBack callBack;
    /**
     * Shared with the holders, which read the flag at their adapter position during bindData.
     */
    private List<Boolean> selectList = new ArrayList<>();
    int selectPosition;

    public OrgListAdapter(boolean showLocationFlg) {
        super();
        this.showLocationFlg=showLocationFlg;

    }



    /**
     * Marks only index position as true. Holders see the change on their next bind. A position
     * outside the list leaves every flag false.
     */
    public void setSlectPosition(int position) {
        selectPosition = position;
        for (int i = 0; i < selectList.size(); i++) {
            if (i == position) {
                selectList.set(i, true);
            } else {
                selectList.set(i, false);
            }
        }


    }

    public void setCallBack(OrgViewHolder.ClickLocationCallBack callBack) {
        this.callBack = callBack;
    }

    public void setShowLocationFlg(boolean showLocationFlg) {
        this.showLocationFlg = showLocationFlg;
    }

    @Override
    public void setListData(List<MarkerListBean.ListBean> listData) {
        super.setListData(listData);
        // Inserts one flag per item, true only at selectPosition. With the default position 0 and
        // three items the list becomes [true, false, false].
        for (int i = 0; i < listData.size(); i++) {
            if (i == selectPosition) {
                selectList.add(i, true);
            } else {
                selectList.add(i, false);
            }
        }
    }

    @Override
    public OrgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The flag and callback are captured when a holder is created, so setShowLocationFlg
            // or setCallBack only reach holders created afterwards.
            return new OrgViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_org, parent, false), this,showLocationFlg,selectList,callBack
            );
    }
}
