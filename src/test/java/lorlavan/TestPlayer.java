/*
 * Checks that each ticket costs two credits and that a purchase the balance cannot cover throws
 * without charging.
 */
package lorlavan;

import java.util.List;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

//testing player
class TestPlayer {

	@Test
	void testBuyTickets() throws LackDepositException {
		Player player = new Player("Jerry", 7);
		player.addTicket(new Ticket(true, true));
		Assertions.assertEquals(5, player.getCredits());
		// Three tickets would need 6 credits, but only 5 remain.
		Assertions.assertThrows(LackDepositException.class,
				() -> player.setTickets(List.of(new Ticket(), new Ticket(), new Ticket())));
		// Two tickets cost 4, so 5 credits drop to 1.
		player.setTickets(List.of(new Ticket(), new Ticket()));
		Assertions.assertEquals(1, player.getCredits());
		Assertions.assertThrows(LackDepositException.class, () -> player.addTicket(new Ticket()));
		Assertions.assertEquals(1, player.getCredits());
	}

}
