/*
 * Holds three menu identifiers as compile-time int constants, 2131558400 to 2131558402.
 */
package com.elvavan.cnmeach;

public final class R$menu {
    public static final int dating_menu = 2131558400;
    public static final int history_menu = 2131558401;
    public static final int organization_reqlist_menu = 2131558402;
}
