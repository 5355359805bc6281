/*
 * Routes handler messages to the owner's c field: what 1 calls c.a() and what 2 calls c.b(), each
 * followed by c_2.access$1000 on the owner, and nothing runs while c is null.
 */
package com.unionpay.mobile.android.pboctransaction.d;

import android.os.Handler;
import android.os.Message;

final class d_2 implements Handler.Callback {
    final c_2 a;

    d_2(final c_2 owner) {
        this.a = owner;
    }

    @Override
    public final boolean handleMessage(final Message message) {
        switch (message.what) {
            case 1:
                if (this.a.c != null) {
                    this.a.c.a();
                    c_2.access$1000(this.a);
                }
                break;
            case 2:
                if (this.a.c != null) {
                    this.a.c.b();
                    c_2.access$1000(this.a);
                }
                break;
            default:
                break;
        }
        // Returning true marks every message as handled, unknown codes included.
        return true;
    }
}
