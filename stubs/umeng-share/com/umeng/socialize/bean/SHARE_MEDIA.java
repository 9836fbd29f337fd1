package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platforms, each with the package of its client app.
 */
public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    SINA("com.sina.weibo");

    private final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }

    /** Package name of the platform's client app. */
    public String getClientPackage() {
        return clientPackage;
    }
}
