/*
 * Turns a view click into one call on a shared Listener, tagged with the integer source id given
 * at construction. This lets a single listener serve several views and tell them apart by that id.
 */
package com.telvimex.market.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener; final int mSourceId;
    public OnClickListener(Listener listener, int sourceId)  {
        mListener = listener; mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    // callback interface
    public interface Listener { public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0); }
}
