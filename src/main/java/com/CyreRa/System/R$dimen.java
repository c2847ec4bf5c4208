package com.CyreRa.System;

/**
 * Dimension resource ids, not sizes. Read the size through getDimension or getDimensionPixelSize.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 2131165184;
    public static final int activity_vertical_margin = 2131165185;
}
