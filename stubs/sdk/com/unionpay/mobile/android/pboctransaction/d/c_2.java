// Stand-in for the UnionPay plugin's internal PBOC transaction connection (obfuscated com.unionpay.mobile.android.pboctransaction.d.c) that the in-tree d_2 callback reports to.
package com.unionpay.mobile.android.pboctransaction.d;

/**
 * Stand-in for the UnionPay plugin's internal PBOC transaction connection (obfuscated
 * com.unionpay.mobile.android.pboctransaction.d.c) that the in-tree d_2 callback reports to:
 * field c receives the outcome (a() for code 1, b() for code 2) and access$1000 is the follow-up
 * call on the owner. Nothing creates one here (no plugin), so it only holds what d_2 calls.
 */
final class c_2 {
    interface Result {
        void a();

        void b();
    }

    Result c;

    static void access$1000(c_2 owner) {
    }
}
