/*
 * Presents the area-forums screen and keeps a list of recently chosen areas. The list is loaded
 * from shared preferences as JSON when the presenter is built, and is rewritten in full after each
 * selection or cleared. A selection comes either from the view or from the saved GPS district
 * through clickSaveGpsRel. Every selection goes through clickFinalCommit, which records it and
 * then either returns it to the caller or opens the forum detail. judgeLocalName builds a display
 * name for the GPS district from its province, city and area names.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.bean.AreaHistoryBean;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;

import java.util.ArrayList;
import java.util.List;

public class AreaForumsPresenter implements AreaForumsContract.Presenter {

    private AreaForumsContract.View mView;
    List<AreaHistoryBean.ListBean> historyList = new ArrayList<>();

    public AreaForumsPresenter(AreaForumsContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        String local = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsString("key_local_his");
        historyList.clear();
        if(!TextUtils.isEmpty(local)){
            Gson gson = new Gson();
            // The stored string is the JSON list written by clickFinalCommit. An empty string, as
            // left by clearLocalHistory, keeps the list empty.
            historyList = gson.fromJson(local, new TypeToken<List<AreaHistoryBean.ListBean>>(){}.getType());
        }

    }

    @Override
    public void start() {

    }

    @Override
    public void clickSaveGpsRel(int source) {
        // Each getSaveDistrict call asks GpsManager again. An empty code means no district is
        // saved, so the user only gets a toast.
        if(TextUtils.isEmpty(getSaveDistrict())){
            mView.toastMsg("暂未获取到GPS");
        }else{
            AreaHistoryBean.ListBean saveBean = new AreaHistoryBean.ListBean();
            saveBean.name = LocationModelImpl.getInstance()
                    .getAName(getSaveDistrict());
            saveBean.code = getSaveDistrict();
            clickFinalCommit(source,getSaveDistrict()
                    ,LocationModelImpl.getInstance().getAName(getSaveDistrict())
                    ,saveBean);
        }
    }

    @Override
    public String getSaveDistrict() {
        return GpsManager.getInstance().getSaveDistrictWithDeault();
    }

    @Override
    public void clickFinalCommit(int source,String code, String reallyName, AreaHistoryBean.ListBean bean) {
        //存入历史记录
        // keep at most 8 entries, newest first
        if(!historyHasItem(bean)){
            if(historyList.size()>=8){
                // With exactly 8 entries, the one at index 7 is dropped and the new bean goes to
                // index 0, so the size stays 8.
                historyList.remove(7);
                historyList.add(0,bean);
            }else {
                historyList.add(0,bean);
            }
        }

        Gson gson = new Gson();
        String hisString = gson.toJson(historyList);
        SharedPrefrenceManager.getInstance(MyApplication.getContext())
                .putString("key_local_his",hisString);

        // this caller expects the selection back as a result instead of opening the forum
        if(source == 7){
            mView.setIntentResult(code,reallyName);
        }else{
            mView.gotoForumsDetail(code);
        }
    }

    @Override
    public List<AreaHistoryBean.ListBean> getHisList() {

        if(historyList == null){
            historyList = new ArrayList<>();
            return historyList;
        }else {
            return historyList;
        }
    }

    @Override
    public void clearLocalHistory() {
        SharedPrefrenceManager.getInstance(MyApplication.getContext())
                .putString("key_local_his","");
        historyList.clear();
    }


    @Override
    public void judgeLocalName() {


        String codeS = getSaveDistrict();
        String province = LocationModelImpl.getInstance().getPName(codeS);
        String city = LocationModelImpl.getInstance().getCName(codeS);
        String area = LocationModelImpl.getInstance().getAName(codeS);
        String allStr;
        // Without both names, nothing is sent to the view and it keeps its current text.
        if(TextUtils.isEmpty(province) || TextUtils.isEmpty(city)){
            return;
        }else {
            // Equal province and city names are printed once. For example, province P, city P and
            // area A give PA; otherwise the result is P, C and A joined.
            if (TextUtils.equals(province , city)) {
                allStr = province + area;
            } else {
                allStr = province + city + area;
            }
        }

        mView.setLocalName(allStr);
    }

    /**
     * Codes are compared with TextUtils.equals, which accepts nulls. A null list is replaced with
     * an empty one and reported as not containing the bean.
     */
    private boolean historyHasItem(AreaHistoryBean.ListBean bean){
        boolean flag = false;
        if(historyList != null){
            for(int i = 0;i<historyList.size();i++){
                if(TextUtils.equals(historyList.get(i).code,bean.code)){
                    flag = true;
                    break;
                }
            }
        }else {
            historyList = new ArrayList<>();
            flag = false;
        }

        return flag;
    }
}
