/*
 * Feeds an answer's picture list of ForumsPublishPicJson items into QuestionPicViewHolder rows,
 * inflated from the picture item layout. QuestionViewHolder owns one instance per answer row and
 * sets its data and item click listener.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

public class QuestionPicAdapter extends SimpleRecyclerAdapter<ForumsPublishPicJson> {

    public QuestionPicAdapter() {
    }

    @Override
    public SimpleViewHolder<ForumsPublishPicJson> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionPicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_answer_picurl_item_layout, parent, false), this);
    }
}
