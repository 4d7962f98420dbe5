/*
 * Dispatches one of three actions by kind, using up to three cast arguments. Kind 0 takes a Room
 * query interceptor database, a query and a program. Kind 1 shows an in-app message fragment
 * through the activity's framework FragmentManager and logs success. If showing fails, it logs the
 * error and sets a field on the delegate back to false. Any other kind passes a throwable to an
 * API callback's onFailure.
 */
package app.tasks2;

import android.app.Activity;
import android.app.FragmentManager;

import kd.j_2$a_2$a;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public TaskRunnable(int kind, Object first, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }
   @Override
   public final void run() {
      switch (this.kind) {
          case 0: {
              androidx.room.QueryInterceptorDatabase bindingBase = (androidx.room.QueryInterceptorDatabase) this.first;
              l1.e_2 query = (l1.e_2) this.second;
              r_2 queryInterceptorProgram = (r_2) this.third;
              Intrinsics.checkNotNullParameter(bindingBase, "this$0");
              Intrinsics.checkNotNullParameter(query, "$query");
              Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
              query.a();
              throw null;
          }
          case 1: {
              y2.c_2 aepMessageDelegate = (y2.c_2) this.first;
              Activity activity = (Activity) this.second;
              y2.c_2 aepMessageDelegate2 = (y2.c_2) this.third;
              aepMessageDelegate.getClass();
              v2.l_2.a("Services", "AEPMessage", "Preparing message fragment to be used in displaying the in-app message.");
              final FragmentManager fragmentManager = activity.getFragmentManager();
              try {
                  // Any exception thrown while showing or logging is caught below, so a failed
                  // display is logged and never leaves run.
                  aepMessageDelegate.o.show(fragmentManager, "AEPMessageFragment");
                  aepMessageDelegate2.c.getClass();
                  v2.l_2.a("Target", "TargetPreviewFullscreenDelegate", "Target preview selection screen was displayed");
                  v2.x_2.a_2.a.getClass();
                  v2.l_2.c("Services", "AEPMessage", "In-app message successfully shown.");
              } catch (Exception e) {
                  v2.l_2.d("Services", "AEPMessage", "Exception occurred when attempting to show the message fragment: %s.", new Object[]{e.getLocalizedMessage()});
                  // Sets the delegate's flag back to false only when showing fails.
                  aepMessageDelegate.d.a = false;
                  aepMessageDelegate.c.getClass();
                  b3.l_2.a();
              }
              return;
          }
          default: {
              j_2$a_2$a apiCallbackWrapper = (j_2$a_2$a) this.first;
              kd.f_2 apiCallback = (kd.f_2) this.second;
              Throwable throwable = (Throwable) this.third;
              // The callback receives the wrapper's enclosing instance (this$0), not the wrapper
              // itself, along with the throwable.
              apiCallback.onFailure(apiCallbackWrapper.this$0, throwable);
              return;
          }
      }
   }
}
