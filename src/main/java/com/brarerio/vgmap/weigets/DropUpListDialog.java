/*
 * Builds a full-width dialog pinned to the bottom of the screen that lists strings in a MyListView
 * under an optional title, with a cancel text that dismisses it. Callers pick an addViews
 * overload, which passes the items to one of two initListView variants. Both variants size the
 * list and install an adapter that colours the selected row and any row whose text contains 删除.
 * Both also forward row taps, with the position and the string, to the listener from
 * setDialogItemClickListener. Views are inflated through DeviceConfig.context rather than through
 * the dialog's own context.
 */
package com.brarerio.vgmap.weigets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.utils.DeviceConfig;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.List;

public class DropUpListDialog extends Dialog {

    private List<View> views;
    private MyListView listView;
    private TextView tvTitle, tvCancel;
    private LinearLayout llContent;

    /**
     * Receives the tapped row's index and its string from the list passed to addViews.
     */
    public interface DialogItemClickListener {
        void onClick(int position, String item);
    }

    /**
     * After initDialog, the window is stretched to full width, sized to its content height and
     * pinned to the bottom of the screen.
     */
    public DropUpListDialog(@NonNull Context context) {
        super(context);
        initDialog();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
    }

    /**
     * Same window setup as the one-argument constructor, but using the given theme resource.
     */
    public DropUpListDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initDialog();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
    }

    private void initDialog() {
        // Inflation goes through the global DeviceConfig.context, which must already be set when
        // the dialog is created.
        LayoutInflater inflater = (LayoutInflater) DeviceConfig.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialog = inflater.inflate(R.layout.dialog_dropup_list_view, null);
        setContentView(dialog);

        listView = (MyListView) findViewById(R.id.lv_dropdialog_content);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_dropdown_title);
        tvCancel = (TextView) findViewById(R.id.tv_dialog_dropup_cancel);
        // Cancel only dismisses; it does not call the item listener.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Sets up the list for the given rows, with itemHeight in dp for each row and selectedPosition
     * as the highlighted index; -1 highlights none.
     */
    private void initListView(final List<String> items, final int selectedPosition, final int itemHeight) {
        // More than 8 rows give the list a fixed height of half the phone height with measuring
        // turned off, for example 960 px on a 1920 px screen; 8 or fewer rows keep measuring on.
        if (items.size() > 8) {
            listView.setIsNeedMeasure(false);
            listView.setListViewHeight(ViewUtils.getPhoneHeight(DeviceConfig.context) / 2);
        } else {
            listView.setIsNeedMeasure(true);
        }
        listView.setDivider(DeviceConfig.context.getResources().getDrawable(R.drawable.list_view_divider_bg_height_0_5));

        BaseAdapter adapter = new MyBaseAdapter<String>(items, DeviceConfig.context) {
            // Copies the adapter's list into this inner field, which shadows the outer items
            // parameter; rows are read from this field.
            List<String> items = list;
            @Override
            protected void bindViewHolder(MyViewHolder myViewHolder, int position) {
                ViewHolder viewHolder = (ViewHolder) myViewHolder;
                viewHolder.textView.setText(items.get(position));

                // When the row has no layout params yet, a full-width one is created so that the
                // height can still be applied.
                ViewGroup.LayoutParams layoutParams = viewHolder.itemLayout.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // itemHeight is converted from dp to pixels on every bind, so all rows share one
                // height.
                layoutParams.height = ViewUtils.dip2px(context,itemHeight);
                viewHolder.itemLayout.setLayoutParams(layoutParams);

                if (selectedPosition == position) {
                    viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_003));
                } else {
                    viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_101));
                }

                // Runs after the selection colour, so a row whose text contains 删除 always gets
                // colour 112, even when it is the selected row.
                if (viewHolder.textView.getText().toString().contains("删除")) {
                    viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                }
            }

            @Override
            protected int getLayoutId(int itemView) {
                return R.layout.dialog_dropup_list_item_view;
            }

            @Override
            protected MyViewHolder createViewHolder(View view, int position) {
                // Holds the row's text and its outer layout, whose height bindViewHolder
                // overrides.
                ViewHolder holder = new ViewHolder();
                holder.textView = (TextView) view.findViewById(R.id.tv_dialog_dropdown_content);
                holder.itemLayout = (LinearLayout) view.findViewById(R.id.ll_item);
                return holder;
            }

            class ViewHolder extends MyViewHolder{
                TextView textView;
                LinearLayout itemLayout;
            }
        };

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the tapped index with the matching string from items;
                // setDialogItemClickListener must be called first, because the listener is used
                // here without a null check.
                dialogItemClickListener.onClick(position, items.get(position));
            }
        });
        // Refreshes the newly set adapter so the list redraws with the rows just supplied.
        adapter.notifyDataSetChanged();
    }

    /**
     * Same as the variant that takes itemHeight, but every row is fixed at 45 dp.
     */
    private void initListView(final List<String> items, final int selectedPosition) {
        if (items.size() > 8) {
            listView.setIsNeedMeasure(false);
            listView.setListViewHeight(ViewUtils.getPhoneHeight(DeviceConfig.context) / 2);
        } else {
            listView.setIsNeedMeasure(true);
        }
        listView.setDivider(DeviceConfig.context.getResources().getDrawable(R.drawable.list_view_divider_bg_height_0_5));

        BaseAdapter adapter = new MyBaseAdapter<String>(items, DeviceConfig.context) {
            List<String> items = list;
            @Override
            protected void bindViewHolder(MyViewHolder myViewHolder, int position) {
                ViewHolder viewHolder = (ViewHolder) myViewHolder;
                viewHolder.textView.setText(items.get(position));

                ViewGroup.LayoutParams layoutParams = viewHolder.itemLayout.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.height = ViewUtils.dip2px(context,45);
                viewHolder.itemLayout.setLayoutParams(layoutParams);

                if (selectedPosition == position) {
                    viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_003));
                } else {
                    viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_101));
                }

                if (viewHolder.textView.getText().toString().contains("删除")) {
                    viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                }
            }

            @Override
            protected int getLayoutId(int itemView) {
                return R.layout.dialog_dropup_list_item_view;
            }

            @Override
            protected MyViewHolder createViewHolder(View view, int position) {
                ViewHolder holder = new ViewHolder();
                holder.textView = (TextView) view.findViewById(R.id.tv_dialog_dropdown_content);
                holder.itemLayout = (LinearLayout) view.findViewById(R.id.ll_item);
                return holder;
            }

            class ViewHolder extends MyViewHolder{
                TextView textView;
                LinearLayout itemLayout;
            }
        };

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialogItemClickListener.onClick(position, items.get(position));
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored and leaves any earlier rows in place; otherwise text_size is
     * passed on as the row height in dp, and no row is highlighted.
     */
    public void addViews(List<String> items, int text_size) {
        if (items != null && items.size() > 0) {
            initListView(items, -1, text_size);
        }
    }

    /**
     * A null or empty list is ignored; any other list gets 45 dp rows with no highlighted row.
     */
    public void addViews(List<String> list, int[] ints) {
        if (list != null && list.size() > 0) {
            initListView(list, -1);
        }
    }

    /**
     * Like the overload above, but highlights selectedPosition; an index outside the list
     * highlights nothing.
     */
    public void addViews(List<String> list, int[] ints, int selectedPosition) {
        if (list != null && list.size() > 0) {
            initListView(list, selectedPosition);
        }
    }

    public List<View> getViews() {
        return views;
    }

    private DialogItemClickListener dialogItemClickListener;

    public void setDialogItemClickListener(DialogItemClickListener dialogItemClickListener) {
        this.dialogItemClickListener = dialogItemClickListener;
    }

    @NonNull
    public void setTvTitle(String title) {
        if (!StringUtils.isEmptyString(title)) {
            tvTitle.setText(title);
        }
    }

    public void setTvTitleVisibility(int visibility) {
        tvTitle.setVisibility(visibility);
    }

    /**
     * height is given in dp and converted to pixels before it is set on the cancel text.
     */
    public void setCancelLayoutHeight(int height) {
        tvCancel.setHeight(ViewUtils.dip2px(DeviceConfig.context,height));
    }

}
