/*
 * Touch listener shared by two screens, chosen by an action fixed at construction and cast from
 * target on each event. Action 0, on the add or edit medication screen, hides the keyboard, clears
 * input focus and keeps the parent from taking the gesture. Any other action treats target as the
 * member settings screen: it makes the name field focusable when the finger lifts, queues a
 * DispatchTask and moves the cursor to the end. The listener always returns false.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.util3.AppUtils;

import com.lannotor.zaldeza.android.AddOrEditMedicationActivity;
import com.lannotor.zaldeza.android.SettingsManageMembersActivity;

import scheduling.DispatchTask;

// Shared touch listener; action selects which screen's handler runs on target.
public final class TouchDispatcher implements View.OnTouchListener {
    public final int action;
    /**
     * Any action other than 0 casts this to SettingsManageMembersActivity, so a different screen
     * there throws ClassCastException on the first touch.
     */
    public final BaseStateActivity target;

    public TouchDispatcher(BaseStateActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (action) {
            case 0:
                AddOrEditMedicationActivity editActivity = (AddOrEditMedicationActivity) target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                AppUtils.hideKeyboard(editActivity.host, view);
                editActivity.clearInputFocus();
                // requestDisallowInterceptTouchEvent(true) stops the parent and its ancestors from
                // intercepting the rest of this gesture.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                SettingsManageMembersActivity membersActivity = (SettingsManageMembersActivity) target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(membersActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
                // Focus and cursor are enabled only when the finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    EditText editText = membersActivity.memberNameEditText;
                    if (editText == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTxtMemberName");
                        throw null;
                    } else {
                        editText.setFocusable(true);
                        EditText editText2 = membersActivity.memberNameEditText;
                        if (editText2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTxtMemberName");
                            throw null;
                        }
                        editText2.setCursorVisible(true);
                    }
                }
                EditText editText3 = membersActivity.memberNameEditText;
                if (editText3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTxtMemberName");
                    throw null;
                } else {
                    // Unlike the focus change, this runs on every touch event, so a tap made of
                    // down and up queues two tasks, each 100 ms later on the field's message
                    // queue.
                    editText3.postDelayed(new DispatchTask(3, membersActivity, view), 100L);
                    EditText editText4 = membersActivity.memberNameEditText;
                    if (editText4 != null) {
                        // Worked: with five characters of text, the cursor goes to index 5, after
                        // the last character.
                        editText4.setSelection(editText4.getText().toString().length());
                        break;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTxtMemberName");
                        throw null;
                    }
                }
        }
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // handling.
        return false;
    }
}
