/*
 * Supplies the fans list's rows: each row is inflated from item_person_space_fans and wrapped in a
 * PersonSpaceFansViewHolder that receives this adapter and the current click callback.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_fans.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.person_space_fans.bean.PersonSpaceFansBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class PersonSpaceFansAdapter extends SimpleRecyclerAdapter<PersonSpaceFansBean.ListBean> {

    private FansCallBack callBack;

    @Override
    public SimpleViewHolder<PersonSpaceFansBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The callback is read when each holder is built, so setFansCallBack has to run before
        // rows are created; a later call doesn't reach holders that already exist.
        return new PersonSpaceFansViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_space_fans,parent,false),this,callBack);
    }

    public void setFansCallBack(FansCallBack fansCallBack){
        callBack = fansCallBack;
    }

    public interface FansCallBack{
        void fansClick(PersonSpaceFansBean.ListBean bean,int pos);
    }
}
