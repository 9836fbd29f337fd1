/*
 * Gathers everything a share control needs into one mutable holder whose public fields the caller
 * fills. shareFrom tells which group matters: link fields, organization fields, call-or-ensure
 * fields, fields for sharing a web page rendered to an image, or the trailing detail beans. No
 * field is checked or defaulted here, so fields of unused groups stay null, zero or false.
 */
package com.brarerio.vgmap.bean;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.JobBean;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.recruit_list.recriut_listdata.RecuitShareListData;
import com.brarerio.vgmap.activitys.special_topic.bean.SpecialTopicBean;
import com.brarerio.vgmap.utils.JsInterfaceManager;
import com.brarerio.vgmap.weigets.MyWebView;

import java.util.ArrayList;

/**
 * 分享控件（SharingControlView）所需的数据，shareFrom 决定分享的内容
 */
public class ShareWeightsBean {

    /**
     * A strong reference, so this holder keeps the activity alive for as long as the holder itself
     * is reachable.
     */
    public FragmentActivity activity;
    public int shareFrom;

    //链接分享
    public String logoUrl;
    public String shareUrl;
    public String summary;
    public String title;
    public ArrayList<String> picList;

    //机构分享
    public OrgDetailBean.InfoBean info;
    public boolean isMyOrg;
    public String orgid;

    //打call、担保分享
    public String callOrEnsure;
    public OrgDetailBean.InfoBean callInfoBean;
    public int iscallOrCreditType;
    public int allCount;
    public int indexPosition;

    //网页生成图片分享
    public MyWebView myWebView;
    public JsInterfaceManager jsInterfaceManager;
    public MarkerListBean markerListBean;
    public KProgressHUD huds;
    public ImageView imgMore;
    public ImageView imgClose;
    public Bitmap sharebitmap;
    public int mpositon;

    public OrgDynamicDetailBean orgDynamicDetailBean;
    public JobBean.ListBean mJobBean;
    public RecuitShareListData mRecuitShareListData;
    public SpecialTopicBean specialTopicBean;
}
