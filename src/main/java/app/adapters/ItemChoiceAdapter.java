package app.adapters;

import d.l.b.b0;
import d.l.b.g0;
import d.l.b.m;

/**
 * Holds the given arrays as passed; summaries is null with the two-argument constructor.
 */
public class ItemChoiceAdapter extends g0 {
   public final m[] choices;
   public final CharSequence[] summaries;

   public ItemChoiceAdapter(b0 manager, m[] choices) {
      super(manager);
      this.choices = choices;
      this.summaries = null;
   }

   public ItemChoiceAdapter(b0 manager, m[] choices, CharSequence[] summaries) {
      super(manager);
      this.choices = choices;
      this.summaries = summaries;
   }
}
