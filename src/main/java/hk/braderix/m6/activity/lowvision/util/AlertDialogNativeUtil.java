/*
 * Static helpers that show native support-library AlertDialogs with a single button that only
 * closes the dialog. Each helper first climbs from the given context to the outermost parent
 * Activity and builds the dialog there with a fixed theme resource. Title, message and button text
 * come from the arguments or from string resources. Any exception while building or showing the
 * dialog is printed and swallowed, so a call never throws, and a failure simply shows nothing.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

public class AlertDialogNativeUtil {
    public static void AlertDialogConnectCommit(Context __context, String message) {
        try {
            Context context = __context;
            // Requires an Activity context: any other context fails the cast, and the catch below
            // ends the call with no dialog. The loop stops at the first Activity whose getParent()
            // is null, which is the top of an embedded activity chain.
            while (((Activity) context).getParent() != null) {
                context = ((Activity) context).getParent();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131886083);
            builder.setMessage(message);
            builder.setTitle(context.getString(2131820627));
            // Not cancelable: back presses and outside touches are ignored, so the button, which
            // closes the dialog on click, is the only way to dismiss it.
            builder.setCancelable(false);
            builder.setNegativeButton(context.getString(2131820624), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        } catch (Exception e) {
            System.out.println("AlertDialogNativeUtil Exception" + e.toString());
        }
    }

    /**
     * Same dialog as AlertDialogConnectCommit, except that the message also comes from a string
     * resource.
     */
    public static void AlertDialogConnectERR(Context __context) {
        try {
            Context context = __context;
            // The instanceof check passes a non-Activity context through unchanged instead of
            // letting the cast fail.
            while (context instanceof Activity && ((Activity) context).getParent() != null) {
                context = ((Activity) context).getParent();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131886083);
            builder.setMessage(context.getString(2131820622));
            builder.setTitle(context.getString(2131820627));
            builder.setCancelable(false);
            builder.setNegativeButton(context.getString(2131820624), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        } catch (Exception e) {
            System.out.println("AlertDialogNativeUtil Exception" + e.toString());
        }
    }

    public static void ShowAlertDialog1CommitNoCancel(Context __context, String title, String positiveTitle, String message, Handler handler) {
        try {
            Context context = __context;
            while (context instanceof Activity && ((Activity) context).getParent() != null) {
                context = ((Activity) context).getParent();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131886083);
            builder.setMessage(message);
            builder.setTitle(title);
            // No setCancelable call here, so the dialog stays cancelable and a back press also
            // closes it. The label from positiveTitle is placed on the negative button.
            builder.setNegativeButton(positiveTitle, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();

        } catch (Exception e) {
            System.out.println("AlertDialogNativeUtil Exception" + e.toString());
        }
    }

    /**
     * Same as AlertDialogConnectCommit but with the instanceof guard, so a non-Activity context
     * still gets a dialog.
     */
    public static void AlertDialogConnectERR(Context __context, String message) {
        try {
            Context context = __context;
            while (context instanceof Activity && ((Activity) context).getParent() != null) {
                context = ((Activity) context).getParent();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131886083);
            builder.setMessage(message);
            builder.setTitle(context.getString(2131820627));
            builder.setCancelable(false);
            builder.setNegativeButton(context.getString(2131820624), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        } catch (Exception e) {
            System.out.println("AlertDialogNativeUtil Exception" + e.toString());
        }
    }


    AlertDialog alertDialog;
}
