package com.CyreRa.System;

public final class R$styleable {
    /**
     * Each Panel_* constant is an index into a TypedArray obtained with Panel, not an attribute
     * id.
     */
    public static final int Panel_animationDuration = 0;
    public static final int Panel_closedHandle = 7;
    public static final int Panel_content = 3;
    public static final int Panel_handle = 2;
    public static final int Panel_linearFlying = 4;
    public static final int Panel_openedHandle = 6;
    public static final int Panel_position = 1;
    public static final int Panel_weight = 5;
    /**
     * The attr ids are in ascending order, and Panel_X is X's index here; for example, Panel[7] =
     * R$attr.closedHandle = 2130771975. Keep the indices and this order matched.
     */
    public static final int[] Panel = {R$attr.animationDuration, R$attr.position, R$attr.handle, R$attr.content, R$attr.linearFlying, R$attr.weight, R$attr.openedHandle, R$attr.closedHandle};
}
