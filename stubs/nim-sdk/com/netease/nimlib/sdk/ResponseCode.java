/*
 * Defines only RES_EXCEPTION, unlike the NIM SDK class, which lists many response codes.
 */
package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's ResponseCode: the code a request reports when it ends in an exception
 * (the same 1000 that RequestCallbackWrapper passes on).
 */
public class ResponseCode {

    public static final short RES_EXCEPTION = 1000;
}
