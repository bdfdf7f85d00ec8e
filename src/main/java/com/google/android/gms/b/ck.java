package com.google.android.gms.b;

/**
 * One round over a ci state.
 */
interface ck {
    void a(byte[] input, byte[] output);
}
