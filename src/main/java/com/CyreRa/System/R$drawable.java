package com.CyreRa.System;

/**
 * Drawable resource ids. Each is a compile-time constant copied into the classes that use it, so a
 * changed value reaches them only after they are rebuilt.
 */
public final class R$drawable {
    /**
     * Values start at 2130837504 and rise by one per entry in name order. The last, xian3, is
     * 2130837764, which gives 261 ids.
     */
    public static final int a11 = 2130837504;
    public static final int a22 = 2130837505;
    public static final int aa = 2130837506;
    public static final int aaa = 2130837507;
    public static final int abaose = 2130837508;
    public static final int about_bg = 2130837509;
    public static final int about_title = 2130837510;
    public static final int accessweb_title = 2130837511;
    /**
     * amp1 to amp7 are contiguous, so amp1 + n is amp(n+1) for n from 0 to 6; for example, amp1 +
     * 6 = 2130837518 = amp7. An offset of 7 lands on arrow.
     */
    public static final int amp1 = 2130837512;
    public static final int amp2 = 2130837513;
    public static final int amp3 = 2130837514;
    public static final int amp4 = 2130837515;
    public static final int amp5 = 2130837516;
    public static final int amp6 = 2130837517;
    public static final int amp7 = 2130837518;
    public static final int arrow = 2130837519;
    public static final int bb = 2130837520;
    public static final int beijing = 2130837521;
    public static final int bg_findpwd_return_btn = 2130837522;
    public static final int bg_findpwd_sender_btn = 2130837523;
    public static final int btn_all_websorted = 2130837524;
    public static final int btn_all_websorted_normal = 2130837525;
    public static final int btn_all_websorted_pressed = 2130837526;
    public static final int btn_other_websorted = 2130837527;
    public static final int btn_other_websorted_normal = 2130837528;
    public static final int btn_other_websorted_pressed = 2130837529;
    public static final int btn_web_general = 2130837530;
    public static final int btn_web_general_normal = 2130837531;
    public static final int btn_web_general_pressed = 2130837532;
    public static final int c_change_device = 2130837533;
    public static final int camera_btn_nor = 2130837534;
    public static final int cancle = 2130837535;
    public static final int cancleg = 2130837536;
    public static final int chat_footer_bg = 2130837537;
    public static final int chat_send_btn = 2130837538;
    public static final int chatfrom_bg = 2130837539;
    public static final int chatfrom_bg_focused = 2130837540;
    public static final int chatfrom_bg_normal = 2130837541;
    public static final int chatfrom_bg_pressed = 2130837542;
    public static final int chatting_setmode_msg_btn = 2130837543;
    public static final int chatting_setmode_msg_btn_focused = 2130837544;
    public static final int chatting_setmode_msg_btn_normal = 2130837545;
    public static final int chatting_setmode_msg_btn_pressed = 2130837546;
    public static final int chatting_setmode_voice_btn = 2130837547;
    public static final int chatting_setmode_voice_btn_focused = 2130837548;
    public static final int chatting_setmode_voice_btn_normal = 2130837549;
    public static final int chatting_setmode_voice_btn_pressed = 2130837550;
    public static final int chatto_bg = 2130837551;
    public static final int chatto_bg_focused = 2130837552;
    public static final int chatto_bg_normal = 2130837553;
    public static final int chatto_bg_pressed = 2130837554;
    /**
     * The frames follow the base entry, so chatto_voice_playing + k is frame fk for k from 1 to 3;
     * for example, + 2 = 2130837557 = chatto_voice_playing_f2.
     */
    public static final int chatto_voice_playing = 2130837555;
    public static final int chatto_voice_playing_f1 = 2130837556;
    public static final int chatto_voice_playing_f2 = 2130837557;
    public static final int chatto_voice_playing_f3 = 2130837558;
    public static final int children = 2130837559;
    public static final int children_selector = 2130837560;
    public static final int curremail = 2130837561;
    public static final int d_change_device = 2130837562;
    /**
     * Down and up states alternate per device, so devN_down = 2130837563 + 2(N-1) and devN_up is
     * one more; for example, dev2_up = 2130837566.
     */
    public static final int dev1_down = 2130837563;
    public static final int dev1_up = 2130837564;
    public static final int dev2_down = 2130837565;
    public static final int dev2_up = 2130837566;
    public static final int dev3_down = 2130837567;
    public static final int dev3_up = 2130837568;
    public static final int findpassword_btn = 2130837569;
    public static final int findpwd_return_btn_clicked = 2130837570;
    public static final int findpwd_return_btn_normal = 2130837571;
    public static final int findpwd_sended_btn_clicked = 2130837572;
    public static final int findpwd_sended_btn_normal = 2130837573;
    public static final int games = 2130837574;
    /**
     * hongji + k gives hongjik for k from 1 to 3, and hongji3 is 2130837578.
     */
    public static final int hongji = 2130837575;
    public static final int hongji1 = 2130837576;
    public static final int hongji2 = 2130837577;
    public static final int hongji3 = 2130837578;
    public static final int ic_launcher = 2130837579;
    public static final int industry = 2130837580;
    public static final int lets_go = 2130837581;
    public static final int line = 2130837582;
    public static final int list_websorted_title = 2130837583;
    public static final int load = 2130837584;
    /**
     * The load_* backgrounds sort by spelled-out name (five, four, one, six, three, two), so their
     * ids do not follow step order. Map steps to ids explicitly.
     */
    public static final int load_five_background = 2130837585;
    public static final int load_four_background = 2130837586;
    public static final int load_one_background = 2130837587;
    public static final int load_one_ok = 2130837588;
    public static final int load_one_text = 2130837589;
    public static final int load_six_background = 2130837590;
    public static final int load_three_background = 2130837591;
    public static final int load_two_background = 2130837592;
    public static final int load_two_next = 2130837593;
    public static final int lockscreen_bk = 2130837594;
    public static final int lockscreen_clean_down = 2130837595;
    public static final int lockscreen_clean_selector = 2130837596;
    public static final int lockscreen_clean_up = 2130837597;
    public static final int lockscreen_ok_down = 2130837598;
    public static final int lockscreen_ok_selector = 2130837599;
    public static final int lockscreen_ok_up = 2130837600;
    public static final int login_bg = 2130837601;
    public static final int login_button = 2130837602;
    public static final int login_button_up = 2130837603;
    public static final int login_edit_normal = 2130837604;
    public static final int main_background = 2130837605;
    public static final int main_chouti_tou = 2130837606;
    public static final int main_cilent = 2130837607;
    public static final int main_image = 2130837608;
    public static final int main_isnow_client = 2130837609;
    public static final int main_isnow_web = 2130837610;
    public static final int main_listview_background = 2130837611;
    public static final int main_listview_up = 2130837612;
    public static final int main_lock_down = 2130837613;
    public static final int main_lock_selector = 2130837614;
    public static final int main_lock_up = 2130837615;
    public static final int main_message = 2130837616;
    public static final int main_remind_message = 2130837617;
    public static final int main_setting = 2130837618;
    public static final int main_softwarelist_down = 2130837619;
    public static final int main_softwarelist_selector = 2130837620;
    public static final int main_softwarelist_up = 2130837621;
    public static final int main_time_setting_down = 2130837622;
    public static final int main_time_setting_selector = 2130837623;
    public static final int main_time_setting_up = 2130837624;
    public static final int main_time_statistics_down = 2130837625;
    public static final int main_time_statistics_selector = 2130837626;
    public static final int main_time_statistics_up = 2130837627;
    public static final int main_title_back_selector = 2130837628;
    public static final int main_total = 2130837629;
    public static final int main_unlock_down = 2130837630;
    public static final int main_unlock_selector = 2130837631;
    public static final int main_unlock_up = 2130837632;
    public static final int main_voice = 2130837633;
    public static final int main_web = 2130837634;
    /**
     * main_website_statistics_dow sorts just before _down and has its own id, 2130837635; the two
     * are not interchangeable.
     */
    public static final int main_website_statistics_dow = 2130837635;
    public static final int main_website_statistics_down = 2130837636;
    public static final int main_website_statistics_selector = 2130837637;
    public static final int main_website_statistics_up = 2130837638;
    /**
     * There is no menu_2, so menu_1 + 1 is menu_3 (2130837640) and index arithmetic on this group
     * skips a value.
     */
    public static final int menu_1 = 2130837639;
    public static final int menu_3 = 2130837640;
    public static final int menu_4 = 2130837641;
    /**
     * This is a separate entry from main_background (2130837605); the two names carry different
     * ids.
     */
    public static final int mian_background = 2130837642;
    public static final int mm_title_back_focused = 2130837643;
    public static final int mm_title_back_normal = 2130837644;
    public static final int mm_title_back_pressed = 2130837645;
    public static final int mm_title_btn_compose_normal = 2130837646;
    public static final int mm_title_btn_contact_normal = 2130837647;
    public static final int mm_title_btn_focused = 2130837648;
    public static final int mm_title_btn_normal = 2130837649;
    public static final int mm_title_btn_pressed = 2130837650;
    public static final int mode_parent = 2130837651;
    public static final int mode_son = 2130837652;
    public static final int modifyemail = 2130837653;
    public static final int moditypwd = 2130837654;
    public static final int nodevinfo = 2130837655;
    public static final int notification_bg = 2130837656;
    /**
     * notification_dev_mod1 to mod5 are contiguous: mod1 + 4 = 2130837661 = notification_dev_mod5.
     */
    public static final int notification_dev_mod1 = 2130837657;
    public static final int notification_dev_mod2 = 2130837658;
    public static final int notification_dev_mod3 = 2130837659;
    public static final int notification_dev_mod4 = 2130837660;
    public static final int notification_dev_mod5 = 2130837661;
    public static final int offline = 2130837662;
    public static final int onilne_selector = 2130837663;
    public static final int opini_chanpinjianyi_false = 2130837664;
    public static final int opini_chanpinjianyi_true = 2130837665;
    public static final int opini_gongnengwenti_false = 2130837666;
    public static final int opini_gongnengwenti_true = 2130837667;
    public static final int opini_sub1 = 2130837668;
    public static final int opini_sub2 = 2130837669;
    public static final int opinion_ok_selector = 2130837670;
    public static final int opinion_title = 2130837671;
    public static final int option_bgtext = 2130837672;
    public static final int others = 2130837673;
    public static final int otherview_style = 2130837674;
    public static final int parents_selector = 2130837675;
    public static final int password_title = 2130837676;
    public static final int patriarch = 2130837677;
    public static final int phone_input1 = 2130837678;
    public static final int pornography = 2130837679;
    public static final int rcd_cancel_icon = 2130837680;
    public static final int recreation = 2130837681;
    public static final int registered_ok = 2130837682;
    public static final int registered_title = 2130837683;
    public static final int remember_pwd_down = 2130837684;
    public static final int remember_pwd_up = 2130837685;
    /**
     * remind_message_one_type0 + 1 is type1, while an offset of 2 already reaches
     * select_dev_title.
     */
    public static final int remind_message_one_type0 = 2130837686;
    public static final int remind_message_one_type1 = 2130837687;
    public static final int select_dev_title = 2130837688;
    public static final int senderemail_success = 2130837689;
    public static final int service_for_life = 2130837690;
    public static final int setemail = 2130837691;
    public static final int setemailg = 2130837692;
    public static final int setexit = 2130837693;
    public static final int setexitg = 2130837694;
    public static final int setmode = 2130837695;
    public static final int setpwd = 2130837696;
    public static final int setpwdg = 2130837697;
    public static final int setting = 2130837698;
    public static final int shaoniangong = 2130837699;
    public static final int shopping = 2130837700;
    public static final int shuaige = 2130837701;
    public static final int shuanxing = 2130837702;
    public static final int social = 2130837703;
    public static final int sorted_list_title = 2130837704;
    public static final int study = 2130837705;
    public static final int sure = 2130837706;
    public static final int sureg = 2130837707;
    public static final int synthesis = 2130837708;
    public static final int tab_address_normal = 2130837709;
    public static final int talktitle = 2130837710;
    public static final int technology = 2130837711;
    public static final int textview = 2130837712;
    public static final int textview_style = 2130837713;
    public static final int textview_style2 = 2130837714;
    /**
     * time_setting01 to 07 are contiguous; for example, time_setting01 + 6 = 2130837721 =
     * time_setting07. Adding 7 already gives time_setting_sm0.
     */
    public static final int time_setting01 = 2130837715;
    public static final int time_setting02 = 2130837716;
    public static final int time_setting03 = 2130837717;
    public static final int time_setting04 = 2130837718;
    public static final int time_setting05 = 2130837719;
    public static final int time_setting06 = 2130837720;
    public static final int time_setting07 = 2130837721;
    /**
     * sm0 + 1 = sm1 (2130837723), and an offset outside 0..1 reaches time_setting_true or
     * time_setting07.
     */
    public static final int time_setting_sm0 = 2130837722;
    public static final int time_setting_sm1 = 2130837723;
    public static final int time_setting_true = 2130837724;
    public static final int timesetting_botm_bk = 2130837725;
    public static final int timesetting_clean_selector = 2130837726;
    public static final int timesetting_ok_selector = 2130837727;
    public static final int timesetting_title = 2130837728;
    public static final int timesetting_unit = 2130837729;
    public static final int timestaticsinfo_title = 2130837730;
    public static final int title_background = 2130837731;
    public static final int title_bar = 2130837732;
    public static final int title_btn_back = 2130837733;
    public static final int title_btn_function = 2130837734;
    public static final int title_btn_right = 2130837735;
    public static final int title_function_bg = 2130837736;
    public static final int title_main_background = 2130837737;
    public static final int title_main_down = 2130837738;
    public static final int title_main_up = 2130837739;
    public static final int tixingjilu = 2130837740;
    public static final int unknow = 2130837741;
    public static final int usesorted_title = 2130837742;
    public static final int vedio = 2130837743;
    public static final int vioce = 2130837744;
    public static final int vioce_close = 2130837745;
    public static final int vioce_open = 2130837746;
    public static final int voice_rcd_btn_disable = 2130837747;
    public static final int voice_rcd_btn_nor = 2130837748;
    public static final int voice_rcd_btn_pressed = 2130837749;
    public static final int voice_rcd_cancel_bg = 2130837750;
    public static final int voice_rcd_cancel_bg_focused = 2130837751;
    public static final int voice_rcd_hint = 2130837752;
    public static final int voice_rcd_hint_bg = 2130837753;
    public static final int voice_to_short = 2130837754;
    public static final int webaccesssimple = 2130837755;
    public static final int webchart = 2130837756;
    public static final int webchart_title = 2130837757;
    /**
     * webstaitistic_chirld_id and webstatistic_chirld_id differ by one letter and carry different
     * ids, 2130837758 and 2130837759.
     */
    public static final int webstaitistic_chirld_id = 2130837758;
    public static final int webstatistic_chirld_id = 2130837759;
    public static final int webstatistic_right = 2130837760;
    public static final int webstatistic_right1 = 2130837761;
    /**
     * xian, xian2 and xian3 are consecutive; xian + 2 = 2130837764 is the highest drawable id.
     */
    public static final int xian = 2130837762;
    public static final int xian2 = 2130837763;
    public static final int xian3 = 2130837764;
}
