/*
 * Shows a full-window, undimmed dialog listing organisations with their counts, where the filter
 * type picks one row layout for the whole list. The full constructor stores the type, selected
 * position, list and two listeners, then initView inflates the layout, sizes the RecyclerView and
 * attaches a DialogItemAdapter. getViewTypeByType maps the filter type to NO, ONE or TWO. The
 * adapter returns that value for every position, and onCreateViewHolder creates the matching
 * holder. Each holder's bindData highlights the row whose position equals the selected index and
 * fills its texts according to the type. Item clicks go to the caller's listener, while the cancel
 * text and the main layout dismiss the dialog and call CancelListener.
 */
package com.brarerio.vgmap.weigets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.constants.OrgListCountFilterType;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.List;

/**
 * Describe:组织列表过滤数量列表对话框
 */
public class OrgListFilterCountDialog extends Dialog {

    /**
     * Filter type from the caller; it decides both the row layout and which counts each row shows.
     */
    private int mType;
    private List<NewConcrenMarketListBeans.ListBean> mList;
    private Context mContext;

    /**
     * Row view-type codes returned by getViewTypeByType and compared in onCreateViewHolder.
     */
    public static final int NO = 9;
    public static final int ONE = 10;
    public static final int TWO = 11;
    /**
     * Adapter position drawn as selected; 0 is the first row, and a value outside the list
     * highlights nothing.
     */
    private int mSelectedIndex;

    private DialogItemAdapter mAdapter;

    private SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean>
            mItemClickListener;
    private CancelListener mCancelListener;

    /**
     * Only this constructor builds content, and initView runs last because it reads every field
     * assigned above; list must be non-null since initView calls size() on it.
     */
    public OrgListFilterCountDialog(@NonNull Context context, @OrgListCountFilterType int type,
                                    int selectedIndex,
                                    @NonNull List<NewConcrenMarketListBeans.ListBean> list,
                                    @NonNull SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean> itemClickListener
            , @NonNull CancelListener cancelListener) {
        super(context, R.style.transdialog);
        this.mContext = context;
        this.mType = type;
        this.mSelectedIndex = selectedIndex;
        this.mList = list;
        this.mItemClickListener = itemClickListener;
        this.mCancelListener = cancelListener;
        initView();
    }

    /**
     * This constructor and the next one skip initView, so they leave no content view, adapter or
     * list.
     */
    public OrgListFilterCountDialog(@NonNull Context context) {
        super(context);
    }

