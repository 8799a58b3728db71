/*
 * Holds one play: a list of white balls and a list of red balls, chosen by the caller or
 * quick-picked at random. It also holds the prize, odds and probability that Machine.findResults
 * writes after a draw. Quick picks draw white balls from 1–69 without repeats and one red ball
 * from 1–26. The quick-pick flags change only through their setters; no constructor or quick-pick
 * method sets them.
 */
package lorlavan;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Ticket {
	private List<Integer> chosenWhiteBalls;
	private List<Integer> chosenRedBalls;
	private boolean redBallsQuickPick = false;
	private boolean whiteBallsQuickPick = false;
	private int winningPrize = 0;
	private BigInteger winOdds = BigInteger.ZERO;
	private double winProbability = 0d;

	/**
	 * Leaves both ball lists null.
	 */
	public Ticket() {}

	public Ticket(List<Integer> chosenWhiteBalls, List<Integer> chosenRedBalls) {
		this.chosenWhiteBalls = chosenWhiteBalls;
		this.chosenRedBalls = chosenRedBalls;
	}

	/**
	 * With quickPick false the white list stays empty rather than null.
	 */
	public Ticket(boolean quickPick, List<Integer> chosenRedBalls) {
		List<Integer> QPWhiteBalls = new ArrayList<>(5);
		if (quickPick == true) {
			// A repeated value is dropped and drawn again until five distinct balls are held.
			while (QPWhiteBalls.size() != 5) {
				Random rand = new Random();
				int value = rand.nextInt(69) + 1;
				if (QPWhiteBalls.contains(value))
					continue;
				else
					QPWhiteBalls.add(value);
			}
		}
		this.chosenWhiteBalls = QPWhiteBalls;
		this.chosenRedBalls = chosenRedBalls;
	}

	/**
	 * With quickPick false the red list stays empty; Machine.findResults reads its first entry, so
	 * such a ticket must get a red ball before a draw.
	 */
	public Ticket(List<Integer> chosenWhiteBalls,boolean quickPick) {
		List<Integer> QPRedBalls = new ArrayList<>(1);
		if (quickPick == true) {
			Random rand = new Random();
			int value = rand.nextInt(26) + 1;
			QPRedBalls.add(value);
		}
		this.chosenWhiteBalls = chosenWhiteBalls;
		this.chosenRedBalls = QPRedBalls;
	}

	public Ticket(boolean quickPick1, boolean quickPick2){
		List<Integer> QPWhiteBalls = new ArrayList<>(5);
		List<Integer> QPRedBalls = new ArrayList<>(1);
		// Lists are filled only when both flags are true; otherwise both ball lists stay null.
		if (quickPick1 == true && quickPick2 == true) {
			while (QPWhiteBalls.size() != 5) {
				Random rand = new Random();
				int value = rand.nextInt(69) + 1;
				if (QPWhiteBalls.contains(value)) 
					continue;
				QPWhiteBalls.add(value);
			}
			Random rand = new Random();
			int value = rand.nextInt(26) + 1;
			QPRedBalls.add(value);
			this.chosenRedBalls = QPRedBalls;
			this.chosenWhiteBalls = QPWhiteBalls;
		}
	}

	@Override
	public String toString() {
		return "Ticket [chosenWhiteBalls=" + chosenWhiteBalls + ", chosenRedBalls=" + chosenRedBalls + "]";
	}

	/**
	 * Replaces the red list with one random ball from 1–26, dropping any earlier choice.
	 */
	public void quickPickRedBalls() {
		List<Integer> QPRedBalls = new ArrayList<>(1);
		Random rand = new Random();
		int value = rand.nextInt(26) + 1;
		QPRedBalls.add(value);
		this.chosenRedBalls = QPRedBalls;
	}

	/**
	 * Replaces the white list with five distinct balls from 1–69, using the same retry-on-repeat
	 * loop as the constructors.
	 */
	public void quickPickWhiteBalls() {
		List<Integer> QPWhiteBalls = new ArrayList<>(5);
		while (QPWhiteBalls.size() != 5) {
			Random rand = new Random();
			int value = rand.nextInt(69) + 1;
			if (QPWhiteBalls.contains(value)) 
				continue;
			QPWhiteBalls.add(value);
		}
		this.chosenWhiteBalls = QPWhiteBalls;
	}

	public List<Integer> getChosenWhiteBalls() {
		return chosenWhiteBalls;
	}

	public void setChosenWhiteBalls(List<Integer> chosenWhiteBalls) {
		this.chosenWhiteBalls = chosenWhiteBalls;
	}

	public List<Integer> getChosenRedBalls() {
		return chosenRedBalls;
	}

	public void setChosenRedBalls(List<Integer> chosenRedBalls) {
		this.chosenRedBalls = chosenRedBalls;
	}

	public int getWinningPrize() {
		return winningPrize;
	}

	public void setWinningPrize(int winningPrize) {
		this.winningPrize= winningPrize;
	}

	public BigInteger getWinOdds() {
		return winOdds;
	}

	public void setWinOdds(BigInteger winOdds) {
		this.winOdds = winOdds;
	}
	
	public void setWinProbability(double winProbability) {
		this.winProbability= winProbability;
	}

	public double getWinProbability() {
		return winProbability;
	}

	public boolean isRedBallsQuickPick() {
		return redBallsQuickPick;
	}

	public void setRedBallsQuickPick(boolean redBallsQuickPick) {
		this.redBallsQuickPick = redBallsQuickPick;
	}

	public boolean isWhiteBallsQuickPick() {
		return whiteBallsQuickPick;
	}

	public void setWhiteBallsQuickPick(boolean whiteBallsQuickPick) {
		this.whiteBallsQuickPick = whiteBallsQuickPick;
	}

}
