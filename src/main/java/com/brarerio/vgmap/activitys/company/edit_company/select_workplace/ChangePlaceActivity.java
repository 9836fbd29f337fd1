/*
 * Shows a list of place names that the user reorders by long-press dragging, then returns the new
 * order. The list comes in under ARG_LIST as a serialized list, and the same list object is handed
 * to the adapter, so swapping its elements in onMove is what the adapter displays. Swiping is
 * disabled; only dragging moves items. Tapping the top bar's right text sends the reordered list
 * back under ARG_LIST with RESULT_OK and finishes.
 */
package com.brarerio.vgmap.activitys.company.edit_company.select_workplace;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.edit_company.select_workplace.adapter.ChangePlaceAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

    public class ChangePlaceActivity extends BaseActivity {
        @BindView(R.id.top_bar_place)
        TopBar mTopBar;
        @BindView(R.id.recycler_change)
        RecyclerView rvChange;

        /**
         * Extra key shared by the incoming list and the returned, reordered list.
         */
        public static final String ARG_LIST = "list";
        /**
         * Shared with ChangePlaceAdapter; every move reorders this list in place, and this list is
         * what gets returned.
         */
        List<String> places;
        int itemBackgroundColor;


        @Override
        protected int getLayoutResId() {
            return R.layout.activity_change_place;
        }

        @Override
        protected void initData2(@Nullable Bundle savedInstanceState) {
            super.initData2(savedInstanceState);
            readIntentData();
            setupRecycler();
        }

        protected void readIntentData(){
            places = (List<String>) getIntent().getSerializableExtra(ARG_LIST);
        }

        protected void setupRecycler(){
            rvChange.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            rvChange.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
            final ChangePlaceAdapter adapter = new ChangePlaceAdapter(this,places);
            rvChange.setAdapter(adapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                //获取可以拖动的标记
                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // All four directions are allowed for dragging; the swipe flags are 0, so no
                    // swipe gesture ever starts.
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    //返回可移动位置标记
                        return makeMovementFlags(dragFlags, 0);
                    }

                    //在这个方法中，我们要将被拖动的ViewHolder和目标位置的ViewHolder互换位置，并通知RecyclerView刷新这两个Item
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        // Swaps the dragged item with the one it is moved over. ItemTouchHelper
                        // calls onMove as the item passes each neighbour, so dragging item 0 of
                        // [A, B, C] down two places swaps 0 and 1, then 1 and 2, giving [B, C, A].
                        // Returning true tells the helper that the move was applied.
                        Collections.swap(places, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                        adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                        return true;
                    }

                    //我们是采用拖动方式，所以该方法置空
                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    }

                    //长按后颜色变化
                    @Override
                    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                        // Applies the highlight only when a drag starts; the idle state is skipped
                        // here because clearView restores the item instead.
                        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                            viewHolder.itemView.setBackgroundColor(itemBackgroundColor);
                        }
                    }

                    //结束后变化
                    @Override
                    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                        // Resets any horizontal offset left from a sideways drag, so the recycled
                        // item view is drawn in place.
                        ViewCompat.setTranslationX(viewHolder.itemView, 0);
                    }
                });
                //将ItemTouchHelper附加到RecyclerView上
                itemTouchHelper.attachToRecyclerView(rvChange);

            mTopBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The cast requires the incoming extra to have been an ArrayList.
                    intent.putStringArrayListExtra(ARG_LIST, (ArrayList<String>) places);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });


        }


    }
