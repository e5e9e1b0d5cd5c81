/*
 * Click adapter for data binding. It forwards each click to one Listener along with the fixed
 * sourceId given at construction, so a single listener can serve several views and tell them apart
 * by that id.
 */
package com.renvotix.photoeditor.photographystudio.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {

        void _internalCallbackOnClick(int sourceId, View callbackArg);

    }
}
