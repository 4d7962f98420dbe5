/*
 * Runs one of two actions chosen by kind. Kind 0 takes a Room query interceptor database and a SQL
 * string. Any other kind stores the boolean returned by DoseUtils.updateOverdueTelroLin for a
 * tapering details activity in a shared reference, closes any activity it started with request
 * code 0, and finishes it with RESULT_OK and an intent. The intent carries the flag only when it
 * is true.
 */
package app.tasks2;

import android.app.Activity;
import android.content.Intent;

import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import zaldeza.dose.DoseUtils;

public final class TaperingQuickViewRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   public TaperingQuickViewRunnable(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                androidx.room.QueryInterceptorDatabase bindingBase = (androidx.room.QueryInterceptorDatabase) this.first;
                String sql = (String) this.second;
                Intrinsics.checkNotNullParameter(bindingBase, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                throw null;
            }
            default:
                // Ref.BooleanRef is Kotlin's box for a captured var, so the code that posted this
                // runnable sees the value written here.
                Ref.BooleanRef isTaperingMedQuickViewShown = (Ref.BooleanRef) this.first;
                TaperingMedDetailsActivity activity = (TaperingMedDetailsActivity) this.second;
                Intrinsics.checkNotNullParameter(isTaperingMedQuickViewShown, "$isTaperingMedQuickViewShown");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                isTaperingMedQuickViewShown.element = DoseUtils.updateOverdueTelroLin(activity);
                activity.finishActivity(0);
                Intent intent = new Intent();
                // The extra is added only when the flag is true. A receiver that reads it with a
                // false default gets the right value either way.
                if (isTaperingMedQuickViewShown.element) {
                    intent.putExtra("isTaperingMedQuickViewShown", isTaperingMedQuickViewShown.element);
                }
                // The result is set before finish so the result is delivered.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
        }
    }
}
