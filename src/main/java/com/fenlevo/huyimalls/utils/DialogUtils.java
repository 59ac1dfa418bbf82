/*
 * Shows the share popup at the bottom center of the given view's window and keeps only one
 * instance, dismissing and replacing any earlier one.
 */
package com.fenlevo.huyimalls.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.fenlevo.huyimalls.wedget.ShareDialog;

public class DialogUtils {
    private static ShareDialog shareDialog = null;
    public static ShareDialog ShowShareDialog(Activity context, View view)
    {
        if(shareDialog != null)
        {
            shareDialog.dismiss();
            shareDialog = null;
        }
        shareDialog = new ShareDialog(context);
        shareDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        return  shareDialog;
    }
}
