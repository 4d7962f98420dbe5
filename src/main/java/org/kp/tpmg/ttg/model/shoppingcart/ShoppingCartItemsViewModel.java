/*
 * Keeps the cart's refill items in a MutableLiveData owned by the view model.
 * getRxRefillShoppingCartItems creates that holder lazily with an empty list. It must run before
 * addCartItem or removeCartItem, because both read mCartItems directly. Each edit builds a fresh
 * list and passes it to mCartItems.n rather than changing a list in place.
 */
package org.kp.tpmg.ttg.model.shoppingcart;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartItemsViewModel extends AndroidViewModel {

    private MutableLiveData<List<RxRefillShoppingCartItem>> mCartItems;

    public ShoppingCartItemsViewModel(Application application) {
        super(application);
    }

    private void loadCartItems() {
        List<RxRefillShoppingCartItem> shoppingCartItems = new ArrayList<RxRefillShoppingCartItem>();
        mCartItems.n(shoppingCartItems);
    }

    public void addCartItem(RxRefillShoppingCartItem item) {
        List<RxRefillShoppingCartItem> currentItems = mCartItems.e();
        List<RxRefillShoppingCartItem> list;
        // With no list yet, a new one is started; otherwise the items from mCartItems.e() are
        // copied into a new list before the append.
        if (currentItems == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<RxRefillShoppingCartItem>(currentItems.size());
            for (int i = 0; i < currentItems.size(); i++) {
                list.add(currentItems.get(i));
            }
        }
        list.add(item);
        mCartItems.n(list);
    }

    public MutableLiveData<List<RxRefillShoppingCartItem>> getRxRefillShoppingCartItems() {
        if (mCartItems == null) {
            mCartItems = new MutableLiveData<>();
            loadCartItems();
        }
        return mCartItems;
    }

    public void removeCartItem(String rxNumber) {
        List<RxRefillShoppingCartItem> currentItems = mCartItems.e();
        // Unlike addCartItem, this method has no null check, so mCartItems.e() must return a list
        // here.
        List<RxRefillShoppingCartItem> list = new ArrayList<>(currentItems.size());
        int deleteCartItem = -1;
        for (int i = 0; i < currentItems.size(); i++) {
            list.add(currentItems.get(i));
        }
        // The loop does not stop at a match, so only the last item whose rxNumber equals the
        // argument, ignoring case, is removed. For example, with items "A1" and "a1" and argument
        // "A1", only "a1" goes. Every item needs a non-null rxNumber; a null argument matches
        // nothing.
        for (int i = 0; i < list.size() ; i++) {
            if (list.get(i).getRxNumber().equalsIgnoreCase(rxNumber)) {
                deleteCartItem = i;
            }
        }
        if (deleteCartItem != -1) {
            list.remove(deleteCartItem);
        }
        mCartItems.n(list);
    }
}
