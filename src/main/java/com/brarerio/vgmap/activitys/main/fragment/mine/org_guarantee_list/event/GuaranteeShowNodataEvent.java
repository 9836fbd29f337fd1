/*
 * Holds an int type from its caller; the constructor always replaces the field's default of 1.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.event;

public class GuaranteeShowNodataEvent {

    /**
     * 外界传进来的类型
     */
    int type = 1;


    public GuaranteeShowNodataEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
