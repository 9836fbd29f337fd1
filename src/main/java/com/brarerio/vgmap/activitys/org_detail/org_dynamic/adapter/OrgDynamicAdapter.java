/*
 * Adapter for an organization's post list that picks a row holder from the runtime class of each
 * BaseDynamicBean. A header bean gets a header holder, an uploading-video bean gets the upload
 * holder, and anything else gets a post holder. The header's layout depends on detailFlg, which is
 * fixed in the constructor. Callbacks and myStaBool are handed to holders only when the holders
 * are created, so they should be set before the list first binds.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.companydynamic.bean.BaseDynamicBean;
import com.brarerio.vgmap.activitys.company.companydynamic.bean.DyStaffListBean;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail.adapter.OrgDynamicDetailHeadViewHolder;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.bean.DynamicHeaderBean;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.bean.DynamicUploadingVideoBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class OrgDynamicAdapter extends SimpleRecyclerAdapter<BaseDynamicBean> {

    private final static int ORG_HEADER = 1;//机构动态详情头部
    private final static int STAFF_LIST = 2;//员工风采
    private final static int DYNAMIC_ITEM = 3;//动态

    private final static int UPLOADING_VIDEO = 4;//正在上传的视频动态

    private OrgDynamicViewHolder.CallBack mCallBack;
    private OrgDynamicDetailHeadViewHolder.CallBack mHeadCallBack;
    private boolean detailFlg; //是否为机构详情中的动态list
    /**
     * Read only when a post holder is created; changing it later does not affect holders already
     * made.
     */
    public boolean myStaBool; //是否为我的员工

    public void setMyStaBool(boolean myStaBool) {
        this.myStaBool = myStaBool;
    }

    /**
     * Must be set before the header holder is created, since the holder receives it then.
     */
    public void setmHeadCallBack(OrgDynamicDetailHeadViewHolder.CallBack mHeadCallBack) {
        this.mHeadCallBack = mHeadCallBack;
    }

    public OrgDynamicAdapter(OrgDynamicViewHolder.CallBack callBack,boolean detailFlg) {
        this.mCallBack = callBack;
        this.detailFlg = detailFlg;
    }

    @Override
    public SimpleViewHolder<BaseDynamicBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // STAFF_LIST and DYNAMIC_ITEM both reach the last branch, so a DyStaffListBean row also
        // gets the post holder and its layout.
        return viewType == ORG_HEADER?
                (detailFlg)?
                        (new OrgDynamicDetailHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org_detail,parent,false),this,mHeadCallBack)):
                        (new OrgDynamicHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org_detail_dynamic_head,parent,false))):
                viewType == UPLOADING_VIDEO?new OrgDynamicUploadingVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org_dynamic_uploading_video,parent,false),mCallBack):
                        new OrgDynamicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org_dynamic_detail_pic,parent,false),mCallBack,this,myStaBool);
    }

    @Override
    public int getItemViewType(int position) {
        BaseDynamicBean baseDynamicBean = data.get(position);
        // Classes are checked in order: staff list, header, uploading video. A DynamicHeaderBean
        // returns 1, and any unmatched bean returns 3.
        return baseDynamicBean instanceof DyStaffListBean?STAFF_LIST:
                baseDynamicBean instanceof DynamicHeaderBean? ORG_HEADER:
                baseDynamicBean instanceof DynamicUploadingVideoBean?UPLOADING_VIDEO:
                        DYNAMIC_ITEM;
    }

}
