package com.CyreRa.System;

/**
 * Menu resource id for a MenuInflater. Item ids such as menu_about live in R$id.
 */
public final class R$menu {
    public static final int main_option_menu = 2131361792;
}
