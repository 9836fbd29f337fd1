/*
 * A picker screen that lists the organisations cached under `org_list_filter_count`. It highlights
 * and scrolls to the caller's current choice, returns the tapped organisation's position and id,
 * and closes. Any of the three surrounding views closes it without a result. Both open and close
 * run without a transition animation.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.visitor_distributed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.visitor_records.weight.adapter.MainCountsAdapter;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CommonUtil;


/**
 * 访客分布-选择机构：列出缓存的机构列表（去掉第一条“全部”），点中的机构以 arg_position / arg_orgid 返回
 */
public class MainCountsActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_counts);
        // The caller counts its organisations without the cached list's first ("all") entry; the
        // rows here are the whole cached list, whose first row MainCountsViewHolder folds away.
        int position = getIntent().getIntExtra("arg_position", 0) + 1;
        // If nothing is stored, Gson gets a null string and returns null, which the later check
        // handles.
        NewConcrenMarketListBeans cached = new Gson().fromJson(ACache.get(MyApplication.getContext())
                .getAsString("org_list_filter_count"), NewConcrenMarketListBeans.class);
        RecyclerView rvShaixuan = findViewById(R.id.rv_shaixuan);
        rvShaixuan.setLayoutManager(new LinearLayoutManager(this));
        MainCountsAdapter adapter = new MainCountsAdapter();
        rvShaixuan.setAdapter(adapter);
        // The selection is set before the data, so rows are bound already highlighted.
        adapter.setmSelectPosition(position);
        adapter.setCallBack(new MainCountsAdapter.mainCountsCallBack() {
            @Override
            public void mainCountClick(NewConcrenMarketListBeans.ListBean orgT, int position) {
                Intent data = new Intent();
                // The `-1` maps the row back to the caller's numbering, the reverse of the `+1`
                // above.
                data.putExtra("arg_position", position - 1);
                data.putExtra("arg_orgid", orgT.orgid);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // Nothing is cached until the organisation list has come; the picker then stays empty.
        if (cached != null) {
            adapter.setListData(cached.list);
        }
        adapter.notifyDataSetChanged();
        // Scrolls so the selected row is in view, even when the list is long.
        CommonUtil.MoveToPosition(rvShaixuan, position);
        findViewById(R.id.view_top).setOnClickListener(this);
        findViewById(R.id.ll_cancle).setOnClickListener(this);
        findViewById(R.id.view_bottom).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The top, bottom and cancel views all simply close the picker, so the caller gets no
        // result.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after `super.finish()` so that leaving shows no animation, whichever path closed
        // the screen.
        overridePendingTransition(0, 0);
    }
}
