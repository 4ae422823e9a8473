package com.veldenia.zpossharedlib.parallel;

/**
 * Lets a background task drive its InfoActivity: texts and button sets are posted to the UI
 * thread, waitForButtonPressed blocks the task until a button is clicked, and getButton gives the
 * button's code (InfoActivity.BUTTON_*; 0 before any click).
 */
public class ParallelTaskNotifier {
    private InfoActivity activity = null;
    private volatile int button = 0;

    public void setContext(InfoActivity activity) {
        this.activity = activity;
    }

    public void setButton(int button) {
        this.button = button;
    }

    public int getButton() {
        return button;
    }

    public void publishProgressText(String text) {
        activity.runOnUiThread(() -> activity.setProgressText(text));
    }

    public void publishProgressDetailsText(String text) {
        activity.runOnUiThread(() -> activity.setProgressDetailsText(text));
    }

    public void resetProgressDetailsText() {
        activity.runOnUiThread(activity::resetProgressDetailsText);
    }

    public void requestButtonVisibility(boolean visible) {
        activity.runOnUiThread(() -> activity.setButtonVisibility(visible));
    }

    public void requestButtonRepeat() {
        activity.runOnUiThread(activity::setButtonRepeat);
    }

    public void requestButtonWithoutPrint() {
        activity.runOnUiThread(activity::setButtonWithoutPrint);
    }

    public void requestButtonRefuse() {
        activity.runOnUiThread(activity::setButtonRefuse);
    }

    public void requestButtonAllActions() {
        activity.runOnUiThread(activity::setButtonAllActions);
    }

    public void waitForButtonPressed() {
        activity.waitForButtonPressed();
    }

    public void startLockTask() {
        activity.runOnUiThread(activity::startLT);
    }

    public void stopLockTask() {
        activity.runOnUiThread(activity::stopLT);
    }
}
