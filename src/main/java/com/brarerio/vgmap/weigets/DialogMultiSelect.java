/*
 * A bottom-anchored, full-width dialog that lists an array of strings and passes each row tap to a
 * caller-supplied OnItemClickListener. Every content-building constructor stores its settings
 * first and then builds the view at once: initSingleView uses singleAdapter, and initView and
 * initLeftView use multiAdapter. multiAdapter colours the row at currentPosition, or else colours
 * every row red or the default colour, and then greys flagged rows. singleAdapter recolours one
 * chosen row. Both adapters read the fields each time a row is drawn. The setters therefore affect
 * only rows drawn after they are called, because no setter refreshes the list.
 */
package com.brarerio.vgmap.weigets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ViewUtils;

public class DialogMultiSelect extends Dialog {

    private String title;
    private Context context;
    private String[] datasource;
    private AdapterView.OnItemClickListener onItemClickListener;
    private boolean redFont;//是否红色字体
    /**
     * isNeedBingGo turns on highlighting of currentPosition. isNeedBlueCheck additionally shows
     * the check image, and it has no effect unless isNeedBingGo is also true.
     */
    private boolean isNeedBingGo, isNeedBlueCheck;
    /**
     * Defaults to 0, so with isNeedBingGo set and no position given, the first row is highlighted.
     */
    private int currentPosition = 0;
    /**
     * Only FORMAT_SHOW_ORG_INFO changes how rows are laid out; any other value keeps the layout's
     * own gravity and padding.
     */
    private int format = FORMAT_SHOW_SELECTION;
    /**
     * These flags are indexed like datasource, and null means no row is greyed. When the array is
     * present, it needs an entry for every row index the list draws.
     */
    private boolean[] grayPosition;

    /**
     * These two fields are read only by singleAdapter. The colour is a packed ARGB int passed
     * straight to setTextColor, not a colour resource id.
     */
    private int needChangePosition;
    private int needChangeColor;

    /***
     * 展示机构信息的格式
     */
    public static final int FORMAT_SHOW_ORG_INFO = 0;
    public static final int FORMAT_SHOW_SELECTION = 1;

    public int getFormat() {
        return format;
    }

    /**
     * The list is not refreshed here, so a change made after the rows are drawn shows only when
     * they are redrawn.
     */
    public void setFormat(int format) {
        this.format = format;
    }

    /**
     * 仅仅修改单项颜色
     */
    public DialogMultiSelect(Context context, int needChangePosition, int needChangeColor, String title, String[] datasource,
                             AdapterView.OnItemClickListener onItemClickListener) {
        // This is the only constructor that uses singleAdapter, so it is the only one that uses
        // needChangePosition and needChangeColor.
        super(context, R.style.transdialog);
        this.context = context;
        this.needChangePosition = needChangePosition;
        this.needChangeColor = needChangeColor;
        this.title = title;
        this.datasource = datasource;
        this.onItemClickListener = onItemClickListener;
        initSingleView();
    }

    /**
     * This constructor and the theme constructor below build no content view, leave context and
     * datasource unset, and install no adapter.
     */
    public DialogMultiSelect(@NonNull Context context) {
        super(context);
    }

