/*
 * Collects the title, message and buttons in an AlertDialog.Builder. show builds and displays a
 * fresh dialog each time and applies the touch-outside setting then.
 */
package com.brineria.gwjniutils.gwcoreutils.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A two-button dialog built in chained calls, over AlertDialog; a button closes it and calls its
 * listener.
 */
public class MaterialDialog {

    private final AlertDialog.Builder mBuilder;
    /**
     * Kept here because the builder has no setter for it; true means a touch outside the dialog
     * closes it.
     */
    private boolean mCanceledOnTouchOutside = true;

    public MaterialDialog(Context context) {
        this.mBuilder = new AlertDialog.Builder(context);
    }

    public MaterialDialog setTitle(CharSequence title) {
        mBuilder.setTitle(title);
        return this;
    }

    public MaterialDialog setMessage(CharSequence message) {
        mBuilder.setMessage(message);
        return this;
    }

    public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        this.mCanceledOnTouchOutside = cancel;
        return this;
    }

    public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        mBuilder.setPositiveButton(text, onClick(listener));
        return this;
    }

    public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        mBuilder.setNegativeButton(text, onClick(listener));
        return this;
    }

    /**
     * Adapts the dialog listener to a view listener by passing the pressed Button. The listener
     * must be non-null, or the click throws.
     */
    private static DialogInterface.OnClickListener onClick(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }

    public void show() {
        // Each call creates a new dialog from the same builder, so settings made between calls
        // apply to the next dialog.
        AlertDialog dialog = mBuilder.create();
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        dialog.show();
    }

}
