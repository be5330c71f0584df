/*
 * Shares the cosine constants of the 8-point DCT with its implementers. Ck is cos(kπ/16), so C4 is
 * cos(π/4), about 0.7071.
 */
package com.lornetra.freeway.util.dct;

/**
 * DCT transform.
 *
 */
public interface DCT
{
    static final double C1 = 0.980785280;
    static final double C2 = 0.923879532;
    static final double C3 = 0.831469612;
    static final double C4 = 0.707106781;
    static final double C5 = 0.555570233;
    static final double C6 = 0.382683432;
    static final double C7 = 0.195090322;
}
