/*
 * Stand-in for MPAndroidChart's YAxis under its minified name.
 */
package e.b.a.a.c;

public class i_2 extends a {
    /** AxisDependency */
    public enum a { LEFT }
}
