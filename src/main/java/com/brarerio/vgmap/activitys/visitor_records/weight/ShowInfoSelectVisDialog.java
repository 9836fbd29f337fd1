/*
 * Builds a full-screen dialog with no dimming that lists news items behind a summary row, whose
 * count is the sum of every item's visitor count. initView runs from the constructor: it inflates
 * the layout, binds the views, builds the row list and applies the window attributes. It does not
 * call show(), so the caller must. Tapping a row passes the row and its position to infoCallBack
 * and then dismisses; the top and bottom areas and the cancel row only dismiss.
 */
package com.brarerio.vgmap.activitys.visitor_records.weight;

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
import butterknife.Unbinder;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.visitor_records.weight.adapter.InfoVisitorCountAdapter;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DismissDialog;

import java.util.ArrayList;
import java.util.List;

public class ShowInfoSelectVisDialog extends DismissDialog {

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

    private Unbinder unbinder;
    private InfoVisitorRecordBean dataBean;
    private InfoVisitorCountAdapter infoVisitorCountAdapter;
    private int selectPosition;//选中的位置
    private infoCallBack callBack;
    /**
     * Kept for inflation and sizing because initView runs during construction.
     */
    private Context mContext;

    public ShowInfoSelectVisDialog(@NonNull Context context, InfoVisitorRecordBean bean, int selectPosition, infoCallBack callBack) {
        super(context, R.style.transdialog);
        this.dataBean = bean;
        this.selectPosition = selectPosition;
        this.callBack = callBack;
        this.mContext = context;
        initView();
    }

    public void initView() {
        infoVisitorCountAdapter = new InfoVisitorCountAdapter();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_showallvis_layout, null);
        ButterKnife.bind(this, view);
        rvShaixuan.setLayoutManager(new LinearLayoutManager(mContext));
        rvShaixuan.setAdapter(infoVisitorCountAdapter);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rvShaixuan.getLayoutParams();

        // The summary row is built here. For news counts 3 and 5 its viscnt is 8, with the fixed
        // title and an empty nid.
        InfoVisitorRecordBean.NewsBean bean = new InfoVisitorRecordBean.NewsBean();
        int count = 0;
        // dataBean and its news list are read without null checks, so a caller must pass both.
        for (int i = 0; i < dataBean.news.size(); i++) {
            count = count + dataBean.news.get(i).viscnt;
        }
        bean.viscnt = count;
        bean.title = "近期访客";
        bean.nid = "";
        // A new list is filled so the summary can be inserted at index 0 without changing
        // dataBean.news; news item i then sits at position i + 1.
        List<InfoVisitorRecordBean.NewsBean> newsList = new ArrayList<>();
        newsList.addAll(dataBean.news);
        newsList.add(0, bean);
        // The threshold counts news items only. So 10 items plus the summary give 11 rows and a
        // 400dp height, while 9 items give 10 rows that wrap.
        if (dataBean.news.size() > 9) {
            params.height = ViewUtils.dp2px(mContext, 400);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;   //设置RecyclerView高度
        }
        rvShaixuan.setLayoutParams(params);
        infoVisitorCountAdapter.setmSelectPosition(selectPosition);
        infoVisitorCountAdapter.setListData(newsList);
        infoVisitorCountAdapter.notifyDataSetChanged();
        infoVisitorCountAdapter.setCallBack(new InfoVisitorCountAdapter.infoVisitorCountInterface() {
            @Override
            public void infoClickCallBack(InfoVisitorRecordBean.NewsBean newsBean, int position) {
                // With no callBack, a row tap neither reports nor dismisses.
                if (callBack != null) {
                    callBack.clickItem(newsBean, position);
                    dismiss();
                }
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window win = this.getWindow();
        WindowManager.LayoutParams params1 = win.getAttributes();
        // -1 is MATCH_PARENT, so the window covers the whole screen; dimAmount 0 leaves the
        // background undimmed.
        params1.height = -1;
        params1.width = -1;
        params1.dimAmount = 0;
        win.setAttributes(params1);
    }


    @OnClick({R.id.view_top, R.id.ll_cancle, R.id.view_bottom})
    public void onViewClicked(View view) {
        // Every listed id just dismisses, with no callback.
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


    public interface infoCallBack {
        void clickItem(InfoVisitorRecordBean.NewsBean newsBean, int pos);
    }
}
