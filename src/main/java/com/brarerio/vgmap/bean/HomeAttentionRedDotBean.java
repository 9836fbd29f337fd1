/*
 * Holds red-dot counters and works out badge totals and visibility from them. Each getter adds
 * fields at the moment it is called, so results follow whatever values the counters hold then. The
 * two attention methods differ: isShowAttentionRedDot checks dytotal alone, while
 * getAttentionRedNumber sums total and orgdytotal.
 */
package com.brarerio.vgmap.bean;

/**
 * 底部导航：我的标签红点bean
 */
public class HomeAttentionRedDotBean extends BaseResponseBean {


    public int total;
    public int orgdytotal;

    public int zannum;
    public int lunnum;
    public int totalzannum;
    public int totallunnum;
    public String picsurl;
    public String name;
    public int dytotal;
    public int fansnum;
    public int spaTotal;
    public int likeAndComTotal;

    /**
     * 我的标签的jbw网-首页add红点 总数量
     */
    public int getAllRedDot() {
        // Sums dytotal and fansnum, so dytotal 3 and fansnum 2 give 5.
        return dytotal + fansnum;
    }

    /**
     * 我的标签的jbw网-首页关注红点数量
     */
    public int getAttentionRedDot() {
        return dytotal;
    }

    /**
     * 是否显示 我的标签-首页红点 0 不显示
     */
    public boolean isShowHomeRedDot() {
        // Only a positive sum shows the dot; a zero or negative sum hides it.
        return getAllRedDot() > 0;
    }
    /**
     * 首页title 进驻红点 总和
     * */
    public int getAllRedNumber(){
        // Adds four counters, so spaTotal 1, likeAndComTotal 2, total 3 and orgdytotal 4 give 10.
        return spaTotal+ likeAndComTotal+total+orgdytotal;
    }
    /**
     * 首页title 动态红点是否显示 0 不显示
     * */
    public boolean isShowAttentionRedDot(){
        // Reads dytotal through getAttentionRedDot, not the total plus orgdytotal sum returned by
        // getAttentionRedNumber.
        return getAttentionRedDot()>0;
    }
    /**
     * 首页title 动态红点 总和
     * */
    public int getAttentionRedNumber(){
        return total+orgdytotal;
    }
    /**
     * 首页个人版贡献的 粉丝红点 是否显示
     * */
    public boolean isShowHomePersonFansRedDot(){
            return fansnum>0;
    }
}
