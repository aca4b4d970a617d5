package app.adapters;

import androidx.fragment.app.Fragment;

import d.l.b.b0;
import d.l.b.g0;

/**
 * Holds the given arrays as passed; summaries is null with the two-argument constructor.
 */
public class ItemChoiceAdapter extends g0 {
   public final Fragment[] choices;
   public final CharSequence[] summaries;

   public ItemChoiceAdapter(b0 manager, Fragment[] choices) {
      super(manager);
      this.choices = choices;
      this.summaries = null;
   }

   public ItemChoiceAdapter(b0 manager, Fragment[] choices, CharSequence[] summaries) {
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
