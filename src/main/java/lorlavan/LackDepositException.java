package lorlavan;

//class for lack deposit exception
public class LackDepositException extends Exception{
	
	private static final long serialVersionUID = 1L;

	/**
	 * Thrown when a player has fewer credits than the tickets cost.
	 */
	public LackDepositException() {
		super();
	}
	
	public LackDepositException(String msg) {
		super(msg);
	}
}
