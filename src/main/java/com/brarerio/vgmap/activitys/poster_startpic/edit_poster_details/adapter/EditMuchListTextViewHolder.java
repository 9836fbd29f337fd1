/*
 * Title-only row of the poster-edit list, used for every item type other than 11 and 12. bindData
 * writes the bean's title into tvTitle and raises no callbacks.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.bean.PosterMuchBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class EditMuchListTextViewHolder extends SimpleViewHolder<PosterMuchBean.InfoBean> {
    public EditMuchListTextViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PosterMuchBean.InfoBean> adapter) {
        super(itemView, adapter);

    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void bindData(PosterMuchBean.InfoBean data) {
        super.bindData(data);
        // The title is set on every bind, so a reused row never keeps the title of an earlier
        // bean.
        tvTitle.setText(data.title);
    }

}
