package com.CyreRa.System;

/**
 * String resource ids, not text; getString returns the text. Values are not in name order:
 * protover is 2131296275, right after version_nameshow.
 */
public final class R$string {
    public static final int app_name = 2131296257;
    public static final int app_upgrade_cancel = 2131296260;
    public static final int app_upgrade_confirm = 2131296259;
    public static final int app_upgrade_download_fail = 2131296269;
    public static final int app_upgrade_download_sucess = 2131296268;
    public static final int check_new_version = 2131296261;
    public static final int check_new_version_exception = 2131296266;
    public static final int check_new_version_latest = 2131296267;
    public static final int check_new_version_message = 2131296263;
    public static final int check_new_version_no_network = 2131296264;
    public static final int check_new_version_null = 2131296265;
    public static final int check_new_version_title = 2131296262;
    public static final int findpwd = 2131296276;
    public static final int hello = 2131296256;
    public static final int hostAddress = 2131296270;
    public static final int kefuphone = 2131296271;
    public static final int mainHtpp = 2131296277;
    public static final int notificationServiceName = 2131296272;
    public static final int version_name = 2131296273;
    public static final int version_nameshow = 2131296274;
    public static final int protover = 2131296275;
    public static final int webaccesstitle = 2131296258;
}
