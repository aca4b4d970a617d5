/*
 * Stand-in for MPAndroidChart's Description under its minified name.
 */
package e.b.a.a.c;

public class c_2 extends b {
    /** Text. */
    public String f = "";
}
