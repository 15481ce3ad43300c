/*
 * A callback with one method for each outcome, confirm or cancel.
 */
package hk.braderix.m6.activity.lowvision.callback;

public interface ActionCallback {
    void onConfirm();
    void onCancel();
}
