package app.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.lannotor.zaldeza.android.home.HomeCardDetailActivity;

/** Opens the tapped home card in HomeCardDetailActivity, which answers with RESULT_OK. */
public final class CardClickListener implements View.OnClickListener {
    public final HomeCardAdapter adapter;
    public final int position;
    public final int requestCode;

    public CardClickListener(HomeCardAdapter adapter, int position, int requestCode) {
        this.adapter = adapter;
        this.position = position;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, HomeCardDetailActivity.class);
        intent.putExtra("card", (Parcelable) adapter.items.get(position));
        ((Activity) adapter.context).startActivityForResult(intent, requestCode);
    }
}
