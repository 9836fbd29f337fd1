/*
 * Loads interaction messages page by page and shows them in a list. It supplies the request path
 * and an authId parameter, and for each JSON response parses the body, clears the held items on a
 * first page, appends the new ones, switches between list and no-data views, and hands the whole
 * list to the adapter. The held list grows across pages until a first page arrives again.
 */
package com.brarerio.vgmap.activitys.org_interact.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_interact.adapter.InteractMessageAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.InteractMessageBean;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InteractMessageListFragment extends BaseListFragment {
  @BindView(R.id.ll_no_data)
  LinearLayout llNoData;
  @BindView(R.id.rl_refresh)
  LinearLayout llRefresh;
  /**
   * Reused on every request; put replaces the old authId, so the map always holds one entry with
   * the current value.
   */
  private HashMap<String,String> map =new HashMap<>();
  /**
   * Accumulates items across pages and is passed to the adapter as the same instance each time.
   */
  private ArrayList<InteractMessageBean.ListBean> listBeans = new ArrayList<>();
  @Override
  protected SimpleRecyclerAdapter createAdapter() {
    return newAdapter();
  }

  @Override
  protected void initData3(@Nullable Bundle savedInstanceState) {
    super.initData3(savedInstanceState);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_interact_message_list;
  }


  @Override
  protected Map<String, String> getRequestParams() {
    map.put("authId", UserRepository.getInstance().getAuthId());
    return map;
  }

  @Override
  protected String getRequestUrl() {
    return "exempt/appMapListUserIntcomment";
  }

  @Override
  protected boolean shouldCache() {
    return false;
  }

  @Override
  protected void onNoMoreData() {

  }


  protected InteractMessageAdapter newAdapter() {
    return new InteractMessageAdapter();
  }

  @Override
  protected void onDataReceived(String json) {
    // Gson returns null for empty input; then the visibility steps are skipped but the adapter is
    // still refreshed with the held items.
    InteractMessageBean  interactMessageBean= new Gson().fromJson(json,InteractMessageBean.class);
    if(interactMessageBean!=null){
      // A first page that carries a list starts it afresh, so a reload does not show items twice.
      if(pageNo==1 && interactMessageBean.list!=null){
        listBeans.clear();
      }
      // The refresh view is hidden as soon as any response parses, whether or not it holds items.
      llRefresh.setVisibility(View.GONE);
      // The empty state also counts items already held, so an empty later page keeps the list shown.
      if((interactMessageBean.list!=null && interactMessageBean.list.size()>0)
          || (listBeans!=null && listBeans.size()>0)){
        recyclerView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
      }else {
        recyclerView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
      }
    }
    if(listBeans==null){
      listBeans=new ArrayList<>();
    }
    // Example: page 1 with 10 items clears then adds 10; page 2 with 10 more brings the list to
    // 20; a new page 1 starts again from its own items.
    if(interactMessageBean!=null && interactMessageBean.list!=null){
      listBeans.addAll(interactMessageBean.list);
    }
    // notifyDataSetChanged redraws every row, since appended and cleared items are not reported
    // one by one.
    adapter.setListData(listBeans);
    adapter.notifyDataSetChanged();
  }



}
