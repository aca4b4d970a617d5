package app.pickers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store app, or in the browser when no store app is installed.
 */
public final class PlayStoreClickListener implements View.OnClickListener {

  public final AboutFragment fragment;

  public PlayStoreClickListener(AboutFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    String packageName = view.getContext().getPackageName();
    try {
      fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException e) {
      fragment.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
  }
}
