package d.b.c;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for the app-bar activity (minified d.b.c.l): G makes the Toolbar the framework action
 * bar (the theme has none), B returns the support action bar, and F is Up, reached from the
 * framework's android.R.id.home handling.
 */
public class l extends AppCompatActivity {

    /** setSupportActionBar. */
    public void G(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar; null without a toolbar. */
    public a B() {
        return getSupportActionBar();
    }

    /** onSupportNavigateUp: by default the manifest parent, as the framework does it. */
    public boolean F() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return F();
    }
}
