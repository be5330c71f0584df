/*
 * Computes the two-dimensional 8×8 forward DCT as two passes of a one-dimensional 8-point
 * transform, first along each row and then down each column, using the cosine constants inherited
 * from DCT. The input is copied into a new array first, so the caller's block is left unchanged
 * and the result comes back as a separate array.
 */
package com.lornetra.freeway.util.dct;

/**
 * Forward DCT transform
 *
 */
public class FDCT implements DCT
{
    /**
     * Forward transform 8*8 DCT block.
     * 
     * @param blk
     *            a 8*8 DCT block
     * @return transform result of the 8*8 DCT block
     */
    public static double[][] fDctTransform(double[][] blk)
    {
        /*
         * Perform 1-D 8-point DCT on each row.
         */
        double[][] temp = new double[8][8];
        // The copy is needed because both passes overwrite values in place. blk must be at least
        // 8×8, or an ArrayIndexOutOfBoundsException is thrown; any extra rows or columns are
        // ignored.
        for (int i = 0; i < 8; i++)
        {
            for (int j = 0; j < 8; j++)
                temp[i][j] = blk[i][j];
        }
        for (int row = 0; row <= 7; row++)
        {
            // Butterfly step: sums of mirrored pairs feed outputs 0, 2, 4 and 6, and differences
            // feed outputs 1, 3, 5 and 7.
            double tmp0 = temp[row][0] + temp[row][7];
            double tmp1 = temp[row][1] + temp[row][6];
            double tmp2 = temp[row][2] + temp[row][5];
            double tmp3 = temp[row][3] + temp[row][4];
            double xEven0 = tmp0 + tmp3;
            double xEven1 = tmp1 + tmp2;
            double tmp4 = temp[row][0] - temp[row][7];
            double tmp5 = temp[row][1] - temp[row][6];
            double tmp6 = temp[row][2] - temp[row][5];
            double tmp7 = temp[row][3] - temp[row][4];
            double xOdd0 = tmp0 - tmp3;
            double xOdd1 = tmp1 - tmp2;
            // Every output is halved. For example, a flat row of 128s has a sum of 1024, giving
            // 0.7071×1024×0.5 ≈ 362 at index 0 and 0 at every other index.
            temp[row][0] = C4 * (xEven0 + xEven1) * 0.5;
            temp[row][1] = (C1 * tmp4 + C3 * tmp5 + C5 * tmp6 + C7 * tmp7) * 0.5;
            temp[row][2] = (C2 * xOdd0 + C6 * xOdd1) * 0.5;
            temp[row][3] = (C3 * tmp4 - C7 * tmp5 - C1 * tmp6 - C5 * tmp7) * 0.5;
            temp[row][4] = C4 * (xEven0 - xEven1) * 0.5;
            temp[row][5] = (C5 * tmp4 - C1 * tmp5 + C7 * tmp6 + C3 * tmp7) * 0.5;
            temp[row][6] = (C6 * xOdd0 - C2 * xOdd1) * 0.5;
            temp[row][7] = (C7 * tmp4 - C5 * tmp5 + C3 * tmp6 - C1 * tmp7) * 0.5;
        }
        /*
         * Perform 1-D 8-point DCT on each column.
         */
        for (int col = 0; col <= 7; col++)
        {
            // The same butterfly is run down each column, over the results of the row pass.
            double tmp0 = temp[0][col] + temp[7][col];
            double tmp1 = temp[1][col] + temp[6][col];
            double tmp2 = temp[2][col] + temp[5][col];
            double tmp3 = temp[3][col] + temp[4][col];
            double xEven0 = tmp0 + tmp3;
            double xEven1 = tmp1 + tmp2;
            double tmp4 = temp[0][col] - temp[7][col];
            double tmp5 = temp[1][col] - temp[6][col];
            double tmp6 = temp[2][col] - temp[5][col];
            double tmp7 = temp[3][col] - temp[4][col];
            double xOdd0 = tmp0 - tmp3;
            double xOdd1 = tmp1 - tmp2;
            // The second halving makes [0][0] equal to the block sum divided by 8. A block of all
            // 128s (sum 8192) gives 1024 there and 0 for every other coefficient.
            temp[0][col] = C4 * (xEven0 + xEven1) * 0.5;
            temp[1][col] = (C1 * tmp4 + C3 * tmp5 + C5 * tmp6 + C7 * tmp7) * 0.5;
            temp[2][col] = (C2 * xOdd0 + C6 * xOdd1) * 0.5;
            temp[3][col] = (C3 * tmp4 - C7 * tmp5 - C1 * tmp6 - C5 * tmp7) * 0.5;
            temp[4][col] = C4 * (xEven0 - xEven1) * 0.5;
            temp[5][col] = (C5 * tmp4 - C1 * tmp5 + C7 * tmp6 + C3 * tmp7) * 0.5;
            temp[6][col] = (C6 * xOdd0 - C2 * xOdd1) * 0.5;
            temp[7][col] = (C7 * tmp4 - C5 * tmp5 + C3 * tmp6 - C1 * tmp7) * 0.5;
        }

        return temp;
    }
}
