/*
 * Stand-in for MPAndroidChart's ComponentBase under its minified name: enabled flag, text colour
 * and text size of a chart part.
 */
package e.b.a.a.c;

import android.graphics.Color;

public abstract class b {
    /** Enabled. */
    public boolean a_4 = true;
    /** Text colour. */
    public int e_4 = Color.BLACK;
    /** Text size in pixels. */
    public float textSize = e.b.a.a.j.f_2.d(10f);

    /** setTextSize, in dp */
    public void a(float size) {
        textSize = e.b.a.a.j.f_2.d(size);
    }
}