    public DialogMultiSelect(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * No title is passed here, so the title view stays as the layout defines it.
     */
    public DialogMultiSelect(Context context, int currentPosition, boolean isNeedBingGo, boolean isNeedBlueCheck,
                             String[] datasource, AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.datasource = datasource;
        this.currentPosition = currentPosition;
        this.isNeedBingGo = isNeedBingGo;
        this.isNeedBlueCheck = isNeedBlueCheck;
        this.onItemClickListener = onItemClickListener;
        initView();
    }

    public DialogMultiSelect(Context context, String title, boolean isNeedBingGo, int currentPosition, String[] datasource,
                             AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.datasource = datasource;
        this.title = title;
        this.onItemClickListener = onItemClickListener;
        this.isNeedBingGo = isNeedBingGo;
        this.currentPosition = currentPosition;
        initView();
    }

    /**
     * Combines a title, current-row highlighting and greyed rows. Here the check image stays
     * hidden because isNeedBlueCheck is left false.
     */
    public DialogMultiSelect(Context context, String title, boolean isNeedBingGo, int currentPosition, boolean[] graypPosition, String[] datasource,
                             AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.datasource = datasource;
        this.title = title;
        this.onItemClickListener = onItemClickListener;
        this.isNeedBingGo = isNeedBingGo;
        this.currentPosition = currentPosition;
        this.grayPosition = graypPosition;
        initView();
    }

    /***
     * 自带选中项表达（勾）
     *
     * @param context
     * @param datasource
     * @param onItemClickListener
     */
    public DialogMultiSelect(Context context, String title, boolean isNeedBingGo, String[] datasource,
                             AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.datasource = datasource;
        this.title = title;
        this.onItemClickListener = onItemClickListener;
        this.isNeedBingGo = isNeedBingGo;
        initView();
    }

    /**
     * 带有title，默认显示title
     *
     * @param context
     * @param datasource
     * @param onItemClickListener
     */
    public DialogMultiSelect(Context context, String title, String[] datasource, AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.datasource = datasource;
        this.title = title;
        this.onItemClickListener = onItemClickListener;
        initView();
    }

    /**
     * 带有字体颜色判别
     *
     * @param context
     * @param datasource
     * @param onItemClickListener
     */
    public DialogMultiSelect(Context context, boolean redFont, String title, String[] datasource, AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.datasource = datasource;
        this.title = title;
        this.onItemClickListener = onItemClickListener;
        this.redFont = redFont;
        initView();
    }

    /**
     * Builds through initLeftView, which uses the same layout and multiAdapter as initView.
     */
    public DialogMultiSelect(Context context, boolean redFont, String title, String[] datasource, boolean flag, AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.datasource = datasource;
        this.title = title;
        this.onItemClickListener = onItemClickListener;
        this.redFont = redFont;
        initLeftView();
    }

    /**
     * 带有选中项表达（勾）
     *
     * @param context
     * @param datasource
     * @param onItemClickListener
     */
    public DialogMultiSelect(Context context, boolean isNeedBingGo, String[] datasource, AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.datasource = datasource;
        this.onItemClickListener = onItemClickListener;
        this.isNeedBingGo = isNeedBingGo;
        initView();
    }

    /**
     * @param context
     * @param datasource
     * @param onItemClickListener
     */
    public DialogMultiSelect(Context context, String[] datasource, AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.datasource = datasource;
        this.onItemClickListener = onItemClickListener;
        initView();
    }

    /**
     * Inflates the dialog layout, fills the title, installs multiAdapter and the listener, and
     * then sizes the window. Field initializers run before the constructor body, so multiAdapter
     * already exists when this is called from a constructor.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The null root drops the layout's own root layout params; the window attributes set below
        // decide the dialog's size.
        View rootView = inflater.inflate(R.layout.dialog_multi_select, null);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        ListView listView = (ListView) rootView.findViewById(R.id.listview);
        RelativeLayout rlDialog = (RelativeLayout) rootView.findViewById(R.id.rl_dialog);

        // The title view is touched only for a non-empty title; otherwise it keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        //加载listview数据
        listView.setAdapter(multiAdapter);
        //监听回调
        listView.setOnItemClickListener(onItemClickListener);
        //监听取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMultiSelect.this.dismiss();
            }
        });
        // setContentView comes before the window changes. This fixes the dialog's content before
        // the window is pinned to the bottom at full width.
        setContentView(rootView);
        setCancelable(true);
        // Both the back key and a touch outside the dialog window dismiss it.
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Zero padding on the decor view lets the content reach both screen edges, on top of the
        // MATCH_PARENT width.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
        // A click on rl_dialog closes the dialog, just as the cancel text does.
        rlDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMultiSelect.this.dismiss();
            }
        });
    }

    /**
     * Same steps as initView: same layout, multiAdapter, listener and window settings.
     */
    private void initLeftView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.dialog_multi_select, null);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        ListView listView = (ListView) rootView.findViewById(R.id.listview);
        RelativeLayout rlDialog = (RelativeLayout) rootView.findViewById(R.id.rl_dialog);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        //加载listview数据
        listView.setAdapter(multiAdapter);
        //监听回调
        listView.setOnItemClickListener(onItemClickListener);
        //监听取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMultiSelect.this.dismiss();
            }
        });
        setContentView(rootView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
        rlDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMultiSelect.this.dismiss();
            }
        });
    }

    /**
     * Same steps as initView, except that singleAdapter draws the rows.
     */
    private void initSingleView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.dialog_multi_select, null);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        ListView listView = (ListView) rootView.findViewById(R.id.listview);
        RelativeLayout rlDialog = (RelativeLayout) rootView.findViewById(R.id.rl_dialog);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        //加载listview数据
        listView.setAdapter(singleAdapter);
        //监听回调
        listView.setOnItemClickListener(onItemClickListener);
        //监听取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMultiSelect.this.dismiss();
            }
        });
        setContentView(rootView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
        rlDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMultiSelect.this.dismiss();
            }
        });
    }

    /**
     * No redraw is triggered; the new position is used the next time rows are drawn.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setGrayPosition(boolean[] grayPosition) {
        this.grayPosition = grayPosition;
    }

    /**
     * getItem returns the row index, not the string, so callers should index datasource
     * themselves. getView ignores convertView and inflates a fresh row on every call.
     */
    BaseAdapter multiAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            // datasource must be set before the list draws. An empty array shows no rows.
            return datasource.length;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            View itemView = mInflater.inflate(R.layout.list_item_dialog_muliti_select, parent, false);
            TextView tv_cancel = (TextView) itemView.findViewById(R.id.tv_cancel);
            TextView textView = (TextView) itemView.findViewById(R.id.tv_item);
            ImageView imgSelected = (ImageView) itemView.findViewById(R.id.img_selected);

            // Organisation-info rows are centred vertically with 12dp left padding and 43dp right
            // padding, converted to pixels for the current display.
            if (format == FORMAT_SHOW_ORG_INFO) {
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(ViewUtils.dp2px(itemView.getContext(), 12), 0,
                        ViewUtils.dp2px(itemView.getContext(), 43), 0);
            }

            // Colour is chosen in order: the current row, when highlighting is on, gets the accent
            // colour; otherwise redFont decides between red and the default colour. Example:
            // currentPosition 2, isNeedBingGo true and redFont true gives row 2 the accent colour
            // and rows 0, 1 and 3 red.
            if (currentPosition == position && isNeedBingGo) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                imgSelected.setVisibility(View.VISIBLE);
                // The check image stays visible only when both isNeedBingGo and isNeedBlueCheck
                // are true; the current row still keeps the accent colour without it.
                if (!isNeedBlueCheck) {
                    imgSelected.setVisibility(View.GONE);
                }
            } else if (redFont) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.interact_complaints));
                imgSelected.setVisibility(View.GONE);
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_101));
                imgSelected.setVisibility(View.GONE);
            }

            // This check runs last, so greying overrides every earlier choice. With
            // grayPosition[2] true and currentPosition 2, row 2 turns grey and loses its check
            // image.
            if (grayPosition != null && grayPosition[position]) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_104));
                imgSelected.setVisibility(View.GONE);
            }
            textView.setText(datasource[position]);
            return itemView;
        }
    };

    /***
     * 修改单项
     */

    private BaseAdapter singleAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return datasource.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            View itemView = mInflater.inflate(R.layout.list_item_dialog_muliti_select, parent, false);
            TextView textView = (TextView) itemView.findViewById(R.id.tv_item);

            if (format == FORMAT_SHOW_ORG_INFO) {
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(ViewUtils.dp2px(itemView.getContext(), 12), 0,
                        ViewUtils.dp2px(itemView.getContext(), 43), 0);
            }

            // Only the row whose index equals needChangePosition gets the caller's colour; every
            // other row is opaque black. An index outside the list leaves every row black.
            if (needChangePosition == position) {
                textView.setTextColor(needChangeColor);
            } else {
                textView.setTextColor(Color.parseColor("#ff000000"));
            }

            textView.setText(datasource[position]);

            return itemView;
        }
    };
}
