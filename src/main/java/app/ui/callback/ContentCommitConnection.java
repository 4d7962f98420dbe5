/*
 * Wraps an input method connection so that content the keyboard commits is first offered to a view
 * through ViewCompat.performReceiveContent. The host must be a CallbackDispatcher whose target is
 * that View. When flag 1 is set, read permission is requested first, and the unwrapped
 * InputContentInfo travels in the extras. If the view consumes everything, the call returns true.
 * Otherwise the wrapped connection handles the original arguments.
 */
package app.ui.callback;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ViewCompat;

import androidx.core.view.ContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final ContentCommitListener host;

    public ContentCommitConnection(InputConnection target, CallbackDispatcher host1) {
        // False makes the wrapper non-mutable, so the wrapped target cannot be swapped later.
        super(target, false);
        this.host = host1;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle partial){
        ContentInfoHolder ownCall;
        View callerView;
        // Becomes 1 only when the view consumes all of the content.
        int status = 0;

        if (inputContentInfo == null) {
            ownCall = null;
        } else {
            ownCall = new ContentInfoHolder(new ContentInfoHolder.Impl(inputContentInfo));
        }

        callerView = (View) ((CallbackDispatcher) this.host).target;

        // Breaking out of this block skips to the fallback with status still 0.
        l1: {
            Bundle extras;

            // Flag 1: the content needs a read permission before it is passed on.
            if ((flags & 1) != 0) {
                try {
                    ((ContentInfoHolder.Impl) ownCall.impl).requestPermission();
                } catch (Exception e) {
                    // When the permission request fails, a warning is logged and the wrapped
                    // connection is still tried.
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    break l1;
                }

                Parcelable realInputContentInfo = (Parcelable) ((ContentInfoHolder.Impl) ownCall.impl).unwrap();
                // Copies the caller's bundle so that adding the key leaves it unchanged, and uses
                // an empty bundle when there is none.
                if (partial == null) {
                    extras = new Bundle();
                } else {
                    extras = new Bundle(partial);
                }

                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", realInputContentInfo);
            } else {
                // Without the flag, the caller's bundle, which may be null, is used directly.
                extras = partial;
            }

            ContentInfoHolder.Impl impl = (ContentInfoHolder.Impl) ownCall.impl;
            ClipDescription description = impl.info.getDescription();

            Uri placeHolder = impl.info.getContentUri();
            // The clip holds one item, the content URI, under the info's own description.
            ClipData.Item item = new ClipData.Item(placeHolder);
            ClipData clipData = new ClipData(description, item);

            ContentInfoCompat.Builder builder;

            if(Build.VERSION.SDK_INT >= 31) {
                // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD.
                builder = new ContentInfoCompat.Builder(clipData, 2);
            } else {
                builder = new ContentInfoCompat.Builder(clipData, 2);
            }

            Uri resolvedUri = impl.info.getLinkUri();
            builder.setLinkUri(resolvedUri);
            builder.setExtras(extras);

            ContentInfoCompat contentInfoFinal = builder.build();

            // performReceiveContent returns the part that was not consumed, so null means the view
            // took everything.
            ContentInfoCompat declineContent = ViewCompat.performReceiveContent(callerView, contentInfoFinal);


            if (declineContent == null) {
                status = 1;
            }
        }

        if (status != 0) {
            return true;
        }

        // The fallback gets the untouched original arguments, not the rebuilt extras.
        return super.commitContent(inputContentInfo, flags, partial);
    }

}
