/*
 * Static numeric helpers: clamp overloads for double, float, int and long, plus 2D Euclidean
 * distance.
 */
package net.dratatix.connectedworlds.util;

public class MathUtil {
    /**
     * The value is capped at high first, then raised to low. So clamp(15, 0, 10) gives 10 and
     * clamp(-3, 0, 10) gives 0. If low is greater than high, the result is always low.
     */
    public static double clamp(double value, double low, double high) {
        return Math.max(Math.min(value, high), low);
    }

    public static float clamp(float value, float low, float high) {
        return Math.max(Math.min(value, high), low);
    }

    public static int clamp(int value, int low, int high) {
        return Math.max(Math.min(value, high), low);
    }

    public static long clamp(long value, long low, long high) {
        return Math.max(Math.min(value, high), low);
    }

    /**
     * Same result as euclideanDistance; from (0, 0) to (3, 4) it returns 5.
     */
    public static double distance(double x1, double y1, double x2, double y2) {
        return euclideanDistance(x1, y1, x2, y2);
    }

    public static double euclideanDistance(double x1, double y1, double x2, double y2) {
        double a = x1 - x2;
        double b = y1 - y2;
        return Math.sqrt(a * a + b * b);
    }

}
