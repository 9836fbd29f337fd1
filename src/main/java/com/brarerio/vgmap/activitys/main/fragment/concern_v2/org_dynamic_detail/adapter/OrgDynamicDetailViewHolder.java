/*
 * Binds one organization post row. bindData splits the post's picture or video strings into page
 * lists, then sizes and fills a banner carousel. It also shows a page counter, like and collection
 * icons, the time and a 40-character preview of the text, and routes every tap through CallBack
 * with the item and its adapter position. The lists, the ratio than and the current item mData are
 * fields replaced on each bind and read later by listeners and banner page holders, so they
 * reflect the last bound item. bindPayloads redraws just the like and collection icons for partial
 * updates.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail.adapter;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail.adapter.banner_adapter.BannerDynamicDetailViewHolder;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OrgDynamicDetailViewHolder extends SimpleViewHolder<OrgDynamicDetailBean.ListBean> {

    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_more_operate)
    ImageView mImgMoreOperate;
    @BindView(R.id.ll_view)
    RelativeLayout mLlView;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_spread)
    TextView tvSpread;
    @BindView(R.id.tv_org_content)
    TextView tvOrgContent;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.lt_comment)
    LinearLayout ltComment;
    @BindView(R.id.white_line)
    View whiteLine;
    @BindView(R.id.gray_line)
    View grayLine;
    private CallBack mCallBack;
    /**
     * mList holds the banner page URLs (picture URLs, or one video cover), mListSize the size
     * entries for pictures, mVideoList the single video URL; all three are recreated on each bind.
     */
    private List<String> mList, mListSize,mVideoList;
    /**
     * Ratio used to size picture pages, raised to at least 1 once computed; it keeps its value
     * across binds and is passed to each banner page holder.
     */
    private float than;
    /**
     * Item of the latest bind, read by the expand listener that is set only once in the
     * constructor.
     */
    private OrgDynamicDetailBean.ListBean mData;
    /**
     * Fixed at construction; true swaps the collection icon for the more-operations icon.
     */
    private boolean myStaBool;
    public OrgDynamicDetailViewHolder(View itemView, OrgDynamicDetailAdapter adapter, CallBack callBack,boolean myStaBool) {
        super(itemView, adapter);
        mCallBack = callBack;
        this.myStaBool=myStaBool;
        // Set once here rather than per bind; it reads mData, so it works only after bindData has
        // run, and then shows the whole text of the current item.
        tvSpread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSpread.setVisibility(View.GONE);
                tvOrgContent.setText(mData.content);
            }
        });

        tvAllComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        banner.getIndicatorContainer().setGravity(Gravity.CENTER);
    }

    @Override
    protected void bindData(final OrgDynamicDetailBean.ListBean item) {
        // Stored before anything else so the constructor's expand listener sees this item.
        mData = item;
        super.bindData(item);
        mList = new ArrayList<>();
        mListSize = new ArrayList<>();
        mVideoList = new ArrayList<>();
        // Only the last row shows the white divider and all others the gray one; with 10 items,
        // only position 9 gets the white line.
        if(getAdapterPosition() == adapter.getItemCount()-1){
            grayLine.setVisibility(View.GONE);
            whiteLine.setVisibility(View.VISIBLE);
        }else{
            whiteLine.setVisibility(View.GONE);
            grayLine.setVisibility(View.VISIBLE);
        }

        if(myStaBool){
            imgCollection.setVisibility(View.GONE);
            mImgMoreOperate.setVisibility(View.VISIBLE);
        }else{
            imgCollection.setVisibility(View.VISIBLE);
            mImgMoreOperate.setVisibility(View.GONE);
        }

        // Type 00 is a picture post: picurl and sizeurl are comma-separated, so "a,b,c" gives
        // three pages; both must be non-null here or contains throws.
        if (TextUtils.equals(item.type, "00")) {
            if (item.picurl.contains(",")) {
                String[] picStr = item.picurl.split(",");
                mList = CommonUtil.arraytolist(picStr, null);
            } else {
                mList.add(item.picurl);
            }

            if (item.sizeurl.contains(",")) {
                String[] sizeStr = item.sizeurl.split(",");
                mListSize = CommonUtil.arraytolist(sizeStr, null);
            } else {
                mListSize.add(item.sizeurl);
            }
        } else {
            // Type 01 is a video post: only a non-empty cover without commas adds one page and its
            // video URL; a multi-cover value leaves both lists empty.
            if (TextUtils.equals(item.type, "01")) {
                if (!TextUtils.isEmpty(item.videocover)) {
                    //视频只处理单个封面
                    if (!item.videocover.contains(",")) {
                        mList.add(item.videocover);
                        mVideoList.add(item.video);
                    }
                }
            }
        }

        // The banner is hidden when there is no type or neither picurl nor videocover is set; a
        // video post with a comma-separated cover still reaches the else branch with an empty
        // mList.
        if (TextUtils.isEmpty(item.type) || (TextUtils.isEmpty(item.picurl) && TextUtils.isEmpty(item.videocover))) {
            banner.setVisibility(View.GONE);
            tvPicNum.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            // Indicator dots are shown only for two or more pages.
            if (mList.size() > 1) {
                banner.setIndicatorVisible(true);
            } else {
                banner.setIndicatorVisible(false);
            }
            // The counter starts at 1/n, e.g. 1/3 for three pictures.
            tvPicNum.setText("1/".concat(String.valueOf(mList.size())));
            banner.setIndicatorRes(R.drawable.bg_126_banner, R.drawable.bg_blue_banner);
            // The listener reads the mList field rather than a captured list, so after a rebind it
            // counts the new item's pages; selecting page index 2 of 5 shows 3/5. Each bind adds
            // another listener to the pager.
            banner.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tvPicNum.setText(String.valueOf(position + 1).concat("/")
                            .concat(String.valueOf(mList.size())));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // A single size entry is parsed as "x!@A:;B" and than = A / B, so "p!@1200:;800" gives
            // 1.5; results under 1 become 1. Non-numeric parts throw NumberFormatException. An
            // entry without ":;" leaves than at its previous value (0 on a new holder), while
            // several pictures or a video post force 1.
            if (TextUtils.equals(item.type, "00")) {
                if (mListSize.size() == 1) {
                    if (mListSize.get(0).contains(":;")) {
                        String imgHeight = mListSize.get(0).split(":;")[0];
                        String widthHeight = mListSize.get(0).split(":;")[1];
                        String imgHeightStr = imgHeight.split("!@")[1];
                        than = Float.valueOf(imgHeightStr) / Float.valueOf(widthHeight);
                        if (than < 1) {
                            than = 1;
                        }
                    }
                } else {
                    than = 1;
                }
            } else {
                than = 1;
            }
            // Sizes the banner from the phone width W: a picture post with than at most 1 is W by
            // W; a taller one is W wide and W/4*3 high, dividing first, so W = 1080 gives 810;
            // video is W*2/3 high, 720 for W = 1080.
            if (TextUtils.equals(item.type, "00")) {
                if (than <= 1) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                    params.height = ViewUtils.getPhoneWidth(getContext());
                    params.width = params.height;
                } else {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                    params.width = ViewUtils.getPhoneWidth(getContext());
                    params.height = ViewUtils.getPhoneWidth(getContext()) / 4 * 3;
                }
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                params.height = ViewUtils.getPhoneWidth(getContext()) * 2 / 3;
                params.width = ViewUtils.getPhoneWidth(getContext());
            }
            // Restores the page last opened from this item, since the picture tap writes its
            // position back into item.position.
            banner.getViewPager().setCurrentItem(item.position);
            banner.setPages(mList, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    if (TextUtils.equals(item.type, "00")) {
                        // Picture pages get false and this bind's than; a tap opens the viewer at
                        // that page with picdesc and a null video list, and saves the page on the
                        // item.
                        return new BannerDynamicDetailViewHolder(false, than, new BannerDynamicDetailViewHolder.CallBack() {
                            @Override
                            public void setPicPosition(int position) {
                                mCallBack.lookDigImg(position,item.picdesc,null,mList);
                                item.position = position;
                            }
                        });
                    } else {
                        // Video pages get true; a tap always opens index 0 with viddesc and the
                        // one-element video list.
                        return new BannerDynamicDetailViewHolder(true, than, new BannerDynamicDetailViewHolder.CallBack() {
                            @Override
                            public void setPicPosition(int position) {
                                mCallBack.lookDigImg(0,item.viddesc,mVideoList,mList);
                            }
                        });
                    }
                }
            });
        }
        // This is the only place that shows the counter: it needs a non-empty picsurl, no
        // videocover and more than one page.
        if (!TextUtils.isEmpty(item.picsurl)) {
            if (TextUtils.isEmpty(item.videocover)) {
                if (mList.size() > 1) {
                    tvPicNum.setVisibility(View.VISIBLE);
                } else {
                    tvPicNum.setVisibility(View.GONE);
                }
            } else {
                tvPicNum.setVisibility(View.GONE);
            }
        } else {
            tvPicNum.setVisibility(View.GONE);
        }
        //点赞的图标
        if (TextUtils.equals(item.liksta, "01")) {
            // Status code 01 selects the liked icon; any other value, including null, the plain
            // one.
            imgZan.setImageResource(R.mipmap.zan1_dongtai);
        } else {
            imgZan.setImageResource(R.mipmap.zan_dongtai);
        }
        tvZanNum.setText(String.valueOf(item.likcnt));

        //按屏幕宽度估算的可显示字数
        int maxSingleLine = (ViewUtils.getScreenWidth(getContext())
                -ViewUtils.dp2px(getContext(),24)) / ViewUtils.sp2px(getContext(),14)*5;
        if (TextUtils.isEmpty(item.content)) {
            rlContent.setVisibility(View.GONE);
        } else {
            rlContent.setVisibility(View.VISIBLE);
            // Text over 40 characters shows its first 40 plus "..." and the expand label, so a
            // 55-character text shows 40 characters and "..."; the constructor's expand listener
            // then shows all 55.
            if (item.content.length() > 40) {
                tvOrgContent.setText(item.content.substring(0, 40).concat("..."));
                tvSpread.setVisibility(View.VISIBLE);
            } else {
                tvOrgContent.setText(item.content);
                tvSpread.setVisibility(View.GONE);
            }
        }


        if (!TextUtils.isEmpty(item.createtime)) {
            // An empty createtime falls back to the placeholder text.
            tvTime.setText(TimeUtils.informationTime(item.createtime));
        } else {
            tvTime.setText("暂无");
        }
        // Sends the wanted state: a liked item (01) asks to unlike with false, any other asks to
        // like with true; the item and its position let the caller update and refresh the row.
        imgZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(item.liksta, "01")) {
                    mCallBack.setItemDynamicZan(item.dyid, false,item,getAdapterPosition());
                } else {
                    mCallBack.setItemDynamicZan(item.dyid, true,item,getAdapterPosition());
                }
            }
        });

        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.lookAllComment(item.dyid);
            }
        });

        if (TextUtils.equals(item.favsta, "01")) {
            imgCollection.setImageResource(R.mipmap.shoucang_1_dongtai);
        } else {
            imgCollection.setImageResource(R.mipmap.shoucang_0_dongtai);
        }

        // This passes the item's current state code (01 when collected, 00 otherwise), not the
        // wanted one.
        imgCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(item.favsta, "01")) {
                    mCallBack.collectionDynamic(item.dyid, item.createuid, "01",item,getAdapterPosition());
                } else {
                    mCallBack.collectionDynamic(item.dyid, item.createuid, "00",item,getAdapterPosition());
                }
            }
        });

        // Tapping the text opens the comments, the same action as the comment icon.
        tvOrgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.lookAllComment(item.dyid);
            }
        });
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.shareData(item);
            }
        });
        mImgMoreOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so it reflects moves since the bind.
                mCallBack.moreClick(item,getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindPayloads(OrgDynamicDetailBean.ListBean item, List<Object> payloads) {
        // Non-empty payloads mean a partial update: only the like and collection icons are redrawn
        // from item, leaving the banner, text and counts as they were.
        super.bindPayloads(item, payloads);
        if (!payloads.isEmpty()) {
            if (TextUtils.equals(item.liksta, "01")) {
                imgZan.setImageResource(R.mipmap.zan1_dongtai);
            } else {
                imgZan.setImageResource(R.mipmap.zan_dongtai);
            }
            if (TextUtils.equals(item.favsta, "01")) {
                imgCollection.setImageResource(R.mipmap.shoucang_1_dongtai);
            } else {
                imgCollection.setImageResource(R.mipmap.shoucang_0_dongtai);
            }
        }
    }

    /**
     * Hooks the host supplies for this row's actions, each called from a tap listener set in
     * bindData or the banner pages.
     */
    public interface CallBack {
        void setItemDynamicZan(String dyid, boolean zanBool, OrgDynamicDetailBean.ListBean item,int position);

        /**
         * videoList is null for picture posts; picUrls is the banner's page list.
         */
        void lookDigImg(int position,String mTitle,List videoList,List picUrls);

        /**
         * collectionBool carries the item's current favsta code.
         */
        void collectionDynamic(String dyid, String createuid, String collectionBool, OrgDynamicDetailBean.ListBean item,int position);

        void shareData(OrgDynamicDetailBean.ListBean dynamicBean);

        void moreClick(OrgDynamicDetailBean.ListBean dynamicBean,int pos);

        void lookAllComment(String dyid);
    }
}
