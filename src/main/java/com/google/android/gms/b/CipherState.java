/*
 * A final, field-only class: it has no constructor, methods or initializers, so every int field of
 * a new instance starts at 0. The fields are package-private and non-final, so any class in this
 * package can read and change them directly on a shared instance.
 */
package com.google.android.gms.b;

/**
 * The shared state words that CipherStateBlockTransform mixes in place.
 */
final class CipherState {
    /**
     * All the fields share one declaration; their order has no effect on behaviour, and a new
     * instance holds 0 in each until its users write to it.
     */
    int
        regA, regAA, regAB, regAC, regAD, regAE, regAG, regAH, regAI, regAJ, regAK, regAL, regAN,
        regAO, regAP, regAQ, regAR, regAS, regAT, regAU, regAV, regAW, regAX, regAY, regAZ,
        regAa, regAb, regAc, regAe, regAf, regAg, regAh, regAi, regAj, regAk, regAl, regAm,
        regAn, regAo, regAp, regAq, regAr, regAs, regAt, regAu, regAv, regAw, regAx, regAy,
        regAz, regB, regBA, regBB, regBC, regBD, regBE, regBF, regBG, regBH, regBI, regBJ, regBK,
        regBL, regBM, regBN, regBO, regBP, regBQ, regBR, regBT, regBU, regBV, regBW, regBX,
        regBY, regBZ, regBa, regBb, regBc, regBd, regBe, regBg, regBh, regBi, regBj, regBk,
        regBl, regBm, regBn, regBo, regBp, regBq, regBr, regBs, regBt, regBu, regBv, regBw,
        regBx, regBy, regBz, regC, regCb, regCc, regCd, regCe, regCf, regCg, regCh, regCi, regD,
        regE, regF, regG, regH, regHH, regI, regJ, regK, regL, regN, regO, regP, regQ, regR,
        regS, regT, regU, regUpperA, regUpperB, regUpperC, regUpperD, regUpperF, regUpperG,
        regUpperI, regUpperJ, regUpperK, regUpperL, regUpperM, regUpperN, regUpperO, regUpperP,
        regUpperQ, regUpperS, regUpperT, regUpperV, regUpperW, regUpperX, regUpperY, regV, regW,
        regX, regY, regZ;
}
