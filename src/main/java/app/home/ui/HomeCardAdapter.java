/*
 * RecyclerView adapter for a row of fixed-width home cards. Each item's getIconResId names a
 * layout, which getItemViewType turns into a view type from 0 to 10. onCreateViewHolder inflates
 * that layout, data-bound for all types but 0. onBindViewHolder calls showDetails on the item and
 * sizes the card. It then fills the card through the plain title, image and description views when
 * the item has a title, or otherwise through the layout's binding class, and installs a click
 * listener.
 */
package app.home.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.config.AppConfig;
import app.databinding.BaseBatteryOptimizerCardBinding;
import app.databinding.CurrentReminderCardBinding;
import app.databinding.DiscontinueCardTextBinding;
import app.databinding.GenericHomeCardBinding;
import app.databinding.KphcCardBinding;
import app.databinding.KphcCardsBinding3;
import app.databinding.LateRemindersHomeCardBinding;
import app.databinding.RefillReminderOverdueCardBinding;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.BatteryOptimizerInfoCard;
import com.lannotor.zaldeza.android.home.CurrentReminderCard;
import com.lannotor.zaldeza.android.home.GenericHomeCard;
import com.lannotor.zaldeza.android.home.KPHCCards;
import com.lannotor.zaldeza.android.home.KPHCDiscontinueCard;
import com.lannotor.zaldeza.android.home.LateRemindersHomeCard;
import com.lannotor.zaldeza.android.home.RefillReminderOverdueCard;

import java.util.ArrayList;
import java.util.List;

public final class HomeCardAdapter extends RecyclerView.Adapter {

    /**
     * Holds the most recently created binding and is overwritten on every holder creation;
     * onBindViewHolder reads each card's binding from its view instead.
     */
    public ViewDataBinding currentBinding;
    /**
     * Extra width in pixels added to the first and last card; a quarter of it becomes their outer
     * padding.
     */
    public final int edgePadding = 60;
    /**
     * Kept by reference, not copied, so changes to the caller's list appear here.
     */
    public final List<DisplayableItem> items;
    public final int itemWidth;
    public final Context context;
    public final int mode;

    public HomeCardAdapter(DisplayMetrics displayMetrics, ArrayList arrayList, FragmentActivity activity, int mode) {
        this.items = arrayList;
        // Each card is the screen width less two edge paddings; for example, a 1080-pixel screen
        // gives 960.
        this.itemWidth = displayMetrics.widthPixels - 120;
        this.context = activity;
        this.mode = mode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This inflater on the adapter's context is used for all data-bound layouts; type 0 alone
        // inflates from the parent's context.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Cases must match getItemViewType's table; a type with no case, such as -1, gets a holder
        // built with neither a binding nor a view.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_card, parent, false);
                return new HomeCardViewHolder(null, view);
            }

            case 1:
                return createDataBindingHolder(parent, inflater, R.layout.new_kphc_card);

            case 2:
                return createDataBindingHolder(parent, inflater, R.layout.update_kphc_home_card);

            case 3:
                return createDataBindingHolder(parent, inflater, R.layout.late_reminders_home_card);

            case 4:
                return createDataBindingHolderAlt(parent, inflater, R.layout.refill_reminder_overdue_card);

            case 5:
                return createDataBindingHolderAlt(parent, inflater, R.layout.current_reminder_home_card);

            case 6:
                return createDataBindingHolderAlt(parent, inflater, R.layout.discontinue_kphc_home_card);

            case 7:
                return createDataBindingHolder(parent, inflater, R.layout.battery_optimizer_contract_card);

