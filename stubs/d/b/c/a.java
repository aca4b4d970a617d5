package d.b.c;

/**
 * Stand-in for the action bar (minified d.b.c.a), a thin wrapper of the framework action bar;
 * androidx.appcompat.app.ActionBar extends it, so both names are one object.
 */
public class a {

    public final android.app.ActionBar framework;

    public a(android.app.ActionBar framework) {
        this.framework = framework;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void m(boolean showHomeAsUp) {
        framework.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setDisplayShowHomeEnabled. */
    public void o(boolean showHome) {
        framework.setDisplayShowHomeEnabled(showHome);
    }

    /** setTitle. */
    public void q(int resId) {
        framework.setTitle(resId);
    }

    /** setSubtitle. */
    public void r(CharSequence subtitle) {
        framework.setSubtitle(subtitle);
    }
}
