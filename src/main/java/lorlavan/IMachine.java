/*
 * Contract for registering players' tickets and drawing, which returns winners with their tickets.
 */
package lorlavan;

import java.util.List;
import java.util.Map;

public interface IMachine {
	//register ticket
	boolean registerTicket(Player player) throws InvalidTicketException;
	//make draw
	Map<Player, List<Ticket>> draw();
}
