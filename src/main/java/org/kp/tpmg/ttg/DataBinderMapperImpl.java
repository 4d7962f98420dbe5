/*
 * Maps layout resource ids to generated data binding classes for ten layouts. A static block fills
 * layoutIdMap with each R.layout id and a local constant from 1 to 10. getDataBinder looks the id
 * up, checks the root view's tag against the one string expected for that layout, and then
 * constructs the matching binding class with the component and the view. Ids that are not in the
 * map yield null. collectDependencies names one further mapper from the data binding library.
 */
package org.kp.tpmg.ttg;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.CartFragmentBinding;
import binding.ContactListAdapterBinding;
import binding.FragmentContactBinding;
import binding.NewContactListAdapterBinding;
import binding.RefillCartItemBinding;
import binding.RxRefillDrugDetailsNewBinding;
import binding.RxRefillReviewOrderNewBinding;
import binding.RxReviewItemListNewBinding;
import binding.SubmitOrderDialogBoxBinding;
import binding.UpdateContactFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 or less as an unknown layout; a layout mapped to 0 could never be
     * reached.
     */
    private static final int LAYOUT_CARTFRAGMENT = 1;
    private static final int LAYOUT_CONTACTLISTADAPTER = 2;
    private static final int LAYOUT_FRAGMENTCONTACT = 3;
    private static final int LAYOUT_NEWCONTACTLISTADAPTER = 4;
    private static final int LAYOUT_REFILLCARTITEM = 5;
    private static final int LAYOUT_RXREFILLDRUGDETAILSNEW = 6;
    private static final int LAYOUT_RXREFILLREVIEWORDERNEW = 7;
    private static final int LAYOUT_RXREVIEWITEMLISTNEW = 8;
    private static final int LAYOUT_SUBMITORDERDIALOGBOX = 9;
    private static final int LAYOUT_UPDATECONTACTFRAGMENT = 10;
    /**
     * Keyed by R.layout id and valued by one of the LAYOUT_ constants; it is filled once in the
     * static block and only read after that.
     */
    private static final SparseIntArray layoutIdMap;

    static {
        // The capacity of 10 matches the ten put calls below; the array still grows if more
        // entries are added.
        SparseIntArray sparseIntArray = new SparseIntArray(10);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(R.layout.cart_fragment, LAYOUT_CARTFRAGMENT);
        layoutIdMap.put(R.layout.contact_list_adapter, LAYOUT_CONTACTLISTADAPTER);
        layoutIdMap.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
        layoutIdMap.put(R.layout.new_contact_list_adapter, LAYOUT_NEWCONTACTLISTADAPTER);
        layoutIdMap.put(R.layout.refill_cart_item, LAYOUT_REFILLCARTITEM);
        layoutIdMap.put(R.layout.rx_refill_drug_details_new, LAYOUT_RXREFILLDRUGDETAILSNEW);
        layoutIdMap.put(R.layout.rx_refill_review_order_new, LAYOUT_RXREFILLREVIEWORDERNEW);
        layoutIdMap.put(R.layout.rx_review_item_list_new, LAYOUT_RXREVIEWITEMLISTNEW);
        layoutIdMap.put(R.layout.submit_order_dialog_box, LAYOUT_SUBMITORDERDIALOGBOX);
        layoutIdMap.put(R.layout.update_contact_fragment, LAYOUT_UPDATECONTACTFRAGMENT);
    }

    /**
     * Returns a new list on each call, holding a single mapper from the data binding library's
     * baseAdapters package as this mapper's only dependency.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Resolves a single root view. It translates layoutId through layoutIdMap, then requires the
     * view's tag to equal that layout's expected string before it builds the binding. For example,
     * R.layout.cart_fragment maps to 1, so a view tagged "layout/cart_fragment_0" gets a new
     * CartFragmentBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that was never put returns 0, the SparseIntArray default, which fails the
        // check below and ends in return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read before the switch, so for any known layout a view with no tag throws
            // RuntimeException.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_CARTFRAGMENT:
                    // Calling equals on the constant accepts a tag of any type; a different
                    // string, or a tag that is not a String, falls through to an
                    // IllegalArgumentException naming the layout and the tag received.
                    if ("layout/cart_fragment_0".equals(tag)) {
                        return new CartFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cart_fragment is invalid. Received: " + tag);
                case LAYOUT_CONTACTLISTADAPTER:
                    if ("layout/contact_list_adapter_0".equals(tag)) {
                        return new ContactListAdapterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for contact_list_adapter is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCONTACT:
                    if ("layout/fragment_contact_0".equals(tag)) {
                        return new FragmentContactBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
                case LAYOUT_NEWCONTACTLISTADAPTER:
                    if ("layout/new_contact_list_adapter_0".equals(tag)) {
                        return new NewContactListAdapterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_contact_list_adapter is invalid. Received: " + tag);
                case LAYOUT_REFILLCARTITEM:
                    if ("layout/refill_cart_item_0".equals(tag)) {
                        return new RefillCartItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for refill_cart_item is invalid. Received: " + tag);
                case LAYOUT_RXREFILLDRUGDETAILSNEW:
                    if ("layout/rx_refill_drug_details_new_0".equals(tag)) {
                        return new RxRefillDrugDetailsNewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rx_refill_drug_details_new is invalid. Received: " + tag);
                case LAYOUT_RXREFILLREVIEWORDERNEW:
                    if ("layout/rx_refill_review_order_new_0".equals(tag)) {
                        return new RxRefillReviewOrderNewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rx_refill_review_order_new is invalid. Received: " + tag);
                case LAYOUT_RXREVIEWITEMLISTNEW:
                    if ("layout/rx_review_item_list_new_0".equals(tag)) {
                        return new RxReviewItemListNewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rx_review_item_list_new is invalid. Received: " + tag);
                case LAYOUT_SUBMITORDERDIALOGBOX:
                    if ("layout/submit_order_dialog_box_0".equals(tag)) {
                        return new SubmitOrderDialogBoxBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for submit_order_dialog_box is invalid. Received: " + tag);
                case LAYOUT_UPDATECONTACTFRAGMENT:
                    if ("layout/update_contact_fragment_0".equals(tag)) {
                        return new UpdateContactFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for update_contact_fragment is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutId is absent from layoutIdMap; every known layout either returns
        // a binding or throws inside the switch.
        return null;
    }

    /**
     * Never builds a binding for a view array. It returns null for a null or empty array, an
     * unknown layoutId, or a first view that carries a tag, and it throws RuntimeException only
     * when a known layout's first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if (view == null || view.length == 0 || layoutIdMap.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
