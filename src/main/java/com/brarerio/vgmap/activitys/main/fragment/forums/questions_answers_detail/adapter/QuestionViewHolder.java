/*
 * Renders one answer in the question detail list and routes its clicks to the outSideClickItem
 * callback. The constructor builds a horizontal picture strip with its own QuestionPicAdapter and
 * wires every listener once. bindData then stores the item in mData, resets view state, fills
 * text, counts, the tvGuanzhu/tvNotguanzhu pair and llRight, and loads the pictures. Listeners
 * read mData and getAdapterPosition only when clicked, so they act on the item last bound to this
 * recycled holder.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.adapter;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.util.PostDetailUtil;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionViewHolder extends SimpleViewHolder<ForumsPostDetailBean.CommenListBean> {

    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_userinfo)
    LinearLayout llUserinfo;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.rv_center)
    RecyclerView rvCenter;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_praiseCount)
    TextView tvPraiseCount;
    @BindView(R.id.tv_commentCount)
    TextView tvCommentCount;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.ll_outsude)
    LinearLayout mLlOutsude;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_notguanzhu)
    TextView tvNotguanzhu;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.img_lzV)
    ImageView imgAddV;

    /**
     * Resolved once by the binding. resetView paints both counts greyColor, and setAllData
     * switches each to blueColor only when that count is positive.
     */
    @BindColor(R.color.colorAccent)
    int blueColor;
    @BindColor(R.color.color_110)
    int greyColor;

    /**
     * The item last bound. bindData sets it first, and the listeners read it at click time.
     */
    private ForumsPostDetailBean.CommenListBean mData;

    private QuestionPicAdapter mAdapter;
    private LinearLayout.LayoutParams layoutParams;

    /**
     * Received from QuestionAdapter at creation. The listeners call it directly, so it must be
     * non-null for clicks on the answer body, the pictures, the content spans or llRight to be
     * handled.
     */
    private outSideClickItem callBack;

    /**
     * pos is the holder's adapter position at click time. It can be RecyclerView.NO_POSITION (-1)
     * if the holder is no longer tied to an item.
     */
    public interface outSideClickItem {
        void answerItemClick(ForumsPostDetailBean.CommenListBean bean, int pos);

        void concernClick(ForumsPostDetailBean.CommenListBean bean, int position);
    }

    public QuestionViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean> adapter, outSideClickItem callBack) {
        super(itemView, adapter);
        this.callBack = callBack;

        mAdapter = new QuestionPicAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCenter.setLayoutManager(linearLayoutManager);
        rvCenter.setAdapter(mAdapter);
        // Adds 2dp on both sides of every picture, so adjacent thumbnails end up 4dp apart.
        rvCenter.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dip2px(getContext(), 2.0F);
                outRect.right = ViewUtils.dip2px(getContext(), 2.0F);
            }
        });
        mLlOutsude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionViewHolder.this.callBack.answerItemClick(QuestionViewHolder.this.mData, getAdapterPosition());
            }
        });
        // Tapping any single picture opens the whole answer; the picture's own data and position
        // are ignored.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsPublishPicJson>() {
            @Override
            public void onItemClick(ForumsPublishPicJson data, int position) {
                QuestionViewHolder.this.callBack.answerItemClick(QuestionViewHolder.this.mData, getAdapterPosition());
            }
        });
        rvCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionViewHolder.this.callBack.answerItemClick(QuestionViewHolder.this.mData, getAdapterPosition());
            }
        });
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionViewHolder.this.callBack.concernClick(QuestionViewHolder.this.mData, getAdapterPosition());
            }
        });
        // Reads mData.userUid at click time, so a bind must have happened before the avatar is
        // tapped.
        imgHeader.setOnClickListener(v -> PersonSpaceActivity.start(getContext(), mData.userUid));
        layoutParams = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
    }

    @Override
    protected void bindData(ForumsPostDetailBean.CommenListBean data) {
        // resetView must run before setAllData and setAnswerPicAdapter. Those two only switch
        // things on, or colours to blue, for the cases they match, so without the reset a recycled
        // holder would keep the previous answer's state.
        super.bindData(data);
        mData = data;
        resetView();
        setAllData(data);
        setAnswerPicAdapter(data);
    }

    private void resetView() {
        // 初始化控件状态
        tvPraiseCount.setTextColor(greyColor);
        tvCommentCount.setTextColor(greyColor);
        // rvCenter stays hidden unless setAnswerPicAdapter later finds a non-null picList.
        rvCenter.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);

        // tvGuanzhu is the default; setAllData swaps to tvNotguanzhu only when concernHsdMade()
        // returns true.
        tvGuanzhu.setVisibility(View.VISIBLE);
        tvNotguanzhu.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void setAllData(ForumsPostDetailBean.CommenListBean data) {
        imgAddV.setVisibility(CommonUtil.isHasV(data.vflg) ? View.VISIBLE : View.GONE);
        tvName.setText(data.userName);
        // Appending "" turns the int count into text, e.g. 12 becomes "12".
        tvPraiseCount.setText(data.praiseCount + "");
        tvCommentCount.setText(data.commentCount + "");
        GlideUtils.displayImage(imgHeader, data.userLogo, R.mipmap.pre_default_image);
        if(!TextUtils.isEmpty(data.content)) {
            tvContent.setVisibility(View.VISIBLE);
            // Measures the content for tvContent with PostDetailUtil before choosing how to show
            // it. With fewer than 5 lines, e.g. 4, the text is set as is; with 5 or more it goes
            // through the shortening branch.
            StaticLayout layout = PostDetailUtil.makeTextLayout(getContext(), data.content, tvContent, 24);
            if(layout.getLineCount() < 5) {
                tvContent.setText(data.content);
            }else {
                // The text is converted by TextViewUtil.ToDBC, then shortened by tailorText, which
                // is given the suffix "全部" and the line count 5. The suffix is appended and
                // setDynamicContent styles the result with the two hex colours; both span
                // callbacks open the answer.
                String s = PostDetailUtil.tailorText(getContext(), TextViewUtil.ToDBC(data.content), "全部", 5, tvContent, 24);
                String s1 = s + "全部";
                PostDetailUtil.setDynamicContent(tvContent, s1, "#1aa1fb", "#000000", new PostDetailUtil.spannableCallBack() {
                    @Override
                    public void completeClick() {
                        callBack.answerItemClick(mData, getAdapterPosition());
                    }

                    @Override
                    public void leftTextClick() {
                        callBack.answerItemClick(mData, getAdapterPosition());
                    }
                });
            }
        }else {
            tvContent.setVisibility(View.GONE);
        }
        tvTime.setText(TimeUtils.informationTime(data.createTime));
        // Zero counts keep greyColor from resetView. For example, praiseCount 3 turns blue and 0
        // stays grey.
        if(data.praiseCount > 0) {
            tvPraiseCount.setTextColor(blueColor);
        }
        if(data.commentCount > 0) {
            tvCommentCount.setTextColor(blueColor);
        }
        if(data.concernHsdMade()) {
            tvNotguanzhu.setVisibility(View.VISIBLE);
            tvGuanzhu.setVisibility(View.GONE);
        }
        // When not logged in, llRight is visible. When logged in, it is hidden if isSaleIdenty()
        // is true or the answer's userUid equals the user's own uid, and visible otherwise. For
        // example, a logged-in user viewing their own answer sees no llRight.
        llRight.setVisibility(UserRepository.getInstance().userIsLogin() ? (UserRepository.getInstance().isSaleIdenty() || TextUtils.equals(data.userUid, UserRepository.getInstance().getUid()) ? View.GONE : View.VISIBLE) : View.VISIBLE);
    }

    private void setAnswerPicAdapter(ForumsPostDetailBean.CommenListBean data) {
        // A null picList leaves the strip hidden from resetView; an empty non-null list still
        // shows it, with no items. The list goes to the holder's single mAdapter, which is then
        // fully refreshed.
        if(data.picList != null) {
            rvCenter.setVisibility(View.VISIBLE);
            mAdapter.setListData(data.picList);
            mAdapter.notifyDataSetChanged();
        }
    }

}
