/*
 * A dialog listing stores, each with one count picked by a type constant, headed by a synthetic
 * all-stores row whose count is the sum over all stores. The constructor first builds that
 * combined list. initView then inflates the layout, sizes a transparent spacer above the list,
 * limits the list height and wires the adapter. Row taps go to the caller's OnItemClickListener
 * with positions in the combined list, so 0 is the all-stores row. Taps on the root layout call
 * CancelListener, and the dialog leaves dismissal to the caller.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;

public class AllStoresDialog extends Dialog implements View.OnClickListener {
    /**
     * Each type constant selects one count field of ListBean, both for the row text and for the
     * all-stores sum.
     */
    public static final int TYPE_WAIT_FOR_ASK = 1;
    public static final int TYPE_PAY_AND_LOAD = 2;
    public static final int TYPE_PAY_COURSE = 3;
    public static final int TYPE_BUY_PRODUCT = 4;
    public static final int TYPE_WAIT_COURSE = 5;

    private Context mContext;
    private CancelListener mCancelListener;
    private AllStoresDialogAdapter mAdapter;
    /**
     * Built before the constructor body runs, so addAllStoresLabelItem can replace its list. The
     * constructor parameter with the same name is only the source data.
     */
    public SmallAppAllStoresBean mAllStoresBean = new SmallAppAllStoresBean();
    private OnItemClickListener onItemClickListener;
    /**
     * Position in the combined list whose name is drawn in the highlight color; 0 is the
     * all-stores row.
     */
    private int dialogIndex = 0;

    /**
     * Height in pixels given to the transparent spacer above the list.
     */
    private int mtranHeight;
    private int mStoresType;

    public AllStoresDialog(@NonNull Context context , SmallAppAllStoresBean mAllStoresBean, @NonNull int tranHeight, int mStoresType, int dialogIndex, CancelListener cancelListener, OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.mContext = context;
        // Must precede initView, which reads the combined list. mStoresType is not assigned yet at
        // this point, which is why the type is passed in directly.
        addAllStoresLabelItem(mAllStoresBean, mStoresType);
        this.mtranHeight = tranHeight;
        this.mCancelListener = cancelListener;
        this.mStoresType = mStoresType;
        this.dialogIndex = dialogIndex;
        this.onItemClickListener = onItemClickListener;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_small_app_all_stores, null);
        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_dialog_all_stores);
        LinearLayout mLlRoot = (LinearLayout) contentView.findViewById(R.id.ll_dialog_all_stores);
        View mView = contentView.findViewById(R.id.view_transpanrent);
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        // The window has no dim, so this spacer leaves the content above the list visible.
        params.height = mtranHeight;
        mView.setLayoutParams(params);

        ViewGroup.LayoutParams recyclerParams = mRecyclerView.getLayoutParams();
        // The size counts the all-stores row: 9 stores make 10 rows, which takes the fixed-height
        // branch.
        if(mAllStoresBean.list.size() > 9){//当返回的机构数目大于9时，设置固定高度为360dp
            recyclerParams.height = ViewUtils.dp2px(mContext, 360.0f);
        }else{//否则将高度设置为wrap
            recyclerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        mLlRoot.setOnClickListener(this);
        mRecyclerView.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AllStoresDialogAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The adapter receives the combined list, with the all-stores row first.
        mAdapter.setListData(mAllStoresBean.list);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmallAppAllStoresBean.ListBean>() {
            @Override
            public void onItemClick(SmallAppAllStoresBean.ListBean data, int position) {
                // Positions are in the combined list, so the first real store arrives as position
                // 1.
                onItemClickListener.onClick(data, position);
            }
        });

        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();// 获取对话框当前的参数值
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        layoutParams.dimAmount = 0.0f;//去掉遮罩
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Only the root layout is handled; the list's own click falls to the empty default.
        switch (v.getId()){
            case R.id.ll_dialog_all_stores:
                // The dialog does not dismiss itself here; the listener decides.
                mCancelListener.onCancel();
                break;
            default:
        }
    }

    class AllStoresDialogAdapter extends SimpleRecyclerAdapter<SmallAppAllStoresBean.ListBean>{
        @Override
        public SimpleViewHolder<SmallAppAllStoresBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AllStoresDialogViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dialog_all_stores, parent, false),this);
        }
    }

    /**
     * Non-static, so rows read the enclosing dialog's dialogIndex, mStoresType and mContext.
     */
    class AllStoresDialogViewHolder extends SimpleViewHolder<SmallAppAllStoresBean.ListBean>{

        @BindView(R.id.tv_dialog_all_stores)
        TextView tvDialogAllStores;
        @BindView(R.id.tv_dialog_all_stores_num)
        TextView tvDialogAllStoresNum;
        @BindView(R.id.view_divider_item)
        View viewDividerItem;

        public AllStoresDialogViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SmallAppAllStoresBean.ListBean> mAdapter) {
            super(itemView, mAdapter);
        }

        @Override
        protected void bindData(SmallAppAllStoresBean.ListBean data) {
            // The first row has no divider above it.
            if(getAdapterPosition() == 0){
                viewDividerItem.setVisibility(View.GONE);
            }else{
                viewDividerItem.setVisibility(View.VISIBLE);
            }
            // Both branches set the same name; only the color marks the selected row.
            if(getAdapterPosition() ==dialogIndex){
                tvDialogAllStores.setTextColor(mContext.getResources().getColor(R.color.color_all_stores_label));
                tvDialogAllStores.setText(data.rbioname);
            }else{
                tvDialogAllStores.setTextColor(mContext.getResources().getColor(R.color.color_other_stores_label_222222));
                tvDialogAllStores.setText(data.rbioname);
            }
            // For a type outside the five constants, the count text is not set.
            switch (mStoresType){
                case TYPE_WAIT_FOR_ASK:
                    // The count is turned into a String, because setText with an int would be read
                    // as a resource id.
                    tvDialogAllStoresNum.setText(data.renum + "");
                    break;
                case TYPE_PAY_AND_LOAD:
                    tvDialogAllStoresNum.setText(data.billnum + "");
                    break;
                case TYPE_PAY_COURSE:
                    tvDialogAllStoresNum.setText(data.cubnum + "");
                    break;
                case TYPE_BUY_PRODUCT:
                    tvDialogAllStoresNum.setText(data.combnun + "");
                    break;
                case TYPE_WAIT_COURSE:
                    tvDialogAllStoresNum.setText(data.recournum + "");
                    break;
                default:
            }
        }
    }

    public interface CancelListener{
        void onCancel();
    }
    public interface OnItemClickListener{
        void onClick(SmallAppAllStoresBean.ListBean data, int position);
    }

    /**
     * Builds the combined list: a summary row named "全部门店", followed by the given stores in order.
     * Only the count field matching typeStore is summed and stored on the summary row; its other
     * counts stay 0. For example, TYPE_PAY_COURSE with stores whose cubnum values are 3 and 5
     * yields a summary cubnum of 8 and the list [summary, store1, store2]. An empty store list
     * yields only the summary row, with a count of 0.
     */
    public void addAllStoresLabelItem(SmallAppAllStoresBean mAllStoresBean, int typeStore){
        SmallAppAllStoresBean.ListBean allStoresItem = new SmallAppAllStoresBean.ListBean();
        int allNum = 0;
        allStoresItem.rbioname = "全部门店";
        switch (typeStore){
            case TYPE_WAIT_FOR_ASK:
                for(SmallAppAllStoresBean.ListBean bean:mAllStoresBean.list){
                    allNum = allNum + bean.renum;
                }
                allStoresItem.renum = allNum;
                break;
            case TYPE_PAY_AND_LOAD:
                for(SmallAppAllStoresBean.ListBean bean:mAllStoresBean.list){
                    allNum = allNum + bean.billnum;
                }
                allStoresItem.billnum = allNum;
                break;
            case TYPE_PAY_COURSE:
                for(SmallAppAllStoresBean.ListBean bean:mAllStoresBean.list){
                    allNum = allNum + bean.cubnum;
                }
                allStoresItem.cubnum = allNum;
                break;
            case TYPE_BUY_PRODUCT:
                for(SmallAppAllStoresBean.ListBean bean:mAllStoresBean.list){
                    allNum = allNum + bean.combnun;
                }
                allStoresItem.combnun = allNum;
                break;
            case TYPE_WAIT_COURSE:
                for(SmallAppAllStoresBean.ListBean bean:mAllStoresBean.list){
                    allNum = allNum + bean.recournum;
                }
                allStoresItem.recournum = allNum;
                break;
                default:
        }
        // A fresh list is assigned, so the input bean's list is not modified and a repeat call
        // replaces the rows instead of appending to them.
        this.mAllStoresBean.list = new ArrayList<>();
        this.mAllStoresBean.list.add(allStoresItem);
        this.mAllStoresBean.list.addAll(mAllStoresBean.list);
    }
}
