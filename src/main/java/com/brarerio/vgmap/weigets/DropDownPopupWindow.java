/*
 * Shows a string list as a full-width popup whose last row is a fixed cancel row, with the row at
 * currentPosition marked by the accent colour and a visible check image. initView builds an
 * anonymous adapter over datasource, inflates the popup layout, passes row taps to the caller's
 * listener, makes a background tap dismiss, and then sets the window properties. Every row tap,
 * including the cancel row, goes only to the caller's listener; the popup dismisses itself only on
 * the background tap or an outside touch.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.vgmap.R;

public class DropDownPopupWindow extends PopupWindow {

    /**
     * Built once by initView; it reads datasource and currentPosition each time a row is bound.
     */
    BaseAdapter adapter;
    private Context context;
    private String[] datasource;
    /**
     * Index of the highlighted row; the three-argument constructor leaves it at 0, so the first
     * entry starts highlighted.
     */
    private int currentPosition = 0;
    private AdapterView.OnItemClickListener onItemClickListener;

    public DropDownPopupWindow(Context context, String[] datasource, int currentPosition, AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        this.context=context;
        this.datasource=datasource;
        this.currentPosition=currentPosition;
        this.onItemClickListener=onItemClickListener;
        initView();
    }

    public DropDownPopupWindow(Context context, String[] datasource, AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        this.context=context;
        this.datasource=datasource;
        this.onItemClickListener=onItemClickListener;
        initView();
    }

    private void initView() {

        adapter = new BaseAdapter() {

            // View-type ids must lie in 0 to getViewTypeCount() - 1, and these two values fill
            // that range.
            public static final int NORMAL_ITEM = 0;
            public static final int CANCEL_ITEM = 1;

            @Override
            public int getCount() {
                // One extra row for cancel: with 3 entries the count is 4, and position 3 is the
                // cancel row.
                return datasource.length + 1;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                // The cancel row is the index just past the data, so datasource[position] is never
                // read for it.
                return position == datasource.length ? CANCEL_ITEM : NORMAL_ITEM;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // Each call inflates a fresh row for its type and replaces convertView instead of
                // reusing it.
                switch (getItemViewType(position)) {
                    case NORMAL_ITEM:
                        convertView = LayoutInflater.from(context).inflate(R.layout.list_item_popupwindow_drop, parent, false);
                        TextView tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                        ImageView img_selected = (ImageView) convertView.findViewById(R.id.img_selected);

                        tv_item.setText(datasource[position]);
                        if (currentPosition == position) {
                            tv_item.setTextColor(ContextCompat.getColor(context,R.color.colorAccent));
                            img_selected.setVisibility(View.VISIBLE);
                        } else {
                            tv_item.setTextColor(ContextCompat.getColor(context,R.color.weilai_color_101));
                            img_selected.setVisibility(View.GONE);
                        }
                        break;
                    case CANCEL_ITEM:
                        convertView = LayoutInflater.from(context).inflate(R.layout.list_item_popupwindow_cancel, parent, false);
                        break;
                }
                return convertView;
            }
        };


        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_my_org, null);
        ListView listView = view.findViewById(R.id.listview);
        listView.setAdapter(adapter);

        // The caller's listener also gets the cancel row, with position equal to
        // datasource.length, and must dismiss the popup itself if that is wanted.
        listView.setOnItemClickListener(onItemClickListener);
        RelativeLayout rl_background = view.findViewById(R.id.rl_background);
        rl_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // A transparent non-null background, together with focusable and outside-touchable, lets a
        // touch outside the content or the back key dismiss the popup.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.popmenu_animation);
    }

    /**
     * Only stores the index and sends no notify, so rows already built keep their old highlight
     * until the list rebinds.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

}
