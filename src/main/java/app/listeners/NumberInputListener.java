/*
 * Holds the two InputNumberActivity references given to its constructor as a
 * NumberInputView.OnInputListener, overriding none of the interface's methods.
 */
package app.listeners;

import com.lannotor.zaldeza.android.InputNumberActivity;
import com.lannotor.zaldeza.android.view.NumberInputView;

public final class NumberInputListener implements NumberInputView.OnInputListener {
   public final InputNumberActivity activity;
   public final InputNumberActivity secondaryActivity;

   public NumberInputListener(InputNumberActivity activity, InputNumberActivity secondaryActivity) {
      this.activity = activity;
      this.secondaryActivity = secondaryActivity;
   }
}
