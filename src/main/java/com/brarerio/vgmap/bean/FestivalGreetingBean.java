/*
 * Extends BaseListBean with a list of greeting poster entries: id, name, picture url, the poscnt
 * and unlcnt counters, a jsp string and creation time.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class FestivalGreetingBean extends BaseListBean {

    public List<MyPoster> list;

    public static class MyPoster {

        public String id;
        public String name;
        public String picurl;
        public int poscnt;
        public int unlcnt;
        public String jsp;
        public String createtime;
    }

}
