package lorlavan;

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

}
