/*
 * JUnit tests driving Machine end to end: buying tickets against a credit balance, registering
 * them, drawing, and checking that winners, prizes and odds match the draw.
 */
package lorlavan;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

//testing machine
class TestMachine {
	Player player;
	Machine machine;

	@Test
	void testRegisterTicket() throws InvalidTicketException, LackDepositException {
		// 40 credits pay for the ticket, leaving 38; John's 1 credit is below the 2 a ticket
		// costs, so addTicket throws.
		machine = new Machine();
		player = new Player("Jerry", 40);
		Ticket ticket = new Ticket(true, true);
		player.addTicket(ticket);
		Assertions.assertTrue(machine.registerTicket(player));
		Throwable ex = null;
		player = new Player("John", 1);
		try {
			player.addTicket(ticket);
		} catch (Throwable e) {
			ex = e;
		}
		Assertions.assertTrue(ex instanceof LackDepositException);

	}

	@Test
	void testDraw() throws InvalidTicketException, LackDepositException {
		machine = new Machine();
		// Each of 1000 players holds one quick-pick ticket. About 1000/26 ≈ 38 are expected to
		// match the red ball, so more than two winners is expected, but the outcome rests on the
		// random draw.
		Player players[] = new Player[1000];
		for (int i = 0; i < players.length; i++) {
			Ticket ticket = new Ticket(true, true);
			players[i] = new Player("testName", 40);
			players[i].addTicket(ticket);
			machine.registerTicket(players[i]);
		}
		Map<Player, List<Ticket>> playersList = machine.draw();
		Assertions.assertTrue(playersList.size() > 2);
	}

	@Test
	void testRegisterRefusesDuplicateBall() throws InvalidTicketException, LackDepositException {
		machine = new Machine();
		// 10 credits cover the three tickets here (4 left) and the fourth after the draw.
		player = new Player("Fay", 10);
		// tickets from the caller's own lists register and draw
		player.addTicket(new Ticket(List.of(10, 20, 30, 40, 50), List.of(7)));
		player.addTicket(new Ticket(Arrays.asList(11, 21, 31, 41, 51), true));
		player.addTicket(new Ticket(true, Arrays.asList(8)));
		Assertions.assertTrue(machine.registerTicket(player));
		Assertions.assertNotNull(machine.draw());
		// The draw emptied the player's tickets, so only this ticket is checked; its repeated 2
		// makes registerTicket throw.
		player.addTicket(new Ticket(List.of(1, 2, 2, 3, 4), List.of(5)));
		Assertions.assertThrows(InvalidTicketException.class, () -> machine.registerTicket(player));
	}

	@Test
	void testDrawPaysOneRedBall() throws InvalidTicketException, LackDepositException {
		machine = new Machine();
		// 52 credits buy 26 tickets at 2 each. The white lists are empty and the red balls cover
		// 1–26, so exactly one ticket matches the drawn red ball and earns 4, leaving 4 credits.
		player = new Player("Ann", 52);
		for (int r = 1; r <= 26; r++) {
			player.addTicket(new Ticket(false, List.of(r)));
		}
		machine.registerTicket(player);
		// The map holds copies, so these tickets remain after draw clears the player's list.
		List<Ticket> tickets = machine.draw().get(player);
		Assertions.assertEquals(26, tickets.size());
		int wins = 0;
		Ticket winner = null;
		for (Ticket ticket : tickets) {
			if (ticket.getWinningPrize() > 0) {
				wins++;
				winner = ticket;
				Assertions.assertEquals(4, ticket.getWinningPrize());
				Assertions.assertEquals(BigInteger.valueOf(26), ticket.getWinOdds());
				Assertions.assertEquals(1.0 / 26, ticket.getWinProbability(), 1e-12);
			}
		}
		Assertions.assertEquals(1, wins);
		Assertions.assertEquals(4, player.getCredits());
		Assertions.assertTrue(machine.getPlayers().isEmpty());
		Assertions.assertTrue(player.getTickets().isEmpty());
		// the same tickets drawn again pay only the new winner, until another ticket wins
		Ticket lastWinner = winner;
		// Each round is won by a different ticket with chance 25/26; the loop ends once that
		// happens.
		while (lastWinner == winner) {
			player.setCredits(52);
			for (Ticket ticket : tickets) {
				player.addTicket(ticket);
			}
			machine.registerTicket(player);
			machine.draw();
			Assertions.assertEquals(4, player.getCredits());
			for (Ticket ticket : tickets) {
				if (ticket.getWinningPrize() > 0) {
					lastWinner = ticket;
				}
			}
		}
		// Rescoring reset the first winner's odds to zero once it lost.
		Assertions.assertEquals(BigInteger.ZERO, winner.getWinOdds());
	}

}
