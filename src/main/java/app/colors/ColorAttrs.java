package app.colors;

// Attribute id sets used for reading styled colors.
public final class ColorAttrs {
    public static final int[] colorAttrs;
    public static final int[] dividerAttrs;
    public static final int[] tabAttrs;

    static {
        // Each array lists its ids in ascending order; keep that order when adding ids.
        int[] attrs = new int[]{2130968928, 2130969013, 2130969187, 2130969251, 2130969336};
        colorAttrs = attrs;
        dividerAttrs = new int[]{2130968689, 2130969456};
        tabAttrs = new int[]{2130968689, 2130968928, 2130969013, 2130969187, 2130969456};
    }
}
