package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

/**
 * LinearLayoutManager that survives a data change racing a layout pass (the list is replaced
 * while RecyclerView still lays out the old rows): the layout is dropped instead of crashing with
 * IndexOutOfBoundsException, and the next pass shows the new data.
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {

    /**
     * Java-side constructor; the four-argument one below is the form RecyclerView calls by
     * reflection when the layout manager is named in XML.
     */
    public RecyclerViewNoBugLinearLayoutManager(Context context) {
        super(context);
    }

    public RecyclerViewNoBugLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public RecyclerViewNoBugLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is swallowed; the failed pass is logged and skipped, and
        // any other exception still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("RecyclerViewNoBug", "onLayoutChildren", e);
        }
    }
}
