/*
 * Static helpers that show dialogs from the app's own AlertDialog widget rather than the Android
 * one. Each helper runs the same chain: construct the widget with the context, call builder(), set
 * the title and message, add one or two buttons with empty listeners, then call show(). Button
 * labels are fixed Chinese strings, except in ShowAlertDialog1CommitNoCancel, which takes its
 * label from the caller.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import hk.braderix.m6.activity.lowvision.widget.ios.AlertDialog;

public class AlertDialogUtil {
    /**
     * Shows a single 取消 button; ShowAlertDialog1cancel builds exactly the same dialog.
     */
    public static void ShowAlertDialog1Cancer(Context context, String title, String msg, Handler handler) {
        AlertDialog alertDialog = new AlertDialog(context).builder()
                .setTitle(title)
                .setMsg(msg).setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
        alertDialog.show();
    }

    /**
     * Shows a single positive button with the fixed label 確定.
     */
    public static void ShowAlertDialog1Commit(Context context, String title, String msg, Handler handler) {
        AlertDialog alertDialog = new AlertDialog(context).builder()
                .setTitle(title)
                .setMsg(msg).setPositiveButton("確定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
        alertDialog.show();
    }

    /**
     * Like ShowAlertDialog1Commit, but the positive button text comes from positiveTitle instead
     * of 確定.
     */
    public static void ShowAlertDialog1CommitNoCancel(Context context, String title, String positiveTitle, String msg, Handler handler) {
        AlertDialog alertDialog = new AlertDialog(context).builder()
                .setTitle(title)
                .setMsg(msg).setPositiveButton(positiveTitle, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
        alertDialog.show();
    }

    public static void ShowAlertDialog1cancel(Context context, String title, String msg, Handler handler) {
        AlertDialog alertDialog = new AlertDialog(context).builder()
                .setTitle(title)
                .setMsg(msg).setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                });
        alertDialog.show();
    }

    /**
     * Puts 确认退出 on the negative button; ShowAlertDialog2commit puts the same label on the positive
     * button instead.
     */
    public static void ShowAlertDialog1commit(Context context, String title, String msg, Handler handler) {
        AlertDialog alertDialog = new AlertDialog(context).builder()
                .setTitle(title)
                .setMsg(msg).setNegativeButton("确认退出", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                });
        alertDialog.show();
    }

    /**
     * The only two-button variant: positive 确认退出 and negative 取消.
     */
    public static void ShowAlertDialog2commit(Context context, String title, String msg, Handler handler) {
        AlertDialog alertDialog = new AlertDialog(context).builder()
                .setTitle(title)
                .setMsg(msg).setPositiveButton("确认退出", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        alertDialog.show();
    }

    AlertDialog alertDialog;

}
