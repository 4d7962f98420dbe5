/*
 * Binds a ManageMemberCard to a member card layout: an action button whose enabled state and alpha
 * follow the card's observable count, and an included header binding, memberBar, that receives the
 * card. executeBindings registers the count in listener slot 0, so its changes reach onFieldChange
 * and set bit 1; setCard sets bit 4 and invalidateAll sets 8 and also invalidates memberBar. Each
 * pass ends with executeBindingsOn(memberBar) so the child is applied in the same pass. A button
 * click starts LoadingActivity, stores each user's selection as "Y" or "N", then either runs
 * UpdateRemindersTask for the selected users or reports result 0 to the card.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableInt;

import com.lannotor.zaldeza.android.home.ManageMemberCard;
import app.asynctask.AsyncTaskCoroutine;
import app.databinding.generated.callback.ClickListener;
import app.config.AppConfig;
import app.dao.PillDataAccess;
import tasks.UpdateRemindersTask;
import org.kp.tpmg.mykpmeds.activation.activity.LoadingActivity;
import org.kp.tpmg.mykpmeds.activation.model.User;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.lannotor.mymeds.R;

public final class ManageMemberCardBinding2 extends ManageMemberCardBinding implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 count changed, 2 memberBar changed, 4 card replaced, 8 full invalidation; 16–128 are
     * only added inside executeBindings.
     */
    public long mDirtyFlags = -1;
    public final ClickListener mCallback;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ManageMemberCard card = this.card;
        // 13 = 8|4|1: the count, card or everything changed. For example, a count change sets bit
        // 1, and 1&13 is non-zero, so the count is re-read.
        long cardFlags = dirtyFlags & 13;
        boolean hasCount = false;
        float alpha = 0.0f;
        if (cardFlags != 0) {
            ObservableInt observableInt = card != null ? card.observableCount : null;
            // Slot 0 watches the count, and onFieldChange turns its changes into bit 1.
            updateRegistration(0, observableInt);
            // A null card or null observable counts as 0. A count of 0 gives alpha 0.5 and a
            // disabled button, and a count of 2 gives alpha 1.0 and an enabled one.
            if ((observableInt != null ? observableInt.get() : 0) > 0) {
                hasCount = true;
            }
            if (cardFlags != 0) {
                if (hasCount) {
                    dirtyFlags = dirtyFlags | 32 | 128;
                } else {
                    dirtyFlags = dirtyFlags | 16 | 64;
                }
            }
            if (hasCount) {
                alpha = 1.0f;
            } else {
                alpha = 0.5f;
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // View.setAlpha exists from API 11, hence the guard.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.actionButton.setAlpha(alpha);
            }
            this.actionButton.setEnabled(hasCount);
            this.actionButton.setOnClickListener(this.mCallback);
            // Clickable follows hasCount along with enabled, so a zero count blocks clicks.
            this.actionButton.setClickable(hasCount);
        }
        // 12 = 8|4: memberBar receives the card only when the card is replaced or on full
        // invalidation, not on count changes.
        if ((dirtyFlags & 12) != 0) {
            this.memberBar.setItem(card);
        }
        // Runs on every pass, outside the masks, so memberBar's own pending bindings are applied
        // together with this binding's.
        executeBindingsOn(this.memberBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this mask or the included binding has any; the lock is released
        // before the child is asked.
        if (this.memberBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Full invalidation is passed on to the included binding so both rebind.
        this.memberBar.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 (the ObservableInt) maps to bit 1 and slot 1 (ItemTextBinding) to bit 2. Only fieldId
     * 0, a change of the whole object, is accepted, and returning true tells the library a rebind
     * is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                ObservableInt observableInt = (ObservableInt) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                ItemTextBinding itemTextBinding = (ItemTextBinding) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    static {
        // Sized for four slots. The include rooted at slot 0 puts card_detail_header_welcome's
        // binding in slot 2, and membersRecyclerView takes slot 3.
        ViewDataBinding.IncludedLayouts includeMap = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includeMap;
        includeMap.setIncludes(0, new String[]{"card_detail_header_welcome"}, new int[]{2}, new int[]{R.layout.card_detail_header_welcome});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.membersRecyclerView, 3);
    }

    public ManageMemberCardBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ManageMemberCardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the action button and slot 2 the included header binding.
        super(bindingComponent, view, (Button) bindings[1], (ItemTextBinding) bindings[2]);
        this.actionButton.setTag(null);
        ViewDataBinding viewBinding = this.memberBar;
        if (viewBinding != null) {
            // Registers memberBar as a child binding of this one.
            setContainedBinding(viewBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The only callback, with source id 1, which is why _internalCallbackOnClick ignores
        // sourceId.
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // 20 is the card's variable id; any other id returns false.
        if (20 == variableId) {
            setCard((ManageMemberCard) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setCard(ManageMemberCard card) {
        this.card = card;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ManageMemberCard manageMemberCard = this.card;
        // With no card set, the click does nothing.
        if ((manageMemberCard != null) != false) {
            manageMemberCard.getClass();
            Context context = manageMemberCard.context;
            if (context != null) {
                Intent intent = new Intent(context, LoadingActivity.class);
                Context context2 = manageMemberCard.context;
                if (context2 != null) {
                    ((AppCompatActivity) context2).startActivityForResult(intent, 0);
                    ArrayList arrayList = new ArrayList<>();
                    List<User> list = manageMemberCard.users;
                    if (list != null) {
                        for (User user : list) {
                            // The flag comes from isSelected and is written to the user and,
                            // through setUserRemindersEnabled, stored for that user id.
                            String str = user.isSelected() ? "Y" : "N";
                            user.setEnabled(str);
                            String userId = user.getUserId();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userId, "userItem.userId");
                            Context context3 = manageMemberCard.context;
                            if (context3 != null) {
                                PillDataAccess.getInstance(context3);
                                PillDataAccess.setUserRemindersEnabled(userId, str, str);
                                if (kotlin.jvm.internal.Intrinsics.areEqual("Y", str)) {
                                    arrayList.add(user);
                                }
                            } else {
                                // If throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException.
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                        }
                    }
                    // With at least one selected user, UpdateRemindersTask runs. With none,
                    // onDialogResult(0) is called instead.
                    if (!arrayList.isEmpty()) {
                        Context context4 = manageMemberCard.context;
                        if (context4 != null) {
                            // The task receives only the users marked "Y" plus the card.
                            AsyncTaskCoroutine<String, Object, Boolean> task = new UpdateRemindersTask(context4, arrayList, manageMemberCard);
                            String[] urls = new String[1];
                            // The task is given one URL, the secure base URL from AppConfig.
                            urls[0] = new StringBuilder(AppConfig.ServiceUrls.getSecureBaseUrl()).toString();
                            task.execute(urls);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    } else {
                        manageMemberCard.onDialogResult(0);
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        }
    }
}
