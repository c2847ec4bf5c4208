package com.CyreRa.System;

/**
 * Attribute ids. R$styleable.Panel lists all eight, and its Panel_* index constants depend on that
 * list's order.
 */
public final class R$attr {
    public static final int animationDuration = 2130771968;
    public static final int closedHandle = 2130771975;
    public static final int content = 2130771971;
    public static final int handle = 2130771970;
    public static final int linearFlying = 2130771972;
    public static final int openedHandle = 2130771974;
    public static final int position = 2130771969;
    public static final int weight = 2130771973;
}
