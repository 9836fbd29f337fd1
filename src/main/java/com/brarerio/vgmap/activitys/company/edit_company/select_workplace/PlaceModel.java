/*
 * Loads the place data as a string from the location.txt asset and passes it synchronously to the
 * callback's onSucceed.
 */
package com.brarerio.vgmap.activitys.company.edit_company.select_workplace;

import android.content.Context;
import android.content.res.AssetManager;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

    public class PlaceModel implements PlaceConstract.PlaceModelInterface{


    /**
     * Joins the lines without separators, which suits JSON. If reading fails, the stack trace is
     * printed and the text read before the failure is returned.
     */
    public static String getJson(String fileName, Context context) {
        //读取assets中的json文件内容为字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

        @Override
        public void getData(BaseCallback<String> baseCallback) {
            // Always reports success, even when the asset could not be read.
            baseCallback.onSucceed(getJson("location.txt",MyApplication.getContext()));
        }
    }
