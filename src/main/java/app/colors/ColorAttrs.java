/*
 * Three fixed arrays of attribute ids, one per graph kind, built once in the static initializer
 * and shared read-only by name.
 */
package app.colors;

// Attribute id sets used for reading styled colors.
public final class ColorAttrs {
    public static final int[] budgetGraphAttrs;
    public static final int[] budgetLineGraphAttrs;
    public static final int[] balanceGraphAttrs;

    static {
        budgetGraphAttrs = new int[]{2130968928, 2130969013, 2130969187, 2130969251, 2130969336};
        budgetLineGraphAttrs = new int[]{2130968689, 2130969456};
        balanceGraphAttrs = new int[]{2130968689, 2130968928, 2130969013, 2130969187, 2130969456};
    }
}
