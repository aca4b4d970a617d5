/*
 * Stand-in for MPAndroidChart's ILineDataSet under its minified name.
 */
package e.b.a.a.g.b;

public interface e_2 extends d_2 {
}
