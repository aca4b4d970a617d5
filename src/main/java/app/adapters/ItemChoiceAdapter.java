package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Holds the given arrays as passed; summaries is null with the two-argument constructor.
 */
public class ItemChoiceAdapter extends FragmentPagerAdapter {
   public final Fragment[] choices;
   public final CharSequence[] summaries;

   public ItemChoiceAdapter(FragmentManager manager, Fragment[] choices) {
      super(manager);
      this.choices = choices;
      this.summaries = null;
   }

   public ItemChoiceAdapter(FragmentManager manager, Fragment[] choices, CharSequence[] summaries) {
      super(manager);
      this.choices = choices;
      this.summaries = summaries;
   }

   @Override
   public Fragment getItem(int position) {
      return choices[position];
   }

   @Override
   public int getCount() {
      return choices.length;
   }

   @Override
   public CharSequence getPageTitle(int position) {
      return summaries == null ? null : summaries[position];
   }
}
