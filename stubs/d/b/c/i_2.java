package d.b.c;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

/** Stand-in for the minified alert dialog (d.b.c.i_2) and its builder (a), the same dialog as androidx's AlertDialog. */
public class i_2 extends AlertDialog {

    public i_2(Context context) {
        super(context);
    }

    public static class a {
        public final AlertController.b a;

        public a(Context context) {
            a = new AlertController.b(context);
        }

        /** create. */
        public i_2 a() {
            i_2 dialog = new i_2(a.a);
            a.apply(dialog);
            return dialog;
        }
    }
}
