/*
 * Shows a full-screen dialog with no dimming that lists news items under a leading summary row,
 * with one row marked as selected. Each of the two constructors feeds one of two nearly identical
 * builders. The four-argument one takes the summary count from the bean's pager totalRows, and the
 * five-argument one takes it from the given allCount. Both put the summary first, append the news
 * items only when the bean's list is non-empty, size the list, and forward a row tap to
 * dialogInterface before dismissing. Neither path calls show(), so the caller must.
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
import butterknife.Unbinder;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.visitor_records.weight.adapter.FilterInfoVisitorAdapter;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowTwentyNewsDialog extends Dialog {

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
    private FilterInfoVisitorAdapter listAdapter;
    private int mPosition ;//设置选中位置
    private InfoVisitorRecordBean infoVisitorBean;
    private dialogInterface callBack;
    /**
     * Summary count for the five-argument constructor; the other constructor leaves it at 0 and
     * never reads it.
     */
    private int mVisCount;

    public ShowTwentyNewsDialog(@NonNull Context context, InfoVisitorRecordBean visitorRecordBean,int position,dialogInterface callBack) {
        super(context, R.style.transdialog);
        this.infoVisitorBean = visitorRecordBean;
        this.callBack = callBack;
        this.mPosition = position;
        initView();
    }

    /**
     * allCount replaces pager.totalRows as the summary count. The only other difference from the
     * four-argument form is an added null check on list.
     */
    public ShowTwentyNewsDialog(@NonNull Context context, InfoVisitorRecordBean visitorRecordBean,int allCount, int position,dialogInterface callBack) {
        super(context, R.style.transdialog);
        this.infoVisitorBean = visitorRecordBean;
        this.callBack = callBack;
        this.mPosition = position;
        this.mVisCount = allCount;
        initVisView();
    }

    private void initVisView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_twenty_news_layout, null);
        ButterKnife.bind(this, view);

        InfoVisitorRecordBean.NewsBean newsBean = new InfoVisitorRecordBean.NewsBean();
        List<InfoVisitorRecordBean.NewsBean> beanList = new ArrayList<>();
        // If the bean is null, the else branch leaves just the summary row with count 0.
        if (infoVisitorBean != null) {
                newsBean.title = "全部访客";
                newsBean.viscnt = mVisCount;
                newsBean.nid = "";
                beanList.add(newsBean);
            // News rows are appended only when list is non-null and non-empty, and the rows
            // appended come from news.
            if (infoVisitorBean.list != null && infoVisitorBean.list.size() > 0) {
                beanList.addAll(infoVisitorBean.news);
            }
        } else {
            newsBean.title = "全部访客";
            newsBean.viscnt = 0;
            newsBean.nid = "";
            beanList.add(newsBean);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rvShaixuan.getLayoutParams();
        // The threshold counts the summary row, so 10 rows (9 news items plus the summary) already
        // get 400dp, while 9 rows wrap.
        if (beanList.size() > 9) {
            params.height = ViewUtils.dp2px(getContext(), 400);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT; //设置RecyclerView高度
        }
        rvShaixuan.setLayoutParams(params);
        listAdapter = new FilterInfoVisitorAdapter();
        rvShaixuan.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShaixuan.setAdapter(listAdapter);
        listAdapter.setListData(beanList);
        listAdapter.setmSelectPosition(mPosition);
        listAdapter.notifyDataSetChanged();

        listAdapter.setInfoTitleClickCallBack(new FilterInfoVisitorAdapter.infoTitleClickCallBack() {
            @Override
            public void infoTitleClick(InfoVisitorRecordBean.NewsBean newsBean, int position) {
                // Without a callBack, a row tap does nothing, not even dismiss; with one, the
                // callback runs before dismissal.
                if (callBack != null) {
                    callBack.clickItemCallBack(newsBean, position);
                    dismiss();
                }
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(true); //设置窗口外可点击
        Window win = this.getWindow();
        WindowManager.LayoutParams params1 = win.getAttributes();
        // -1 is MATCH_PARENT for both dimensions, so the dialog fills the screen.
        params1.height = -1;
        params1.width = -1;
        params1.dimAmount = 0; //设置背景全透明
        win.setAttributes(params1);
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_twenty_news_layout, null);
        ButterKnife.bind(this, view);

        InfoVisitorRecordBean.NewsBean bean = new InfoVisitorRecordBean.NewsBean();
        List<InfoVisitorRecordBean.NewsBean> beanList = new ArrayList<>();
        if (infoVisitorBean != null) {
                bean.title = "全部访客";
                // The summary count comes from pager totalRows, and pager is read without a null
                // check, so it must be present whenever the bean is.
                bean.viscnt = infoVisitorBean.pager.totalRows;
                bean.nid = "";
                beanList.add(bean);
            // There is no null check on list here, so a non-null bean needs a non-null list.
            if (infoVisitorBean.list.size() > 0) {
                beanList.addAll(infoVisitorBean.news);
            }
        } else {
            bean.title = "全部访客";
            bean.viscnt = 0;
            bean.nid = "";
            beanList.add(bean);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rvShaixuan.getLayoutParams();
        if (beanList.size() > 9) {
            params.height = ViewUtils.dp2px(getContext(), 400);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT; //设置RecyclerView高度
        }
        rvShaixuan.setLayoutParams(params);
        listAdapter = new FilterInfoVisitorAdapter();
        rvShaixuan.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShaixuan.setAdapter(listAdapter);
        listAdapter.setListData(beanList);
        listAdapter.setmSelectPosition(mPosition);
        listAdapter.notifyDataSetChanged();
        listAdapter.setInfoTitleClickCallBack(new FilterInfoVisitorAdapter.infoTitleClickCallBack() {
            @Override
            public void infoTitleClick(InfoVisitorRecordBean.NewsBean newsBean, int position) {
                if (callBack != null) {
                    callBack.clickItemCallBack(newsBean, position);
                    dismiss();
                }
            }
        });

        setContentView(view);
        setCanceledOnTouchOutside(true); //设置窗口外可点击
        Window win = this.getWindow();
        WindowManager.LayoutParams params1 = win.getAttributes();
        params1.height = -1;
        params1.width = -1;
        params1.dimAmount = 0; //设置背景全透明
        win.setAttributes(params1);

    }


    @OnClick({R.id.view_top, R.id.ll_cancle, R.id.view_bottom})
    public void onViewClicked(View view) {
        // The top and bottom areas and the cancel row each dismiss without calling
        // dialogInterface.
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
     * Receives the tapped row, which may be the summary row with an empty nid, and its adapter
     * position.
     */
    public interface dialogInterface {
        void clickItemCallBack(InfoVisitorRecordBean.NewsBean newsBean, int position);
    }
}
