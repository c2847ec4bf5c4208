package com.CyreRa.System;

/**
 * Layout resource ids. They rise by one in name order from about (2130903040) to xxxxxx
 * (2130903087), 48 entries.
 */
public final class R$layout {
    public static final int about = 2130903040;
    public static final int activity_webstatistics = 2130903041;
    public static final int chat = 2130903042;
    public static final int chatting_item_msg_text_left = 2130903043;
    public static final int chatting_item_msg_text_right = 2130903044;
    public static final int findpassword = 2130903045;
    public static final int findpwdsuccess = 2130903046;
    public static final int first_load = 2130903047;
    public static final int head = 2130903048;
    public static final int item_main = 2130903049;
    public static final int item_remind_message = 2130903050;
    public static final int item_select_device = 2130903051;
    public static final int item_software_sorted = 2130903052;
    public static final int item_timestatisticsinfo_message = 2130903053;
    /**
     * These have the same names as R$id.layout1 to layout3 but other values, so a layout id passed
     * to findViewById finds no view.
     */
    public static final int layout1 = 2130903054;
    public static final int layout2 = 2130903055;
    public static final int layout3 = 2130903056;
    /**
     * The load_* layouts sort by spelled-out name, so step N is not load_one + N - 1, and
     * oad_three sits apart at 2130903069.
     */
    public static final int load_five = 2130903057;
    public static final int load_four = 2130903058;
    public static final int load_one = 2130903059;
    public static final int load_six = 2130903060;
    public static final int load_three = 2130903061;
    public static final int load_two = 2130903062;
    public static final int lockscreen = 2130903063;
    public static final int login = 2130903064;
    public static final int main = 2130903065;
    public static final int modifyemail = 2130903066;
    public static final int modifypwd = 2130903067;
    public static final int notification_layout = 2130903068;
    public static final int oad_three = 2130903069;
    public static final int opinion = 2130903070;
    public static final int registered = 2130903071;
    public static final int remind_message = 2130903072;
    public static final int select_device = 2130903073;
    public static final int setting = 2130903074;
    public static final int software_sorted = 2130903075;
    public static final int splash = 2130903076;
    public static final int timesetting = 2130903077;
    public static final int timesetting_item = 2130903078;
    public static final int timestatistics = 2130903079;
    public static final int timestatisticsinfos = 2130903080;
    public static final int unlockscreen = 2130903081;
    public static final int voice_rcd_hint_window = 2130903082;
    public static final int web_list_item = 2130903083;
    public static final int webstatistic_group_chirld_item = 2130903084;
    public static final int webstatistic_group_item = 2130903085;
    public static final int webstatistics = 2130903086;
    public static final int xxxxxx = 2130903087;
}
