/*
 * Binds one user row: a name, an age and sex line, and a nested grid of interest tags that reports
 * clicks through ClickCallBack. The grid has 10000 spans per row, and each tag's span size is its
 * measured width, so one grid row is a fixed 10000-unit line. bindData lays the tags out in that
 * same unit. Collapsed rows stop at three lines and end with a showAll tag. Expanded rows list
 * every tag and then a developed showAll tag. Tag clicks reach the outer callback through
 * UserTypeAdapter's AllCallBack.
 */
package com.brarerio.vgmap.activitys.edit_personl_msg.adapter;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.edit_personl_msg.bean.UserTypeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class EditUserPerViewHolder extends SimpleViewHolder<UserTypeBean.ListBean> {
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_user_ageAndSex)
    TextView mTvUserAgeAndSex;
    @BindView(R.id.rv_stuType)
    RecyclerView mRvStuType;
    @BindView(R.id.ll_userThree)
    LinearLayout mLlUserThree;
    @BindView(R.id.view_bottom)
    View mViewBottom;
    @BindView(R.id.rl_rvall)
    RelativeLayout mRlRvall;
    /**
     * Inner adapter for this row's tags, created once per holder and refilled on every bind.
     */
    private UserTypeAdapter mAdapter;
    /**
     * Index of the last row, taken from the outer adapter's count when the holder is built. Rows
     * at this index hide their bottom divider.
     */
    private int lastPosition;
    private GridLayoutManager interestGridLayoutManager;


    private UserTypeBean.ListBean mData;
    private ClickCallBack mClickCallBack;

    public EditUserPerViewHolder(View itemView, @Nullable final SimpleRecyclerAdapter<UserTypeBean.ListBean> adapter, ClickCallBack clickCallBack) {
        super(itemView, adapter);
        lastPosition = adapter.getItemCount() - 1;
        mClickCallBack = clickCallBack;
        mAdapter = new UserTypeAdapter();
        // A span count of 10000 lets getSpanSize return raw tag widths, so the grid wraps a tag to
        // the next line once the summed widths would pass 10000.
        interestGridLayoutManager = new GridLayoutManager(getContext(), 10000);
        final int spacing = ViewUtils.dp2px(getContext(), 5.0f);
        // Adds 5dp of space on every side of each tag.
        mRvStuType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                outRect.bottom = spacing;
            }
        });
        mRvStuType.setAdapter(mAdapter);
        // The callback sends plain tag clicks to allMathClick with this row's position.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<UserTypeBean.ListBean.MapBean>() {
            @Override
            public void onItemClick(UserTypeBean.ListBean.MapBean data, int position) {
                mClickCallBack.allMathClick(getAdapterPosition());
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(UserTypeBean.ListBean     data) {
        super.bindData(data);
        mData = data;
        // Reset on each bind, before setListData, so tag holders that are first created for this
        // bind get it. Each version reads mData and getAdapterPosition() only at click time. Tag
        // holders that still hold a callback from an earlier bind therefore still report this
        // row's current data and position.
        mAdapter.setAllCallBack(new UserTypeViewHolder.AllCallBack() {
            @Override
            public void itemClick() {
                mClickCallBack.allMathClick(getAdapterPosition());
            }

            @Override
            public void showAllClickCallBack(UserTypeBean.ListBean.MapBean mapBean, int position) {
                mClickCallBack.itemTypeClick(mData, getAdapterPosition());
            }
        });

        mRvStuType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickCallBack.allMathClick(getAdapterPosition());
            }
        });

        // Hides the divider only under the row whose position matches the count saved when the
        // holder was built.
        if (getAdapterPosition() == lastPosition) {
            mViewBottom.setVisibility(View.GONE);
        } else {
            mViewBottom.setVisibility(View.VISIBLE);
        }

        mTvUsername.setText(data.userName);
        mTvUserAgeAndSex.setText(data.userAge + "岁/" + CommonUtil.findFullSexByData(data.userSex));

        //将兴趣偏好按照recyclerview宽度排布
        final List<UserTypeBean.ListBean.MapBean> tags = new ArrayList<>();
        // width is the running position in span units over the three-line area. rvWidth is the
        // 1-based number of the line now being filled, so rvWidth*10000 is where that line ends.
        int width = 0;
        int rvWidth = 1;
        for (int i = 0; i < data.mapList.size(); i++) {
            if (!data.canShow) {
                // The collapsed layout accepts a tag only while it ends before 30000, the end of
                // the third line.
                if (width + CategoryUtil.getInterestTagWidth(getContext(), data.mapList.get(i).lid, 13) < 10000 * 3) {
                    // If a tag would cross the end of the current line, it is moved to the start
                    // of the next line. Example: width 9000 plus a 2000-wide tag gives 11000,
                    // which is past 10000. width becomes 10000+2000=12000 and rvWidth becomes 2.
                    if (width + CategoryUtil.getInterestTagWidth(getContext(), data.mapList.get(i).lid, 13) > rvWidth * 10000) {
                        width = rvWidth * 10000 + CategoryUtil.getInterestTagWidth(getContext(), data.mapList.get(i).lid, 13);
                        tags.add(new UserTypeBean.ListBean.MapBean(data.mapList.get(i).lid, CategoryUtil.getCategoryName(data.mapList.get(i).lid), false, false));
                        rvWidth++;
                    } else {
                        width += CategoryUtil.getInterestTagWidth(getContext(), data.mapList.get(i).lid, 13);
                        tags.add(new UserTypeBean.ListBean.MapBean(data.mapList.get(i).lid, CategoryUtil.getCategoryName(data.mapList.get(i).lid), false, false));
                    }
                } else {
                    // Once a tag no longer fits, a showAll tag with develop false is added and the
                    // loop stops. If the showAll tag itself would pass 30000, the last regular tag
                    // is dropped first to make room.
                    if (width + CategoryUtil.getInterestTagWidth(getContext(), "A0080", 13) > 10000 * 3) {
                        tags.remove(tags.size() - 1);
                        tags.add(new UserTypeBean.ListBean.MapBean("A0080", CategoryUtil.getCategoryName("A0080"), true, false));
                    } else {
                        tags.add(new UserTypeBean.ListBean.MapBean("A0080", CategoryUtil.getCategoryName("A0080"), true, false));
                    }
                    break;
                }
            } else {
                // Expanded rows keep every tag, with no line limit.
                tags.add(new UserTypeBean.ListBean.MapBean(data.mapList.get(i).lid, CategoryUtil.getCategoryName(data.mapList.get(i).lid), false, false));
            }
        }

        // Looks up tags by position, so it must be the same list given to the adapter. This
        // includes the showAll tag that is added later.
        interestGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                return CategoryUtil.getInterestTagWidth(getContext(), tags.get(position).lid, 13);
            }
        });

        mRlRvall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickCallBack.allMathClick(getAdapterPosition());
            }
        });
        mRvStuType.setLayoutManager(interestGridLayoutManager);

        // Expanded rows end with a showAll tag marked develop, which draws the toggle as
        // activated.
        if (data.canShow) {
            tags.add(new UserTypeBean.ListBean.MapBean("A0080", CategoryUtil.getCategoryName("A0080"), true, true));
        }
        mAdapter.setListData(tags);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Row-level clicks. itemTypeClick handles the showAll tag and receives the row's data.
     * allMathClick handles every other click in the row.
     */
    public interface ClickCallBack {
        void itemTypeClick(UserTypeBean.ListBean item, int position);

        void allMathClick(int position);
    }
}
