package com.brarerio.vgmap.bean.burypoint;

/**
 * A single operation event record; type starts as "01" unless a caller changes it.
 */
public class BuryPointData {
    public String createdate;//操作日期
    public String orgid;//当前机构号
    public String functionId;//功能点唯一编号
    public String uid;//用户唯一编号
    public String type="01";//项目局点
}
