package app.category;

/**
 * One chart entry: an integer index alongside its x and y coordinates.
 */
public class ChartPoint {
    public int index;
    public float x;
    public float y;

    public ChartPoint(int index, float x, float y) {
        this.index = index;
        this.x = x;
        this.y = y;
    }
}
