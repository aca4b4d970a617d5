package androidx.appcompat.app;

/** Stand-in for androidx.appcompat's ActionBar: the real-named face of d.b.c.a. */
public class ActionBar extends d.b.c.a {

    public ActionBar(android.app.ActionBar framework) {
        super(framework);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        m(showHomeAsUp);
    }
}
