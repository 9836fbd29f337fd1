package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Stand-in for the NIM SDK's MsgAttachment: what a non-text message carries.
 */
public interface MsgAttachment extends Serializable {
}
