package androidx.appcompat.app;

/**
 * Stand-in for androidx.appcompat's AppCompatActivity: the support action bar is a wrapper of the
 * framework action bar that a Toolbar becomes through Activity.setActionBar.
 */
public class AppCompatActivity extends d.l.b.p {

    private ActionBar supportActionBar;

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return null;
        }
        if (supportActionBar == null || supportActionBar.framework != actionBar) {
            supportActionBar = new ActionBar(actionBar);
        }
        return supportActionBar;
    }
}
