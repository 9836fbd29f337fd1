/*
 * Shows the answers of a question detail as a list. Each CommenListBean is drawn by a
 * QuestionViewHolder built from the big-image answer item layout, and the adapter hands each new
 * holder the click callback it holds at that moment.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

public class QuestionAdapter extends SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean> {

    private QuestionViewHolder.outSideClickItem callBack;

    /**
     * Holders copy the callback only when they are created, so call this before the list creates
     * its first holders; holders made earlier keep the earlier value, which may be null.
     */
    public void setCallBack(QuestionViewHolder.outSideClickItem callBack) {
        this.callBack = callBack;
    }

    @Override
    public SimpleViewHolder<ForumsPostDetailBean.CommenListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recyclerview_allanswer_bigimg_item_layout, parent, false),
                this,
                callBack);
    }
}
