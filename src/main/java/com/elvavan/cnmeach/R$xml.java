/*
 * Holds one int resource ID, 2131034112, for the XML resource named ptt_setings.
 */
package com.elvavan.cnmeach;

public final class R$xml {
    public static final int ptt_setings = 2131034112;
}
