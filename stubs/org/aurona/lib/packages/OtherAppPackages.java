// Stand-in for org.aurona.lib, a library that no registry serves: other apps' package names.
package org.aurona.lib.packages;

public final class OtherAppPackages {
    public static final String facebookPackage = "com.facebook.katana";
    public static final String instagramPackage = "com.instagram.android";
    public static final String twitterPackage = "com.twitter.android";
    public static final String whatsappPackage = "com.whatsapp";
    public static final String linePackage = "jp.naver.line.android";
    public static final String wechatPackage = "com.tencent.mm";
    public static final String qqPackage = "com.tencent.mobileqq";
    public static final String qzonePackage = "com.qzone";
    public static final String weiboPackage = "com.sina.weibo";

    private OtherAppPackages() {
    }
}
