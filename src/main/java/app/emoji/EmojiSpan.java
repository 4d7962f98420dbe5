/*
 * Draws an emoji by switching the paint to the metadata repo's typeface and drawing the two chars
 * that start at index·2 in the repo's char array. For example, index 3 draws chars 6 and 7. The
 * paint's previous typeface is then restored, so later text drawn with the same Paint is
 * unaffected.
 */
package app.emoji;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public final class EmojiSpan extends MetadataSpan {
    protected EmojiSpan() {
        super(null);
    }

    @Override
    public final void draw(Canvas canvas, @SuppressLint("UnknownNullness") CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        androidx.emoji2.text.d_2.a().getClass();
        EmojiMetadata emojiMetadata = this.emojiMetadata;
        androidx.emoji2.text.h_2 metadataRepo = emojiMetadata.metadata;
        Typeface typeface = metadataRepo.d;
        Typeface typeface2 = paint.getTypeface();
        paint.setTypeface(typeface);
        int i6 = emojiMetadata.index * 2;
        canvas.drawText(metadataRepo.b, i6, 2, f, (float) i4, paint);
        paint.setTypeface(typeface2);
    }
}
