package com.brarerio.vgmap.event;

/**
 * 未同意条款
 */

public class NoAgreeClauseEvent {
}
