import java.util.List;
import java.util.Map;

import lorlavan.InvalidTicketException;
import lorlavan.LackDepositException;
import lorlavan.Machine;
import lorlavan.Player;
import lorlavan.Ticket;

//two players buy tickets, the machine draws and pays the winners
public class Example {
	/**
	 * Each ticket costs 2 credits, so 10 credits covers one ticket per player; a shortfall throws
	 * LackDepositException out of main.
	 */
	public static void main(String[] args) throws LackDepositException, InvalidTicketException {
		Machine machine = new Machine();
		Player jerry = new Player("Jerry", 10);
		Player fay = new Player("Fay", 10);
		//quick pick for Jerry, hand-chosen balls for Fay
		jerry.addTicket(new Ticket(true, true));
		fay.addTicket(new Ticket(List.of(10, 20, 30, 40, 50), List.of(7)));
		machine.registerTicket(jerry);
		machine.registerTicket(fay);
		// Prizes are credited during the draw, so the credits printed below already include any
		// win.
		Map<Player, List<Ticket>> winners = machine.draw();
		System.out.println("Winners: " + winners);
		System.out.println(jerry.getNickName() + " credits: " + jerry.getCredits());
		System.out.println(fay.getNickName() + " credits: " + fay.getCredits());
	}
}
