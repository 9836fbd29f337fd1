/*
 * Holds the details a sales user enters for a new organisation; SaleAddOrgDataSource sends them as
 * request fields.
 */
package com.brarerio.vgmap.data;

public class SaleAddOrgData {
    public String rbioname;
    public String rbigps;
    public String rbiotype;
    public String rbidistrict;
    public String rbiaddress;
    public String rbiphone;
    public String rbiintroduction;
    public String bigtype;
    public String testorg;
    public String cate;
    public String chancetype;
}
