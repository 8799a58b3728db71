/*
 * Checks the odds helpers against known values, such as 11238513 ways to choose 5 balls from 69.
 */
package lorlavan;

import java.math.BigInteger;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

//testing odds arithmetic
class TestPBUtil {

	@Test
	void testOdds() {
		// Two items from five can be picked in 10 ways.
		Assertions.assertEquals(BigInteger.valueOf(10), PBUtil.combinations(2, 5));
		Assertions.assertEquals(BigInteger.valueOf(11238513), PBUtil.odds(69, 5, 5));
		Assertions.assertEquals(1.0 / 26, PBUtil.probability(26, 1, 1), 1e-12);
	}

}
