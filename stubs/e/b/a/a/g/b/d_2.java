/*
 * Stand-in for MPAndroidChart's IDataSet under its minified name.
 */
package e.b.a.a.g.b;

public interface d_2 {
    /** setValueTextColor */
    void t(int color);

    /** setValueTextSize, in dp */
    void P(float size);
}
