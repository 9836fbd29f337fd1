/*
 * Loads the interest-forum category tree from the InterestForum.txt asset and feeds it to the view
 * as a left category list and a right forum list. initAllType shows a HUD and reads and parses the
 * asset on an IO thread. It prepends each category to its own forum list, then on the main thread
 * hides the HUD and fills both lists with the first category shown. If the view supplies a default
 * fmid, the category containing it is selected instead. HeadDatas and InsideDatas are the same
 * list objects the fragment holds after setBigTypeView and setRightView.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.interest_forums;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.bean.InterestForumBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InterestForumsPresenter implements InterestForumsContract.Presenter {

    private InterestForumsContract.View mView;
    private List<InterestForumBean> HeadDatas;
    private List<InterestForumBean.DescBean> InsideDatas = new ArrayList<>();

    public InterestForumsPresenter(InterestForumsContract.View view) {
        this.mView = view;
        // Registering here sets the fragment's mPresenter, so the view can call back as soon as
        // this constructor returns.
        mView.setPresenter(this);
    }



    @Override
    public void start() {

    }

    @Override
    public void initAllType() {
        mView.showHud("正在加载");
        rx.Observable.just("InterestForum.txt")
                .flatMap(new Func1<String, Observable<List<InterestForumBean.DescBean>>>() {
                    @Override
                    public Observable<List<InterestForumBean.DescBean>> call(String url) {
                        //读取asset文件
                        HeadDatas = new Gson().fromJson(getDataFromAssets(url), new TypeToken<List<InterestForumBean>>() {}.getType());

                        //填充descBean的fmid + name
                        for(int i=0; i<HeadDatas.size(); i++){
                            // Each category's own fmid and fname become entry 0 of its desc list,
                            // so the first right-hand item stands for the category forum itself.
                            HeadDatas.get(i).desc.add(0,new InterestForumBean.DescBean(HeadDatas.get(i).fmid,HeadDatas.get(i).fname));
                        }
                        List<InterestForumBean.DescBean> mRightList = new ArrayList<>();
                        // A copy of the first category's entries is emitted as the initial right
                        // list.
                        mRightList.addAll(HeadDatas.get(0).desc);
                        return rx.Observable.just(mRightList);//因为默认显示第一条tab，所以默认填充右边
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<InterestForumBean.DescBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs before any item is emitted, so HeadDatas is non-null until
                        // the parse replaces it.
                        if(HeadDatas == null){
                            HeadDatas = new ArrayList<>();
                        }
                    }

                    @Override
                    public void onNext(List<InterestForumBean.DescBean> mRightList) {
                        // Appends rather than replaces, so after one load InsideDatas holds the
                        // first category's entries.
                        InsideDatas.addAll(mRightList);
                        mView.dismissHud();
                        initListViews();
                    }
                });
    }

    @Override
    public void clickRightItem(int from_type, InterestForumBean.DescBean descBean) {
        // 7 is the launch value that makes the picker return the forum as an activity result;
        // every other value opens the forum detail screen.
        if(from_type == 7){
            mView.setIntentResult(descBean);
        }else{
            mView.gotoForumsDetail(descBean);
        }
    }

    @Override
    public List<InterestForumBean> getAllData() {
        return HeadDatas;
    }

    private void initListViews(){
        if(HeadDatas != null){
            // The first category is selected by default, matching the right list built from
            // HeadDatas.get(0).
            HeadDatas.get(0).isSelected = true;
            mView.setBigTypeView(HeadDatas);
        }
        if(InsideDatas != null){
            mView.setRightView(InsideDatas);
        }

        //判断是否有需要默认选中的单位code
        if(!TextUtils.isEmpty(mView.getDefaultCode())){
            for(int i = 0; i< HeadDatas.size(); i++){
                List<InterestForumBean.DescBean> listSmall = HeadDatas.get(i).desc;
                for(int j = 0; j<listSmall.size(); j++){
                    if(TextUtils.equals(mView.getDefaultCode(),listSmall.get(j).fmid)){
                        resetLeftSelected();
                        HeadDatas.get(i).isSelected = true;
                        mView.moveItemToTop(i);
                        InsideDatas.clear();
                        InsideDatas.addAll(HeadDatas.get(i).desc);
                        InsideDatas.get(j).isSelected = true;
                        mView.setBigTypeView(HeadDatas);
                        mView.setRightView(InsideDatas);
                        return;
                    }
                }
            }
        }
    }

    private void resetLeftSelected(){
        for(int i = 0;i<HeadDatas.size(); i++){
            HeadDatas.get(i).isSelected = false;
        }
    }

    /**
     * Joins the asset's lines with no separator between them, and returns null if opening or
     * reading fails.
     */
    public String getDataFromAssets(String area_history_txt) {
        String Result = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(MyApplication.getContext().getResources().getAssets().open(area_history_txt));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder builder = new StringBuilder();
            while ((line = bufReader.readLine()) != null)
                builder.append(line);
            Result = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result;
    }
}
