/*
 * Checked exception Machine.registerTicket throws when a ticket repeats a white ball.
 */
package lorlavan;

//class for invalid ticket exception
public class InvalidTicketException extends Exception{

	private static final long serialVersionUID = 1L;

	public InvalidTicketException() {
		super();
	}
	
	public InvalidTicketException(String msg) {
		super(msg);
	}

}
