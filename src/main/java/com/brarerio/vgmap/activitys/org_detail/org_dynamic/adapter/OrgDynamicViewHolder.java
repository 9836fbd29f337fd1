/*
 * Binds one organisation feed post, a BaseDynamicBean cast to OrgDynamicDetailBean.ListBean, into
 * a list row: author header, collapsible text, an image or video banner, like and favourite state,
 * and the inline comment list. The constructor attaches every click listener once. The handlers
 * read mData, which bindData replaces on each bind, so they act on whichever post the row
 * currently shows. The handlers do not perform the actions themselves; they hand them to the
 * CallBack, adding the row's adapter position where the caller needs to refresh a single item.
 * bindPayloads is a lighter refresh that only redraws the like icon.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.companydynamic.bean.BaseDynamicBean;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail.adapter.banner_adapter.BannerDynamicDetailViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.UserSpaceActivity;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ClipboardUtils;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OrgDynamicViewHolder extends SimpleViewHolder<BaseDynamicBean> {
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_more_operate)
    ImageView mImgMoreOperate;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_org_content)
    TextView tvOrgContent;
    @BindView(R.id.tv_spread)
    TextView tvSpread;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.lt_comment)
    LinearLayout ltComment;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.ll_view)
    RelativeLayout mLlView;
    @BindView(R.id.lt_chat)
    LinearLayout ltChat;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.gray_line)
    View grayLine;
    @BindView(R.id.white_line)
    View whiteLine;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * When true, the row is handled like the user's own post: the more-operations button is shown
     * and favouriting is hidden, whoever created the post.
     */
    public boolean myStaBool = false;
    /**
     * This is null until the first bindData call. Every guarded click handler checks it first and
     * shows a toast instead of calling back.
     */
    private OrgDynamicDetailBean.ListBean mData;
    /**
     * These hold the banner page URLs, the matching size descriptors and the video URLs. bindData
     * rebuilds all three on every bind, so nothing carries over from the previous post.
     */
    private List<String> mList;
    private List<String> mListSize;
    private List<String> mVideoList;
    private CallBack mCallBack;
    /**
     * This is the banner aspect ratio, width over height, and it never goes below 1. bindData sets
     * it, and it is read when the banner creates its page holders.
     */
    private float than;
    /**
     * These are the post type codes compared against the bean's type field. CALL posts take their
     * id, text, name and pictures from different bean fields than the other types.
     */
    public static final String IMAGE = "01";
    public static final String VIDEO = "02";
    public static final String CALL = "03";


    /**
     * staBool becomes myStaBool. The adapter is passed to the base class, which later uses it in
     * bindData to find the last row.
     */
    public OrgDynamicViewHolder(View view, CallBack callBack, OrgDynamicAdapter adapter, boolean staBool) {
        super(view, adapter);

        mCallBack = callBack;
        this.myStaBool = staBool;

        // A long press copies the displayed text, which may be the shortened version ending in the
        // expand marker. The handler returns false, so the long click is reported as not consumed.
        tvOrgContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                //复制
                ClipboardUtils.copyText(getContext(), tvOrgContent.getText().toString());
                ToastUtil.toastCenter(getContext(), "文字复制成功");
                return false;
            }
        });

        // This handler makes no null or upload check; the post and position go straight to the
        // callback.
        tvSpread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.completeTextClick(mData, getAdapterPosition());
            }
        });

        //加载所有评论
        tvAllComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null) {
                    ToastUtil.toastCenter(v.getContext(), "动态失效");
                    return;
                }

                if (mData.localDataFlag) {
                    ToastUtil.toastCenter(v.getContext(), "动态正在上传");
                    return;
                }

                mCallBack.showAllComment(mData);
            }
        });

        // The like action uses cid for CALL posts and dyid otherwise. It only fires while liksta
        // is not "01", so tapping an already-liked post does nothing.
        imgZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mData == null) {
                    ToastUtil.toastCenter(v.getContext(), "动态失效");
                    return;
                }

                if (mData.localDataFlag) {
                    ToastUtil.toastCenter(v.getContext(), "动态正在上传");
                    return;
                }

                String id;
                if (TextUtils.equals(mData.type, CALL)) {
                    id = mData.cid;
                } else {
                    id = mData.dyid;
                }

                //点赞
                if (!TextUtils.equals(mData.liksta, "01")) {
                    // This is an optimistic update for logged-in users only. With likcnt 4, the
                    // count shows 5 at once, but mData.likcnt stays 4 until the caller updates the
                    // bean. The callback runs whether or not the user is logged in.
                    if (UserRepository.getInstance().userIsLogin()) {
                        imgZan.setImageResource(R.mipmap.zan1_dongtai);
                        tvZanNum.setText(String.valueOf(mData.likcnt + 1));
                    }
                    mCallBack.setItemDynamicZan(id, true, mData, getAdapterPosition());
                }
            }
        });

        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null) {
                    ToastUtil.toastCenter(v.getContext(), "动态失效");
                    return;
                }

                if (mData.localDataFlag) {
                    ToastUtil.toastCenter(v.getContext(), "动态正在上传");
                    return;
                }

                mCallBack.lookAllComment(mData);
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null) {
                    ToastUtil.toastCenter(v.getContext(), "动态失效");
                    return;
                }

                if (mData.localDataFlag) {
                    ToastUtil.toastCenter(v.getContext(), "动态正在上传");
                    return;
                }

                //分享
                mCallBack.shareData(mData);
            }
        });

        // The more-operations and favourite buttons are alternatives: bindData shows exactly one
        // of them, depending on ownership.
        mImgMoreOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mData == null) {
                    ToastUtil.toastCenter(v.getContext(), "动态失效");
                    return;
                }

                if (mData.localDataFlag) {
                    ToastUtil.toastCenter(v.getContext(), "动态正在上传");
                    return;
                }

                //更多操作
                mCallBack.moreClick(mData, getAdapterPosition());
            }
        });

        imgCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null) {
                    ToastUtil.toastCenter(v.getContext(), "动态失效");
                    return;
                }

                if (mData.localDataFlag) {
                    ToastUtil.toastCenter(v.getContext(), "动态正在上传");
                    return;
                }

                //收藏
                String id;
                // The icon flips to the opposite of the current favsta for logged-in users. The
                // callback still receives the old favsta, so it can decide whether to add or
                // remove.
                if (UserRepository.getInstance().userIsLogin()) {
                    if (!TextUtils.equals(mData.favsta, "01")) {
                        imgCollection.setImageResource(R.mipmap.shoucang_1_dongtai);
                    } else {
                        imgCollection.setImageResource(R.mipmap.shoucang_0_dongtai);
                    }
                }

                if (TextUtils.equals(mData.type, CALL)) {
                    id = mData.cid;
                } else {
                    id = mData.dyid;
                }


                tvAllComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallBack.showAllComment(mData);
                    }
                });

                mCallBack.collectionDynamic(id, mData.createuid, mData.favsta, mData, getAdapterPosition());
            }
        });

        //私聊
        ltChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mData == null) {
                    ToastUtil.toastCenter(v.getContext(), "动态失效");
                    return;
                }

                if (mData.localDataFlag) {
                    ToastUtil.toastCenter(v.getContext(), "动态正在上传");
                    return;
                }

                // Guests are sent to LoginActivity and do not reach the chat target. The target is
                // opened by accid, while a head tap opens the space for createuid.
                if (!UserRepository.getInstance().userIsLogin()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("00", "00");
                    getContext().startActivity(intent);
                    return;
                }

                UserSpaceActivity.start(getContext(), mData.accid);
            }
        });

        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mData == null) {
                    ToastUtil.toastCenter(v.getContext(), "动态失效");
                    return;
                }

                if (mData.localDataFlag) {
                    ToastUtil.toastCenter(v.getContext(), "动态正在上传");
                    return;
                }

                //打开相关空间
                PersonSpaceActivity.start(getContext(), mData.createuid);
            }
        });
        //设置指示器居中
        banner.getIndicatorContainer().setGravity(Gravity.CENTER);
    }

    @Override
    protected void bindData(BaseDynamicBean data) {
        // The last row in the adapter gets the white divider and every other row the gray one.
        // This is recomputed on each bind because recycled holders move between positions.
        if (getAdapterPosition() == adapter.getItemCount() - 1) {
            grayLine.setVisibility(View.GONE);
            whiteLine.setVisibility(View.VISIBLE);
        } else {
            whiteLine.setVisibility(View.GONE);
            grayLine.setVisibility(View.VISIBLE);
        }

        // This cast throws ClassCastException if the adapter passes any other BaseDynamicBean
        // subtype. mData is assigned before super.bindData so the handlers see the new post.
        OrgDynamicDetailBean.ListBean dynamic = (OrgDynamicDetailBean.ListBean) data;
        mData = dynamic;
        super.bindData(dynamic);

        mList = new ArrayList<>();
        mListSize = new ArrayList<>();
        mVideoList = new ArrayList<>();

        //判断是不是自己动态
        if (!myStaBool && !TextUtils.equals(dynamic.createuid, UserRepository.getInstance().getUid())) {
            mImgMoreOperate.setVisibility(View.GONE);
            //加载收藏状态
            imgCollection.setVisibility(View.VISIBLE);
        } else {
            mImgMoreOperate.setVisibility(View.VISIBLE);
            imgCollection.setVisibility(View.GONE);
        }

        //收藏判断
        if (TextUtils.equals(dynamic.favsta, "01")) {
            imgCollection.setImageResource(R.mipmap.shoucang_1_dongtai);
        } else {
            imgCollection.setImageResource(R.mipmap.shoucang_0_dongtai);
        }

        String pathUrl;
        String appcontent;
        // CALL posts use descrip, caluname and cphoto together with a fixed source label. The
        // other types use content, createname and picurl, and the source label is chosen from
        // inentity, with a third label for any value other than "02" or "01".
        if (TextUtils.equals(dynamic.type, CALL)) {
            //学员打call
            appcontent = dynamic.descrip;
            tvName.setText(dynamic.caluname);
            tvFrom.setText("学员打call");
            pathUrl = dynamic.cphoto;

        } else {
            appcontent = dynamic.content;
            pathUrl = dynamic.picurl;
            //机构、学员、粉丝动态
            tvName.setText(dynamic.createname);
            if (TextUtils.equals(dynamic.inentity, "02")) {
                tvFrom.setText("粉丝");
            } else if (TextUtils.equals(dynamic.inentity, "01")) {
                tvFrom.setText("学员");
            } else {
                tvFrom.setText("管理员");
            }

        }
        GlideUtils.displayImage(imgHead, dynamic.createpicsurl, R.mipmap.pre_default_image);

        if (!TextUtils.isEmpty(appcontent)) {
            // The text is laid out after TextViewUtil.ToDBC to count its lines. Above five lines,
            // it is cut to five with the expand marker appended. Expanding sets maxLines to
            // Integer.MAX_VALUE and shows the original appcontent, not the converted text.
            Layout layout = TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(appcontent), tvOrgContent, 48);
            if (layout.getLineCount() > 5) {
                //五行显示全文
                TextViewUtil.setDynamicContent(tvOrgContent,
                        TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(appcontent), "...全文", 5, tvOrgContent, 48) + "...全文",
                        new TextViewUtil.spannableCallBack() {
                            @Override
                            public void completeClick() {
                                tvOrgContent.setMaxLines(Integer.MAX_VALUE);
                                tvOrgContent.setText(appcontent);
                            }

                            @Override
                            public void leftTextClick() {

                            }
                        });
            } else {
                tvOrgContent.setText(appcontent);
            }

            tvOrgContent.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.VISIBLE);
        } else {
            tvOrgContent.setVisibility(View.GONE);
            rlContent.setVisibility(View.GONE);
        }

        // Comma lists become banner pages. For example, pathUrl "a,b,c" gives three pages, so the
        // banner loops, shows its indicator and reads "1/3". A single value gives one page with no
        // looping and no indicator. For video, one cover and one video URL are added only when the
        // cover holds no comma.
        if (TextUtils.equals(dynamic.type, IMAGE) || TextUtils.equals(dynamic.type, CALL)) {
            //图片、打call
            if (!TextUtils.isEmpty(pathUrl)) {
                if (pathUrl.contains(",")) {
                    String[] split = pathUrl.split(",");
                    //串数组加进list
                    mList = CommonUtil.arraytolist(split, null);
                } else {
                    mList.add(pathUrl);
                }
            }

            if (!TextUtils.isEmpty(dynamic.sizeurl)) {
                if (dynamic.sizeurl.contains(",")) {
                    String[] split = dynamic.sizeurl.split(",");
                    //串数组加进list
                    mListSize = CommonUtil.arraytolist(split, null);
                } else {
                    mListSize.add(dynamic.sizeurl);
                }
            }
        } else if (TextUtils.equals(dynamic.type, VIDEO)) {
            //视频
            if (!TextUtils.isEmpty(dynamic.videocover) && !dynamic.videocover.contains(",")) {
                mList.add(dynamic.videocover);
                mVideoList.add(dynamic.video);
            }
        }

        //轮播图设置循环滚屏
        banner.setCanLoop(!(mList.size() == 1));
        // The banner is shown only when the post has a type and either pathUrl or videocover is
        // non-empty. For VIDEO posts, pathUrl is picurl.
        if (!TextUtils.isEmpty(dynamic.type) && (!TextUtils.isEmpty(pathUrl) || !TextUtils.isEmpty(dynamic.videocover))) {
            banner.setVisibility(View.VISIBLE);
            if (mList.size() > 1) {
                banner.setIndicatorVisible(true);
            } else {
                banner.setIndicatorVisible(false);
            }


            tvPicNum.setText("1/".concat(String.valueOf(mList.size())));

            banner.setIndicatorRes(R.drawable.bg_126_banner, R.drawable.bg_blue_banner);
            //获取图片比例
            if (TextUtils.equals(dynamic.type, IMAGE) || TextUtils.equals(dynamic.type, CALL)) {
                // An aspect ratio is parsed only when there is exactly one size entry containing
                // ":;". For example, "x!@800:;600" splits into width "800" (after "!@") and height
                // "600", giving 1.333. Ratios below 1 are raised to 1. With zero or several
                // entries the ratio is 1. A single entry without ":;" leaves than unchanged.
                if (mListSize.size() == 1) {
                    if (mListSize.get(0).contains(":;")) {
                        String[] split = mListSize.get(0).split(":;");
                        String widthStr = split[0].split("!@")[1];
                        String heightStr = split[1];
                        float width = Float.valueOf(widthStr);
                        float height = Float.valueOf(heightStr);
                        than = width / height;
                        if (than < 1) {
                            than = 1.0f;
                        }
                    }
                } else {
                    than = 1.0f;
                }
            } else {
                //其他类型
                than = 1.0f;
            }

            if (TextUtils.equals(dynamic.type, IMAGE) || TextUtils.equals(dynamic.type, CALL)) {
                //如果图片比例小于1，高度和宽度一样长
                if (than <= 1) {
                    RelativeLayout.LayoutParams b = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                    b.height = ViewUtils.getPhoneWidth(getContext());
                    b.width = b.height;
                } else {
                    //高度取3/4
                    RelativeLayout.LayoutParams b = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                    b.width = ViewUtils.getPhoneWidth(getContext());
                    b.height = ViewUtils.getPhoneWidth(getContext()) / 4 * 3;
                }
            } else {
                //其他类型高度取宽度的2/3
                RelativeLayout.LayoutParams b = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                b.height = ViewUtils.getPhoneWidth(getContext()) * 2 / 3;
                b.width = ViewUtils.getPhoneWidth(getContext());

            }
            // dynamic.position is written when an image page is tapped. Moving the pager to it on
            // each bind brings the same bean back to the page last opened.
            banner.getViewPager().setCurrentItem(dynamic.position);

            // Page holders are created inside the banner, so they read than and the post type when
            // they are made. An image tap passes the tapped index and the picture list. A video
            // tap always passes index 0 together with the video list.
            banner.setPages(mList, new MZHolderCreator<MZViewHolder>() {
                @Override
                public MZViewHolder createViewHolder() {
                    if (TextUtils.equals(dynamic.type, IMAGE) || TextUtils.equals(dynamic.type, CALL)) {
                        return new BannerDynamicDetailViewHolder(false, than, new BannerDynamicDetailViewHolder.CallBack() {
                            @Override
                            public void setPicPosition(int position) {


                                mCallBack.lookDigImg(position, dynamic.picdesc, null, mList);

                                dynamic.position = position;
                            }
                        });
                    } else {
                        //其他类型
                        return new BannerDynamicDetailViewHolder(true, than, new BannerDynamicDetailViewHolder.CallBack() {
                            @Override
                            public void setPicPosition(int position) {

                                mCallBack.lookDigImg(0, dynamic.viddesc, mVideoList, mList);
                            }
                        });
                    }

                }
            });
            //轮播图改变图片当前位置
            banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // The counter is 1-based. Selecting page index 2 of 5 shows "3/5".
                    tvPicNum.setText(String.valueOf(position + 1).concat("/").concat(String.valueOf(mList.size())));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            banner.setVisibility(View.GONE);
            tvPicNum.setVisibility(View.GONE);
        }

        // The counter shows only when picsurl is set, there is no video cover, and there is more
        // than one page. Otherwise it is hidden, even if the banner is visible.
        if (!TextUtils.isEmpty(dynamic.picsurl) && TextUtils.isEmpty(dynamic.videocover)) {
            if (mList.size() > 1) {
                tvPicNum.setVisibility(View.VISIBLE);
            } else {
                tvPicNum.setVisibility(View.GONE);
            }
        } else {
            tvPicNum.setVisibility(View.GONE);
        }
        if (TextUtils.equals(dynamic.liksta, "01")) {
            imgZan.setImageResource(R.mipmap.zan1_dongtai);
        } else {
            imgZan.setImageResource(R.mipmap.zan_dongtai);
        }
        if (!TextUtils.isEmpty(dynamic.createtime)) {
            tvTime.setText(TimeUtils.informationTime(dynamic.createtime));
        } else {
            tvTime.setText("暂无");
        }

        // Posts still uploading show the uploading label instead of the formatted createtime,
        // since this overrides the text set above.
        if (dynamic.localDataFlag) {
            tvTime.setText("正在上传");
        }
        tvZanNum.setText(String.valueOf(dynamic.likcnt));
        // Inline comments are drawn only when comcnt is positive and comlist has entries. The
        // container is cleared first so recycled rows do not keep the previous post's comments.
        // One TextView is added per list entry, while the "view all" text shows comcnt, which can
        // differ from the list size.
        if (dynamic.comcnt > 0 && dynamic.comlist != null && !dynamic.comlist.isEmpty()) {
            ltComment.setVisibility(View.VISIBLE);

            ltComment.removeAllViews();

            for (int i = 0; i < dynamic.comlist.size(); i++) {
                String uname = dynamic.comlist.get(i).comuname;
                String text = dynamic.comlist.get(i).comcontent;

                String noNull = "未知姓名";
                String noText = "暂无内容";
                if (uname == null) {
                    uname = noNull;
                }
                if (text == null) {
                    text = noText;
                }
                String string = uname + "：" + text;
                SpannableString word = new SpannableString(string);

                // The bold span covers the name and the full-width colon, so it runs to
                // uname.length() + 1. A null name or text is replaced with placeholder strings
                // before the spans are set.
                word.setSpan(new StyleSpan(Typeface.BOLD), 0, uname.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                word.setSpan(new StyleSpan(Typeface.NORMAL), uname.length() + 1, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // Each comment line is built in code at 13sp with 3dp extra line spacing and a 5dp
                // top margin, so these values are not in the layout XML.
                TextView tv = new TextView(getContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setText(word);
                tv.setLineSpacing(ViewUtils.dip2px(getContext(), 3), 1.0f);
                tv.setTextColor(getContext().getResources().getColor(R.color.weilai_color_101));


                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, ViewUtils.dp2px(getContext(), 5), 0, 0);
                tv.setLayoutParams(params);


                ltComment.addView(tv);
            }

            tvAllComment.setText("查看全部" + dynamic.comcnt + "条评论");
            tvAllComment.setVisibility(View.VISIBLE);
        } else {
            ltComment.setVisibility(View.GONE);
            tvAllComment.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindPayloads(BaseDynamicBean b, List<Object> payload) {
        OrgDynamicDetailBean.ListBean bean = (OrgDynamicDetailBean.ListBean) b;
        super.bindPayloads(bean, payload);

        if (!payload.isEmpty()) {
            if (TextUtils.equals(bean.liksta, "01")) {
                imgZan.setImageResource(R.mipmap.zan1_dongtai);
            } else {
                imgZan.setImageResource(R.mipmap.zan_dongtai);
            }
        }
    }

    /**
     * Shows or hides the content container and the text together, the same way bindData sets them
     * in its content branch.
     */
    private void setContentVis(int show) {
        rlContent.setVisibility(show);
        tvOrgContent.setVisibility(show);
    }

    /**
     * The host implements these to perform the row's actions. The holder only reports which post
     * was acted on and, for some actions, its adapter position.
     */
    public interface CallBack {
        void showAllComment(OrgDynamicDetailBean.ListBean listBean);

        //全文
        void completeTextClick(OrgDynamicDetailBean.ListBean listBean, int position);

        void hideProgressBar(int status);

        void collectionDynamic(String dynamicId, String createUid, String favsta, OrgDynamicDetailBean.ListBean bean, int position);

        void lookAllComment(OrgDynamicDetailBean.ListBean listBean);

        /**
         * Opens the media viewer. Image posts pass the tapped index, picdesc and a null video
         * list; video posts pass index 0, viddesc and the video list, along with the page list.
         */
        void lookDigImg(int position, String str, List videoList, List picList);

        void setItemDynamicZan(String dyId, boolean zan, OrgDynamicDetailBean.ListBean itemData, int position);

        void shareData(OrgDynamicDetailBean.ListBean listBean);

        void moreClick(OrgDynamicDetailBean.ListBean listBean, int position);
    }
}
