package net.dratatix.connectedworlds.util;

/**
 * A positive whole number that prints as a Roman numeral, e.g. 14 gives XIV.
 */
public class RomanNumeral {
    private static final int[] VALUES = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
    private static final String[] SYMBOLS = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };

    private int value;

    public RomanNumeral(int value) {
        this.value = value;
    }

    /**
     * Takes the largest symbol that still fits, subtractive pairs such as IV included, until
     * nothing is left.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        int rest = value;
        for (int i = 0; i < VALUES.length; i++) {
            while (rest >= VALUES[i]) {
                result.append(SYMBOLS[i]);
                rest -= VALUES[i];
            }
        }
        return result.toString();
    }
}
