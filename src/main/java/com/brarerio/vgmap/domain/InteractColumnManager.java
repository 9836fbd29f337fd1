/*
 * Loads interaction column definitions from the asset orginteractioncolumn.txt in a background
 * task when the singleton is first created. From them it builds lookups from column id to display
 * name and to parsed colour. Until that task finishes the maps are null and the getters return
 * their empty defaults. A ColumnCallBack registered beforehand is told when loading ends.
 */
package com.brarerio.vgmap.domain;

import android.graphics.Color;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.bean.InteractColumnBean;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 互动监督 栏目信息
 */

public class InteractColumnManager {
    public static final String TAG = "InteractColumnManager";
    private static InteractColumnManager sInstance;
    private InteractColumnBean interactColumnBean;
    private Map<String, String> nameMap;
    private Map<String, Integer> colorMap;
    private ColumnCallBack columnCallBack;

    public static InteractColumnManager getInstance() {
        if (sInstance == null) {
            synchronized (LocationModelImpl.class) {
                if (sInstance == null) {
                    sInstance = new InteractColumnManager();
                }
            }
        }
        return sInstance;
    }

    private InteractColumnManager() {
        init();
    }

    private void init() {
        LogUtils.i(TAG, "正在初始化地理位置");
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // If the asset parses to null, the maps stay null and the callback still fires, so
                // both getters keep returning their defaults.
                interactColumnBean = new Gson().fromJson(CommonUtil.getDataFromAssets(MyApplication.instance.getApplicationContext(), "orginteractioncolumn.txt"),
                        InteractColumnBean.class);
                if (interactColumnBean != null) {
                    nameMap = new HashMap<>(interactColumnBean.list.size());
                    colorMap = new HashMap<>(interactColumnBean.list.size());
                    for (InteractColumnBean.ListBean bean : interactColumnBean.list) {
                        nameMap.put(bean.column, bean.columnname);
                        // A repeated column id keeps the later entry. Color.parseColor throws
                        // IllegalArgumentException on an unrecognised colour string, which ends
                        // the task before the callback runs.
                        colorMap.put(bean.column, Color.parseColor(bean.columncolorHEX));
                    }
                }
                // Runs on the background thread, not the main thread; a callback set after this
                // point is not called.
                if (columnCallBack != null) {
                    columnCallBack.onLoadFinish();
                }
                LogUtils.i(TAG, "初始化栏目名字颜色完成");
            }
        });
    }

    /**
     * 获取栏目名字
     *
     * @param column columnid
     * @return 栏目名字
     */
    public String getColumnName(String column) {
        if (column != null && nameMap != null) {
            // Returns null for an unknown id, unlike the empty string returned before loading or
            // for a null id.
            return nameMap.get(column);
        } else {
            return "";
        }
    }

    /**
     * 获取栏目颜色
     *
     * @param column columnid
     * @return 栏目颜色
     */
    public int getColumnColor(String column) {
        if (column != null && colorMap != null) {
            Integer color = colorMap.get(column);
            // 0 is returned for an unknown column and before loading; it is the same int as a
            // fully transparent colour.
            return color != null ? color : 0;
        } else {
            return 0;
        }
    }

    public InteractColumnBean getInteractColumnBean() {
        return interactColumnBean;
    }

    public void setColumnCallBack(ColumnCallBack columnCallBack) {
        this.columnCallBack = columnCallBack;
    }

    public interface ColumnCallBack {
        void onLoadFinish();
    }
}
