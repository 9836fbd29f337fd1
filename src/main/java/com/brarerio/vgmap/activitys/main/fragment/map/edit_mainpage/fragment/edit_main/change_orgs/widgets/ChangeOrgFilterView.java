/*
 * Draws a header row for the org list and, for FILTER_ORG items, two sort toggles. refreshView
 * stores the GrayTextItem and resets both toggles to hidden, black, with the neutral icon. It then
 * sets the title from status and, for FILTER_ORG, shows the active sort in yellow with an up or
 * down icon. A tap on a toggle changes that same item's sort and type in place, redraws through
 * refreshView and notifies the FilterClickListener, so the item holds the shared sort state.
 * refreshView must run before any toggle tap, because onViewClicked reads the stored item.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.RequestParamsData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.GrayTextItem;

public class ChangeOrgFilterView extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_last_update)
    TextView mTvLastUpdate;
    @BindView(R.id.tv_perfected)
    TextView mTvPerfected;
    @BindView(R.id.view_line)
    View mViewLine;

    @BindColor(R.color.color_002)
    int yellowColor;
    @BindColor(R.color.color_100)
    int blackColor;

    /**
     * The item last passed to refreshView; taps change its sort and type in place, so any other
     * holder of the same object sees the new values.
     */
    private GrayTextItem item;
    private FilterClickListener filterClickListener;

    public ChangeOrgFilterView(@NonNull Context context) {
        this(context, null, 0);
    }

    public ChangeOrgFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeOrgFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without attaching, bound to this view's fields, and only then
        // added as the single child.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_chang_org_filter_view, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void refreshView(@NonNull GrayTextItem item) {
        this.item = item;
        // Resetting first clears the toggles, colors and icons from a previous item, for example
        // when a FILTER_ORG row is reused for a MAIN_ORG item.
        reset();
        // A status other than the three constants leaves the title as it was, and the toggles stay
        // hidden.
        switch (item.status) {
            case GrayTextItem.MAIN_ORG:
                mTvTitle.setText("总部机构");
                break;
            case GrayTextItem.FILTER_ORG:
                if (this.item.showOrgCount) {
                    // For example, an orgCount of 12 gives the title "12条记录".
                    mTvTitle.setText(item.orgCount + "条记录");
                } else {
                    mTvTitle.setText("更多机构");
                }
                mTvLastUpdate.setVisibility(VISIBLE);
                mViewLine.setVisibility(VISIBLE);
                mTvPerfected.setVisibility(VISIBLE);
                break;
            case GrayTextItem.CURRENT_ORG:
                mTvTitle.setText("当前机构");
                break;
        }

        if (item.status == GrayTextItem.FILTER_ORG) {
            Drawable upDrawable=getContext().getResources().getDrawable(R.mipmap.paixu_up_ico);
            // setCompoundDrawables draws a drawable within its bounds, so the bounds are set here
            // from the drawable's minimum size.
            upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
            Drawable downDrawable=getContext().getResources().getDrawable(R.mipmap.paixu_down_ico);
            downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
            // A sort value matching neither constant leaves both toggles neutral; a type that is
            // neither ASC nor DESC turns the text yellow but keeps the neutral icon.
            if(TextUtils.equals(item.sort,RequestParamsData.LAST_UPDATE)) {
                mTvLastUpdate.setTextColor(yellowColor);
                if(TextUtils.equals(item.type,RequestParamsData.ASC)){
                    mTvLastUpdate.setCompoundDrawables(null,null,upDrawable,null);
                } else if(TextUtils.equals(item.type,RequestParamsData.DESC)){
                    mTvLastUpdate.setCompoundDrawables(null,null,downDrawable,null);
                }
            }else if(TextUtils.equals(item.sort,RequestParamsData.PERFECTED)){
                mTvPerfected.setTextColor(yellowColor);
                if(TextUtils.equals(item.type,RequestParamsData.ASC)){
                    mTvPerfected.setCompoundDrawables(null,null,upDrawable,null);
                } else if(TextUtils.equals(item.type,RequestParamsData.DESC)){
                    mTvPerfected.setCompoundDrawables(null,null,downDrawable,null);
                }
            }
        }

    }

    /**
     * Puts both toggles back to their hidden, unselected look; refreshView then applies the state
     * of the new item.
     */
    private void reset(){
        mTvLastUpdate.setVisibility(GONE);
        mViewLine.setVisibility(GONE);
        mTvPerfected.setVisibility(GONE);

        mTvLastUpdate.setTextColor(blackColor);
        mTvPerfected.setTextColor(blackColor);

        Drawable nullDrawable=getContext().getResources().getDrawable(R.mipmap.paixu_null_ico);
        nullDrawable.setBounds(0, 0, nullDrawable.getMinimumWidth(), nullDrawable.getMinimumHeight());
        mTvLastUpdate.setCompoundDrawables(null,null,nullDrawable,null);
        mTvPerfected.setCompoundDrawables(null,null,nullDrawable,null);
    }

    /**
     * The next refreshView replaces this title for any of the three known statuses.
     */
    public void setTitle(String string){
        mTvTitle.setText(string);
    }

    /**
     * Trace starting from the default PERFECTED/ASC: a tap on last update sets type to ASC and
     * sort to LAST_UPDATE; a second tap makes it DESC; a third makes it ASC again.
     */
    @OnClick({R.id.tv_last_update, R.id.tv_perfected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_last_update:
                if(TextUtils.equals(item.sort, RequestParamsData.LAST_UPDATE)){
                    // Tapping the sort that is already active flips its direction.
                    item.type=TextUtils.equals(item.type, RequestParamsData.ASC)?RequestParamsData.DESC:RequestParamsData.ASC;
                }else if(TextUtils.equals(item.sort, RequestParamsData.PERFECTED)){
                    // Switching from the other sort always starts at ASC; if sort matched neither
                    // constant, type is left as it was.
                    item.type= RequestParamsData.ASC;
                }
                item.sort=RequestParamsData.LAST_UPDATE;

                // The view is redrawn before the listener runs, so the listener gets the item with
                // its new sort and type.
                refreshView(item);
                if(filterClickListener!=null){
                    filterClickListener.onClickLastUpdate(item);
                }
                break;
            case R.id.tv_perfected:
                if(TextUtils.equals(item.sort, RequestParamsData.PERFECTED)){
                    item.type=TextUtils.equals(item.type, RequestParamsData.ASC)?RequestParamsData.DESC:RequestParamsData.ASC;
                }else if(TextUtils.equals(item.sort, RequestParamsData.LAST_UPDATE)){
                    item.type= RequestParamsData.ASC;
                }
                item.sort=RequestParamsData.PERFECTED;

                refreshView(item);
                if(filterClickListener!=null){
                    filterClickListener.onClickPerfected(item);
                }
                break;
        }
    }

    /**
     * A null listener is allowed; taps still change the item and redraw the view.
     */
    public void setFilterListener(FilterClickListener listener){
        this.filterClickListener=listener;
    }

    /**
     * Both callbacks receive the item that was just changed, so the caller can read sort and type
     * from it to build the next request.
     */
    public interface FilterClickListener{
        void onClickLastUpdate(GrayTextItem item);
        void onClickPerfected(GrayTextItem item);
    }

}
