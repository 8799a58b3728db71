/*
 * Holds a player's nickname, credit balance and ticket list. Buying tickets through addTicket or
 * setTickets charges 2 credits each. Machine reads the tickets, adds prizes to credits and clears
 * the list after a draw.
 */
package lorlavan;

import java.util.LinkedList;
import java.util.List;

public class Player {
	private String nickName;
	private int credits;
	private List<Ticket> tickets = new LinkedList<>();
	
	public Player(String nickName, int credits) {
		this.nickName = nickName;
		this.credits = credits;
	}
	
	@Override
	public String toString() {
		return "Player [nickName=" + nickName + ", credits=" + credits + ", tickets=" + tickets + "]";
	}
	
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public int getCredits() {
		return credits;
	}
	public void setCredits(int credits) {
		this.credits = credits;
	}
	
	public List<Ticket> getTickets() {
		return tickets;
	}
	//each ticket costs 2 credits
	public void setTickets(List<Ticket> tickets) throws LackDepositException {
		// Credits are checked before anything changes, so a failed call keeps the old list and
		// balance; 3 tickets need at least 6 credits. The given list itself becomes the player's
		// list.
		if(credits < tickets.size()*2) {
			throw new LackDepositException("Can't add tickets. Lack of credits");
		}
		this.tickets = tickets;
		decreaseCredits(tickets.size()*2);
	}
	
	//each ticket costs 2 credits
	public void addTicket(Ticket ticket) throws LackDepositException {
		// Exactly 2 credits is enough and leaves 0.
		if(credits < 2) {
			throw new LackDepositException("Can't add ticket. Lack of credits");
		}
		tickets.add(ticket);
		decreaseCredits(2);
	}
	
	public Ticket getTicket(int index) {
		return tickets.get(index);
	}
	
	/**
	 * Removing a ticket returns no credits.
	 */
	public Ticket removeTicket(int index) {
		return tickets.remove(index);
	}
	
	public boolean removeTicket(Object o) {
		return tickets.remove((Ticket) o);
	}
	
	/**
	 * No lower bound is checked; returns the new balance.
	 */
	public int decreaseCredits(int amount) {
		return credits = credits - amount;
	}
	
}
