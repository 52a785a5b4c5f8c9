package net.dratatix.connectedworlds.game;

/**
 * The star at the centre of a system. Its name is PREFIXES[i] + " " + POSTFIXES[j]; the generator
 * draws the prefix so that index 0 comes up most often.
 */
public class Sun {
	public static final String[] PREFIXES = { "Alpha", "Beta", "Gamma", "Delta", "Epsilon", "Zeta", "Eta", "Theta", "Iota", "Kappa" };
	public static final String[] POSTFIXES = { "Corvanis", "Therion", "Valdris", "Ostara", "Meridae", "Solenne", "Kaldoris", "Vespera", "Aurelis", "Tamaris" };

	public String name;
}
