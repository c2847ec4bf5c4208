package com.CyreRa.System;

/**
 * Animation resource ids, not durations. The ten values run consecutively from 2130968576 in name
 * order.
 */
public final class R$anim {
    public static final int cancel_rc = 2130968576;
    public static final int cancel_rc2 = 2130968577;
    public static final int push_left_in = 2130968578;
    public static final int push_left_out = 2130968579;
    public static final int push_right_in = 2130968580;
    public static final int push_right_out = 2130968581;
    public static final int translate_in = 2130968582;
    public static final int translate_in2 = 2130968583;
    public static final int translate_out = 2130968584;
    public static final int translate_out2 = 2130968585;
}
