/*
 * Forwards each call to the framework bar; androidx's ActionBar is abstract.
 */
package androidx.appcompat.app;

/** Stand-in for androidx.appcompat's ActionBar, a thin wrapper of the framework action bar. */
public class ActionBar {

    public final android.app.ActionBar framework;

    public ActionBar(android.app.ActionBar framework) {
        this.framework = framework;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        framework.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        framework.setDisplayShowHomeEnabled(showHome);
    }

    public void setTitle(int resId) {
        framework.setTitle(resId);
    }

    public void setSubtitle(CharSequence subtitle) {
        framework.setSubtitle(subtitle);
    }
}
