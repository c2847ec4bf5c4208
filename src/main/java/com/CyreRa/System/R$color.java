package com.CyreRa.System;

/**
 * Color resource ids, not ARGB values. Resolve them with getColor before passing them to a color
 * setter.
 */
public final class R$color {
    public static final int black = 2131099655;
    public static final int gold = 2131099650;
    public static final int lockscreen = 2131099651;
    public static final int text = 2131099656;
    public static final int timesetting = 2131099652;
    public static final int timesetting_item = 2131099653;
    public static final int timesetting_item2 = 2131099654;
    public static final int transparent = 2131099649;
    public static final int white = 2131099648;
}
