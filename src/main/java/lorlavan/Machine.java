/*
 * Runs a lottery round. Players are queued by registerTicket, and draw fills one of four
 * white-ball lists with 1–69 and one of four red-ball lists with 1–26, shuffles them and picks
 * five distinct white balls and one red ball. It then scores every registered ticket and credits
 * prizes: findResults writes each ticket's prize, odds and probability, findWinners collects each
 * player with at least one winning ticket once, and setPrizeForPlayers adds prizes to their
 * credits. The players list is the state shared between registration and drawing. draw empties it
 * and every registered player's ticket list, so tickets must be added and registered again before
 * the next draw.
 */
package lorlavan;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Machine implements IMachine {
	/**
	 * Prize for five white balls plus the red ball, read through getJackPot when that case is
	 * scored.
	 */
	private int jackPot = 10_000_000;
	/**
	 * Players queued by registerTicket for the next draw.
	 */
	private LinkedList<Player> players = new LinkedList<>();
	/**
	 * Each draw replaces one white list and one red list, chosen at random; the other fields keep
	 * the lists of earlier draws, or null.
	 */
	private List<Integer> whiteBalls1;
	private List<Integer> whiteBalls2;
	private List<Integer> whiteBalls3;
	private List<Integer> whiteBalls4;
	private List<Integer> redBalls1;
	private List<Integer> redBalls2;
	private List<Integer> redBalls3;
	private List<Integer> redBalls4;

	// method draw balls and calculate prizes for players
	@Override
	public Map<Player, List<Ticket>> draw() {
		// Fresh empty lists are needed because fillListsOfBalls appends; a reused list would hold
		// 138 white entries, while selectRandomWhiteBalls only indexes the first 69.
		List<Integer> whiteBallsToDraw = selectListOfWhiteBalls();
		List<Integer> redBallsToDraw = selectListOfRedBalls();
		fillListsOfBalls(whiteBallsToDraw, redBallsToDraw);
		shuffleBalls(whiteBallsToDraw, redBallsToDraw);
		List<Integer> randomWhiteBalls = selectRandomWhiteBalls(whiteBallsToDraw);
		List<Integer> randomRedBalls = selectRandomRedBalls(redBallsToDraw);
		// findWinners scores every ticket of every registered player, so prizes on losing tickets
		// are reset before setPrizeForPlayers sums them.
		LinkedList<Player> winningPlayers = findWinners(players, randomWhiteBalls, randomRedBalls);
		setPrizeForPlayers(winningPlayers);
		Map<Player, List<Ticket>> winners = new HashMap<>();
		// Tickets are copied before the clearing below, so the returned lists survive it; Player
		// defines no equals or hashCode, so the map is keyed by object identity.
		for (Player player : winningPlayers) {
			winners.put(player, new LinkedList<Ticket>(player.getTickets()));
		}
		// Every registered player, winner or not, loses its tickets here, so a later draw needs
		// new addTicket calls, each charging 2 credits.
		for (int i = 0; i < players.size(); i++) {
			players.get(i).getTickets().clear();
		}
		players.clear();
		// The map is empty when nobody wins or nobody registered.
		return winners;
	}

	// register ticket, return true if ok
	@Override
	public boolean registerTicket(Player player) throws InvalidTicketException {
		// Only duplicate white balls are checked, not ball ranges, counts or red balls. White
		// balls [1, 2, 2, 3, 4] give a set of 4 against a list of 5 and are rejected. The check
		// runs before the add, so a rejected player is not queued. Each ticket needs a non-null
		// white list, because HashSet's copy constructor throws NullPointerException on null.
		for (Ticket ticket : player.getTickets()) {
			Set<Integer> s = new HashSet<Integer>(ticket.getChosenWhiteBalls());
			if (s.size() < ticket.getChosenWhiteBalls().size()) {
				throw new InvalidTicketException("There must be no duplicates in balls");
			}
		}
		players.add(player);
		return true;
	}

	/**
	 * Appends 1–69 and 1–26 in order; the lists must start empty, since the selection methods
	 * index only 0–68 and 0–25.
	 */
	private void fillListsOfBalls(List<Integer> whiteBalls, List<Integer> redBalls) {
		for (int i = 1; i <= 69; i++)
			whiteBalls.add(i);
		for (int i = 1; i <= 26; i++)
			redBalls.add(i);
	}

	/**
	 * Returns each player with at least one winning ticket once, in registration order.
	 */
	private LinkedList<Player> findWinners(LinkedList<Player> players, List<Integer> drawnWhiteBalls,
			List<Integer> drawnRedBalls) {
		LinkedList<Player> winningPlayers = new LinkedList<>();
		for (int i = 0; i < players.size(); i++) {
			Player player = players.get(i);
			for (int j = 0; j < player.getTickets().size(); j++) {
				Ticket ticket = player.getTicket(j);
				List<Integer> playerWhiteBalls = ticket.getChosenWhiteBalls();
				List<Integer> playerRedBalls = ticket.getChosenRedBalls();
				// findResults comes first in the condition so it runs for every ticket, even after
				// the player is already listed; with the operands swapped, && would skip scoring
				// that player's later tickets and leave their old prizes.
				if (findResults(ticket, playerWhiteBalls, playerRedBalls, drawnWhiteBalls, drawnRedBalls)
						&& !winningPlayers.contains(player)) {
					winningPlayers.add(player);
				}
			}
		}
		return winningPlayers;
	}

	// count matching balls of a ticket and set its prize, odds and probability.
	// Returns true if the ticket wins
	private boolean findResults(Ticket ticket, List<Integer> playerWhiteBalls, List<Integer> playerRedBalls,
			List<Integer> drawnWhiteBalls, List<Integer> drawnRedBalls) {
		int correctWhiteBalls = 0;
		int correctRedBalls = 0;
		// a ticket can be drawn again, so a result from an earlier draw is cleared first
		ticket.setWinningPrize(0);
		ticket.setWinOdds(BigInteger.ZERO);
		ticket.setWinProbability(0d);
		// Only the first red ball is compared, so each ticket must hold at least one, or get(0)
		// throws IndexOutOfBoundsException.
		if (playerRedBalls.get(0) == drawnRedBalls.get(0)) {
			correctRedBalls++;
		}
		// Every equal pair is counted; with five distinct drawn balls and no duplicates in a
		// registered ticket, the count stays within 0–5.
		for (int i = 0; i < playerWhiteBalls.size(); i++) {
			for (int j = 0; j < drawnWhiteBalls.size(); j++) {
				if (playerWhiteBalls.get(i) == drawnWhiteBalls.get(j)) {
					correctWhiteBalls++;
				}
			}
		}

		// Prizes: the red ball alone or with one white pays 4, two whites plus red 7, three whites
		// 7 (100 with red), four 100 (50,000 with red), five 1,000,000 (the jackpot with red);
		// zero to two whites without the red lose. Odds are integer quotients from PBUtil.odds,
		// e.g. five whites plus red gives 11,238,513 × 26 = 292,201,338.
		switch (correctWhiteBalls) {
		case 0:
			if (correctRedBalls > 0) {
				ticket.setWinningPrize(4);
				// Odds here come from the red draw alone: 26 to 1, probability 1/26.
				BigInteger odds = PBUtil.odds(26, 1, 1);
				ticket.setWinOdds(odds);
				double probs = PBUtil.probability(26, 1, 1);
				ticket.setWinProbability(probs);
				return true;
			} else {
				return false;
			}
		case 1:
			if (correctRedBalls > 0) {
				ticket.setWinningPrize(4);
				BigInteger odds = PBUtil.odds(69, 5, 1).multiply(PBUtil.odds(26, 1, 1));
				ticket.setWinOdds(odds);
				double probs = PBUtil.probability(69, 5, 1) * PBUtil.probability(26, 1, 1);
				ticket.setWinProbability(probs);
				return true;
			} else {
				return false;
			}
		case 2:
			if (correctRedBalls > 0) {
				ticket.setWinningPrize(7);
				BigInteger odds = PBUtil.odds(69, 5, 2).multiply(PBUtil.odds(26, 1, 1));
				ticket.setWinOdds(odds);
				double probs = PBUtil.probability(69, 5, 2) * PBUtil.probability(26, 1, 1);
				ticket.setWinProbability(probs);
				return true;
			} else {
				return false;
			}
		case 3:
			if (correctRedBalls > 0) {
				ticket.setWinningPrize(100);
				BigInteger odds = PBUtil.odds(69, 5, 3).multiply(PBUtil.odds(26, 1, 1));
				ticket.setWinOdds(odds);
				double probs = PBUtil.probability(69, 5, 3) * PBUtil.probability(26, 1, 1);
				ticket.setWinProbability(probs);
				return true;
			} else {
				ticket.setWinningPrize(7);
				// PBUtil.odds(69, 5, 3) is 11,238,513 / (10 × 2016), truncated to 557.
				BigInteger odds = PBUtil.odds(69, 5, 3);
				ticket.setWinOdds(odds);
				double probs = PBUtil.probability(69, 5, 3);
				ticket.setWinProbability(probs);
				return true;
			}
		case 4:
			if (correctRedBalls > 0) {
				ticket.setWinningPrize(50_000);
				BigInteger odds = PBUtil.odds(69, 5, 4).multiply(PBUtil.odds(26, 1, 1));
				ticket.setWinOdds(odds);
				double probs = PBUtil.probability(69, 5, 4) * PBUtil.probability(26, 1, 1);
				ticket.setWinProbability(probs);
				return true;
			} else {
				ticket.setWinningPrize(100);
				BigInteger odds = PBUtil.odds(69, 5, 4);
				ticket.setWinOdds(odds);
				double probs = PBUtil.probability(69, 5, 4);
				ticket.setWinProbability(probs);
				return true;
			}
		case 5:
			if (correctRedBalls > 0) {
				ticket.setWinningPrize(getJackPot());
				BigInteger odds = PBUtil.odds(69, 5, 5).multiply(PBUtil.odds(26, 1, 1));
				ticket.setWinOdds(odds);
				double probs = PBUtil.probability(69, 5, 5) * PBUtil.probability(26, 1, 1);
				ticket.setWinProbability(probs);
				return true;
			} else {
				ticket.setWinningPrize(1_000_000);
				BigInteger odds = PBUtil.odds(69, 5, 5);
				ticket.setWinOdds(odds);
				double probs = PBUtil.probability(69, 5, 5);
				ticket.setWinProbability(probs);
				return true;
			}
		// Counts above five are not scored.
		default:
			return false;
		}
	}

	// set prize for every winning player
	private void setPrizeForPlayers(LinkedList<Player> winningPlayers) {
		// Only winners are credited, with all their tickets' prizes summed; two tickets paying 4
		// and 7 add 11.
		for (Player player : winningPlayers) {
			// Adds every ticket's prize, including losing tickets, whose prize findResults set to 0.
			for (Ticket ticket : player.getTickets()) {
				player.setCredits(player.getCredits() + ticket.getWinningPrize());
			}
		}
	}

	/**
	 * nextInt(4) + 1 lies in 1–4, so the default branch is never taken; the chosen field gets a
	 * new list with room for 69 balls, and that same list is returned for filling.
	 */
	private List<Integer> selectListOfWhiteBalls() {
		Random rand = new Random();
		int listNumber = rand.nextInt(4) + 1;
		switch (listNumber) {
		case 1:
			whiteBalls1 = new ArrayList<>(69);
			return whiteBalls1;
		case 2:
			whiteBalls2 = new ArrayList<>(69);
			return whiteBalls2;
		case 3:
			whiteBalls3 = new ArrayList<>(69);
			return whiteBalls3;
		case 4:
			whiteBalls4 = new ArrayList<>(69);
			return whiteBalls4;
		default:
			return null;
		}

	}

	/**
	 * Same scheme as the white lists, sized for 26 balls.
	 */
	private List<Integer> selectListOfRedBalls() {
		Random rand = new Random();
		int listNumber = rand.nextInt(4) + 1;
		switch (listNumber) {
		case 1:
			redBalls1 = new ArrayList<>(26);
			return redBalls1;
		case 2:
			redBalls2 = new ArrayList<>(26);
			return redBalls2;
		case 3:
			redBalls3 = new ArrayList<>(26);
			return redBalls3;
		case 4:
			redBalls4 = new ArrayList<>(26);
			return redBalls4;
		default:
			return null;
		}

	}

	private void shuffleBalls(List<Integer> whiteBallsToShuffle, List<Integer> redBallsToShuffle) {
		Collections.shuffle(whiteBallsToShuffle);
		Collections.shuffle(redBallsToShuffle);

	}

	// draw 5 distinct white balls
	private ArrayList<Integer> selectRandomWhiteBalls(List<Integer> whiteBallsToSelect) {
		ArrayList<Integer> randomWhiteBalls = new ArrayList<>(5);
		while (randomWhiteBalls.size() < 5) {
			Random rand = new Random();
			// Index 0–68 needs the list to hold all 69 balls; since each value appears once,
			// rejecting a repeated value and retrying leaves five different balls.
			int value = rand.nextInt(69);
			Integer ball = whiteBallsToSelect.get(value);
			if (!randomWhiteBalls.contains(ball))
				randomWhiteBalls.add(ball);
		}
		return randomWhiteBalls;
	}

	private ArrayList<Integer> selectRandomRedBalls(List<Integer> redBallsToSelect) {
		ArrayList<Integer> randomRedBalls = new ArrayList<>(1);
		Random rand = new Random();
		// Index 0–25 over the 26 filled red balls; exactly one red ball is drawn.
		int value = rand.nextInt(26);
		randomRedBalls.add(redBallsToSelect.get(value));
		return randomRedBalls;
	}

	public void setJackPot(int jackPot) {
		this.jackPot = jackPot;
	}

	public int getJackPot() {
		return jackPot;
	}

	/**
	 * Returns the live queue, not a copy; draw clears it.
	 */
	public LinkedList<Player> getPlayers() {
		return players;
	}

	public void setPlayers(LinkedList<Player> players) {
		this.players = players;
	}

	public List<Integer> getWhiteBalls1() {
		return whiteBalls1;
	}

	public void setWhiteBalls1(List<Integer> whiteBalls1) {
		this.whiteBalls1 = whiteBalls1;
	}

	public List<Integer> getWhiteBalls2() {
		return whiteBalls2;
	}

	public void setWhiteBalls2(List<Integer> whiteBalls2) {
		this.whiteBalls2 = whiteBalls2;
	}

	public List<Integer> getWhiteBalls3() {
		return whiteBalls3;
	}

	public void setWhiteBalls3(List<Integer> whiteBalls3) {
		this.whiteBalls3 = whiteBalls3;
	}

	public List<Integer> getWhiteBalls4() {
		return whiteBalls4;
	}

	public void setWhiteBalls4(List<Integer> whiteBalls4) {
		this.whiteBalls4 = whiteBalls4;
	}

	public List<Integer> getRedBalls1() {
		return redBalls1;
	}

	public void setRedBalls1(List<Integer> redBalls1) {
		this.redBalls1 = redBalls1;
	}

	public List<Integer> getRedBalls2() {
		return redBalls2;
	}

	public void setRedBalls2(List<Integer> redBalls2) {
		this.redBalls2 = redBalls2;
	}

	public List<Integer> getRedBalls3() {
		return redBalls3;
	}

	public void setRedBalls3(List<Integer> redBalls3) {
		this.redBalls3 = redBalls3;
	}

	public List<Integer> getRedBalls4() {
		return redBalls4;
	}

	public void setRedBalls4(List<Integer> redBalls4) {
		this.redBalls4 = redBalls4;
	}

}
