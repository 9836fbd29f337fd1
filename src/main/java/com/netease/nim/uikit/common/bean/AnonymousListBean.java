/*
 * Holds a list of items, each pairing a content string with a number string.
 */
package com.netease.nim.uikit.common.bean;

import java.util.List;

public class AnonymousListBean {

    public List<Item> list;

    public static class Item {
        public String content;
        public String number;
    }
}
