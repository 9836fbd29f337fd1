/*
 * Carries a name and an stid string, both fixed at construction.
 */
package com.brarerio.vgmap.event;

public class SelectLocationSpTopicTagEvent{
	public String name;
	public String stid;

	public SelectLocationSpTopicTagEvent(String name,String stid){
		this.name = name;
		this.stid = stid;
	}
}
