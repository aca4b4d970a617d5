/*
 * Dialog that inflates the about layout and hands its store button to PlayStoreClickListener,
 * which receives this fragment.
 */
package app.pickers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import fenvitro.wallet.R;

public class AboutFragment extends DialogFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_about, container, false);

    // The id must exist in fragment_about; otherwise findViewById returns null and setting the
    // listener throws.
    Button button = v.findViewById(R.id.button_play_store);
    button.setOnClickListener(new PlayStoreClickListener(this));

    return v;
  }
}
