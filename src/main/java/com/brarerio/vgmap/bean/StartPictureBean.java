/*
 * Serializable holder for a start-picture payload: an outer object with a status string and a
 * nested MapBean of eight string fields, each reached through a plain getter and setter pair.
 * Setters store the reference given and getters return it unchanged, with no validation. Because
 * both classes implement Serializable and MapBean is static, the whole tree can go through Java
 * serialization, since every field is a String or the nested bean.
 */
package com.brarerio.vgmap.bean;

import java.io.Serializable;

public class StartPictureBean implements Serializable {

    /**
     * Null until setMap is called, so readers of getMap must handle a missing map.
     */
    private MapBean map;
    private String status;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so it serializes on its own without a hidden reference to an enclosing
     * StartPictureBean instance.
     */
    public static class MapBean implements Serializable {

        private String lname;
        private String oname;
        private String rbiotype;
        private String orgid;
        private String picid;
        private String rbilogosurl;
        private String rbilogo;
        private String oabbreviation;

        public String getLname() {
            return lname;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getRbiotype() {
            return rbiotype;
        }

        public void setRbiotype(String rbiotype) {
            this.rbiotype = rbiotype;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getPicid() {
            return picid;
        }

        public void setPicid(String picid) {
            this.picid = picid;
        }

        public String getRbilogosurl() {
            return rbilogosurl;
        }

        public void setRbilogosurl(String rbilogosurl) {
            this.rbilogosurl = rbilogosurl;
        }

        public String getRbilogo() {
            return rbilogo;
        }

        public void setRbilogo(String rbilogo) {
            this.rbilogo = rbilogo;
        }

        public String getOabbreviation() {
            return oabbreviation;
        }

        public void setOabbreviation(String oabbreviation) {
            this.oabbreviation = oabbreviation;
        }
    }
}
