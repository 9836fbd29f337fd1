/*
 * Maps a mixed list of information articles, entries and assemble items onto six card types.
 * getItemViewType classifies each bean by its kind and image layout into a number from 0 to 5.
 * onCreateViewHolder then inflates the layout and holder for that number, reusing the two entry
 * holders from this package for entry items.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgEntryOrConsultBean;

public class OrgInformationAdapter extends SimpleRecyclerAdapter<OrgEntryOrConsultBean.ListBean> {


    @Override
    public SimpleViewHolder<OrgEntryOrConsultBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<OrgEntryOrConsultBean.ListBean> holder;
        switch (viewType){
            case 0:
                holder = new InfoThreeImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_item_info_three_img, parent, false), this);
                break;
            case 1:
                holder = new InfoBigImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_item_info_big_img, parent, false), this);
                break;
            case 2:
                holder = new InfoSingleImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_item_info_single_img, parent, false), this);
                break;
            case 3:
                holder = new OrgEntryBigViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.recyclerview_item_org_detail_bigentry, parent, false), this);
                break;
            case 4:
                holder = new OrgEntryViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.recyclerview_item_org_detail_entry, parent, false), this);
                break;
            case 5:
                holder = new OrgAssembleViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.recyclerview_item_recommendassemble_layout, parent, false), this);
                break;
            default:
                holder = new InfoBigImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_item_info_single_img, parent, false), this);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Assemble items are shown with the assemble card (type 5).
        OrgEntryOrConsultBean.ListBean bean = data.get(position);
        // The image checks run in the order big, single, three, so a bean that reports more than
        // one gets the first match. An information item with none of them falls back to 4, the
        // compact entry card.
        if(bean.isInfoType()){
            if(bean.isBigImg()){
                return 1;//大图
            }else if(bean.isSingleImg()){
                return 2;//单图
            }else if(bean.isThreeImg()){
                return 0;//三图
            }
            return 4;

        }else if(bean.isEntryType()){
            // Entry items here pick the small card only when the background is empty. This differs
            // from OrgEntryAdapter, which also checks the template flag and the fixed URL, and the
            // numbers differ too: 4 and 3 here against 5 and 6 there.
            if(TextUtils.isEmpty(bean.background)){
                return 4;//小图
            }
            return 3;//大图

        }else if(bean.isAssembleType()){
            return 5;
        }
        // A bean that matches none of the three kinds is shown as the compact entry card.
        return 4;
    }

}
