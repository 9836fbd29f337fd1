/*
 * Shows a full-screen dialog with no dimming that lists market entries parsed from a JSON string,
 * with one entry marked as selected and scrolled to. The constructor stores its arguments and runs
 * initView, which parses the JSON, sizes the list, wires the adapter and then calls show(), so
 * constructing the dialog is enough to make it visible. Tapping an entry dismisses the dialog and
 * then reports the entry and its position through filterItemClick. The top and bottom areas and
 * the cancel row only dismiss.
 */
package com.brarerio.vgmap.activitys.visitor_records.weight;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.visitor_records.weight.adapter.MainCountsAdapter;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;

public class MainVisitorCountDialog extends Dialog {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.view_topview)
    View viewTopview;
    @BindView(R.id.rv_shaixuan)
    RecyclerView rvShaixuan;
    @BindView(R.id.yv_cancle)
    TextView yvCancle;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.rel_filter_info)
    RelativeLayout relFilterInfo;

    private MainCountsAdapter mAdapter;
    private int orgPosition;//机构开始位置
    private filterItemClick listener;
    /**
     * Raw JSON from the constructor; initView turns it into marketListBeans, whose list feeds the
     * adapter.
     */
    private String marketJsonStr = "";
    private NewConcrenMarketListBeans marketListBeans;

    public MainVisitorCountDialog(@NonNull Context context, int orgPosition, String marketListBeans, filterItemClick listener) {
        super(context, R.style.transdialog);
        this.orgPosition = orgPosition;
        this.listener = listener;
        this.marketJsonStr = marketListBeans;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_main_counts, null);
        ButterKnife.bind(this, view);
        mAdapter = new MainCountsAdapter();
        marketListBeans = new Gson().fromJson(marketJsonStr,NewConcrenMarketListBeans.class);
        rvShaixuan.setLayoutManager(new LinearLayoutManager(getContext()));
        // The params object is edited in place. More than 10 entries fixes the list at 400dp so it
        // scrolls: 11 entries give 400dp, while 10 wrap their content.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rvShaixuan.getLayoutParams();
        if (marketListBeans.list.size() > 10) {
            params.height = ViewUtils.dp2px(getContext(), 400);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT; //设置RecyclerView高度
        }
        rvShaixuan.setAdapter(mAdapter);
        // The same orgPosition marks the selected row here and becomes the scroll target once the
        // data has been set below.
        mAdapter.setmSelectPosition(orgPosition);
        mAdapter.setCallBack(new MainCountsAdapter.mainCountsCallBack() {
            @Override
            public void mainCountClick(NewConcrenMarketListBeans.ListBean orgT, int position) {
                // Dismissal happens before the listener runs, and it happens even when no listener
                // was given.
                dismiss();
                if (listener != null) {
                    listener.itemCLick(orgT, position);
                }
            }
        });
        mAdapter.setListData(marketListBeans.list);
        mAdapter.notifyDataSetChanged();
        CommonUtil.MoveToPosition(rvShaixuan, orgPosition);

        setContentView(view);
        // show() runs during construction, so the outside-touch setting and the window attributes
        // below are applied to a window that is already shown.
        show();
        setCanceledOnTouchOutside(true); //设置窗口外可点击
        Window win = this.getWindow();
        WindowManager.LayoutParams params1 = win.getAttributes();
        // -1 is MATCH_PARENT, so the window fills the screen in both directions; dimAmount 0
        // leaves whatever is behind it undimmed.
        params1.height = -1;
        params1.width = -1;
        params1.dimAmount = 0; //设置背景全透明
        win.setAttributes(params1);

    }

    @OnClick({R.id.view_top, R.id.ll_cancle, R.id.view_bottom})
    public void onViewClicked(View view) {
        // All three bound ids close the dialog without calling the listener.
        switch (view.getId()) {
            case R.id.view_top:
                dismiss();
                break;
            case R.id.ll_cancle:
                dismiss();
                break;
            case R.id.view_bottom:
                dismiss();
                break;
        }
    }

    /**
     * Receives the tapped entry and the position the adapter reports for it.
     */
    public interface filterItemClick {
        void itemCLick(NewConcrenMarketListBeans.ListBean orgT, int position);
    }
}
