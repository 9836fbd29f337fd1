/*
 * Holds a status string and a list of organisation entries. Unlike the public-field beans nearby,
 * every field is private and reached through a getter and setter pair. Each ListBean names one
 * organisation by rbiid and rbioname. It pairs the organisation with two contacts, a market
 * contact and a sale contact, each with a name, a phone and two picture url strings.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class FeedBackOrgInfoBean {

    /**
     * Kept as a raw string; no accessor here interprets its value.
     */
    private String status;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes show up in this bean.
     * The value is null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference without copying it, so the caller and this bean share one list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int rbiid;
        private String rbioname;
        private String marketuname;
        private String marketphone;
        private String salephone;
        private String saleuname;
        /**
         * marketpicurl and marketpicsurl are two url strings for the market contact; salepicurl
         * and salepicsurl mirror them for the sale contact.
         */
        private String marketpicurl;
        private String marketpicsurl;
        private String salepicurl;
        private String salepicsurl;

        public int getRbiid() {
            return rbiid;
        }

        public void setRbiid(int rbiid) {
            this.rbiid = rbiid;
        }

        public String getMarketuname() {
            return marketuname;
        }

        public void setMarketuname(String marketuname) {
            this.marketuname = marketuname;
        }

        public String getRbioname() {
            return rbioname;
        }

        public void setRbioname(String rbioname) {
            this.rbioname = rbioname;
        }

        public String getMarketpicurl() {
            return marketpicurl;
        }

        public void setMarketpicurl(String marketpicurl) {
            this.marketpicurl = marketpicurl;
        }

        public String getMarketphone() {
            return marketphone;
        }

        public void setMarketphone(String marketphone) {
            this.marketphone = marketphone;
        }

        public String getSalephone() {
            return salephone;
        }

        public void setSalephone(String salephone) {
            this.salephone = salephone;
        }

        public String getSaleuname() {
            return saleuname;
        }

        public void setSaleuname(String saleuname) {
            this.saleuname = saleuname;
        }

        public String getSalepicurl() {
            return salepicurl;
        }

        public void setSalepicurl(String salepicurl) {
            this.salepicurl = salepicurl;
        }

        public String getSalepicsurl() {
            return salepicsurl;
        }

        public void setSalepicsurl(String salepicsurl) {
            this.salepicsurl = salepicsurl;
        }

        public String getMarketpicsurl() {
            return marketpicsurl;
        }

        public void setMarketpicsurl(String marketpicsurl) {
            this.marketpicsurl = marketpicsurl;
        }
    }
}
