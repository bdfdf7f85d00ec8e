package com.google.android.gms.b;

/**
 * One round over the state object it was built with (a ci or a CipherState).
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
