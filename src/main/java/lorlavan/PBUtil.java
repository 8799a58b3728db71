/*
 * Combinatorics Machine uses to rate prizes: factorials as BigInteger, binomial coefficients, and
 * the odds and probability of matching a number of drawn balls.
 */
package lorlavan;

import java.math.BigInteger;

public class PBUtil {
	
	//utility methods for calculations
	public static BigInteger fact(int n) {
		BigInteger fact = BigInteger.ONE;
		for (int i=1; i<=n; i++) {
			fact = fact.multiply(BigInteger.valueOf(i));
		}
		return fact;
	}
	
	/**
	 * The first argument is the subset size and the second the pool: combinations(2, 64) = 64! /
	 * (2! · 62!) = 2016.
	 */
	public static BigInteger combinations(int n, int m) {
		BigInteger bigM = fact(m);
		BigInteger bigN = fact(n);
		BigInteger bigMminusN = fact(m-n);
		return bigM.divide(bigN.multiply(bigMminusN));
	}
	
	/**
	 * Divides C(total, expected) by the ways to get exactly matches, truncating: odds(26, 1, 1) =
	 * 26 / (1 × 1) = 26.
	 */
	public static BigInteger odds(int total, int expected, int matches) {
		BigInteger comb1=combinations(matches,expected);
		BigInteger comb2=combinations(expected-matches,total-expected);
		BigInteger comb3=combinations(expected,total);
		return comb3.divide(comb1.multiply(comb2));
	}
	
	public static double probability(int total,int expected, int matches) {
		double comb1=combinations(matches,expected).doubleValue();
		double comb2=combinations(expected-matches,total-expected).doubleValue();
		double comb3=combinations(expected,total).doubleValue();
		return (comb1*comb2)/comb3;
	}

}
