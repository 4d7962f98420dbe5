package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.lannotor.zaldeza.android.view.PickListView;
import com.lannotor.zaldeza.model.Drug;

import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity;

/**
 * One listener class for two kinds of click, chosen by kind at construction.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final ViewGroup container;
    public final Object payload;
    public final int kind;

    public ClickDispatcher(int kind, ViewGroup container, Object payload) {
        this.kind = kind;
        this.container = container;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        // kind 0 selects a pick list item, any other kind enlarges a drug image
        switch (kind) {
            case 0: {
                // The container must be a PickListView and the payload a MenuItem2, or the casts
                // throw.
                PickListView pickListView = (PickListView) container;
                PickListView.MenuItem2 item = (PickListView.MenuItem2) payload;
                pickListView.selectItem(item);
                break;
            }
            default: {
                // The payload must be a Drug. A null container passes a null context to launch.
                Drug childDrug = (Drug) payload;
                EnlargeImageActivity.start(container != null ? container.getContext() : null, childDrug.getGuid(), childDrug.getImageGuid());
                break;
            }
        }
    }
}
