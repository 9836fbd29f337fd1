/*
 * Empty class with no data, so its type alone tells listeners what happened.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.event;

public class JoinStudentTeamEvent {
}
