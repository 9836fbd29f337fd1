/*
 * Holds three int counters; getClassAndStoreAll returns their sum, e.g. 2, 0 and 3 give 5.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.bean;

public class ClassRedBean {

    public int payCourseRed;
    public int courseWaitRed;
    public int shipBuyRed;

    public int getClassAndStoreAll(){
        return payCourseRed+courseWaitRed+shipBuyRed;
    }
}
