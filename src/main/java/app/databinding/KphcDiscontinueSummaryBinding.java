/*
 * Binds a discontinue summary text. When the card or a full invalidation is pending,
 * executeBindings builds a comma-separated list of user names from the card's discontinued drugs
 * and sets it on the text view. Each name comes from AppUtils.firstNonBlank over a drug's nickname
 * and first name. A name is added whenever the user id differs from the previous drug's, and the
 * trailing separator is cut before the text is set. Bit 0x1 marks a new card and 0x2 a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.KPHCDiscontinueCard;
import com.lannotor.zaldeza.model.DiscontinuedDrug;

import java.util.ArrayList;
import java.util.List;

import app.util3.AppUtils;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class KphcDiscontinueSummaryBinding
    extends DiscontinueCardTextBinding {

    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.card_title, 2);
        idToIndex.put(R.id.discontinue_kphc_card_see_more, 3);
        idToIndex.put(R.id.card_subtitle, 4);
    }

    public long dirtyFlags = -1L;

    public KphcDiscontinueSummaryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idToIndex));
    }

    private KphcDiscontinueSummaryBinding(@NonNull final DataBindingComponent bindingComponent,
                                          @NonNull final View root, final @NonNull Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        discontinueText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        KPHCDiscontinueCard card = this.mDiscontinueCard;
        String text = null;

        // Either bit rebuilds the text. With a null card the text stays null, and that null is
        // what the view receives.
        if ((dirtyFlags & 0x3L) != 0 && card != null) {
            // one name per user, consecutive drugs of the same user are listed once
            List<String> namesList = new ArrayList<>();
            List<? extends DiscontinuedDrug> data = card.discontinuedDrugs;
            if (data != null) {
                // Only adjacent repeats are merged: drugs of users A, A, B, A yield "A, B, A",
                // since the last A differs from the B before it.
                for (int i = 0, len = data.size(); i < len; i++) {
                    if (i == 0) {
                        String namePlay = AppUtils.firstNonBlank(
                            data.get(i).getUserNickName(), data.get(i).getUserFirstName());
                        // Throws if firstNonBlank returns null, so a drug with no usable name
                        // stops the binding.
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(namePlay,
                            "getNicknameOrFirstnameFo\u2026                        )");
                        namesList.add(namePlay);
                    } else if (!kotlin.jvm.internal.Intrinsics.areEqual(data.get(i).getUserId(), data.get(i - 1).getUserId())) {
                        String namePlay = AppUtils.firstNonBlank(
                            data.get(i).getUserNickName(), data.get(i).getUserFirstName());
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(namePlay,
                            "getNicknameOrFirstnameFo\u2026                        )");
                        namesList.add(namePlay);
                    }
                }
            }
            // An empty or null drug list leaves the text as an empty string rather than null.
            String names = "";
            if (!namesList.isEmpty()) {
                StringBuilder namesBuilder = new StringBuilder();
                for (String name : namesList) {
                    namesBuilder.append(name).append(", ");
                }
                names = namesBuilder.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(names, "namesBuilder.toString()");
                String asd = namesBuilder.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(asd, "namesBuilder.toString()");
                // find the bounds of asd without leading and trailing whitespace
                int length = asd.length() - 1;
                int startIndex = 0;
                boolean isTrimmed = false;
                while (startIndex <= length) {
                    // Characters with code 32 or less, the space and the control characters, count
                    // as whitespace here.
                    boolean isSpaceChar = kotlin.jvm.internal.Intrinsics.compare(asd.charAt(!isTrimmed ? startIndex : length), 32) <= 0;
                    if (!isTrimmed) {
                        if (!isSpaceChar) {
                            isTrimmed = true;
                        } else {
                            startIndex++;
                        }
                    } else if (!isSpaceChar) {
                        break;
                    } else {
                        length--;
                    }
                }
                // drops the trailing separator
                names = names.substring(0, asd.subSequence(startIndex, length + 1).toString().length() - 1);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(names, "substring(...)");
            }
            text = names;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.discontinueText, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        if (20 == variableId) {
            setDiscontinueCard((KPHCDiscontinueCard) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setDiscontinueCard(final KPHCDiscontinueCard discontinueCard) {
        this.mDiscontinueCard = discontinueCard;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
