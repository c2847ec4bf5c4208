package com.CyreRa.System;

/**
 * View ids, covering 2131034112 (top) to 2131034362 (menu_about), with 251 names. As compile-time
 * constants they can serve as switch case labels. findViewById returns null for an id the inflated
 * layout lacks.
 */
public final class R$id {
    /**
     * Values do not follow name order: ItemTitle is 2131034169, one below ItemText. Position in
     * this list says nothing about id order.
     */
    public static final int ItemText = 2131034170;
    public static final int ItemTitle = 2131034169;
    /**
     * Names are case-sensitive, and ListView01, listview and lv_main are three distinct ids.
     */
    public static final int ListView01 = 2131034278;
    public static final int RelativeLayout01 = 2131034167;
    public static final int ScrollLayoutTest1 = 2131034285;
    public static final int Setting_Pwd = 2131034273;
    public static final int Setting_email = 2131034274;
    public static final int Setting_exit = 2131034275;
    public static final int Setting_mode = 2131034271;
    public static final int Setting_modestate = 2131034272;
    public static final int Setting_titleShow = 2131034225;
    public static final int Setting_voice = 2131034269;
    public static final int Setting_voicestate = 2131034270;
    public static final int ViewFlipper01 = 2131034143;
    public static final int about_bg1 = 2131034118;
    /**
     * This shares its name with R$drawable.about_title but not its value. Pass each to the call
     * that expects its type.
     */
    public static final int about_title = 2131034117;
    public static final int about_version = 2131034120;
    public static final int asd = 2131034119;
    public static final int bottom = 2131034113;
    public static final int btn_bottom = 2131034126;
    public static final int btn_rcd = 2131034129;
    public static final int btn_send = 2131034127;
    /**
     * btn_web_sorted1 to 6 are contiguous: btn_web_sorted1 + 5 = 2131034356 = btn_web_sorted6.
     */
    public static final int btn_web_sorted1 = 2131034351;
    public static final int btn_web_sorted2 = 2131034352;
    public static final int btn_web_sorted3 = 2131034353;
    public static final int btn_web_sorted4 = 2131034354;
    public static final int btn_web_sorted5 = 2131034355;
    public static final int btn_web_sorted6 = 2131034356;
    public static final int button1 = 2131034359;
    public static final int button2 = 2131034360;
    public static final int chanpinjianyi = 2131034249;
    /**
     * class_item_name_3 is 2131034162, not _1 + 2, because test_ll_showLine1 (2131034161) sits
     * between them.
     */
    public static final int class_item_name_1 = 2131034159;
    public static final int class_item_name_2 = 2131034160;
    public static final int class_item_name_3 = 2131034162;
    public static final int configLayout = 2131034293;
    /**
     * This has the same name as R$attr.content but a different value; the same holds for handle.
     */
    public static final int content = 2131034215;
    public static final int del_re = 2131034315;
    public static final int email_address = 2131034139;
    public static final int et_sendmessage = 2131034128;
    public static final int expandable_listview = 2131034122;
    public static final int find_pwd_success = 2131034141;
    public static final int find_pwd_success_btn = 2131034142;
    public static final int findpassword_back = 2131034138;
    public static final int gongnengwenti = 2131034250;
    public static final int handle = 2131034216;
    /**
     * The head_* ids fill 2131034144 to 2131034148 without gaps, but not in name order:
     * head_contentLayout is the lowest.
     */
    public static final int head_arrowImageView = 2131034145;
    public static final int head_contentLayout = 2131034144;
    public static final int head_lastUpdatedTextView = 2131034148;
    public static final int head_progressBar = 2131034146;
    public static final int head_tipsTextView = 2131034147;
    public static final int ib_lockscreen_clean = 2131034190;
    /**
     * ib_lockscreen_ok is 2131034189, one below its clean button. The unlockscreen pair repeats
     * that order at 2131034309 and 2131034310.
     */
    public static final int ib_lockscreen_ok = 2131034189;
    public static final int ib_unlockscreen_clean = 2131034310;
    public static final int ib_unlockscreen_ok = 2131034309;
    public static final int iew1 = 2131034261;
    public static final int imageButton1 = 2131034247;
    public static final int imageView1 = 2131034312;
    public static final int img1 = 2131034314;
    public static final int ivPopUp = 2131034125;
    public static final int iv_main_listview_isnow_type = 2131034217;
    public static final int iv_main_lock = 2131034201;
    public static final int iv_main_open_listView = 2131034221;
    public static final int iv_main_remind_message = 2131034210;
    public static final int iv_main_setting = 2131034209;
    public static final int iv_main_voice = 2131034211;
    public static final int iv_timesetting_type = 2131034284;
    public static final int iv_userhead = 2131034133;
    public static final int l1 = 2131034187;
    /**
     * These are view ids. R$layout.layout1 to layout3 are different numbers that name layout
     * resources.
     */
    public static final int layout1 = 2131034173;
    public static final int layout2 = 2131034174;
    public static final int layout3 = 2131034175;
    public static final int layoutImageView3 = 2131034176;
    public static final int left = 2131034114;
    public static final int list_title = 2131034277;
    public static final int listview = 2131034130;
    public static final int listweb_title = 2131034357;
    public static final int ll1 = 2131034281;
    public static final int ll2 = 2131034283;
    public static final int ll_splash_main = 2131034279;
    public static final int lll = 2131034288;
    /**
     * The load_*_next_bt ids follow spelled-out names, not step order, and load_one_return_bt
     * (2131034179) falls between them.
     */
    public static final int load_five_next_bt = 2131034177;
    public static final int load_four_next_bt = 2131034178;
    public static final int load_one_next_bt = 2131034180;
    public static final int load_one_return_bt = 2131034179;
    public static final int load_six_next_bt = 2131034181;
    public static final int load_three_next_bt = 2131034182;
    public static final int load_two_next_bt = 2131034183;
    public static final int login_RememberPWD = 2131034194;
    public static final int login_account = 2131034191;
    public static final int login_bt = 2131034193;
    public static final int login_forgetPwd = 2131034195;
    public static final int login_ll = 2131034164;
    public static final int login_pass = 2131034192;
    public static final int login_reg = 2131034196;
    public static final int lv_main = 2131034222;
    public static final int lv_remind_message = 2131034262;
    public static final int lv_timestatisticsinfo_message = 2131034304;
    public static final int main_back = 2131034198;
    public static final int main_ll_lay1 = 2131034223;
    public static final int main_modle = 2131034199;
    public static final int main_rl_top = 2131034197;
    public static final int main_rl_top2 = 2131034202;
    public static final int main_softwarelist = 2131034207;
    public static final int main_time_setting = 2131034206;
    public static final int main_time_statistics = 2131034205;
    public static final int main_title_left = 2131034203;
    public static final int main_tv_devName = 2131034200;
    public static final int main_website_statistics = 2131034208;
    public static final int media_imgage = 2131034137;
    public static final int media_pro = 2131034136;
    /**
     * menu_about and menu_yijian are item ids, distinct from R$menu.main_option_menu, which names
     * a menu resource.
     */
    public static final int menu_about = 2131034362;
    public static final int menu_yijian = 2131034361;
    /**
     * modifyemail also names a drawable and a layout, each with its own value; this one only
     * identifies a view.
     */
    public static final int modifyemail = 2131034224;
    public static final int modifyemail_cancle = 2131034231;
    public static final int modifyemail_newe = 2131034229;
    public static final int modifyemail_sure = 2131034230;
    public static final int modifyemailtv = 2131034227;
    public static final int modifyemailtv1 = 2131034226;
    public static final int modifypwd = 2131034232;
    public static final int modifypwdShow = 2131034233;
    public static final int modifypwd_cancle = 2131034240;
    public static final int modifypwd_newpwd = 2131034237;
    public static final int modifypwd_oldpwd = 2131034235;
    public static final int modifypwd_sure = 2131034239;
    public static final int modifypwd_surepwd = 2131034238;
    /**
     * notification_image4 is 2131034246, not image1 + 3, because notification_xian takes
     * 2131034245.
     */
    public static final int notification_image1 = 2131034242;
    public static final int notification_image2 = 2131034243;
    public static final int notification_image3 = 2131034244;
    public static final int notification_image4 = 2131034246;
    public static final int notification_xian = 2131034245;
    public static final int notofication_text = 2131034241;
    public static final int opini_back = 2131034248;
    public static final int opini_btreg = 2131034253;
    public static final int opini_et = 2131034251;
    public static final int pecent_webtype1 = 2131034342;
    public static final int pecent_webtype2 = 2131034344;
    public static final int pecent_webtype3 = 2131034346;
    public static final int pecent_webtype4 = 2131034348;
    public static final int pecent_webtype5 = 2131034350;
    public static final int piechart_title = 2131034338;
    public static final int progressBar1 = 2131034318;
    public static final int rcChat_popup = 2131034131;
    public static final int reg_back = 2131034254;
    public static final int reg_btreg = 2131034259;
    public static final int reg_email = 2131034258;
    public static final int reg_name = 2131034255;
    public static final int reg_pwd = 2131034256;
    public static final int reg_pwd2 = 2131034257;
    public static final int relativeLayout1 = 2131034156;
    public static final int remind_message_back = 2131034260;
    public static final int remind_timeshow = 2131034155;
    public static final int right = 2131034115;
    public static final int rl = 2131034151;
    public static final int rl_bottom = 2131034124;
    public static final int rl_layout = 2131034116;
    public static final int sc_img1 = 2131034316;
    public static final int selectDev_dev_img = 2131034165;
    public static final int selectDev_dev_name = 2131034166;
    public static final int selectDev_showBottom = 2131034268;
    public static final int selectDev_text = 2131034266;
    public static final int select_dev_back = 2131034263;
    public static final int select_dev_nodevImage = 2131034265;
    public static final int select_dev_shuaxin = 2131034264;
    public static final int select_device_list = 2131034267;
    public static final int send_btn = 2131034140;
    public static final int shuom = 2131034339;
    public static final int slidingdrawer = 2131034214;
    /**
     * t1 to t3 are 2131034186, 2131034184 and 2131034185, so t1 is not the smallest. The same
     * ordering holds for ut1 to ut3.
     */
    public static final int t1 = 2131034186;
    public static final int t2 = 2131034184;
    public static final int t3 = 2131034185;
    public static final int test_action = 2131034150;
    public static final int test_image = 2131034149;
    public static final int test_iv_type = 2131034157;
    public static final int test_ll = 2131034154;
    public static final int test_ll_showLine1 = 2131034161;
    public static final int test_ll_showLine2 = 2131034158;
    public static final int test_seq = 2131034153;
    public static final int test_time = 2131034152;
    public static final int test_timestatistics_type = 2131034171;
    public static final int test_tv_time = 2131034163;
    public static final int textVEmail = 2131034228;
    public static final int textVpwd1 = 2131034234;
    public static final int textVpwd2 = 2131034236;
    public static final int text_timeStatisticsinfo_times = 2131034172;
    public static final int timePicker1 = 2131034188;
    public static final int timeSetting_back = 2131034282;
    public static final int timesetting_clean = 2131034290;
    public static final int timesetting_gridViewoftype1 = 2131034286;
    public static final int timesetting_gridViewoftype2 = 2131034287;
    public static final int timesetting_item_tv = 2131034291;
    public static final int timesetting_ok = 2131034289;
    public static final int timestatistics_message_back = 2131034302;
    public static final int timestatisticsinfos_timetext = 2131034303;
    public static final int timestatisticstext1 = 2131034299;
    public static final int timestatisticstext2 = 2131034300;
    public static final int timestatisticstext3 = 2131034301;
    /**
     * timestatisticstextN = timestatisticsviewN + 3; for example, view2 = 2131034297 and text2 =
     * 2131034300.
     */
    public static final int timestatisticsview1 = 2131034296;
    public static final int timestatisticsview2 = 2131034297;
    public static final int timestatisticsview3 = 2131034298;
    public static final int top = 2131034112;
    public static final int tv_ItemImage = 2131034168;
    public static final int tv_chatcontent = 2131034134;
    public static final int tv_main_isNowName = 2131034220;
    public static final int tv_main_isNowTime = 2131034219;
    public static final int tv_main_listview_isnow_type_show = 2131034218;
    public static final int tv_main_message = 2131034204;
    public static final int tv_main_remind_message_show = 2131034212;
    public static final int tv_main_voice_message_show = 2131034213;
    public static final int tv_sendtime = 2131034132;
    public static final int tv_splash_version = 2131034280;
    public static final int tv_time = 2131034135;
    public static final int ul1 = 2131034308;
    public static final int usesorted_back = 2131034276;
    public static final int ut1 = 2131034307;
    public static final int ut2 = 2131034305;
    public static final int ut3 = 2131034306;
    /**
     * The three hint views are 2131034317, 2131034311 and 2131034319, which are not adjacent.
     */
    public static final int voice_rcd_hint_loading = 2131034317;
    public static final int voice_rcd_hint_rcding = 2131034311;
    public static final int voice_rcd_hint_tooshort = 2131034319;
    public static final int volume = 2131034313;
    public static final int webListView01 = 2131034358;
    public static final int web_item_title = 2131034321;
    public static final int web_itemcount = 2131034322;
    public static final int web_itemindex = 2131034320;
    public static final int web_time_Text = 2131034295;
    public static final int web_time_line = 2131034294;
    public static final int web_title = 2131034123;
    /**
     * This shares its name with R$drawable.webaccesssimple but not its value.
     */
    public static final int webaccesssimple = 2131034340;
    public static final int webstatistic_group = 2131034330;
    public static final int webstatistic_group_chirld = 2131034323;
    public static final int webstatistic_group_chirld_description = 2131034327;
    public static final int webstatistic_group_chirld_domain = 2131034326;
    /**
     * _id and _id1 are separate views, 2131034324 and 2131034325.
     */
    public static final int webstatistic_group_chirld_id = 2131034324;
    public static final int webstatistic_group_chirld_id1 = 2131034325;
    public static final int webstatistic_group_chirld_num = 2131034328;
    public static final int webstatistic_group_chirld_right = 2131034329;
    public static final int webstatistic_group_logo = 2131034331;
    public static final int webstatistic_group_persent = 2131034333;
    public static final int webstatistic_group_persent1 = 2131034334;
    public static final int webstatistic_group_persent2 = 2131034335;
    public static final int webstatistic_group_persent3 = 2131034336;
    public static final int webstatistic_group_right = 2131034337;
    public static final int webstatistic_group_sort = 2131034332;
    public static final int webstatistics_title = 2131034121;
    /**
     * webtypeN = 2131034341 + 2(N-1) and pecent_webtypeN is one more; for example, webtype3 =
     * 2131034345 and pecent_webtype3 = 2131034346.
     */
    public static final int webtype1 = 2131034341;
    public static final int webtype2 = 2131034343;
    public static final int webtype3 = 2131034345;
    public static final int webtype4 = 2131034347;
    public static final int webtype5 = 2131034349;
    public static final int wechart_back = 2131034292;
    public static final int yijian_phone = 2131034252;
}
