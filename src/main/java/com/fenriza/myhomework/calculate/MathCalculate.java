package com.fenriza.myhomework.calculate;

import java.util.Random;

/**
 * Makes the numbers of one arithmetic problem. For subtraction, division and multiplication the
 * operands to show are left in Q and H.
 */
public class MathCalculate {
    public long Q;
    public long H;
    private final Random random = new Random();

    /** A random whole number from 0 to n - 1. */
    public int getRandom(int n) {
        return random.nextInt(n);
    }

    /** Addition. */
    public long add(long a, long b) {
        return a + b;
    }

    /** Subtraction, larger minus smaller, so the answer is never negative. */
    public long subtract(long a, long b) {
        Q = Math.max(a, b);
        H = Math.min(a, b);
        return Q - H;
    }

    /** Division: the larger operand rounded down to a multiple of the smaller, so it is exact. */
    public long divide(long a, long b) {
        H = Math.min(a, b);
        Q = Math.max(a, b) / H * H;
        return Q / H;
    }

    /** Multiplication. */
    public long multiply(long a, long b) {
        Q = a;
        H = b;
        return a * b;
    }
}
