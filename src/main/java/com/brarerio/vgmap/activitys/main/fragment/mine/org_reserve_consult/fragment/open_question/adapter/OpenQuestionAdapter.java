/*
 * Adapter that creates an OpenQuestionViewHolder for each row from the list_item_open_question
 * layout and holds one shared reply listener, which every holder reads through its adapter
 * reference when its reply label is tapped.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OpenQuestionBean;

public class OpenQuestionAdapter extends SimpleRecyclerAdapter<OpenQuestionBean.ListBean> {
    OpenQuestionViewHolder.OpenQuestionListener listener;

    @Override
    public SimpleViewHolder<OpenQuestionBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing this adapter lets the holder cast it back and reach listener.
        return new OpenQuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_open_question, parent, false),this);
    }

    public void setOpenQuestionListener(OpenQuestionViewHolder.OpenQuestionListener listener) {
        this.listener = listener;
    }
}
