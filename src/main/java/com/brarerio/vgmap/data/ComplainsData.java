/*
 * Public-field holder whose fields match the parameters of ComplainDatasource's two complaint
 * calls.
 */
package com.brarerio.vgmap.data;

public class ComplainsData {

    public int rbiid;
    public String nid;
    public String reason;
    public String orgid;
    public int intid;
}
