package com.CyreRa.System;

/**
 * Style resource ids. Values are not in name order, so MyDialog is 2131230721, above
 * main_lockThem.
 */
public final class R$style {
    public static final int MyDialog = 2131230721;
    public static final int activityTheme = 2131230725;
    public static final int chat_content_date_style = 2131230723;
    public static final int chat_text_date_style = 2131230722;
    public static final int chat_text_name_style = 2131230724;
    public static final int main_lockThem = 2131230720;
}