    public OrgListFilterCountDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_org_list_filter_count,
                null);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.recyclerview);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_main);

        ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();

        // More than 10 rows caps the list height so it scrolls, at 420dp for the NO layout and
        // 400dp for ONE and TWO. For example, 11 rows of type 8 give 420dp, while 10 rows of any
        // type wrap their content.
        if (mList.size() > 10) {
            if (getViewTypeByType(mType) == NO) {
                layoutParams.height = ViewUtils.dp2px(mContext, 420f);
            } else if (getViewTypeByType(mType) == ONE) {
                layoutParams.height = ViewUtils.dp2px(mContext, 400f);
            } else if (getViewTypeByType(mType) == TWO) {
                layoutParams.height = ViewUtils.dp2px(mContext, 400f);
            }
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Dismisses first, then notifies; the null check only matters because the field is
        // nullable in the short constructors.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCancelListener != null)
                    mCancelListener.onCancel();
            }
        });
        // A click handled by the main layout itself closes the dialog the same way as the cancel
        // text.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCancelListener != null)
                    mCancelListener.onCancel();
            }
        });


        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DialogItemAdapter(mType, mSelectedIndex);
        // Data is set before the adapter is attached, and the caller's item listener is passed
        // through unchanged.
        mAdapter.setListData(mList);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(mItemClickListener);
        setContentView(view);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = null;
        lp = window.getAttributes();
        // The window is stretched to fill the screen with no dimming, so the inflated layout
        // covers the whole window.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = (float) 0;

        window.setAttributes(lp);
    }

    /**
     * Types 1, 3 and 4 map to TWO (two counts) and 8 maps to NO (no count). Every other value,
     * including unlisted ones, maps to ONE. For example, type 5 gives ONE, so rows use
     * list_item_org_list_filter_count_one.
     */
    public int getViewTypeByType(int type) {
        int num;
        switch (type) {
            case 1:
            case 3:
            case 4:
                num = TWO;
                break;
            case 8:
                num = NO;
                break;

            case 2:
            case 5:
            case 6:
            case 7:
            default:
                num = ONE;
                break;

        }
        return num;
    }

    public interface CancelListener {
        void onCancel();
    }


    /**
     * Keeps its own type and selectedIndex, which the holders read through their adapter
     * reference.
     */
    class DialogItemAdapter extends SimpleRecyclerAdapter<NewConcrenMarketListBeans.ListBean> {

        int type, selectedIndex;

        public DialogItemAdapter(@OrgListCountFilterType int type, int selectedIndex) {
            this.type = type;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position gets the same view type, so one list never mixes row layouts.
            return getViewTypeByType(type);
        }

        @Override
        public SimpleViewHolder<NewConcrenMarketListBeans.ListBean> onCreateViewHolder
                (ViewGroup parent, int viewType) {
            // The null branch is not reached through getItemViewType, because getViewTypeByType
            // returns only NO, ONE or TWO.
            if (viewType == NO)
                return new NoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .list_item_org_list_filter_count_no, parent, false), this);
            else if (viewType == ONE)
                return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .list_item_org_list_filter_count_one, parent, false), this);
            else if (viewType == TWO)
                return new TwoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .list_item_org_list_filter_count_two, parent, false), this);
            else return null;
        }
    }

    /**
     * Row with the organisation name and one count text, used for types 2, 5, 6, 7 and any
     * unlisted type.
     */
    class OneViewHolder extends SimpleViewHolder<NewConcrenMarketListBeans.ListBean> {

        private DialogItemAdapter mAdapter;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.view_line)
        View mViewLine;

        public OneViewHolder(View itemView,
                             @Nullable SimpleRecyclerAdapter<NewConcrenMarketListBeans
                                     .ListBean> adapter) {
            super(itemView, adapter);
            // The cast holds for every holder built here, because DialogItemAdapter passes itself
            // as the adapter.
            mAdapter = (DialogItemAdapter) adapter;
        }

        @Override
        protected void bindData(NewConcrenMarketListBeans.ListBean item) {
            String format = "";

            // Both branches set the activated state because recycled holders would otherwise keep
            // a previous row's highlight.
            if (getAdapterPosition() == mAdapter.selectedIndex) {
                mTvOrgName.setActivated(true);
                mTvCount.setActivated(true);
            } else {
                mTvOrgName.setActivated(false);
                mTvCount.setActivated(false);
            }
            mTvOrgName.setText(item.rbioname);

            // Each of types 2, 5, 6 and 7 picks a different count field with its own suffix. Any
            // other type leaves format empty, so only a possible prefix is shown.
            switch (mAdapter.type) {
                case 2:
                    format = item.allfanscnt + "粉丝";
                    break;
                case 5:
                    format = item.callnum + "条打call";
                    break;
                case 6:
                    format = item.worcnt + "同事";
                    break;
                case 7:
                    format = item.likcnt + "个赞";
                    break;
                default:
                    break;
            }
            // Only the first row gets the prefix. For example, with type 2 and allfanscnt 120,
            // position 0 shows 共120粉丝 and position 3 shows 120粉丝.
            if (getAdapterPosition() == 0)
                format = "共" + format;
            mTvCount.setText(format);

            // Rows flagged isNoNeedGrayLine drop their divider; all others show it.
            mViewLine.setVisibility(item.isNoNeedGrayLine ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Row with the name, two counts side by side and a check image shown only on the selected row.
     */
    class TwoViewHolder extends SimpleViewHolder<NewConcrenMarketListBeans.ListBean> {
        private DialogItemAdapter mAdapter;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.tv_left_count)
        TextView mTvLeftCount;
        @BindView(R.id.tv_right_count)
        TextView mTvRightCount;
        @BindView(R.id.img_selected)
        ImageView mImgSelected;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.ll_count)
        LinearLayout llCount;

        public TwoViewHolder(View itemView,
                             @Nullable SimpleRecyclerAdapter<NewConcrenMarketListBeans
                                     .ListBean> adapter) {
            super(itemView, adapter);
            mAdapter = (DialogItemAdapter) adapter;
        }

        @Override
        protected void bindData(NewConcrenMarketListBeans.ListBean item) {
            // Selection toggles the check image as well as the activated state, and both are reset
            // for unselected rows so recycled views do not carry them over.
            if (getAdapterPosition() == mAdapter.selectedIndex) {
                mTvOrgName.setActivated(true);
                mTvLeftCount.setActivated(true);
                mTvRightCount.setActivated(true);
                mImgSelected.setVisibility(View.VISIBLE);
            } else {
                mTvOrgName.setActivated(false);
                mTvLeftCount.setActivated(false);
                mTvRightCount.setActivated(false);
                mImgSelected.setVisibility(View.GONE);
            }
            mTvOrgName.setText(item.rbioname);

            String format;

            // This holder is created only for types 1, 3 and 4, so one of these cases always sets
            // both texts. Each case writes a left and a right count with its own label.
            switch (mAdapter.type) {
                case 1:

                    format = "主页访客：" + item.orgviscnt;
                    mTvLeftCount.setText(format);

                    format = "资讯访客：" + item.newviscnt;
                    mTvRightCount.setText(format);

                    break;
                case 3:

                    format = "预约咨询：" + item.rescnt;
                    mTvLeftCount.setText(format);

                    format = "公开问答：" + item.comcnt;
                    mTvRightCount.setText(format);
                    break;
                case 4:

                    format = "收到担保：" + item.creditnum;
                    mTvLeftCount.setText(format);

                    format = "发起担保：" + item.tocreditnum;
                    mTvRightCount.setText(format);
                    break;
            }

            // Divider follows the same isNoNeedGrayLine rule as the other holders.
            mViewLine.setVisibility(item.isNoNeedGrayLine ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Row with only the name and a check image, used for type 8.
     */
    class NoViewHolder extends SimpleViewHolder<NewConcrenMarketListBeans.ListBean> {

        private DialogItemAdapter mAdapter;

        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;

        @BindView(R.id.img_selected)
        ImageView mImgSelected;

        @BindView(R.id.view_line)
        View mViewLine;

        public NoViewHolder(View itemView,
                            @Nullable SimpleRecyclerAdapter<NewConcrenMarketListBeans
                                    .ListBean> adapter) {
            super(itemView, adapter);
            mAdapter = (DialogItemAdapter) adapter;
        }

        @Override
        protected void bindData(NewConcrenMarketListBeans.ListBean item) {
            // The check image is the only selection mark besides the name's activated state, and
            // both are reset for unselected rows.
            if (getAdapterPosition() == mAdapter.selectedIndex) {
                mTvOrgName.setActivated(true);
                mImgSelected.setVisibility(View.VISIBLE);
            } else {
                mTvOrgName.setActivated(false);
                mImgSelected.setVisibility(View.GONE);
            }
            mTvOrgName.setText(item.rbioname);

            mViewLine.setVisibility(item.isNoNeedGrayLine ? View.GONE : View.VISIBLE);
        }
    }

}
