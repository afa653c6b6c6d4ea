/*
 * Integer helpers kept in an enum that has no constants.
 */
package st.evening.mc.rotnsaws.util;

public enum SerrUtils {
    ;

    public static int ceilDiv(int a, int b) {
        // For example, 7 and 2 give floorDiv(-7, 2) = -4, so the result is 4.
        return -Math.floorDiv(-a, b);
    }
}
