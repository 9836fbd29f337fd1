/*
 * Bridges the activity and PersonalCallDataSource: the constructor registers itself with the view,
 * and personalcall picks the request type by whether any pictures were given.
 */
package com.brarerio.vgmap.activitys.personal_created_call;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.PersonalCallDataSource;

import java.io.File;

import retrofit2.Callback;

public class PersonalCallPresenter  implements PersonalCallContract.Presenter  {
    private PersonalCallContract.View mView;

    private PersonalCallDataSource dataSource;

    public PersonalCallPresenter (PersonalCallContract.View view){
        this.mView = view;
        mView.setPresenter(this);
        dataSource = new PersonalCallDataSource();
    }
    @Override
    public void start() {

    }

    @Override
    public void personalcall(String rbiid, String orgid, String name, String content, File[] compressedFile,Callback<BaseResponseBean> callback) {
        // A null or empty array sends the plain request with three null extra arguments; otherwise
        // the files go through upLoadFiles with the same callback.
        if(compressedFile==null||compressedFile.length==0){
            dataSource.personalcall(rbiid,orgid,name,content,null,null,null,callback);
        }else{
            dataSource.upLoadFiles(rbiid,orgid,name,content,compressedFile,callback);
        }
    }
}
