/*
 * Mutates one CipherState in place through a long, fixed chain of AND, OR, XOR and AND-NOT steps
 * on its fields. The constructor stores the state reference, and each transform call reads and
 * writes only that object's fields, so successive calls keep changing the same state and each call
 * starts from what the previous one left. No shift, add or rotate appears, so bit k of every
 * result depends only on bit k of the fields it reads. Order matters throughout: many fields act
 * as scratch values that are overwritten once consumed, and others are updated by XOR and then
 * read by later steps.
 */
package com.google.android.gms.b;

/**
 * Ties one CipherState to the BlockTransform interface; a call's whole effect is the change it
 * makes to that state's fields, so any other holder of the same CipherState reference sees the
 * result, and the next call starts from it.
 */
final class CipherStateBlockTransform
        implements BlockTransform {

    /**
     * Set once in the constructor and never reassigned, but the object it names is rewritten by
     * every transform call; two instances built on one CipherState change the same fields.
     */
    final CipherState state;

    /**
     * Keeps the given reference without checking it; a null argument is accepted here and only
     * surfaces as a NullPointerException when transform first reads a field.
     */
    CipherStateBlockTransform(CipherState state) {
        this.state = state;
    }

    // Runs one fixed sequence of bitwise mixing steps over the shared state; the arrays are not read or written.
    @Override
    public void transform(byte[] input, byte[] output) {
        // The local is only another name for the same object, so each write lands in state at once
        // and later steps read the updated value. Because neither array is dereferenced, null or
        // empty arrays cause no exception here.
        CipherState localCipherState = state;
        // Each field assigned in this method must be int or long, because Java widens the operands
        // of &, | and ^ to at least int and the results are stored back without a cast. D & ~T
        // keeps the bits of D where T is clear: with D = 1100 and T = 1010, ~T ends in 0101 and
        // the result ends in 0100.
        localCipherState.regBo = (localCipherState.regUpperD & ~localCipherState.regUpperT);
        // BT takes this value by XOR before Bo is reused on the next step; with the two steps
        // swapped, BT would take AZ ^ (Ab | T) instead of D & ~T.
        localCipherState.regBT = (localCipherState.regBo ^ localCipherState.regBT);
        localCipherState.regBo = (localCipherState.regAb | localCipherState.regUpperT);
        localCipherState.regBo = (localCipherState.regAZ ^ localCipherState.regBo);
        // AK holds the bits where T and D differ and BJ, a few steps on, the bits where both are
        // set; together they split T | D into two groups that share no bits.
        localCipherState.regAK = (localCipherState.regUpperT ^ localCipherState.regUpperD);
        localCipherState.regBL = (localCipherState.regAK ^ localCipherState.regAb);
        localCipherState.regAz = (localCipherState.regAK & ~localCipherState.regAb);
        localCipherState.regBJ = (localCipherState.regUpperT & localCipherState.regUpperD);
        // These two steps leave BK equal to BJ & Ab, since XORing BJ with BJ & ~Ab clears exactly
        // the bits outside Ab: BJ = 1100 and Ab = 1010 give BJ & ~Ab = 0100 and 1100 ^ 0100 =
        // 1000.
        localCipherState.regBK = (localCipherState.regBJ & ~localCipherState.regAb);
        localCipherState.regBK = (localCipherState.regBJ ^ localCipherState.regBK);
        // Cd and Bi both start as Ab | BJ; Bi can recompute it after Cd has taken AZ because
        // neither Ab nor BJ is written in between.
        localCipherState.regCd = (localCipherState.regAb | localCipherState.regBJ);
        localCipherState.regCd = (localCipherState.regAZ ^ localCipherState.regCd);
        localCipherState.regBi = (localCipherState.regAb | localCipherState.regBJ);
        // With BJ = T & D, D & ~BJ reduces to D & ~T, the same bits Bo held at the first step: D =
        // 1100 and T = 1010 give BJ = 1000 and D & ~BJ = 0100.
        localCipherState.regBa = (localCipherState.regUpperD & ~localCipherState.regBJ);
        localCipherState.regAp = (localCipherState.regAb | localCipherState.regBa);
        localCipherState.regAp = (localCipherState.regAZ ^ localCipherState.regAp);
        // Ci and Bz both start as BJ & ~Ab and differ only in the field XORed in next, T for Ci
        // and D for Bz; Ci keeps this value until it feeds BQ much further on.
        localCipherState.regCi = (localCipherState.regBJ & ~localCipherState.regAb);
        localCipherState.regCi = (localCipherState.regUpperT ^ localCipherState.regCi);
        localCipherState.regBz = (localCipherState.regBJ & ~localCipherState.regAb);
        localCipherState.regBz = (localCipherState.regUpperD ^ localCipherState.regBz);
        // AE is read before it is written, so this step uses whatever value earlier code left in
        // AE, keeps only the bits where UpperI is clear, and then takes AV.
        localCipherState.regAE = (localCipherState.regAE & ~localCipherState.regUpperI);
        localCipherState.regAE = (localCipherState.regAV ^ localCipherState.regAE);
        // Au is also read before it is written: four steps mix its old value with UpperI, AW,
        // UpperY and AE, and the result is XORed into H. Later steps use H as a mask, so they see
        // H after this change.
        localCipherState.regAu = (localCipherState.regUpperI | localCipherState.regAu);
        localCipherState.regAu = (localCipherState.regAW ^ localCipherState.regAu);
        localCipherState.regAu = (localCipherState.regUpperY & ~localCipherState.regAu);
        localCipherState.regAu = (localCipherState.regAE ^ localCipherState.regAu);
        localCipherState.regH = (localCipherState.regAu ^ localCipherState.regH);
        // Au is free again once folded into H, so it is reused for UpperA & UpperI mixed with C.
        localCipherState.regAu = (localCipherState.regUpperA & localCipherState.regUpperI);
        localCipherState.regAu = (localCipherState.regC ^ localCipherState.regAu);
        // An XOR chain: Au goes into BD, and each new value goes into the next field, so flipping
        // bit k of Au flips bit k of BD, Av, AH and Z together, whatever they held before.
        localCipherState.regBD = (localCipherState.regAu ^ localCipherState.regBD);
        localCipherState.regAv = (localCipherState.regBD ^ localCipherState.regAv);
        localCipherState.regAH = (localCipherState.regAv ^ localCipherState.regAH);
        localCipherState.regZ = (localCipherState.regAH ^ localCipherState.regZ);
        // Z keeps the value just set, since it is not assigned again in this method, so every
        // later mask by Z uses it. AH has already been folded into Z and is reused for R & ~Z.
        localCipherState.regAH = (localCipherState.regR & ~localCipherState.regZ);
        // Av and BD both get Z | R. Av keeps it for a much later step, while BD becomes (Z | R) ^
        // R, which equals Z & ~R: Z = 1100 and R = 1010 give 1110 ^ 1010 = 0100, the same as 1100
        // & 0101.
        localCipherState.regAv = (localCipherState.regZ | localCipherState.regR);
        localCipherState.regBD = (localCipherState.regZ | localCipherState.regR);
        localCipherState.regBD = (localCipherState.regR ^ localCipherState.regBD);
        // BD then keeps only the bits of HH that lie outside Z & ~R and outside J; it is not
        // touched again until it is combined with Av and Al in a later group.
        localCipherState.regBD = (localCipherState.regHH & ~localCipherState.regBD);
        localCipherState.regBD = (localCipherState.regBD & ~localCipherState.regJ);
        // Bc takes the bits of the new Z by OR; its later uses come after BZ is XORed into it, and
        // that result then feeds Bu.
        localCipherState.regBc = (localCipherState.regZ | localCipherState.regBc);
        // Bn is read before it is written, loses its UpperI bits and takes BZ; the result passes
        // through BC into Af, which together with UpperP, HH and D drives most of the steps that
        // follow.
        localCipherState.regBn = (localCipherState.regBn & ~localCipherState.regUpperI);
        localCipherState.regBn = (localCipherState.regBZ ^ localCipherState.regBn);
        localCipherState.regBC = (localCipherState.regBn ^ localCipherState.regBC);
        localCipherState.regAf = (localCipherState.regBC ^ localCipherState.regAf);
        // BC is reset to the bits Af and UpperP share, replacing the value just folded into Af.
        localCipherState.regBC = (localCipherState.regAf & localCipherState.regUpperP);
        localCipherState.regBR = (localCipherState.regBC ^ localCipherState.regBR);
        // BR is spread by D and then takes Af; the result waits until the steps that build Au for
        // UpperK.
        localCipherState.regBR = (localCipherState.regBR | localCipherState.regD);
        localCipherState.regBR = (localCipherState.regAf ^ localCipherState.regBR);
        // Bn = BC ^ (HH & BC) keeps the bits of BC outside HH: BC = 1100 and HH = 1010 give 1100 ^
        // 1000 = 0100, which is 1100 & 0101.
        localCipherState.regBn = (localCipherState.regHH & localCipherState.regBC);
        localCipherState.regBn = (localCipherState.regBC ^ localCipherState.regBn);
        // AY takes Bn and is then spread by Z; it is XORed with Au before it feeds the AD chain.
        localCipherState.regAY = (localCipherState.regBn ^ localCipherState.regAY);
        localCipherState.regAY = (localCipherState.regZ | localCipherState.regAY);
        // Since BC is Af & UpperP at this point, UpperP & ~BC is the same as UpperP & ~Af.
        localCipherState.regBn = (localCipherState.regUpperP & ~localCipherState.regBC);
        // BZ and Au both get HH & ~Bn; Au is narrowed at once by D, while BZ keeps the value until
        // Ao is XORed into it further on.
        localCipherState.regBZ = (localCipherState.regHH & ~localCipherState.regBn);
        localCipherState.regAu = (localCipherState.regHH & ~localCipherState.regBn);
        localCipherState.regAu = (localCipherState.regD & ~localCipherState.regAu);
        localCipherState.regAE = (localCipherState.regBn ^ localCipherState.regHH);
        // AW ends as HH & UpperP & ~Af, which equals HH & Bn because Bn still holds UpperP & ~Af.
        localCipherState.regAW = (localCipherState.regUpperP & ~localCipherState.regAf);
        localCipherState.regAW = (localCipherState.regHH & localCipherState.regAW);
        localCipherState.regAV = (localCipherState.regD & ~localCipherState.regAW);
        // Bp takes Af, and the next steps spread D, Z and UpperX over it to form Aw; Bp is
        // overwritten with HH & Af only after those steps have read it.
        localCipherState.regBp = (localCipherState.regAf ^ localCipherState.regBp);
        localCipherState.regAw = (localCipherState.regBp | localCipherState.regD);
        localCipherState.regAw = (localCipherState.regZ | localCipherState.regAw);
        localCipherState.regAw = (localCipherState.regBp ^ localCipherState.regAw);
        localCipherState.regAw = (localCipherState.regUpperX | localCipherState.regAw);
        localCipherState.regBp = (localCipherState.regHH & localCipherState.regAf);
        localCipherState.regAe = (localCipherState.regBp & ~localCipherState.regD);
        // Af & ~UpperP is folded into BY, which keeps that result for the BZ steps that come
        // before A is updated.
        localCipherState.regBu = (localCipherState.regAf & ~localCipherState.regUpperP);
        localCipherState.regBY = (localCipherState.regBu ^ localCipherState.regBY);
        localCipherState.regBu = (localCipherState.regD & localCipherState.regBY);
        localCipherState.regBu = (localCipherState.regZ | localCipherState.regBu);
        // Af | UpperP is folded into Ao; Ao then goes into Au, which still holds D & ~(HH & ~Bn),
        // and the result is XORed into AY.
        localCipherState.regBI = (localCipherState.regAf | localCipherState.regUpperP);
        localCipherState.regAo = (localCipherState.regBI ^ localCipherState.regAo);
        localCipherState.regAu = (localCipherState.regAo ^ localCipherState.regAu);
        localCipherState.regAY = (localCipherState.regAu ^ localCipherState.regAY);
        // AV, which holds D & ~AW, takes BI and then loses the bits of Z.
        localCipherState.regAV = (localCipherState.regBI ^ localCipherState.regAV);
        localCipherState.regAV = (localCipherState.regAV & ~localCipherState.regZ);
        localCipherState.regAu = (localCipherState.regD & ~localCipherState.regAf);
        // Ao is reassigned to Af ^ UpperP after its earlier value has been used; every later read
        // of Ao in this method sees this value, because Ao is not assigned again.
        localCipherState.regAo = (localCipherState.regAf ^ localCipherState.regUpperP);
        // AD is built in eight steps from HH, Ao, Bn, D, Bp, Z, Ae, UpperX and AY, each step
        // reading the previous AD, and the result is XORed into Bb.
        localCipherState.regAD = (localCipherState.regHH & localCipherState.regAo);
        localCipherState.regAD = (localCipherState.regBn ^ localCipherState.regAD);
        localCipherState.regAD = (localCipherState.regD & ~localCipherState.regAD);
        localCipherState.regAD = (localCipherState.regBp ^ localCipherState.regAD);
        localCipherState.regAD = (localCipherState.regAD & ~localCipherState.regZ);
        localCipherState.regAD = (localCipherState.regAe ^ localCipherState.regAD);
        localCipherState.regAD = (localCipherState.regUpperX | localCipherState.regAD);
        localCipherState.regAD = (localCipherState.regAY ^ localCipherState.regAD);
        localCipherState.regBb = (localCipherState.regAD ^ localCipherState.regBb);
        // BN takes both Ao and D by XOR, so a bit of BN flips where exactly one of Ao and D is
        // set; it is read once more, when the Bu chain for O ends.
        localCipherState.regBN = (localCipherState.regAo ^ localCipherState.regBN);
        localCipherState.regBN = (localCipherState.regBN ^ localCipherState.regD);
        // BZ, still HH & ~Bn, takes Ao, is cleared where D is set and takes AE, then is folded
        // into Bc.
        localCipherState.regBZ = (localCipherState.regAo ^ localCipherState.regBZ);
        localCipherState.regBZ = (localCipherState.regBZ & ~localCipherState.regD);
        localCipherState.regBZ = (localCipherState.regAE ^ localCipherState.regBZ);
        localCipherState.regBc = (localCipherState.regBZ ^ localCipherState.regBc);
        // BZ is reused twice more in a row; each version is consumed before the next overwrite,
        // first by AV and then by Bu.
        localCipherState.regBZ = (localCipherState.regD & localCipherState.regAo);
        localCipherState.regBZ = (localCipherState.regAE ^ localCipherState.regBZ);
        localCipherState.regAV = (localCipherState.regBZ ^ localCipherState.regAV);
        localCipherState.regBZ = (localCipherState.regHH & localCipherState.regAo);
        localCipherState.regBZ = (localCipherState.regBC ^ localCipherState.regBZ);
        localCipherState.regBZ = (localCipherState.regBZ | localCipherState.regD);
        localCipherState.regBZ = (localCipherState.regBY ^ localCipherState.regBZ);
        // Bu, which holds Z | (D & BY), takes BZ, loses its UpperX bits and takes Bc; this is the
        // value XORed into A.
        localCipherState.regBu = (localCipherState.regBZ ^ localCipherState.regBu);
        localCipherState.regBu = (localCipherState.regBu & ~localCipherState.regUpperX);
        localCipherState.regBu = (localCipherState.regBc ^ localCipherState.regBu);
        localCipherState.regA = (localCipherState.regBu ^ localCipherState.regA);
        // Bu is reused for a new chain over HH, Ao, BI, D, AW, Z and BN that ends in Aw, which is
        // then XORed into O.
        localCipherState.regBu = (localCipherState.regHH & ~localCipherState.regAo);
        localCipherState.regBu = (localCipherState.regBI ^ localCipherState.regBu);
        localCipherState.regBu = (localCipherState.regBu | localCipherState.regD);
        localCipherState.regBu = (localCipherState.regAW ^ localCipherState.regBu);
        localCipherState.regBu = (localCipherState.regBu & ~localCipherState.regZ);
        localCipherState.regBu = (localCipherState.regBN ^ localCipherState.regBu);
        localCipherState.regAw = (localCipherState.regBu ^ localCipherState.regAw);
        localCipherState.regO = (localCipherState.regAw ^ localCipherState.regO);
        // BO takes Ao and keeps that value; Au, still D & ~Af, takes BO, Z, BR, UpperX and AV
        // before it is folded into UpperK.
        localCipherState.regBO = (localCipherState.regAo ^ localCipherState.regBO);
        localCipherState.regAu = (localCipherState.regBO ^ localCipherState.regAu);
        localCipherState.regAu = (localCipherState.regZ | localCipherState.regAu);
        localCipherState.regAu = (localCipherState.regBR ^ localCipherState.regAu);
        localCipherState.regAu = (localCipherState.regAu | localCipherState.regUpperX);
        localCipherState.regAu = (localCipherState.regAV ^ localCipherState.regAu);
        localCipherState.regUpperK = (localCipherState.regAu ^ localCipherState.regUpperK);
        // Au now holds G | UpperK, built from the UpperK just updated, and is not assigned again
        // until it takes Ah much further on.
        localCipherState.regAu = (localCipherState.regG | localCipherState.regUpperK);
        // Ah is read before it is written, spread by BA and mixed with S; the result changes
        // UpperW, which masks the next four chains.
        localCipherState.regAh = (localCipherState.regBA | localCipherState.regAh);
        localCipherState.regAh = (localCipherState.regS ^ localCipherState.regAh);
        localCipherState.regUpperW = (localCipherState.regAh ^ localCipherState.regUpperW);
        // As, BU, BB and AP each combine their own earlier value with the new UpperW, As by AND
        // and the other three by UpperW & ~old; AP then takes Bk, AI and As before it is folded
        // into UpperL.
        localCipherState.regAs = (localCipherState.regAs & localCipherState.regUpperW);
        localCipherState.regAs = (localCipherState.regBt ^ localCipherState.regAs);
        localCipherState.regBU = (localCipherState.regUpperW & ~localCipherState.regBU);
        localCipherState.regBU = (localCipherState.regBs ^ localCipherState.regBU);
        localCipherState.regBU = (localCipherState.regBU & ~localCipherState.regAI);
        localCipherState.regBB = (localCipherState.regUpperW & ~localCipherState.regBB);
        localCipherState.regBB = (localCipherState.regBX ^ localCipherState.regBB);
        localCipherState.regAP = (localCipherState.regUpperW & ~localCipherState.regAP);
        localCipherState.regAP = (localCipherState.regBk ^ localCipherState.regAP);
        localCipherState.regAP = (localCipherState.regAI | localCipherState.regAP);
        localCipherState.regAP = (localCipherState.regAs ^ localCipherState.regAP);
        localCipherState.regUpperL = (localCipherState.regAP ^ localCipherState.regUpperL);
        // From here the updated UpperL and H act as masks; AP is reused for H & ~(Cb ^ (UpperL |
        // AZ)) and is not read again until Cc is folded into it.
        localCipherState.regAP = (localCipherState.regUpperL | localCipherState.regAZ);
        localCipherState.regAP = (localCipherState.regCb ^ localCipherState.regAP);
        localCipherState.regAP = (localCipherState.regH & ~localCipherState.regAP);
        localCipherState.regBL = (localCipherState.regBL ^ localCipherState.regUpperL);
        // BK still holds BJ & Ab from the opening steps. As then becomes Cb ^ (Cb & H), which is
        // Cb & ~H, before Aj masks it.
        localCipherState.regCb = (localCipherState.regUpperL & ~localCipherState.regBQ);
        localCipherState.regCb = (localCipherState.regBK ^ localCipherState.regCb);
        localCipherState.regAs = (localCipherState.regCb & localCipherState.regH);
        localCipherState.regAs = (localCipherState.regCb ^ localCipherState.regAs);
        localCipherState.regAs = (localCipherState.regAj & ~localCipherState.regAs);
        // Bi, still Ab | BJ, is spread by UpperL, takes Az and is kept only where H is set.
        localCipherState.regBi = (localCipherState.regUpperL | localCipherState.regBi);
        localCipherState.regBi = (localCipherState.regAz ^ localCipherState.regBi);
        localCipherState.regBi = (localCipherState.regH & localCipherState.regBi);
        // Cd loses its UpperL bits, takes AL and is masked by ~H, then takes Bo, which has just
        // been rebuilt from UpperL and BQ.
        localCipherState.regCd = (localCipherState.regCd & ~localCipherState.regUpperL);
        localCipherState.regCd = (localCipherState.regAL ^ localCipherState.regCd);
        localCipherState.regCd = (localCipherState.regH & ~localCipherState.regCd);
        localCipherState.regBo = (localCipherState.regUpperL & ~localCipherState.regBo);
        localCipherState.regBo = (localCipherState.regBQ ^ localCipherState.regBo);
        localCipherState.regCd = (localCipherState.regBo ^ localCipherState.regCd);
        // Cc is read before it is written; after losing its UpperL bits and taking Ab it joins AP,
        // which Aj then masks.
        localCipherState.regCc = (localCipherState.regCc & ~localCipherState.regUpperL);
        localCipherState.regCc = (localCipherState.regAb ^ localCipherState.regCc);
        localCipherState.regAP = (localCipherState.regCc ^ localCipherState.regAP);
        localCipherState.regAP = (localCipherState.regAj & localCipherState.regAP);
        // BK loses its UpperL bits, takes BJ back in, is masked by ~H and mixed with BL; AP takes
        // the result and is XORed into C.
        localCipherState.regBK = (localCipherState.regBK & ~localCipherState.regUpperL);
        localCipherState.regBK = (localCipherState.regBJ ^ localCipherState.regBK);
        localCipherState.regBK = (localCipherState.regH & ~localCipherState.regBK);
        localCipherState.regBK = (localCipherState.regBL ^ localCipherState.regBK);
        localCipherState.regAP = (localCipherState.regBK ^ localCipherState.regAP);
        localCipherState.regC = (localCipherState.regAP ^ localCipherState.regC);
        // AP, BK and Cc all get BF | C. Bo gets C | BF, the same value, and then BF ^ (BF | C),
        // which is C & ~BF, while BL gets BF & ~C. With BF = 1100 and C = 1010: BF | C = 1110, C &
        // ~BF = 0010 and BF & ~C = 0100.
        localCipherState.regAP = (localCipherState.regBF | localCipherState.regC);
        localCipherState.regBK = (localCipherState.regBF | localCipherState.regC);
        localCipherState.regBL = (localCipherState.regBF & ~localCipherState.regC);
        localCipherState.regCc = (localCipherState.regBF | localCipherState.regC);
        // Bo is not assigned again until the final steps, so its reads in the later UpperI, Bt and
        // Bv steps all see C & ~BF.
        localCipherState.regBo = (localCipherState.regC | localCipherState.regBF);
        localCipherState.regBo = (localCipherState.regBF ^ localCipherState.regBo);
        // AZ is assigned here for the first time in this method, so its earlier reads used the
        // value left by previous code.
        localCipherState.regAZ = (localCipherState.regUpperL | localCipherState.regAZ);
        localCipherState.regAZ = (localCipherState.regBT ^ localCipherState.regAZ);
        // Ap, which holds AZ ^ (Ab | Ba) from the opening steps, is spread by UpperL and mixed
        // with BQ, then XORed into Bi before it is reset to V & ~UpperL.
        localCipherState.regAp = (localCipherState.regUpperL | localCipherState.regAp);
        localCipherState.regAp = (localCipherState.regBQ ^ localCipherState.regAp);
        localCipherState.regBi = (localCipherState.regAp ^ localCipherState.regBi);
        localCipherState.regAp = (localCipherState.regV & ~localCipherState.regUpperL);
        // BQ is assigned here for the first time, after its earlier reads used the prior value; it
        // takes Ci, which still holds T ^ (BJ & ~Ab).
        localCipherState.regBQ = (localCipherState.regBQ & ~localCipherState.regUpperL);
        localCipherState.regBQ = (localCipherState.regCi ^ localCipherState.regBQ);
        // Ci is reset to UpperL | F; BT and AL both take V & Ci, and BT then becomes (Ci & ~F) ^
        // (V & Ci) before it keeps only the UpperD bits outside that.
        localCipherState.regCi = (localCipherState.regUpperL | localCipherState.regF);
        localCipherState.regBT = (localCipherState.regV & localCipherState.regCi);
        localCipherState.regAL = (localCipherState.regV & localCipherState.regCi);
        localCipherState.regCi = (localCipherState.regCi & ~localCipherState.regF);
        localCipherState.regBT = (localCipherState.regCi ^ localCipherState.regBT);
        localCipherState.regBT = (localCipherState.regUpperD & ~localCipherState.regBT);
        // Ci and Cb split V by UpperL: Ci gets V & ~UpperL, the same value Ap holds, and Cb gets V
        // & UpperL.
        localCipherState.regCi = (localCipherState.regV & ~localCipherState.regUpperL);
        localCipherState.regCb = (localCipherState.regV & localCipherState.regUpperL);
        // F & ~UpperL is XORed into AL, which holds V & Ci, and the result passes into AX, which
        // AG then masks; Bk is reused right away as F ^ (V & Bk).
        localCipherState.regBk = (localCipherState.regF & ~localCipherState.regUpperL);
        localCipherState.regAL = (localCipherState.regBk ^ localCipherState.regAL);
        localCipherState.regAX = (localCipherState.regAL ^ localCipherState.regAX);
        localCipherState.regAX = (localCipherState.regAG & localCipherState.regAX);
        localCipherState.regBk = (localCipherState.regV & localCipherState.regBk);
        localCipherState.regBk = (localCipherState.regF ^ localCipherState.regBk);
        // AL is reset to UpperL & F and is read by several steps before it changes again.
        localCipherState.regAL = (localCipherState.regUpperL & localCipherState.regF);
        // Cb joins UpperL & F with V & UpperL, keeps the UpperD bits outside that, and takes Bk.
        localCipherState.regCb = (localCipherState.regAL ^ localCipherState.regCb);
        localCipherState.regCb = (localCipherState.regUpperD & ~localCipherState.regCb);
        localCipherState.regCb = (localCipherState.regBk ^ localCipherState.regCb);
        localCipherState.regBX = (localCipherState.regV & localCipherState.regAL);
        localCipherState.regBX = (localCipherState.regUpperD & ~localCipherState.regBX);
        localCipherState.regBX = (localCipherState.regBq ^ localCipherState.regBX);
        localCipherState.regAX = (localCipherState.regBX ^ localCipherState.regAX);
        // BX takes AX | Br before AX is narrowed to Br & AX; swapped, BX would reduce to (Br & AX)
        // | Br, which is just Br.
        localCipherState.regBX = (localCipherState.regAX | localCipherState.regBr);
        localCipherState.regAX = (localCipherState.regBr & localCipherState.regAX);
        // Bq and Bs both start from V & ~AL: Bq keeps the UpperD bits outside it, and Bs takes
        // UpperL and is folded into AS, which AG then masks.
        localCipherState.regBq = (localCipherState.regV & ~localCipherState.regAL);
        localCipherState.regBq = (localCipherState.regUpperD & ~localCipherState.regBq);
        localCipherState.regBs = (localCipherState.regV & ~localCipherState.regAL);
        localCipherState.regBs = (localCipherState.regUpperL ^ localCipherState.regBs);
        localCipherState.regAS = (localCipherState.regBs ^ localCipherState.regAS);
        localCipherState.regAS = (localCipherState.regAG & ~localCipherState.regAS);
        // Ci becomes (UpperL & F) ^ (V & ~UpperL); one copy goes through UpperD, Bk and AG into
        // Bs, and Ci itself is then kept only where UpperD is set.
        localCipherState.regCi = (localCipherState.regAL ^ localCipherState.regCi);
        localCipherState.regBs = (localCipherState.regUpperD & localCipherState.regCi);
        localCipherState.regBs = (localCipherState.regBk ^ localCipherState.regBs);
        localCipherState.regBs = (localCipherState.regAG & ~localCipherState.regBs);
        localCipherState.regCi = (localCipherState.regUpperD & localCipherState.regCi);
        // F & ~(UpperL & F) reduces to F & ~UpperL: F = 1100 and UpperL = 1010 give UpperL & F =
        // 1000 and F & ~1000 = 0100, which is 1100 & 0101.
        localCipherState.regAL = (localCipherState.regF & ~localCipherState.regAL);
        // Ap, still V & ~UpperL, takes this AL; Ci then takes Ap, is cleared by AG and takes Cb,
        // giving the Ci that BT and AS use next.
        localCipherState.regAp = (localCipherState.regAL ^ localCipherState.regAp);
        localCipherState.regCi = (localCipherState.regAp ^ localCipherState.regCi);
        localCipherState.regCi = (localCipherState.regAG & ~localCipherState.regCi);
        localCipherState.regCi = (localCipherState.regCb ^ localCipherState.regCi);
        // AL becomes UpperL ^ (V & ~(F & ~UpperL)) and is XORed into BT; its previous value has
        // already been consumed by Ap.
        localCipherState.regAL = (localCipherState.regV & ~localCipherState.regAL);
        localCipherState.regAL = (localCipherState.regUpperL ^ localCipherState.regAL);
        // BT's new value passes into AS, then both are finished with Br and Ci, and AS is folded
        // into UpperI; each step reads the version of BT or AS the step before it left, so they
        // cannot be reordered. BT also takes UpperW, and Cc is masked by it.
        localCipherState.regBT = (localCipherState.regAL ^ localCipherState.regBT);
        localCipherState.regAS = (localCipherState.regBT ^ localCipherState.regAS);
        localCipherState.regBT = (localCipherState.regAS | localCipherState.regBr);
        localCipherState.regBT = (localCipherState.regCi ^ localCipherState.regBT);
        localCipherState.regBT = (localCipherState.regBT ^ localCipherState.regUpperW);
        localCipherState.regCc = (localCipherState.regBT & ~localCipherState.regCc);
        localCipherState.regAS = (localCipherState.regBr & localCipherState.regAS);
        localCipherState.regAS = (localCipherState.regCi ^ localCipherState.regAS);
        localCipherState.regUpperI = (localCipherState.regAS ^ localCipherState.regUpperI);
        // AS is reused as Bo & ~UpperI with the UpperI just updated; it waits there until a much
        // later step mixes UpperW into it.
        localCipherState.regAS = (localCipherState.regBo & ~localCipherState.regUpperI);
        // Bq, still UpperD & ~(V & ~AL), takes the current AL; a chain then passes Bq through Bs
        // into AX and on into Aa, and Bs through BX into Ak.
        localCipherState.regBq = (localCipherState.regAL ^ localCipherState.regBq);
        localCipherState.regBs = (localCipherState.regBq ^ localCipherState.regBs);
        localCipherState.regAX = (localCipherState.regBs ^ localCipherState.regAX);
        localCipherState.regAa = (localCipherState.regAX ^ localCipherState.regAa);
        localCipherState.regBX = (localCipherState.regBs ^ localCipherState.regBX);
        localCipherState.regAk = (localCipherState.regBX ^ localCipherState.regAk);
        // BX becomes A ^ (Ak & ~A), which equals A | Ak: A = 1100 and Ak = 1010 give Ak & ~A =
        // 0010 and 1100 ^ 0010 = 1110. Neither BX nor the Bs set next is read again in this
        // method, so both values remain in the state when transform returns.
        localCipherState.regBX = (localCipherState.regAk & ~localCipherState.regA);
        localCipherState.regBX = (localCipherState.regA ^ localCipherState.regBX);
        localCipherState.regBs = (localCipherState.regAk & localCipherState.regA);
        // AK, still T ^ D from the opening steps, is spread by UpperL, takes Bz, is cleared where
        // H is set and takes BQ; As takes it and is folded into W.
        localCipherState.regAK = (localCipherState.regUpperL | localCipherState.regAK);
        localCipherState.regAK = (localCipherState.regBz ^ localCipherState.regAK);
        localCipherState.regAK = (localCipherState.regH & ~localCipherState.regAK);
        localCipherState.regAK = (localCipherState.regBQ ^ localCipherState.regAK);
        localCipherState.regAs = (localCipherState.regAK ^ localCipherState.regAs);
        localCipherState.regW = (localCipherState.regAs ^ localCipherState.regW);
        // AU is read before it is written; it is spread by UpperL, takes Az, is masked by ~H,
        // takes Ba, is masked by Aj and takes Bi before it goes into E.
        localCipherState.regAU = (localCipherState.regUpperL | localCipherState.regAU);
        localCipherState.regAU = (localCipherState.regAz ^ localCipherState.regAU);
        localCipherState.regAU = (localCipherState.regH & ~localCipherState.regAU);
        localCipherState.regAU = (localCipherState.regBa ^ localCipherState.regAU);
        localCipherState.regAU = (localCipherState.regAj & ~localCipherState.regAU);
        localCipherState.regAU = (localCipherState.regBi ^ localCipherState.regAU);
        localCipherState.regE = (localCipherState.regAU ^ localCipherState.regE);
        // Values from the new E and U: AU = E & U; Bi and As both equal U & ~E, Bi through U & ~(E
        // & U); Ba and AX both equal E & ~U, AX through (U | E) & ~U; BQ is E ^ U and Bz is U | E.
        // With E = 1100 and U = 1010: U & ~E = 0010 and E & ~U = 0100. Az and AK apply UpperK to
        // two of them.
        localCipherState.regAU = (localCipherState.regE & localCipherState.regU);
        localCipherState.regBi = (localCipherState.regU & ~localCipherState.regAU);
        localCipherState.regBa = (localCipherState.regE & ~localCipherState.regU);
        localCipherState.regAz = (localCipherState.regBa & ~localCipherState.regUpperK);
        localCipherState.regAs = (localCipherState.regU & ~localCipherState.regE);
        localCipherState.regAK = (localCipherState.regUpperK & localCipherState.regAs);
        localCipherState.regBQ = (localCipherState.regE ^ localCipherState.regU);
        localCipherState.regBz = (localCipherState.regU | localCipherState.regE);
        localCipherState.regAX = (localCipherState.regBz & ~localCipherState.regU);
        // BJ, still T & D, is spread by UpperL and mixed with Bj, a separate field; after masks by
        // H and Aj and XORs with AZ and Cd it is folded into Q.
        localCipherState.regBJ = (localCipherState.regUpperL | localCipherState.regBJ);
        localCipherState.regBJ = (localCipherState.regBj ^ localCipherState.regBJ);
        localCipherState.regBJ = (localCipherState.regBJ & localCipherState.regH);
        localCipherState.regBJ = (localCipherState.regAZ ^ localCipherState.regBJ);
        localCipherState.regBJ = (localCipherState.regBJ & localCipherState.regAj);
        localCipherState.regBJ = (localCipherState.regCd ^ localCipherState.regBJ);
        localCipherState.regQ = (localCipherState.regBJ ^ localCipherState.regQ);
        // Bd and Bh are each read before they are written and are combined with UpperW, N and Bg;
        // Bd keeps its value until a later chain sends it into T, while Bh goes through BU into P
        // here.
        localCipherState.regBd = (localCipherState.regUpperW & ~localCipherState.regBd);
        localCipherState.regBd = (localCipherState.regN ^ localCipherState.regBd);
        localCipherState.regBd = (localCipherState.regAI | localCipherState.regBd);
        localCipherState.regBh = (localCipherState.regUpperW & localCipherState.regBh);
        localCipherState.regBh = (localCipherState.regBg ^ localCipherState.regBh);
        localCipherState.regBU = (localCipherState.regBh ^ localCipherState.regBU);
        localCipherState.regP = (localCipherState.regBU ^ localCipherState.regP);
        // From here P holds its new value; BU = P ^ UpperN feeds At through UpperF and BV and
        // later the AZ that goes into AB.
        localCipherState.regBU = (localCipherState.regP ^ localCipherState.regUpperN);
        localCipherState.regBh = (localCipherState.regBU & localCipherState.regUpperF);
        localCipherState.regBh = (localCipherState.regBV ^ localCipherState.regBh);
        localCipherState.regAt = (localCipherState.regBh ^ localCipherState.regAt);
        // Bh = P & ~Aj drives three values: BV = (Aj | Bh) & ~UpperN, which equals (Aj | P) &
        // ~UpperN; Bg = Bh ^ (Bh & ~UpperN), which is Bh & UpperN, then masked by UpperF; and N =
        // UpperF & (Bh ^ UpperN). Bh then takes UpperN by OR.
        localCipherState.regBh = (localCipherState.regP & ~localCipherState.regAj);
        localCipherState.regBV = (localCipherState.regAj | localCipherState.regBh);
        localCipherState.regBV = (localCipherState.regBV & ~localCipherState.regUpperN);
        localCipherState.regBg = (localCipherState.regBh & ~localCipherState.regUpperN);
        localCipherState.regBg = (localCipherState.regBh ^ localCipherState.regBg);
        localCipherState.regBg = (localCipherState.regBg & localCipherState.regUpperF);
        localCipherState.regN = (localCipherState.regBh ^ localCipherState.regUpperN);
        localCipherState.regN = (localCipherState.regUpperF & localCipherState.regN);
        localCipherState.regBh = (localCipherState.regUpperN | localCipherState.regBh);
        // BJ = P ^ Aj is folded into BG and kept for the BU chain further on.
        localCipherState.regBJ = (localCipherState.regP ^ localCipherState.regAj);
        localCipherState.regBG = (localCipherState.regBJ ^ localCipherState.regBG);
        // Cd is set to P & ~UpperN twice: the first copy is folded into Aq, and because neither P
        // nor UpperN changes in between, the second gives the same value and starts a chain
        // through BJ, UpperF, BV and X.
        localCipherState.regCd = (localCipherState.regP & ~localCipherState.regUpperN);
        localCipherState.regAq = (localCipherState.regCd ^ localCipherState.regAq);
        localCipherState.regAq = (localCipherState.regAq & ~localCipherState.regX);
        localCipherState.regCd = (localCipherState.regP & ~localCipherState.regUpperN);
        localCipherState.regCd = (localCipherState.regBJ ^ localCipherState.regCd);
        localCipherState.regCd = (localCipherState.regCd & localCipherState.regUpperF);
        localCipherState.regCd = (localCipherState.regBV ^ localCipherState.regCd);
        localCipherState.regCd = (localCipherState.regX | localCipherState.regCd);
        // BV is reset to P | Aj, and UpperF & ~BV mixed with BU goes into AB. BV then becomes P ^
        // (UpperN | BV), which clears exactly the bits of P: with P = 1100 and UpperN | Aj = 0011,
        // the OR is 1111 and 1111 ^ 1100 = 0011.
        localCipherState.regBV = (localCipherState.regP | localCipherState.regAj);
        localCipherState.regAZ = (localCipherState.regUpperF & ~localCipherState.regBV);
        localCipherState.regAZ = (localCipherState.regBU ^ localCipherState.regAZ);
        localCipherState.regAB = (localCipherState.regAZ ^ localCipherState.regAB);
        localCipherState.regBV = (localCipherState.regUpperN | localCipherState.regBV);
        localCipherState.regBV = (localCipherState.regP ^ localCipherState.regBV);
        // AZ = Aj & ~P, so Aj & ~AZ is Aj & P; BU then takes UpperN, AZ, UpperF and BJ, still P ^
        // Aj, before Ce takes it.
        localCipherState.regAZ = (localCipherState.regAj & ~localCipherState.regP);
        localCipherState.regBU = (localCipherState.regAj & ~localCipherState.regAZ);
        localCipherState.regBU = (localCipherState.regUpperN | localCipherState.regBU);
        localCipherState.regBU = (localCipherState.regAZ ^ localCipherState.regBU);
        localCipherState.regBU = (localCipherState.regUpperF & localCipherState.regBU);
        localCipherState.regBU = (localCipherState.regBJ ^ localCipherState.regBU);
        localCipherState.regCe = (localCipherState.regBU ^ localCipherState.regCe);
        // Ay is read before it is written, takes AZ and loses its X bits, then takes Bg, H and AB;
        // the result is folded into UpperG.
        localCipherState.regAy = (localCipherState.regAZ ^ localCipherState.regAy);
        localCipherState.regAy = (localCipherState.regAy & ~localCipherState.regX);
        localCipherState.regAy = (localCipherState.regBg ^ localCipherState.regAy);
        localCipherState.regAy = (localCipherState.regH & ~localCipherState.regAy);
        localCipherState.regAy = (localCipherState.regAB ^ localCipherState.regAy);
        localCipherState.regUpperG = (localCipherState.regAy ^ localCipherState.regUpperG);
        // Values from the new UpperG with Q and A: Ay = UpperG & ~Q, so AB = UpperG & ~Ay equals
        // UpperG & Q, the same as BU; AL = (Q & ~UpperG) | UpperG equals Q | UpperG, the same as
        // Bj. With UpperG = 1100 and Q = 1010: Ay = 0100, AB = 1000 and AL = 1110.
        localCipherState.regAy = (localCipherState.regUpperG & ~localCipherState.regQ);
        localCipherState.regAB = (localCipherState.regUpperG & ~localCipherState.regAy);
        localCipherState.regBg = (localCipherState.regA | localCipherState.regUpperG);
        localCipherState.regBU = (localCipherState.regUpperG & localCipherState.regQ);
        localCipherState.regBJ = (localCipherState.regBU & localCipherState.regA);
        localCipherState.regBj = (localCipherState.regQ | localCipherState.regUpperG);
        localCipherState.regBq = (localCipherState.regQ & ~localCipherState.regUpperG);
        localCipherState.regAL = (localCipherState.regBq | localCipherState.regUpperG);
        localCipherState.regCi = (localCipherState.regQ ^ localCipherState.regUpperG);
        localCipherState.regCb = (localCipherState.regA | localCipherState.regCi);
        // AZ, still Aj & ~P, takes UpperN by OR and passes into N, then into BM, which H masks and
        // Ce mixes before UpperY is updated.
        localCipherState.regAZ = (localCipherState.regUpperN | localCipherState.regAZ);
        localCipherState.regN = (localCipherState.regAZ ^ localCipherState.regN);
        localCipherState.regBM = (localCipherState.regN ^ localCipherState.regBM);
        localCipherState.regBM = (localCipherState.regH & localCipherState.regBM);
        localCipherState.regBM = (localCipherState.regCe ^ localCipherState.regBM);
        localCipherState.regUpperY = (localCipherState.regBM ^ localCipherState.regUpperY);
        // BM is reset to P & Aj and XORed into Bh; Bh, spread by UpperF and mixed with By, goes
        // through AQ, H and At into UpperC.
        localCipherState.regBM = (localCipherState.regP & localCipherState.regAj);
        localCipherState.regBh = (localCipherState.regBM ^ localCipherState.regBh);
        localCipherState.regBh = (localCipherState.regUpperF | localCipherState.regBh);
        localCipherState.regBh = (localCipherState.regBy ^ localCipherState.regBh);
        localCipherState.regAQ = (localCipherState.regBh ^ localCipherState.regAQ);
        localCipherState.regAQ = (localCipherState.regAQ & localCipherState.regH);
        localCipherState.regAQ = (localCipherState.regAt ^ localCipherState.regAQ);
        localCipherState.regUpperC = (localCipherState.regAQ ^ localCipherState.regUpperC);
        // Values from the new UpperC with G and UpperK: Ce and By both end as G & ~UpperC &
        // ~UpperK, and N keeps G & ~UpperC without the UpperK mask.
        localCipherState.regAQ = (localCipherState.regUpperC | localCipherState.regG);
        localCipherState.regAQ = (localCipherState.regUpperK & ~localCipherState.regAQ);
        localCipherState.regAt = (localCipherState.regUpperC | localCipherState.regUpperK);
        localCipherState.regBh = (localCipherState.regUpperC | localCipherState.regG);
        localCipherState.regBy = (localCipherState.regG & ~localCipherState.regUpperC);
        localCipherState.regCe = (localCipherState.regBy & ~localCipherState.regUpperK);
        localCipherState.regBy = (localCipherState.regBy & ~localCipherState.regUpperK);
        localCipherState.regN = (localCipherState.regG & ~localCipherState.regUpperC);
        // BM, still P & Aj, loses its UpperN bits; UpperF & BM mixed with BG goes into Aq, which H
        // then clears. BM becomes BV ^ (UpperF & ~BM) and goes through Cd back into Aq, which is
        // folded into Ac.
        localCipherState.regBM = (localCipherState.regBM & ~localCipherState.regUpperN);
        localCipherState.regAZ = (localCipherState.regBM & localCipherState.regUpperF);
        localCipherState.regAZ = (localCipherState.regBG ^ localCipherState.regAZ);
        localCipherState.regAq = (localCipherState.regAZ ^ localCipherState.regAq);
        localCipherState.regAq = (localCipherState.regH & ~localCipherState.regAq);
        localCipherState.regBM = (localCipherState.regUpperF & ~localCipherState.regBM);
        localCipherState.regBM = (localCipherState.regBV ^ localCipherState.regBM);
        localCipherState.regCd = (localCipherState.regBM ^ localCipherState.regCd);
        localCipherState.regAq = (localCipherState.regCd ^ localCipherState.regAq);
        localCipherState.regAc = (localCipherState.regAq ^ localCipherState.regAc);
        localCipherState.regAq = (localCipherState.regAc & ~localCipherState.regA);
        // Bl is read before it is written, masked by UpperW and mixed with AR; Bd, which holds AI
        // | (N ^ (UpperW & ~Bd)), takes it and is folded into T.
        localCipherState.regBl = (localCipherState.regUpperW & ~localCipherState.regBl);
        localCipherState.regBl = (localCipherState.regAR ^ localCipherState.regBl);
        localCipherState.regBd = (localCipherState.regBl ^ localCipherState.regBd);
        localCipherState.regT = (localCipherState.regBd ^ localCipherState.regT);
        // From here the updated T masks most steps together with L, Af and UpperB; this group
        // feeds the XOR updates of UpperQ, UpperM and Y. Bd starts again from BE ^ (D & ~T)
        // without its L bits.
        localCipherState.regBd = (localCipherState.regD & ~localCipherState.regT);
        localCipherState.regBd = (localCipherState.regBE ^ localCipherState.regBd);
        localCipherState.regBd = (localCipherState.regBd & ~localCipherState.regL);
        // Cg is read before it is written; spread by T and mixed with AN and then L, it waits for
        // the Ax step.
        localCipherState.regCg = (localCipherState.regT | localCipherState.regCg);
        localCipherState.regCg = (localCipherState.regAN ^ localCipherState.regCg);
        localCipherState.regCg = (localCipherState.regCg ^ localCipherState.regL);
        // Bl restarts from AO & ~T mixed with Bm; Be takes the AR built from T | AN and D, and AR
        // is then rebuilt from UpperJ, AO and L.
        localCipherState.regBl = (localCipherState.regAO & ~localCipherState.regT);
        localCipherState.regBl = (localCipherState.regBm ^ localCipherState.regBl);
        localCipherState.regAR = (localCipherState.regT | localCipherState.regAN);
        localCipherState.regAR = (localCipherState.regD ^ localCipherState.regAR);
        localCipherState.regBe = (localCipherState.regAR ^ localCipherState.regBe);
        localCipherState.regAR = (localCipherState.regUpperJ & ~localCipherState.regT);
        localCipherState.regAR = (localCipherState.regAO ^ localCipherState.regAR);
        localCipherState.regAR = (localCipherState.regAR & localCipherState.regL);
        // Cd becomes L | (AN ^ (T | UpperJ)); BM takes T | UpperJ, the same value Cd started from,
        // for the BV chain.
        localCipherState.regCd = (localCipherState.regT | localCipherState.regUpperJ);
        localCipherState.regCd = (localCipherState.regAN ^ localCipherState.regCd);
        localCipherState.regCd = (localCipherState.regL | localCipherState.regCd);
        localCipherState.regBM = (localCipherState.regT | localCipherState.regUpperJ);
        // BV becomes Af | (BM ^ (L & ~(Bm ^ T))); Bm and BM are separate fields.
        localCipherState.regBV = (localCipherState.regBm ^ localCipherState.regT);
        localCipherState.regBV = (localCipherState.regL & ~localCipherState.regBV);
        localCipherState.regBV = (localCipherState.regBM ^ localCipherState.regBV);
        localCipherState.regBV = (localCipherState.regAf | localCipherState.regBV);
        // BM is reset to L | (D & ~T), the same D & ~T that Bd started from.
        localCipherState.regBM = (localCipherState.regD & ~localCipherState.regT);
        localCipherState.regBM = (localCipherState.regL | localCipherState.regBM);
        // BE ^ (BE & ~T) is BE & T: BE = 1100 and T = 1010 give BE & ~T = 0100 and 1100 ^ 0100 =
        // 1000. AZ feeds Bw, Bd, AR and Cf before it is reset.
        localCipherState.regAZ = (localCipherState.regBE & ~localCipherState.regT);
        localCipherState.regAZ = (localCipherState.regBE ^ localCipherState.regAZ);
        localCipherState.regBw = (localCipherState.regAZ ^ localCipherState.regBw);
        localCipherState.regBw = (localCipherState.regAf | localCipherState.regBw);
        localCipherState.regBd = (localCipherState.regAZ ^ localCipherState.regBd);
        localCipherState.regBd = (localCipherState.regAf | localCipherState.regBd);
        // AR takes AZ, loses its Af bits, takes T, and keeps only the UpperB bits outside the
        // result.
        localCipherState.regAR = (localCipherState.regAZ ^ localCipherState.regAR);
        localCipherState.regAR = (localCipherState.regAR & ~localCipherState.regAf);
        localCipherState.regAR = (localCipherState.regT ^ localCipherState.regAR);
        localCipherState.regAR = (localCipherState.regUpperB & ~localCipherState.regAR);
        localCipherState.regCf = (localCipherState.regAZ ^ localCipherState.regCf);
        // AZ is reset to L | T and XORed into BV, which UpperB then clears; AZ is then reused for
        // Af | (UpperJ ^ ((UpperJ ^ (Bm & ~T)) & L)).
        localCipherState.regAZ = (localCipherState.regL | localCipherState.regT);
        localCipherState.regBV = (localCipherState.regAZ ^ localCipherState.regBV);
        localCipherState.regBV = (localCipherState.regUpperB & ~localCipherState.regBV);
        localCipherState.regAZ = (localCipherState.regBm & ~localCipherState.regT);
        localCipherState.regAZ = (localCipherState.regUpperJ ^ localCipherState.regAZ);
        localCipherState.regAZ = (localCipherState.regAZ & localCipherState.regL);
        localCipherState.regAZ = (localCipherState.regUpperJ ^ localCipherState.regAZ);
        localCipherState.regAZ = (localCipherState.regAf | localCipherState.regAZ);
        // BG takes T | AN before AN is reassigned, so the Cg chain that reads BG sees the earlier
        // AN.
        localCipherState.regBG = (localCipherState.regT | localCipherState.regAN);
        // BE is reduced to AO ^ (BE & ~T) and folded into Ax, which loses its Af bits and takes
        // Cg, whose value from T, AN and L is still intact.
        localCipherState.regBE = (localCipherState.regBE & ~localCipherState.regT);
        localCipherState.regBE = (localCipherState.regAO ^ localCipherState.regBE);
        localCipherState.regAx = (localCipherState.regBE ^ localCipherState.regAx);
        localCipherState.regAx = (localCipherState.regAx & ~localCipherState.regAf);
        localCipherState.regAx = (localCipherState.regCg ^ localCipherState.regAx);
        // Cg is then reset from Bv, T, D, L and BG and XORed into Bw.
        localCipherState.regCg = (localCipherState.regBv & ~localCipherState.regT);
        localCipherState.regCg = (localCipherState.regD ^ localCipherState.regCg);
        localCipherState.regCg = (localCipherState.regCg & localCipherState.regL);
        localCipherState.regCg = (localCipherState.regBG ^ localCipherState.regCg);
        localCipherState.regBw = (localCipherState.regCg ^ localCipherState.regBw);
        // Bm becomes AN ^ (Bm & ~T) and AN is then reset to Bl ^ (L & ~Bm); the new AN depends on
        // the new Bm, which was built from the old AN, so the order is fixed. AN then goes through
        // AZ and BV into UpperQ.
        localCipherState.regBm = (localCipherState.regBm & ~localCipherState.regT);
        localCipherState.regBm = (localCipherState.regAN ^ localCipherState.regBm);
        localCipherState.regAN = (localCipherState.regL & ~localCipherState.regBm);
        localCipherState.regAN = (localCipherState.regBl ^ localCipherState.regAN);
        localCipherState.regAZ = (localCipherState.regAN ^ localCipherState.regAZ);
        localCipherState.regBV = (localCipherState.regAZ ^ localCipherState.regBV);
        localCipherState.regUpperQ = (localCipherState.regBV ^ localCipherState.regUpperQ);
        // A second chain passes the new Bm into BM, then into Bd and AR, and ends in UpperM.
        localCipherState.regBM = (localCipherState.regBm ^ localCipherState.regBM);
        localCipherState.regBd = (localCipherState.regBM ^ localCipherState.regBd);
        localCipherState.regAR = (localCipherState.regBd ^ localCipherState.regAR);
        localCipherState.regUpperM = (localCipherState.regAR ^ localCipherState.regUpperM);
        // Ch is read before it is written; spread by T and mixed with Bv it goes into Cd, which
        // loses its Af bits, takes Cf, is masked by UpperB and takes Bw before Y is updated.
        localCipherState.regCh = (localCipherState.regT | localCipherState.regCh);
        localCipherState.regCh = (localCipherState.regBv ^ localCipherState.regCh);
        localCipherState.regCd = (localCipherState.regCh ^ localCipherState.regCd);
        localCipherState.regCd = (localCipherState.regCd & ~localCipherState.regAf);
        localCipherState.regCd = (localCipherState.regCf ^ localCipherState.regCd);
        localCipherState.regCd = (localCipherState.regUpperB & ~localCipherState.regCd);
        localCipherState.regCd = (localCipherState.regBw ^ localCipherState.regCd);
        localCipherState.regY = (localCipherState.regCd ^ localCipherState.regY);
        // Y now holds its new value, and this group combines it mainly with C, BF, BT and UpperG.
        // C | Y is XORed into AP, still BF | C, and Cc takes that result before UpperG masks it.
        localCipherState.regCd = (localCipherState.regC | localCipherState.regY);
        localCipherState.regAP = (localCipherState.regCd ^ localCipherState.regAP);
        localCipherState.regCc = (localCipherState.regAP ^ localCipherState.regCc);
        localCipherState.regCc = (localCipherState.regUpperG & ~localCipherState.regCc);
        // Cd is widened to BT | BF | C | Y and keeps that value until AL is XORed into it.
        localCipherState.regCd = (localCipherState.regBF | localCipherState.regCd);
        localCipherState.regCd = (localCipherState.regBT | localCipherState.regCd);
        // AL, still Q | UpperG, is masked by Y and mixed with UpperG; it is read only by BV before
        // it is reset to C & ~Y.
        localCipherState.regAL = (localCipherState.regY & localCipherState.regAL);
        localCipherState.regAL = (localCipherState.regUpperG ^ localCipherState.regAL);
        localCipherState.regBw = (localCipherState.regBF | localCipherState.regY);
        // Cf = Y & Bq uses Bq, still Q & ~UpperG; Bv = C ^ Y then seeds AR, Bd, BM and Bm.
        localCipherState.regCf = (localCipherState.regY & localCipherState.regBq);
        localCipherState.regBv = (localCipherState.regC ^ localCipherState.regY);
        localCipherState.regAR = (localCipherState.regBT | localCipherState.regBv);
        localCipherState.regBd = (localCipherState.regBv & ~localCipherState.regBF);
        localCipherState.regBd = (localCipherState.regC ^ localCipherState.regBd);
        localCipherState.regBM = (localCipherState.regBv ^ localCipherState.regBF);
        localCipherState.regBm = (localCipherState.regBv & ~localCipherState.regBF);
        localCipherState.regBV = (localCipherState.regY & localCipherState.regUpperG);
        localCipherState.regBV = (localCipherState.regA | localCipherState.regBV);
        localCipherState.regBV = (localCipherState.regAL ^ localCipherState.regBV);
        // AL is reset to C & ~Y, so AN = AL | Y equals C | Y: C = 1100 and Y = 1010 give AL = 0100
        // and AN = 1110.
        localCipherState.regAL = (localCipherState.regC & ~localCipherState.regY);
        localCipherState.regAZ = (localCipherState.regAL & ~localCipherState.regBF);
        localCipherState.regAZ = (localCipherState.regAZ & ~localCipherState.regBT);
        localCipherState.regCd = (localCipherState.regAL ^ localCipherState.regCd);
        localCipherState.regCd = (localCipherState.regUpperG & ~localCipherState.regCd);
        localCipherState.regAN = (localCipherState.regAL | localCipherState.regY);
        localCipherState.regBl = (localCipherState.regAN ^ localCipherState.regBF);
        localCipherState.regAZ = (localCipherState.regBl ^ localCipherState.regAZ);
        // AL is finished from its C & ~Y value: BT bits cleared, AP mixed in, UpperG mask applied,
        // then AZ mixed in.
        localCipherState.regAL = (localCipherState.regAL & ~localCipherState.regBT);
        localCipherState.regAL = (localCipherState.regAP ^ localCipherState.regAL);
        localCipherState.regAL = (localCipherState.regUpperG & localCipherState.regAL);
        localCipherState.regAL = (localCipherState.regAZ ^ localCipherState.regAL);
        // AZ is reset to Y & C; AZ ^ (AZ & ~BF) leaves AZ & BF, the bits set in all of Y, C and
        // BF.
        localCipherState.regAZ = (localCipherState.regY & localCipherState.regC);
        localCipherState.regAP = (localCipherState.regAZ & ~localCipherState.regBT);
        localCipherState.regAP = (localCipherState.regBd ^ localCipherState.regAP);
        localCipherState.regAP = (localCipherState.regUpperG & ~localCipherState.regAP);
        localCipherState.regBl = (localCipherState.regAZ & ~localCipherState.regBF);
        localCipherState.regBl = (localCipherState.regAZ ^ localCipherState.regBl);
        localCipherState.regAR = (localCipherState.regBl ^ localCipherState.regAR);
        localCipherState.regAR = (localCipherState.regUpperG & ~localCipherState.regAR);
        localCipherState.regBl = (localCipherState.regBl & ~localCipherState.regBT);
        localCipherState.regBl = (localCipherState.regBw ^ localCipherState.regBl);
        localCipherState.regAP = (localCipherState.regBl ^ localCipherState.regAP);
        // AZ becomes BM ^ (BT | AZ) and is XORed into Cd.
        localCipherState.regAZ = (localCipherState.regBT | localCipherState.regAZ);
        localCipherState.regAZ = (localCipherState.regBM ^ localCipherState.regAZ);
        localCipherState.regCd = (localCipherState.regAZ ^ localCipherState.regCd);
        // With Ci still Q ^ UpperG, AZ becomes the XOR of Q, UpperG and Y and keeps that value for
        // the BM and BU steps at the end of this group.
        localCipherState.regAZ = (localCipherState.regCi ^ localCipherState.regY);
        // BM = BU ^ (Y & ~Bq) and Bl = Y & BU both use BU, still UpperG & Q; Cb, still A | Ci,
        // takes Bl.
        localCipherState.regBM = (localCipherState.regY & ~localCipherState.regBq);
        localCipherState.regBM = (localCipherState.regBU ^ localCipherState.regBM);
        localCipherState.regBl = (localCipherState.regY & localCipherState.regBU);
        localCipherState.regCb = (localCipherState.regBl ^ localCipherState.regCb);
        localCipherState.regBl = (localCipherState.regY & ~localCipherState.regBF);
        // BK, still BF | C, takes Y by XOR and is used as a mask on BT for Bw, which joins AR.
        localCipherState.regBK = (localCipherState.regY ^ localCipherState.regBK);
        localCipherState.regBw = (localCipherState.regBT & ~localCipherState.regBK);
        localCipherState.regBw = (localCipherState.regBd ^ localCipherState.regBw);
        localCipherState.regAR = (localCipherState.regBw ^ localCipherState.regAR);
        // Bw becomes Ci ^ (Y & ~Ci), which is Ci | Y; Bj, still Q | UpperG, becomes Bq ^ (Y &
        // ~Bj).
        localCipherState.regBw = (localCipherState.regY & ~localCipherState.regCi);
        localCipherState.regBw = (localCipherState.regCi ^ localCipherState.regBw);
        localCipherState.regBj = (localCipherState.regY & ~localCipherState.regBj);
        localCipherState.regBj = (localCipherState.regBq ^ localCipherState.regBj);
        // Bd = Y & ~C, and Cg = Y & ~Bd, which is Y & C: Y = 1100 and C = 1010 give Bd = 0100 and
        // Cg = 1000.
        localCipherState.regBd = (localCipherState.regY & ~localCipherState.regC);
        localCipherState.regCg = (localCipherState.regY & ~localCipherState.regBd);
        // BG is built from BF | Cg, Bv, BT and BK and folded into Cc; Bm and Bl each take Cg by
        // XOR before Cg is reset.
        localCipherState.regBG = (localCipherState.regBF | localCipherState.regCg);
        localCipherState.regBG = (localCipherState.regBv ^ localCipherState.regBG);
        localCipherState.regBG = (localCipherState.regBG & ~localCipherState.regBT);
        localCipherState.regBG = (localCipherState.regBK ^ localCipherState.regBG);
        localCipherState.regCc = (localCipherState.regBG ^ localCipherState.regCc);
        localCipherState.regBm = (localCipherState.regCg ^ localCipherState.regBm);
        localCipherState.regBl = (localCipherState.regCg ^ localCipherState.regBl);
        // Cg becomes Bd ^ (Bd & ~BF), which is Bd & BF; BG and BK are then rebuilt from Cg, BF,
        // Bd, BT, Bv and UpperG.
        localCipherState.regCg = (localCipherState.regBd & ~localCipherState.regBF);
        localCipherState.regCg = (localCipherState.regBd ^ localCipherState.regCg);
        localCipherState.regBG = (localCipherState.regUpperG & ~localCipherState.regCg);
        localCipherState.regBK = (localCipherState.regBF | localCipherState.regBd);
        localCipherState.regBK = (localCipherState.regBd ^ localCipherState.regBK);
        localCipherState.regBK = (localCipherState.regBT & ~localCipherState.regBK);
        localCipherState.regBK = (localCipherState.regBv ^ localCipherState.regBK);
        localCipherState.regBG = (localCipherState.regBK ^ localCipherState.regBG);
        localCipherState.regBK = (localCipherState.regBT | localCipherState.regBd);
        localCipherState.regBK = (localCipherState.regBl ^ localCipherState.regBK);
        localCipherState.regBK = (localCipherState.regUpperG & localCipherState.regBK);
        localCipherState.regBK = (localCipherState.regCg ^ localCipherState.regBK);
        // Bd is finished from BF | Bd, AN, BT and Bm and is finally XORed with UpperG.
        localCipherState.regBd = (localCipherState.regBF | localCipherState.regBd);
        localCipherState.regBd = (localCipherState.regAN ^ localCipherState.regBd);
        localCipherState.regBd = (localCipherState.regBT | localCipherState.regBd);
        localCipherState.regBd = (localCipherState.regBm ^ localCipherState.regBd);
        localCipherState.regBd = (localCipherState.regBd ^ localCipherState.regUpperG);
        // Bm, AN and Bj are rebuilt from Y and A; here Ay still holds UpperG & ~Q and AB still
        // holds UpperG & Q.
        localCipherState.regBm = (localCipherState.regY & ~localCipherState.regAy);
        localCipherState.regBm = (localCipherState.regAB ^ localCipherState.regBm);
        localCipherState.regAN = (localCipherState.regA | localCipherState.regBm);
        localCipherState.regAN = (localCipherState.regBj ^ localCipherState.regAN);
        localCipherState.regBm = (localCipherState.regA | localCipherState.regBm);
        localCipherState.regBm = (localCipherState.regAy ^ localCipherState.regBm);
        localCipherState.regBj = (localCipherState.regY & ~localCipherState.regUpperG);
        localCipherState.regBj = (localCipherState.regBq ^ localCipherState.regBj);
        localCipherState.regBj = (localCipherState.regA | localCipherState.regBj);
        localCipherState.regBj = (localCipherState.regBM ^ localCipherState.regBj);
        // AB is reset from Y, Ci and A and takes Cf, which still holds Y & Bq.
        localCipherState.regAB = (localCipherState.regY & ~localCipherState.regAB);
        localCipherState.regAB = (localCipherState.regCi ^ localCipherState.regAB);
        localCipherState.regAB = (localCipherState.regA | localCipherState.regAB);
        localCipherState.regAB = (localCipherState.regCf ^ localCipherState.regAB);
        // UpperG ^ (Y & ~UpperG) is UpperG | Y; Ci takes Y ^ (Cf & ~A) before Cf is widened by A.
        localCipherState.regCf = (localCipherState.regY & ~localCipherState.regUpperG);
        localCipherState.regCf = (localCipherState.regUpperG ^ localCipherState.regCf);
        localCipherState.regCi = (localCipherState.regCf & ~localCipherState.regA);
        localCipherState.regCi = (localCipherState.regY ^ localCipherState.regCi);
        localCipherState.regCf = (localCipherState.regA | localCipherState.regCf);
        // Ay = UpperG ^ (Y & Ay), with Ay still UpperG & ~Q; the result goes into Cf and, spread
        // by A, into BM with AZ.
        localCipherState.regAy = (localCipherState.regY & localCipherState.regAy);
        localCipherState.regAy = (localCipherState.regUpperG ^ localCipherState.regAy);
        localCipherState.regCf = (localCipherState.regAy ^ localCipherState.regCf);
        localCipherState.regBM = (localCipherState.regA | localCipherState.regAy);
        localCipherState.regBM = (localCipherState.regAZ ^ localCipherState.regBM);
        // Bq and BU are finished with A; BU = AZ ^ (A & (Q ^ (Y & BU))) uses BU, still UpperG & Q.
        localCipherState.regBq = (localCipherState.regY & ~localCipherState.regUpperG);
        localCipherState.regBq = (localCipherState.regA | localCipherState.regBq);
        localCipherState.regBq = (localCipherState.regBw ^ localCipherState.regBq);
        localCipherState.regBU = (localCipherState.regY & localCipherState.regBU);
        localCipherState.regBU = (localCipherState.regQ ^ localCipherState.regBU);
        localCipherState.regBU = (localCipherState.regA & localCipherState.regBU);
        localCipherState.regBU = (localCipherState.regAZ ^ localCipherState.regBU);
        // AJ is read before it is written; it takes Ch, is spread by Af, takes Be, is masked by
        // UpperB and takes Ax before UpperS is updated. Ch, Be and Ax hold values from the T
        // group.
        localCipherState.regAJ = (localCipherState.regCh ^ localCipherState.regAJ);
        localCipherState.regAJ = (localCipherState.regAf | localCipherState.regAJ);
        localCipherState.regAJ = (localCipherState.regBe ^ localCipherState.regAJ);
        localCipherState.regAJ = (localCipherState.regAJ & localCipherState.regUpperB);
        localCipherState.regAJ = (localCipherState.regAx ^ localCipherState.regAJ);
        localCipherState.regUpperS = (localCipherState.regAJ ^ localCipherState.regUpperS);
        // Values from the new UpperS with G, UpperC and UpperK. AJ = UpperS & ~G and Ax = G &
        // ~UpperS split UpperS ^ G into its two sides, and Be = Ax ^ (Ax & ~UpperC) keeps Ax &
        // UpperC before it loses its UpperK bits.
        localCipherState.regAJ = (localCipherState.regUpperS & ~localCipherState.regG);
        localCipherState.regAx = (localCipherState.regG & ~localCipherState.regUpperS);
        localCipherState.regBe = (localCipherState.regAx & ~localCipherState.regUpperC);
        localCipherState.regBe = (localCipherState.regAx ^ localCipherState.regBe);
        localCipherState.regBe = (localCipherState.regBe & ~localCipherState.regUpperK);
        localCipherState.regAx = (localCipherState.regAx & ~localCipherState.regUpperC);
        localCipherState.regAx = (localCipherState.regAJ ^ localCipherState.regAx);
        // Ch and Ax both take Ax & ~UpperK, where Ax is now (G & ~UpperS & ~UpperC) ^ AJ.
        localCipherState.regCh = (localCipherState.regAx & ~localCipherState.regUpperK);
        localCipherState.regAx = (localCipherState.regAx & ~localCipherState.regUpperK);
        // AZ = UpperS ^ G and Cg = UpperS & G, so G & ~Cg is G & ~UpperS, the value Ax had before
        // it was narrowed.
        localCipherState.regAZ = (localCipherState.regUpperS ^ localCipherState.regG);
        localCipherState.regBw = (localCipherState.regAZ & ~localCipherState.regUpperC);
        localCipherState.regCg = (localCipherState.regUpperS & localCipherState.regG);
        localCipherState.regBl = (localCipherState.regG & ~localCipherState.regCg);
        // At, still UpperC | UpperK, takes Bl; Bv becomes UpperK ^ AJ ^ (UpperC | Bl).
        localCipherState.regAt = (localCipherState.regBl ^ localCipherState.regAt);
        localCipherState.regBv = (localCipherState.regUpperC | localCipherState.regBl);
        localCipherState.regBv = (localCipherState.regAJ ^ localCipherState.regBv);
        localCipherState.regBv = (localCipherState.regBv ^ localCipherState.regUpperK);
        // Bh, still UpperC | G, takes Bl; BE takes Bh & ~UpperK and Ax takes Bh.
        localCipherState.regBh = (localCipherState.regBl ^ localCipherState.regBh);
        localCipherState.regBE = (localCipherState.regBh & ~localCipherState.regUpperK);
        localCipherState.regAx = (localCipherState.regBh ^ localCipherState.regAx);
        // N, still G & ~UpperC, takes Cg and goes into Ce, which still holds G & ~UpperC &
        // ~UpperK.
        localCipherState.regN = (localCipherState.regCg ^ localCipherState.regN);
        localCipherState.regCe = (localCipherState.regN ^ localCipherState.regCe);
        // AO becomes Bl ^ (Cg & ~UpperC & ~UpperK), after which Bl is reset to UpperC | Cg.
        localCipherState.regAO = (localCipherState.regCg & ~localCipherState.regUpperC);
        localCipherState.regAO = (localCipherState.regAO & ~localCipherState.regUpperK);
        localCipherState.regAO = (localCipherState.regBl ^ localCipherState.regAO);
        localCipherState.regBl = (localCipherState.regUpperC | localCipherState.regCg);
        // Ap = G | UpperS, and Ap ^ (UpperC | Ap) leaves UpperC & ~Ap before UpperK is XORed in:
        // Ap = 1100 and UpperC = 1010 give 1110 ^ 1100 = 0010.
        localCipherState.regAp = (localCipherState.regG | localCipherState.regUpperS);
        localCipherState.regBk = (localCipherState.regAp & ~localCipherState.regUpperC);
        localCipherState.regBt = (localCipherState.regUpperC | localCipherState.regAp);
        localCipherState.regBt = (localCipherState.regAp ^ localCipherState.regBt);
        localCipherState.regBt = (localCipherState.regBt ^ localCipherState.regUpperK);
        // AJ ^ (UpperC | Ap) is XORed into Au, which has held G | UpperK since the UpperK update;
        // Ah is then rebuilt from Ap & ~UpperC, Cg and UpperK.
        localCipherState.regAh = (localCipherState.regUpperC | localCipherState.regAp);
        localCipherState.regAh = (localCipherState.regAJ ^ localCipherState.regAh);
        localCipherState.regAu = (localCipherState.regAh ^ localCipherState.regAu);
        localCipherState.regAh = (localCipherState.regAp & ~localCipherState.regUpperC);
        localCipherState.regAh = (localCipherState.regCg ^ localCipherState.regAh);
        localCipherState.regAh = (localCipherState.regAh & ~localCipherState.regUpperK);
        // Ap & ~G equals UpperS & ~G, the value AJ already had, because Ap is G | UpperS: G = 1100
        // and UpperS = 1010 give Ap = 1110 and Ap & ~G = 0010.
        localCipherState.regAJ = (localCipherState.regAp & ~localCipherState.regG);
        // AJ goes into Ch and Bw; Bw, still (UpperS ^ G) & ~UpperC, then goes into By and is reset
        // to Bh ^ (UpperK & ~Bw).
        localCipherState.regCh = (localCipherState.regAJ ^ localCipherState.regCh);
        localCipherState.regBw = (localCipherState.regAJ ^ localCipherState.regBw);
        localCipherState.regBy = (localCipherState.regBw ^ localCipherState.regBy);
        localCipherState.regBw = (localCipherState.regUpperK & ~localCipherState.regBw);
        localCipherState.regBw = (localCipherState.regBh ^ localCipherState.regBw);
        // Cg ^ (UpperC | AJ) goes into BE; Bk takes AJ, UpperK and N, and Ap becomes AZ ^ (UpperC
        // | Ap) before it goes into Ah.
        localCipherState.regBh = (localCipherState.regUpperC | localCipherState.regAJ);
        localCipherState.regBh = (localCipherState.regCg ^ localCipherState.regBh);
        localCipherState.regBE = (localCipherState.regBh ^ localCipherState.regBE);
        localCipherState.regBk = (localCipherState.regAJ ^ localCipherState.regBk);
        localCipherState.regBk = (localCipherState.regUpperK | localCipherState.regBk);
        localCipherState.regBk = (localCipherState.regN ^ localCipherState.regBk);
        localCipherState.regAp = (localCipherState.regUpperC | localCipherState.regAp);
        localCipherState.regAp = (localCipherState.regAZ ^ localCipherState.regAp);
        localCipherState.regAh = (localCipherState.regAp ^ localCipherState.regAh);
        // UpperW still holds its value from the Ah update; masked by AA and mixed with Ar it goes
        // into AI, which is read before it is written, and AI takes BB before it is folded into B.
        localCipherState.regUpperW = (localCipherState.regAA & localCipherState.regUpperW);
        localCipherState.regUpperW = (localCipherState.regAr ^ localCipherState.regUpperW);
        localCipherState.regAI = (localCipherState.regUpperW | localCipherState.regAI);
        localCipherState.regAI = (localCipherState.regBB ^ localCipherState.regAI);
        localCipherState.regB = (localCipherState.regAI ^ localCipherState.regB);
        // Values from the new B with R, Z, HH, J and Al. AI = R & B, and R & ~AI is R & ~B, which
        // Z widens and HH masks into BB.
        localCipherState.regAI = (localCipherState.regR & localCipherState.regB);
        localCipherState.regBB = (localCipherState.regR & ~localCipherState.regAI);
        localCipherState.regBB = (localCipherState.regZ | localCipherState.regBB);
        localCipherState.regBB = (localCipherState.regHH & localCipherState.regBB);
        // Av, still Z | R, takes AI and is cleared where HH is set; BD, still HH & ~(Z & ~R) & ~J,
        // takes it and is spread by Al.
        localCipherState.regAv = (localCipherState.regAI ^ localCipherState.regAv);
        localCipherState.regAv = (localCipherState.regHH & ~localCipherState.regAv);
        localCipherState.regBD = (localCipherState.regAv ^ localCipherState.regBD);
        localCipherState.regBD = (localCipherState.regAl | localCipherState.regBD);
        // AI ^ (AI & ~Z) leaves AI & Z, the bits set in R, B and Z; AI and Av then split it by HH.
        localCipherState.regAv = (localCipherState.regAI & ~localCipherState.regZ);
        localCipherState.regAv = (localCipherState.regAI ^ localCipherState.regAv);
        localCipherState.regAI = (localCipherState.regHH & localCipherState.regAv);
        localCipherState.regAv = (localCipherState.regHH & ~localCipherState.regAv);
        // UpperW is reused for B ^ R; in AA = HH & ~(UpperW ^ (Z | UpperW)), the inner XOR is Z &
        // ~UpperW.
        localCipherState.regUpperW = (localCipherState.regB ^ localCipherState.regR);
        localCipherState.regAr = (localCipherState.regZ | localCipherState.regUpperW);
        localCipherState.regAA = (localCipherState.regZ | localCipherState.regUpperW);
        localCipherState.regAA = (localCipherState.regUpperW ^ localCipherState.regAA);
        localCipherState.regAA = (localCipherState.regHH & ~localCipherState.regAA);
        // UpperW ^ (UpperW & ~Z) leaves UpperW & Z, which goes into both AI and BB.
        localCipherState.regAp = (localCipherState.regUpperW & ~localCipherState.regZ);
        localCipherState.regAp = (localCipherState.regUpperW ^ localCipherState.regAp);
        localCipherState.regAI = (localCipherState.regAp ^ localCipherState.regAI);
        localCipherState.regBB = (localCipherState.regAp ^ localCipherState.regBB);
        // AH, still R & ~Z, takes UpperW; AA then takes AH, J, BB and Al.
        localCipherState.regAH = (localCipherState.regUpperW ^ localCipherState.regAH);
        localCipherState.regAA = (localCipherState.regAH ^ localCipherState.regAA);
        localCipherState.regAA = (localCipherState.regJ | localCipherState.regAA);
        localCipherState.regAA = (localCipherState.regBB ^ localCipherState.regAA);
        localCipherState.regAA = (localCipherState.regAl | localCipherState.regAA);
        // BB takes HH & AH before AH loses its HH bits; in the other order BB would be HH & AH &
        // ~HH, which is zero.
        localCipherState.regBB = (localCipherState.regHH & localCipherState.regAH);
        localCipherState.regAH = (localCipherState.regAH & ~localCipherState.regHH);
        // UpperW, still B ^ R, is spread by Z and mixed with B; Ap = (B & ~R) ^ Z goes into AH.
        localCipherState.regUpperW = (localCipherState.regZ | localCipherState.regUpperW);
        localCipherState.regUpperW = (localCipherState.regB ^ localCipherState.regUpperW);
        localCipherState.regAp = (localCipherState.regB & ~localCipherState.regR);
        localCipherState.regAp = (localCipherState.regAp ^ localCipherState.regZ);
        localCipherState.regAH = (localCipherState.regAp ^ localCipherState.regAH);
        // AZ becomes (UpperW ^ (HH & ~(Z | B))) & ~J, and N = Ap ^ (HH & (B | R)) is then folded
        // into it.
        localCipherState.regAZ = (localCipherState.regZ | localCipherState.regB);
        localCipherState.regAZ = (localCipherState.regHH & ~localCipherState.regAZ);
        localCipherState.regAZ = (localCipherState.regUpperW ^ localCipherState.regAZ);
        localCipherState.regAZ = (localCipherState.regAZ & ~localCipherState.regJ);
        localCipherState.regUpperW = (localCipherState.regB | localCipherState.regR);
        localCipherState.regN = (localCipherState.regHH & localCipherState.regUpperW);
        localCipherState.regN = (localCipherState.regAp ^ localCipherState.regN);
        localCipherState.regAZ = (localCipherState.regN ^ localCipherState.regAZ);
        // (B | R) & ~R is B & ~R; BB takes it and is finished with J, AI and Al.
        localCipherState.regUpperW = (localCipherState.regUpperW & ~localCipherState.regR);
        localCipherState.regBB = (localCipherState.regUpperW ^ localCipherState.regBB);
        localCipherState.regBB = (localCipherState.regJ | localCipherState.regBB);
        localCipherState.regBB = (localCipherState.regAI ^ localCipherState.regBB);
        localCipherState.regBB = (localCipherState.regAl & localCipherState.regBB);
        // An is read before it is written; spread by B and mixed with AT it goes into Ai, which
        // then masks most steps of the group that updates D, X and F.
        localCipherState.regAn = (localCipherState.regB | localCipherState.regAn);
        localCipherState.regAn = (localCipherState.regAT ^ localCipherState.regAn);
        localCipherState.regAi = (localCipherState.regAn ^ localCipherState.regAi);
        // An is reset to UpperM | Ai and is not read again in this method.
        localCipherState.regAn = (localCipherState.regUpperM | localCipherState.regAi);
        localCipherState.regBy = (localCipherState.regAi & ~localCipherState.regBy);
        localCipherState.regBy = (localCipherState.regAx ^ localCipherState.regBy);
        // At, still UpperC | UpperK with Bl XORed in, is masked by Ai, mixed with Be and spread by
        // Aa; AO joins it before D is updated.
        localCipherState.regAt = (localCipherState.regAi & localCipherState.regAt);
        localCipherState.regAt = (localCipherState.regBe ^ localCipherState.regAt);
        localCipherState.regAt = (localCipherState.regAt | localCipherState.regAa);
        // W | (Ai & ~W) equals W | Ai, the same value Ch gets a few steps on: W = 1100 and Ai =
        // 1010 give Ai & ~W = 0010 and 1110.
        localCipherState.regBe = (localCipherState.regAi & ~localCipherState.regW);
        localCipherState.regAx = (localCipherState.regW | localCipherState.regBe);
        localCipherState.regAQ = (localCipherState.regAi & ~localCipherState.regAQ);
        localCipherState.regAQ = (localCipherState.regBE ^ localCipherState.regAQ);
        // Bl, still UpperC | Cg, becomes Aa | (Ch ^ (Ai & ~Bl)); it later takes Ah and R.
        localCipherState.regBl = (localCipherState.regAi & ~localCipherState.regBl);
        localCipherState.regBl = (localCipherState.regCh ^ localCipherState.regBl);
        localCipherState.regBl = (localCipherState.regAa | localCipherState.regBl);
        localCipherState.regCh = (localCipherState.regW | localCipherState.regAi);
        // AO, still its Bl and Cg value, is masked by Ai, mixed with Bv and passes through At into
        // D. D is assigned only here in this method, so reads of D before this see the prior value
        // and the reads in the Af group near the end see this one.
        localCipherState.regAO = (localCipherState.regAi & localCipherState.regAO);
        localCipherState.regAO = (localCipherState.regBv ^ localCipherState.regAO);
        localCipherState.regAt = (localCipherState.regAO ^ localCipherState.regAt);
        localCipherState.regD = (localCipherState.regAt ^ localCipherState.regD);
        // Ah is rebuilt from Ai and Bw and XORed into Bl, which then takes R.
        localCipherState.regAh = (localCipherState.regAi & ~localCipherState.regAh);
        localCipherState.regAh = (localCipherState.regBw ^ localCipherState.regAh);
        localCipherState.regBl = (localCipherState.regAh ^ localCipherState.regBl);
        localCipherState.regBl = (localCipherState.regBl ^ localCipherState.regR);
        // Ah = Ai & W, Bw = W & ~Ai, and W & ~Bw equals W & Ai, so Ah and AO hold the same value;
        // At gets UpperM & ~Bw.
        localCipherState.regAh = (localCipherState.regAi & localCipherState.regW);
        localCipherState.regBw = (localCipherState.regW & ~localCipherState.regAi);
        localCipherState.regAt = (localCipherState.regUpperM & ~localCipherState.regBw);
        localCipherState.regAO = (localCipherState.regW & ~localCipherState.regBw);
        // Au, which holds G | UpperK mixed with Ah, is masked by Ai, takes Bt, is spread by Aa and
        // takes AQ before X is updated.
        localCipherState.regAu = (localCipherState.regAi & localCipherState.regAu);
        localCipherState.regAu = (localCipherState.regBt ^ localCipherState.regAu);
        localCipherState.regAu = (localCipherState.regAa | localCipherState.regAu);
        localCipherState.regAu = (localCipherState.regAQ ^ localCipherState.regAu);
        localCipherState.regX = (localCipherState.regAu ^ localCipherState.regX);
        // Ce follows the same pattern with Bk, Aa and By and is folded into F; it is then reset to
        // Ai ^ W.
        localCipherState.regCe = (localCipherState.regAi & localCipherState.regCe);
        localCipherState.regCe = (localCipherState.regBk ^ localCipherState.regCe);
        localCipherState.regCe = (localCipherState.regCe & ~localCipherState.regAa);
        localCipherState.regCe = (localCipherState.regBy ^ localCipherState.regCe);
        localCipherState.regF = (localCipherState.regCe ^ localCipherState.regF);
        localCipherState.regCe = (localCipherState.regAi ^ localCipherState.regW);
        // Bx is read before it is written; spread by B and mixed with AC it updates K, and it is
        // then reset to R ^ (B & ~Z) and folded into Av.
        localCipherState.regBx = (localCipherState.regB | localCipherState.regBx);
        localCipherState.regBx = (localCipherState.regAC ^ localCipherState.regBx);
        localCipherState.regK = (localCipherState.regBx ^ localCipherState.regK);
        localCipherState.regBx = (localCipherState.regB & ~localCipherState.regZ);
        localCipherState.regBx = (localCipherState.regR ^ localCipherState.regBx);
        localCipherState.regAv = (localCipherState.regBx ^ localCipherState.regAv);
        // B ^ (Z | B) is Z & ~B; AC becomes J | (Ar ^ (HH & ~Bx)), with Ar still Z | (B ^ R).
        localCipherState.regBx = (localCipherState.regZ | localCipherState.regB);
        localCipherState.regBx = (localCipherState.regB ^ localCipherState.regBx);
        localCipherState.regAC = (localCipherState.regHH & ~localCipherState.regBx);
        localCipherState.regAC = (localCipherState.regAr ^ localCipherState.regAC);
        localCipherState.regAC = (localCipherState.regJ | localCipherState.regAC);
        // BH is read before it is written; spread by B and mixed with BW it updates I, which then
        // masks the chains that follow.
        localCipherState.regBH = (localCipherState.regB | localCipherState.regBH);
        localCipherState.regBH = (localCipherState.regBW ^ localCipherState.regBH);
        localCipherState.regI = (localCipherState.regBH ^ localCipherState.regI);
        // BV, Cb, Ay and Bq are masked by I, mixed with a value set earlier and combined with Ak;
        // Cf and Ci skip the Ak step. Ay takes Cf before UpperP is updated, and Cb takes Ci before
        // UpperB is updated.
        localCipherState.regBV = (localCipherState.regI & localCipherState.regBV);
        localCipherState.regBV = (localCipherState.regBm ^ localCipherState.regBV);
        localCipherState.regBV = (localCipherState.regAk & localCipherState.regBV);
        localCipherState.regCb = (localCipherState.regI & localCipherState.regCb);
        localCipherState.regCb = (localCipherState.regAB ^ localCipherState.regCb);
        localCipherState.regCb = (localCipherState.regCb | localCipherState.regAk);
        localCipherState.regAy = (localCipherState.regI & localCipherState.regAy);
        localCipherState.regAy = (localCipherState.regBJ ^ localCipherState.regAy);
        localCipherState.regAy = (localCipherState.regAk | localCipherState.regAy);
        localCipherState.regBq = (localCipherState.regI & localCipherState.regBq);
        localCipherState.regBq = (localCipherState.regAN ^ localCipherState.regBq);
        localCipherState.regBq = (localCipherState.regBq & ~localCipherState.regAk);
        localCipherState.regCf = (localCipherState.regI & localCipherState.regCf);
        localCipherState.regCf = (localCipherState.regBj ^ localCipherState.regCf);
        localCipherState.regAy = (localCipherState.regCf ^ localCipherState.regAy);
        localCipherState.regUpperP = (localCipherState.regAy ^ localCipherState.regUpperP);
        localCipherState.regCi = (localCipherState.regI & ~localCipherState.regCi);
        localCipherState.regCi = (localCipherState.regBM ^ localCipherState.regCi);
        localCipherState.regCb = (localCipherState.regCi ^ localCipherState.regCb);
        localCipherState.regUpperB = (localCipherState.regCb ^ localCipherState.regUpperB);
        // Values from the new UpperB and F: F ^ (F & ~UpperB) is F & UpperB, BM = UpperB | F, Ay =
        // F ^ UpperB and Cf = F & ~UpperB.
        localCipherState.regCb = (localCipherState.regF & ~localCipherState.regUpperB);
        localCipherState.regCb = (localCipherState.regF ^ localCipherState.regCb);
        localCipherState.regBM = (localCipherState.regUpperB | localCipherState.regF);
        localCipherState.regAy = (localCipherState.regF ^ localCipherState.regUpperB);
        localCipherState.regCf = (localCipherState.regF & ~localCipherState.regUpperB);
        localCipherState.regBV = (localCipherState.regCi ^ localCipherState.regBV);
        localCipherState.regUpperF = (localCipherState.regBV ^ localCipherState.regUpperF);
        localCipherState.regBg = (localCipherState.regI & localCipherState.regBg);
        localCipherState.regBg = (localCipherState.regBU ^ localCipherState.regBg);
        localCipherState.regBq = (localCipherState.regBg ^ localCipherState.regBq);
        localCipherState.regAG = (localCipherState.regBq ^ localCipherState.regAG);
        localCipherState.regBq = (localCipherState.regF | localCipherState.regAG);
        localCipherState.regBg = (localCipherState.regF & ~localCipherState.regAG);
        // Am is read before it is written; its B bits are cleared and BP is mixed in before it
        // updates Ag.
        localCipherState.regAm = (localCipherState.regAm & ~localCipherState.regB);
        localCipherState.regAm = (localCipherState.regBP ^ localCipherState.regAm);
        localCipherState.regAg = (localCipherState.regAm ^ localCipherState.regAg);
        // Values from the new Ag with UpperQ, UpperI and UpperY: Ag | (UpperI & ~Ag) and UpperI |
        // Ag are the same value, so Ci and Bj match, and Ag & ~(Ag & ~UpperI) is Ag & UpperI.
        localCipherState.regAm = (localCipherState.regUpperQ & localCipherState.regAg);
        localCipherState.regBP = (localCipherState.regUpperI ^ localCipherState.regAg);
        localCipherState.regBU = (localCipherState.regUpperQ & localCipherState.regBP);
        localCipherState.regBV = (localCipherState.regUpperI & ~localCipherState.regAg);
        localCipherState.regCi = (localCipherState.regAg | localCipherState.regBV);
        localCipherState.regBj = (localCipherState.regUpperI | localCipherState.regAg);
        localCipherState.regAN = (localCipherState.regAg & ~localCipherState.regUpperI);
        localCipherState.regBJ = (localCipherState.regAg & ~localCipherState.regAN);
        localCipherState.regAB = (localCipherState.regUpperY & ~localCipherState.regAN);
        // Bm = B & ~Z; BH takes it without its HH bits, spread by J and mixed with AH, and passes
        // through BD into UpperO.
        localCipherState.regBm = (localCipherState.regB & ~localCipherState.regZ);
        localCipherState.regBH = (localCipherState.regBm & ~localCipherState.regHH);
        localCipherState.regBH = (localCipherState.regJ | localCipherState.regBH);
        localCipherState.regBH = (localCipherState.regAH ^ localCipherState.regBH);
        localCipherState.regBD = (localCipherState.regBH ^ localCipherState.regBD);
        localCipherState.regUpperO = (localCipherState.regBD ^ localCipherState.regUpperO);
        // BK, still its UpperG-masked value, is masked by UpperO, mixed with BG and folded into P,
        // the second update of P in this method.
        localCipherState.regBK = (localCipherState.regUpperO & ~localCipherState.regBK);
        localCipherState.regBK = (localCipherState.regBG ^ localCipherState.regBK);
        localCipherState.regP = (localCipherState.regBK ^ localCipherState.regP);
        // With the new P, BK = P & ~X and BD = P & X split P by X, and BG = UpperF | P.
        localCipherState.regBK = (localCipherState.regP & ~localCipherState.regX);
        localCipherState.regBG = (localCipherState.regUpperF | localCipherState.regP);
        localCipherState.regBD = (localCipherState.regP & localCipherState.regX);
        // AL, Cc and AR are each masked by UpperO; AR updates UpperL for the second time, and the
        // new UpperL and F then give AR = UpperL & ~F and Bd = F | UpperL.
        localCipherState.regAL = (localCipherState.regUpperO & ~localCipherState.regAL);
        localCipherState.regAL = (localCipherState.regCc ^ localCipherState.regAL);
        localCipherState.regAL = (localCipherState.regAL ^ localCipherState.regB);
        localCipherState.regCc = (localCipherState.regAL & localCipherState.regBl);
        localCipherState.regAR = (localCipherState.regUpperO & ~localCipherState.regAR);
        localCipherState.regAR = (localCipherState.regBd ^ localCipherState.regAR);
        localCipherState.regUpperL = (localCipherState.regAR ^ localCipherState.regUpperL);
        localCipherState.regAR = (localCipherState.regUpperL & ~localCipherState.regF);
        localCipherState.regBd = (localCipherState.regF | localCipherState.regUpperL);
        // AP, masked by UpperO and mixed with Cd, updates T for the second time; AP and Cd are
        // then reset to T & ~UpperB and UpperB | T.
        localCipherState.regAP = (localCipherState.regUpperO & localCipherState.regAP);
        localCipherState.regAP = (localCipherState.regCd ^ localCipherState.regAP);
        localCipherState.regT = (localCipherState.regAP ^ localCipherState.regT);
        localCipherState.regAP = (localCipherState.regT & ~localCipherState.regUpperB);
        localCipherState.regCd = (localCipherState.regUpperB | localCipherState.regT);
        // Bm, still B & ~Z, is masked by HH, takes Bx (Z & ~B), is spread by J and takes Av; BB
        // takes it and updates UpperA.
        localCipherState.regBm = (localCipherState.regHH & localCipherState.regBm);
        localCipherState.regBm = (localCipherState.regBx ^ localCipherState.regBm);
        localCipherState.regBm = (localCipherState.regJ | localCipherState.regBm);
        localCipherState.regBm = (localCipherState.regAv ^ localCipherState.regBm);
        localCipherState.regBB = (localCipherState.regBm ^ localCipherState.regBB);
        localCipherState.regUpperA = (localCipherState.regBB ^ localCipherState.regUpperA);
        // BB and Av are rebuilt from the new UpperA with Bj, Ag and UpperQ; Bj, still UpperI | Ag,
        // takes UpperA before it joins BB.
        localCipherState.regBB = (localCipherState.regUpperA & ~localCipherState.regBj);
        localCipherState.regBB = (localCipherState.regUpperQ & localCipherState.regBB);
        localCipherState.regAv = (localCipherState.regUpperA & ~localCipherState.regAg);
        localCipherState.regAv = (localCipherState.regUpperQ | localCipherState.regAv);
        localCipherState.regBj = (localCipherState.regBj ^ localCipherState.regUpperA);
        localCipherState.regBB = (localCipherState.regBj ^ localCipherState.regBB);
        // Bx becomes UpperQ & (Ag ^ (UpperA & UpperI)); BH and AH follow from AN and BV, and BW
        // from Ci before it goes into Am.
        localCipherState.regBx = (localCipherState.regUpperA & localCipherState.regUpperI);
        localCipherState.regBx = (localCipherState.regAg ^ localCipherState.regBx);
        localCipherState.regBx = (localCipherState.regUpperQ & localCipherState.regBx);
        localCipherState.regBH = (localCipherState.regUpperA & ~localCipherState.regAN);
        localCipherState.regBH = (localCipherState.regBV ^ localCipherState.regBH);
        localCipherState.regAH = (localCipherState.regUpperQ & localCipherState.regBH);
        localCipherState.regAH = (localCipherState.regBJ ^ localCipherState.regAH);
        localCipherState.regBW = (localCipherState.regUpperA & localCipherState.regCi);
        localCipherState.regBW = (localCipherState.regUpperI ^ localCipherState.regBW);
        localCipherState.regAm = (localCipherState.regBW ^ localCipherState.regAm);
        localCipherState.regAm = (localCipherState.regUpperY & localCipherState.regAm);
        // BW = BF | UpperA; Ar and BW both take C | BW, and XORing UpperA back clears its bits,
        // leaving (C | BF) & ~UpperA in BW.
        localCipherState.regBW = (localCipherState.regBF | localCipherState.regUpperA);
        localCipherState.regAr = (localCipherState.regC | localCipherState.regBW);
        localCipherState.regBW = (localCipherState.regC | localCipherState.regBW);
        localCipherState.regBW = (localCipherState.regUpperA ^ localCipherState.regBW);
        // BP ^ (UpperA & ~UpperI) is split by UpperQ: Bk gets the part inside UpperQ and By keeps
        // the part outside.
        localCipherState.regBy = (localCipherState.regUpperA & ~localCipherState.regUpperI);
        localCipherState.regBy = (localCipherState.regBP ^ localCipherState.regBy);
        localCipherState.regBk = (localCipherState.regUpperQ & localCipherState.regBy);
        localCipherState.regBy = (localCipherState.regBy & ~localCipherState.regUpperQ);
        // Au is reset to Ag ^ (UpperA & ~BJ) for the Bj step further on.
        localCipherState.regAu = (localCipherState.regUpperA & ~localCipherState.regBJ);
        localCipherState.regAu = (localCipherState.regAg ^ localCipherState.regAu);
        // AQ = UpperA & BF; Bt takes Bo, still C & ~BF, and loses its Bb bits, and Bv = AQ & ~C.
        localCipherState.regAQ = (localCipherState.regUpperA & localCipherState.regBF);
        localCipherState.regBt = (localCipherState.regAQ & ~localCipherState.regUpperI);
        localCipherState.regBt = (localCipherState.regBo ^ localCipherState.regBt);
        localCipherState.regBt = (localCipherState.regBt & ~localCipherState.regBb);
        localCipherState.regBv = (localCipherState.regAQ & ~localCipherState.regC);
        // BE becomes Bb | (AQ ^ ((AQ ^ C) | UpperI)) and is later masked by K.
        localCipherState.regBE = (localCipherState.regAQ ^ localCipherState.regC);
        localCipherState.regBE = (localCipherState.regBE | localCipherState.regUpperI);
        localCipherState.regBE = (localCipherState.regAQ ^ localCipherState.regBE);
        localCipherState.regBE = (localCipherState.regBb | localCipherState.regBE);
        // In AT = BH ^ ((AN ^ (UpperA & ~AN)) & ~UpperQ), the inner XOR is AN | UpperA; AB takes
        // the result.
        localCipherState.regAT = (localCipherState.regUpperA & ~localCipherState.regAN);
        localCipherState.regAT = (localCipherState.regAN ^ localCipherState.regAT);
        localCipherState.regAT = (localCipherState.regAT & ~localCipherState.regUpperQ);
        localCipherState.regAT = (localCipherState.regBH ^ localCipherState.regAT);
        localCipherState.regAB = (localCipherState.regAT ^ localCipherState.regAB);
        // AT is reset to BF ^ UpperA, and Ar, still C | BF | UpperA, takes it; BH uses Ar before
        // Ar is narrowed to UpperI & ~Ar.
        localCipherState.regAT = (localCipherState.regBF ^ localCipherState.regUpperA);
        localCipherState.regAr = (localCipherState.regAT ^ localCipherState.regAr);
        localCipherState.regBH = (localCipherState.regUpperI & localCipherState.regAr);
        localCipherState.regBH = (localCipherState.regBb | localCipherState.regBH);
        localCipherState.regAr = (localCipherState.regUpperI & ~localCipherState.regAr);
        // C | AT feeds UpperW, which goes into BE; BE is then masked by K and AI loses its UpperI
        // bits.
        localCipherState.regAI = (localCipherState.regC | localCipherState.regAT);
        localCipherState.regUpperW = (localCipherState.regAI | localCipherState.regUpperI);
        localCipherState.regUpperW = (localCipherState.regBW ^ localCipherState.regUpperW);
        localCipherState.regBE = (localCipherState.regUpperW ^ localCipherState.regBE);
        localCipherState.regBE = (localCipherState.regK & localCipherState.regBE);
        localCipherState.regAI = (localCipherState.regAI & ~localCipherState.regUpperI);
        // UpperW is reused: UpperA & ~BF goes into AS and BW, then UpperA & ~UpperW gives UpperA &
        // BF, which equals AQ, so (C | that) ^ AQ leaves C & ~AQ: C = 1100 and AQ = 1010 give 1110
        // ^ 1010 = 0100. UpperI then masks it and AT is XORed in.
        localCipherState.regUpperW = (localCipherState.regUpperA & ~localCipherState.regBF);
        localCipherState.regAS = (localCipherState.regUpperW ^ localCipherState.regAS);
        localCipherState.regAS = (localCipherState.regAS & ~localCipherState.regBb);
        localCipherState.regBW = (localCipherState.regUpperW ^ localCipherState.regC);
        localCipherState.regUpperW = (localCipherState.regUpperA & ~localCipherState.regUpperW);
        localCipherState.regUpperW = (localCipherState.regC | localCipherState.regUpperW);
        localCipherState.regUpperW = (localCipherState.regAQ ^ localCipherState.regUpperW);
        localCipherState.regUpperW = (localCipherState.regUpperI & ~localCipherState.regUpperW);
        localCipherState.regUpperW = (localCipherState.regAT ^ localCipherState.regUpperW);
        // In N = Bj ^ (UpperQ & ~(AN ^ (UpperA & AN))), the inner XOR is AN & ~UpperA; Am takes N.
        localCipherState.regN = (localCipherState.regUpperA & localCipherState.regAN);
        localCipherState.regN = (localCipherState.regAN ^ localCipherState.regN);
        localCipherState.regN = (localCipherState.regUpperQ & ~localCipherState.regN);
        localCipherState.regN = (localCipherState.regBj ^ localCipherState.regN);
        localCipherState.regAm = (localCipherState.regN ^ localCipherState.regAm);
        // N is reset to Ag ^ (UpperA & ~UpperI) and is read by the By and Bj steps, both masked by
        // UpperY.
        localCipherState.regN = (localCipherState.regUpperA & ~localCipherState.regUpperI);
        localCipherState.regN = (localCipherState.regAg ^ localCipherState.regN);
        localCipherState.regBy = (localCipherState.regN ^ localCipherState.regBy);
        localCipherState.regBy = (localCipherState.regUpperY & ~localCipherState.regBy);
        localCipherState.regBj = (localCipherState.regUpperQ & ~localCipherState.regN);
        localCipherState.regBj = (localCipherState.regAu ^ localCipherState.regBj);
        localCipherState.regBj = (localCipherState.regUpperY & localCipherState.regBj);
        // BP ^ (UpperA & ~BP) is BP | UpperA; BU takes it and goes through UpperY, AH and E, while
        // Au is narrowed to UpperQ & ~Au for a later step.
        localCipherState.regAu = (localCipherState.regUpperA & ~localCipherState.regBP);
        localCipherState.regAu = (localCipherState.regBP ^ localCipherState.regAu);
        localCipherState.regBU = (localCipherState.regAu ^ localCipherState.regBU);
        localCipherState.regBU = (localCipherState.regUpperY & ~localCipherState.regBU);
        localCipherState.regBU = (localCipherState.regAH ^ localCipherState.regBU);
        localCipherState.regBU = (localCipherState.regE | localCipherState.regBU);
        localCipherState.regAu = (localCipherState.regUpperQ & ~localCipherState.regAu);
        // AH is rebuilt from UpperA, BV, BP, UpperQ and N and joins Bj; BU then takes Bj and
        // updates H for the second time in this method. BG, still UpperF | P, is masked by the new
        // H.
        localCipherState.regAH = (localCipherState.regUpperA & ~localCipherState.regBV);
        localCipherState.regAH = (localCipherState.regBP ^ localCipherState.regAH);
        localCipherState.regAH = (localCipherState.regUpperQ | localCipherState.regAH);
        localCipherState.regAH = (localCipherState.regN ^ localCipherState.regAH);
        localCipherState.regBj = (localCipherState.regAH ^ localCipherState.regBj);
        localCipherState.regBU = (localCipherState.regBj ^ localCipherState.regBU);
        localCipherState.regH = (localCipherState.regBU ^ localCipherState.regH);
        localCipherState.regBG = (localCipherState.regH & localCipherState.regBG);
        // BU = BJ ^ (UpperA & ~UpperI), and BU ^ (UpperQ & ~BU) is BU | UpperQ.
        localCipherState.regBU = (localCipherState.regUpperA & ~localCipherState.regUpperI);
        localCipherState.regBU = (localCipherState.regBJ ^ localCipherState.regBU);
        localCipherState.regBJ = (localCipherState.regUpperQ & ~localCipherState.regBU);
        localCipherState.regBJ = (localCipherState.regBU ^ localCipherState.regBJ);
        // BU is reset to BP ^ (UpperA & Ag); BP is rebuilt from it through UpperQ, UpperI, UpperY,
        // Bx and E, and Av and By join it before V is updated.
        localCipherState.regBU = (localCipherState.regUpperA & localCipherState.regAg);
        localCipherState.regBU = (localCipherState.regBP ^ localCipherState.regBU);
        localCipherState.regBP = (localCipherState.regUpperQ & localCipherState.regBU);
        localCipherState.regBP = (localCipherState.regUpperI ^ localCipherState.regBP);
        localCipherState.regBP = (localCipherState.regUpperY & localCipherState.regBP);
        localCipherState.regBP = (localCipherState.regBx ^ localCipherState.regBP);
        localCipherState.regBP = (localCipherState.regE | localCipherState.regBP);
        localCipherState.regAv = (localCipherState.regBU ^ localCipherState.regAv);
        localCipherState.regBy = (localCipherState.regAv ^ localCipherState.regBy);
        localCipherState.regBP = (localCipherState.regBy ^ localCipherState.regBP);
        localCipherState.regV = (localCipherState.regBP ^ localCipherState.regV);
        // From the new V and UpperL: BP = UpperL & ~V, and UpperL & ~BP is UpperL & V. Bd, still F
        // | UpperL, takes BP, loses its AG bits and takes V.
        localCipherState.regBP = (localCipherState.regUpperL & ~localCipherState.regV);
        localCipherState.regBy = (localCipherState.regUpperL & ~localCipherState.regBP);
        localCipherState.regBd = (localCipherState.regBP ^ localCipherState.regBd);
        localCipherState.regBd = (localCipherState.regBd & ~localCipherState.regAG);
        localCipherState.regBd = (localCipherState.regV ^ localCipherState.regBd);
        // Av, BU and Bx are built from F and BP; Bj = V & ~UpperL then feeds AH, N and By.
        localCipherState.regAv = (localCipherState.regF | localCipherState.regBP);
        localCipherState.regAv = (localCipherState.regUpperL ^ localCipherState.regAv);
        localCipherState.regAv = (localCipherState.regAG | localCipherState.regAv);
        localCipherState.regBU = (localCipherState.regF | localCipherState.regBP);
        localCipherState.regBx = (localCipherState.regBP & ~localCipherState.regF);
        localCipherState.regBj = (localCipherState.regV & ~localCipherState.regUpperL);
        localCipherState.regAH = (localCipherState.regF | localCipherState.regBj);
        localCipherState.regN = (localCipherState.regF | localCipherState.regBj);
        localCipherState.regN = (localCipherState.regBy ^ localCipherState.regN);
        // UpperL | Bj is UpperL | V; By joins AH before it is narrowed to V ^ (By & ~F).
        localCipherState.regBy = (localCipherState.regUpperL | localCipherState.regBj);
        localCipherState.regAH = (localCipherState.regBy ^ localCipherState.regAH);
        localCipherState.regAH = (localCipherState.regAG | localCipherState.regAH);
        localCipherState.regBy = (localCipherState.regBy & ~localCipherState.regF);
        localCipherState.regBy = (localCipherState.regV ^ localCipherState.regBy);
        localCipherState.regAH = (localCipherState.regBy ^ localCipherState.regAH);
        // Bj loses its F bits, takes BP and goes into Bg; it is then reset to UpperL | V and XORed
        // into AR, still UpperL & ~F.
        localCipherState.regBj = (localCipherState.regBj & ~localCipherState.regF);
        localCipherState.regBj = (localCipherState.regBP ^ localCipherState.regBj);
        localCipherState.regBg = (localCipherState.regBj ^ localCipherState.regBg);
        localCipherState.regBj = (localCipherState.regUpperL | localCipherState.regV);
        localCipherState.regAR = (localCipherState.regBj ^ localCipherState.regAR);
        // Bj = V ^ (AG & ~AR) uses the AR just updated, and Av takes that AR before AR is reset to
        // V ^ F.
        localCipherState.regBj = (localCipherState.regAG & ~localCipherState.regAR);
        localCipherState.regBj = (localCipherState.regV ^ localCipherState.regBj);
        localCipherState.regAv = (localCipherState.regAR ^ localCipherState.regAv);
        // BP and AR both spread V ^ F by AG, then take Bx and N; N is reset to V ^ UpperL only
        // after AR has read it.
        localCipherState.regAR = (localCipherState.regV ^ localCipherState.regF);
        localCipherState.regBP = (localCipherState.regAR | localCipherState.regAG);
        localCipherState.regBP = (localCipherState.regBx ^ localCipherState.regBP);
        localCipherState.regAR = (localCipherState.regAR | localCipherState.regAG);
        localCipherState.regAR = (localCipherState.regN ^ localCipherState.regAR);
        // N goes into BU, still F | BP, and BU goes into Bq, which holds F | AG.
        localCipherState.regN = (localCipherState.regV ^ localCipherState.regUpperL);
        localCipherState.regBU = (localCipherState.regN ^ localCipherState.regBU);
        localCipherState.regBq = (localCipherState.regBU ^ localCipherState.regBq);
        // BU = UpperA & Ci, with Ci still Ag | UpperI; Au, still UpperQ & ~(BP | UpperA), takes
        // it, and after UpperY, BB, E and AB it updates Af for the second time.
        localCipherState.regBU = (localCipherState.regUpperA & localCipherState.regCi);
        localCipherState.regAu = (localCipherState.regBU ^ localCipherState.regAu);
        localCipherState.regAu = (localCipherState.regUpperY & localCipherState.regAu);
        localCipherState.regAu = (localCipherState.regBB ^ localCipherState.regAu);
        localCipherState.regAu = (localCipherState.regAu & ~localCipherState.regE);
        localCipherState.regAu = (localCipherState.regAB ^ localCipherState.regAu);
        localCipherState.regAf = (localCipherState.regAu ^ localCipherState.regAf);
        // Values from the new Af with UpperP and D: Au and AB both get Af & ~UpperP, BB, BU and By
        // all get Af & UpperP, N = Af & D, and Bx = D & (UpperP ^ Af). D here is the value set in
        // the Ai group.
        localCipherState.regAu = (localCipherState.regAf & ~localCipherState.regUpperP);
        localCipherState.regAB = (localCipherState.regAf & ~localCipherState.regUpperP);
        localCipherState.regBB = (localCipherState.regAf & localCipherState.regUpperP);
        localCipherState.regBU = (localCipherState.regAf & localCipherState.regUpperP);
        localCipherState.regN = (localCipherState.regAf & localCipherState.regD);
        localCipherState.regBx = (localCipherState.regUpperP ^ localCipherState.regAf);
        localCipherState.regBx = (localCipherState.regD & localCipherState.regBx);
        localCipherState.regBy = (localCipherState.regAf & localCipherState.regUpperP);
        // Ci, still Ag | UpperI, is masked by UpperA and mixed with BV, still UpperI & ~Ag; Bk
        // takes it and, through UpperY, BJ, E and Am, updates UpperV.
        localCipherState.regCi = (localCipherState.regUpperA & localCipherState.regCi);
        localCipherState.regCi = (localCipherState.regBV ^ localCipherState.regCi);
        localCipherState.regBk = (localCipherState.regCi ^ localCipherState.regBk);
        localCipherState.regBk = (localCipherState.regUpperY & ~localCipherState.regBk);
        localCipherState.regBk = (localCipherState.regBJ ^ localCipherState.regBk);
        localCipherState.regBk = (localCipherState.regBk & ~localCipherState.regE);
        localCipherState.regBk = (localCipherState.regAm ^ localCipherState.regBk);
        localCipherState.regUpperV = (localCipherState.regBk ^ localCipherState.regUpperV);
        // With Bk = BF & ~UpperA, Bk | UpperA is BF | UpperA; BJ = BF ^ (Am & ~C) goes into AI,
        // then BH and BE, and BE finally takes Z.
        localCipherState.regBk = (localCipherState.regBF & ~localCipherState.regUpperA);
        localCipherState.regAm = (localCipherState.regBk | localCipherState.regUpperA);
        localCipherState.regBJ = (localCipherState.regAm & ~localCipherState.regC);
        localCipherState.regBJ = (localCipherState.regBF ^ localCipherState.regBJ);
        localCipherState.regAI = (localCipherState.regBJ ^ localCipherState.regAI);
        localCipherState.regBH = (localCipherState.regAI ^ localCipherState.regBH);
        localCipherState.regBE = (localCipherState.regBH ^ localCipherState.regBE);
        localCipherState.regBE = (localCipherState.regBE ^ localCipherState.regZ);
        // From BE and Bl: BH and Ci both get Bl | BE, and AI and BV both get BE & ~Bl.
        localCipherState.regBH = (localCipherState.regBl | localCipherState.regBE);
        localCipherState.regAI = (localCipherState.regBE & ~localCipherState.regBl);
        localCipherState.regCi = (localCipherState.regBl | localCipherState.regBE);
        localCipherState.regBV = (localCipherState.regBE & ~localCipherState.regBl);
        // Ar, still UpperI & ~Ar, takes BJ; Am loses its C and UpperI bits, takes Bv, and keeps
        // only the K bits outside the result.
        localCipherState.regAr = (localCipherState.regBJ ^ localCipherState.regAr);
        localCipherState.regAm = (localCipherState.regAm & ~localCipherState.regC);
        localCipherState.regAm = (localCipherState.regAm & ~localCipherState.regUpperI);
        localCipherState.regAm = (localCipherState.regBv ^ localCipherState.regAm);
        localCipherState.regAm = (localCipherState.regK & ~localCipherState.regAm);
        // BL, still BF & ~C, takes Bk, is spread by UpperI, mixed with C and spread by Bb.
        localCipherState.regBL = (localCipherState.regBk ^ localCipherState.regBL);
        localCipherState.regBL = (localCipherState.regBL | localCipherState.regUpperI);
        localCipherState.regBL = (localCipherState.regC ^ localCipherState.regBL);
        localCipherState.regBL = (localCipherState.regBb | localCipherState.regBL);
        // Bv = BF ^ (C | Bk) feeds AN through UpperI, BW, Bb and UpperW, then loses its UpperI
        // bits, takes AT and is XORed into BL.
        localCipherState.regBv = (localCipherState.regC | localCipherState.regBk);
        localCipherState.regBv = (localCipherState.regBF ^ localCipherState.regBv);
        localCipherState.regAN = (localCipherState.regUpperI & localCipherState.regBv);
        localCipherState.regAN = (localCipherState.regBW ^ localCipherState.regAN);
        localCipherState.regAN = (localCipherState.regAN & ~localCipherState.regBb);
        localCipherState.regAN = (localCipherState.regUpperW ^ localCipherState.regAN);
        localCipherState.regBv = (localCipherState.regBv & ~localCipherState.regUpperI);
        localCipherState.regBv = (localCipherState.regAT ^ localCipherState.regBv);
        localCipherState.regBL = (localCipherState.regBv ^ localCipherState.regBL);
        // Bk ^ (Bk & ~C) leaves Bk & C; masked by UpperI and mixed with Bo, still C & ~BF, it
        // joins Bt.
        localCipherState.regBv = (localCipherState.regBk & ~localCipherState.regC);
        localCipherState.regBv = (localCipherState.regBk ^ localCipherState.regBv);
        localCipherState.regBv = (localCipherState.regUpperI & localCipherState.regBv);
        localCipherState.regBv = (localCipherState.regBo ^ localCipherState.regBv);
        // Bt takes Bv, keeps only the K bits outside the result, takes AN and updates UpperN.
        localCipherState.regBt = (localCipherState.regBv ^ localCipherState.regBt);
        localCipherState.regBt = (localCipherState.regK & ~localCipherState.regBt);
        localCipherState.regBt = (localCipherState.regAN ^ localCipherState.regBt);
        localCipherState.regUpperN = (localCipherState.regBt ^ localCipherState.regUpperN);
        // Values from the new UpperN and UpperF: Bt and Bv both get UpperN & ~UpperF, Bo and
        // UpperW both get UpperN & UpperF, and AN = UpperF ^ UpperN. No later step reads these, so
        // they stay in the state for whatever reads it next.
        localCipherState.regBt = (localCipherState.regUpperN & ~localCipherState.regUpperF);
        localCipherState.regAN = (localCipherState.regUpperF ^ localCipherState.regUpperN);
        localCipherState.regBv = (localCipherState.regUpperN & ~localCipherState.regUpperF);
        localCipherState.regBo = (localCipherState.regUpperN & localCipherState.regUpperF);
        localCipherState.regUpperW = (localCipherState.regUpperN & localCipherState.regUpperF);
        // Ap becomes AT ^ (C | Bk), with AT still BF ^ UpperA and Bk still BF & ~UpperA; this is
        // the last write of the call.
        localCipherState.regAp = (localCipherState.regC | localCipherState.regBk);
        localCipherState.regAp = (localCipherState.regAT ^ localCipherState.regAp);
    }
}
