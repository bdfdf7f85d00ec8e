package com.google.android.gms.b;

interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