            case 8: {
                ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.teen_proxy_home_card, parent, false);
                currentBinding = inflate;
                inflate.executePendingBindings();
                return new HomeCardViewHolder(currentBinding, null);
            }

            case 9: {
                ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.generic_home_card, parent, false);
                currentBinding = inflate;
                inflate.executePendingBindings();
                return new HomeCardViewHolder(currentBinding, null);
            }

            case 10: {
                ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.app_notifications_home_card, parent, false);
                currentBinding = inflate;
                inflate.executePendingBindings();
                return new HomeCardViewHolder(currentBinding, null);
            }

            default:
                return new HomeCardViewHolder(null, null);
        }
    }

    /**
     * Inflates without attaching to the container, records the binding in currentBinding, and runs
     * pending bindings immediately before wrapping the root in a holder.
     */
    public final HomeCardViewHolder createDataBindingHolder(
            @NonNull ViewGroup container, LayoutInflater inflater, int layoutResId) {
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, layoutResId, container, false);
        currentBinding = inflate;
        inflate.executePendingBindings();
        return new HomeCardViewHolder(currentBinding, null);
    }

    /**
     * Performs the same steps as createDataBindingHolder; view types 4 to 6 go through here.
     */
    public final HomeCardViewHolder createDataBindingHolderAlt(
            @NonNull ViewGroup container, LayoutInflater inflater, int layoutResId) {
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, layoutResId, container, false);
        currentBinding = inflate;
        inflate.executePendingBindings();
        return new HomeCardViewHolder(currentBinding, null);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the layout id an item reports to a view type; this table and onCreateViewHolder's
        // switch must change together when a card layout is added.
        int resId = items.get(position).getIconResId();
        if (resId == R.layout.home_card) return 0;
        if (resId == R.layout.new_kphc_card) return 1;
        if (resId == R.layout.update_kphc_home_card) return 2;
        if (resId == R.layout.late_reminders_home_card) return 3;
        if (resId == R.layout.refill_reminder_overdue_card) return 4;
        if (resId == R.layout.current_reminder_home_card) return 5;
        if (resId == R.layout.discontinue_kphc_home_card) return 6;
        if (resId == R.layout.battery_optimizer_contract_card) return 7;
        if (resId == R.layout.teen_proxy_home_card) return 8;
        if (resId == R.layout.generic_home_card) return 9;
        if (resId == R.layout.app_notifications_home_card) return 10;
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeCardViewHolder vh = (HomeCardViewHolder) holder;
        // A non-recyclable holder is discarded rather than reused for another item, so each view
        // keeps the layout and binding made for it.
        vh.setIsRecyclable(false);
        final int bindingPosition = vh.getBindingAdapterPosition();
        // showDetails runs before any view is filled; the isEmpty test guards only this call,
        // while later lookups still index items.
        if (!items.isEmpty()) items.get(bindingPosition).showDetails(context);

        View card = vh.itemView;
        int width = itemWidth;
        int pad   = edgePadding;

        // Example with itemWidth 960 and pad 60: the first card becomes 1020 wide with 15 pixels
        // of left padding, and the last becomes 1020 wide with 15 pixels on the right. With a
        // single item, only the first-card branch applies.
        if (bindingPosition == 0) {
            width += pad;
            card.setPadding(pad / 4, 0, 0, 0);
        } else if (bindingPosition == getItemCount() - 1) {
            width += pad;
            card.setPadding(0, 0, pad / 4, 0);
        }
        // The card keeps its existing height while its width is replaced.
        card.setLayoutParams(new ViewGroup.LayoutParams(width, card.getLayoutParams().height));

        try {
            // A non-null title selects plain filling through the holder's looked-up views. Any
            // exception here, such as from a view the layout lacks, is caught below and leaves the
            // card partly filled.
            if (items.get(bindingPosition).getTitle() != null) {
                vh.titleView.setText(items.get(bindingPosition).getTitle());
                vh.imageView.setImageResource(items.get(bindingPosition).getStatusColor());
                vh.descriptionView.setText(items.get(bindingPosition).getSubtitle());
                card.setContentDescription(items.get(bindingPosition).formatLabel(card));
                trackCardView(items.get(bindingPosition).getTitle());
            } else {
                // Cast and bind based on currentBinding's actual type
                ViewDataBinding currentBinding = DataBindingUtil.getBinding(card);
                // Matches the binding by class and casts the item to the card model that layout
                // expects. A mismatched item throws ClassCastException, which the catch absorbs. A
                // binding of any other class gets no item.
                if (currentBinding instanceof KphcCardBinding) {
                    ((KphcCardBinding) currentBinding).setCards((KPHCCards) items.get(bindingPosition));
                } else if (currentBinding instanceof app.databinding.KphcCardsBinding3) {
                    ((app.databinding.KphcCardsBinding3) currentBinding).setCards((KPHCCards) items.get(bindingPosition));
                } else if (currentBinding instanceof LateRemindersHomeCardBinding) {
                    ((LateRemindersHomeCardBinding) currentBinding).setCard((LateRemindersHomeCard) items.get(bindingPosition));
                } else if (currentBinding instanceof RefillReminderOverdueCardBinding) {
                    ((RefillReminderOverdueCardBinding) currentBinding).setCard((RefillReminderOverdueCard) items.get(bindingPosition));
                } else if (currentBinding instanceof CurrentReminderCardBinding) {
                    ((CurrentReminderCardBinding) currentBinding).setCurrentReminderCard((CurrentReminderCard) items.get(bindingPosition));
                } else if (currentBinding instanceof DiscontinueCardTextBinding) {
                    ((DiscontinueCardTextBinding) currentBinding).setDiscontinueCard((KPHCDiscontinueCard) items.get(bindingPosition));
                } else if (currentBinding instanceof BaseBatteryOptimizerCardBinding) {
                    ((BaseBatteryOptimizerCardBinding) currentBinding).setCard((BatteryOptimizerInfoCard) items.get(bindingPosition));
                } else if (currentBinding instanceof GenericHomeCardBinding) {
                    ((GenericHomeCardBinding) currentBinding).setHomeCard((GenericHomeCard) items.get(bindingPosition));
                }
            }
        } catch (Exception e) { String TAG = AppConfig.osRelease; }

        // A new listener is created on every bind, with the current position and the code 1.
        card.setOnClickListener(new CardClickListener(this, bindingPosition, 1));
    }

    @Override public int getItemCount() { return items.size(); }

    /** Holds either a plain card view or the root of a data-bound card layout. */
    public final class HomeCardViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field shadows the superclass's itemView; both hold the root view passed to super.
         */
        public final View itemView;
        /**
         * These views are looked up by id in the root and are null when the layout has no view
         * with that id.
         */
        public final TextView descriptionView;
        public final TextView titleView;
        public final ImageView imageView;


        public HomeCardViewHolder(@Nullable final ViewDataBinding binding, @Nullable View view) {
            // The superclass receives the binding's root when a binding is given, and otherwise
            // the plain view.
            super(binding == null ? view : binding.getRoot());
            if (binding == null) {
                this.itemView = view;
            } else {
                // Because the holder is an inner class, this writes the enclosing adapter's
                // currentBinding.
                currentBinding = binding;
                this.itemView = currentBinding.getRoot();
            }
            titleView = itemView.findViewById(R.id.home_card_title);
            descriptionView = itemView.findViewById(R.id.home_card_description);
            imageView = itemView.findViewById(R.id.home_card_image);
        }
    }

    /** Logs analytics for the card with the given title. */
    public final void trackCardView(String name) {
        // Titles are matched case-insensitively against localized string resources. Each match
        // logs one view_card_home event and one screen view, and a title matching none logs
        // nothing. For example, a title equal to card_title_setup_reminder in any case records
        // "Set Up Reminders Card".
        if (context.getString(R.string.card_title_view_medication).equalsIgnoreCase(name)) {
            Analytics.logEvent(context, "view_card_home", "type", "View Your Medications Card");
            Analytics.trackScreen(context, "View Your Medications");
        } else if (context.getString(R.string.card_title_refill_from_phone).equalsIgnoreCase(name)) {
            Analytics.logEvent(context, "view_card_home", "type", "Refill from Your Phone card");
            Analytics.trackScreen(context, "Refill from Your Phone");
        } else if (context.getString(R.string.card_title_manage_from_phone).equalsIgnoreCase(name)) {
            Analytics.logEvent(context, "view_card_home", "type", "Manage Your Family's Medication Card");
            Analytics.trackScreen(context, "Manage Your Family's Medication");
        } else if (context.getString(R.string.card_title_setup_reminder).equalsIgnoreCase(name)) {
            Analytics.logEvent(context, "view_card_home", "type", "Set Up Reminders Card");
            Analytics.trackScreen(context, "Set Up Reminders");
        } else if (context.getString(R.string.card_title_view_reminder).equalsIgnoreCase(name)) {
            Analytics.logEvent(context, "view_card_home", "type", "View Reminder Card");
            Analytics.trackScreen(context, "View Reminder Card");
        }
    }
}
