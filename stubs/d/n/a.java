package d.n;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/** Stand-in for the minified AndroidViewModel: a view model holding the Application in c. */
public class a extends ViewModel {

    public Application c;

    public a(Application application) {
        c = application;
    }
}
