package com.brarerio.vgmap.event;

/**
 * 添加机构成功后,切换为机构身份
 */

public class ChangeIdentyEvent {
}
