/*
 * Shows a progress screen that runs the pending background task from ParallelTaskManager and lets
 * that task wait for the user. onCreate binds the views and click handlers in init(), then
 * startTask() gives the task this activity as context, registers a fresh ParallelTaskNotifier with
 * ParallelTaskNotifierManager, makes this activity the finish listener, and runs the task on the
 * manager's executor. The public setters change the title, details and visible buttons, and
 * waitForButtonPressed blocks its caller until a click records a button code. The
 * buttonPressedNotify monitor and buttonPressed flag are shared between the UI thread and the
 * waiting thread. When the task ends, onParallelTaskFinished on the UI thread returns the task's
 * result and message and finishes.
 */
package com.veldenia.zpossharedlib.parallel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldenia.zpossharedlib.R;
import com.veldenia.zpossharedlib.utils.LockTaskMode;

public class InfoActivity extends Activity implements IOnParallelTaskListener {
    /**
     * Button codes handed to the notifier's setButton on click;
     * ParallelTaskNotifierManager.getButton returns -1 when no notifier is set, which none of
     * these use.
     */
    public static final int BUTTON_REPEAT = 1;
    public static final int BUTTON_CONTINUE_WITHOUT_PRINT = 2;
    public static final int BUTTON_REFUSE = 3;

    protected TextView tvDialogTitle;
    protected TextView tvProgressTextDetails;

    protected Button btRepeat;
    protected Button btContinueWithoutPrint;
    protected Button btRefuse;

    // setDialogHeight states:
    public final int DLG_HEIGHT_PROGRESS = 1;  // Initial lower part view with progress
    /**
     * Values 1, 2 and 4 only toggle the three layout sections; 10 to 13 show every section and
     * also pick which of the three buttons are visible.
     */
    public final int DLG_HEIGHT_PROGRESS_DETAILS = 2;
    public final int DLG_HEIGHT_PROGRESS_BUTTON = 4; // It is used to show and hide button
    public final int DLG_HEIGHT_REPEAT = 10; // Button Repeat
    public final int DLG_HEIGHT_CONTINUE_WITHOUT_PRINT = 11; // Button Continue without print
    public final int DLG_HEIGHT_CONTINUE_REFUSE = 12; // Button Refuse
    public final int DLG_HEIGHT_ALL_ACTIONS = 13; // All 3 buttons

    protected ParallelTaskNotifier ptn; // Notifier from back-end task. It's changing in each startTask call.
    protected ParallelTask         parallelTask = null; // Background task. It's changing in each startTask call.
    /**
     * True only after DLG_HEIGHT_PROGRESS_BUTTON; every other setDialogHeight call clears it.
     */
    boolean _isButtonVisible = false;

    protected View viewProgressLayout = null;
    protected View viewProgressLayoutDetails = null;
    protected View viewProgressLayoutButton = null;

    /**
     * Monitor pairing each click with waitForButtonPressed; because the click is also recorded in
     * buttonPressed, a click that comes before the wait starts is not lost.
     */
    protected final Object buttonPressedNotify = new Object();

    // Set by a button click and cleared by waitForButtonPressed. Guarded by buttonPressedNotify.
    private boolean buttonPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        setFinishOnTouchOutside(false);
        // init must come before startTask, because a task started there may at once call setters
        // that use the views bound in init.
        init();
        startTask();
    }

    protected void startTask() {
        Log.d("InfoActivity", "startTask");
        // Lock task mode is started for each task; both exits, the else branch here and
        // onParallelTaskFinished, stop it.
        LockTaskMode.getInstance().init(this);
        LockTaskMode.getInstance().startLockTask();
        ptn = new ParallelTaskNotifier();
        ptn.setContext(this);
        // A task runs only when none is marked started and one is pending; otherwise the screen
        // closes without setResult, so the caller gets the default RESULT_CANCELED.
        if (!ParallelTaskManager.isTaskStarted && ParallelTaskManager.getInstance().getCurrentTask() != null) {
            parallelTask = ParallelTaskManager.getTaskForExecute();
            // The context lets ParallelTask.publishFinish post the finish callback to this
            // activity's UI thread.
            parallelTask.setContext(this);
            // Routes the static ParallelTaskNotifierManager calls to this screen's notifier and
            // releases a thread waiting in showActivity.
            ParallelTaskNotifierManager.setImpl(ptn);

            // The listener is notified when the task finishes
            parallelTask.setOnParallelTaskListener(this);
            // The listener was registered before the task is submitted, so even a task that ends
            // at once reaches onParallelTaskFinished.
            ParallelTaskManager.getInstance().getExecutor().execute(parallelTask);
        } else {
            LockTaskMode.getInstance().stopLockTask();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored
    }

    public void hideNavBar() {
        Window w = getWindow();
        WindowManager.LayoutParams params = w.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE +
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        w.setAttributes(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideNavBar();
    }

    protected void init() {
        tvDialogTitle = (TextView)findViewById(R.id.tv_dialog_title);
        tvProgressTextDetails = (TextView)findViewById(R.id.tv_progress_text_details);

        btContinueWithoutPrint = (Button)findViewById(R.id.bt_continue_without_print);
        // Each click handler stops lock task mode around the hand-off and starts it again
        // afterwards. notifyAll comes before the button and flag are set, which still works: the
        // waiting thread cannot leave wait() until this block releases the monitor, and by then
        // both are set.
        btContinueWithoutPrint.setOnClickListener( v -> {
            LockTaskMode.getInstance().stopLockTask();
            synchronized (buttonPressedNotify) {
                buttonPressedNotify.notifyAll();
                ptn.setButton(BUTTON_CONTINUE_WITHOUT_PRINT);
                buttonPressed = true;
            }
            LockTaskMode.getInstance().startLockTask();
        });
        btRepeat = (Button)findViewById(R.id.bt_repeat);
        btRepeat.setOnClickListener( v -> {
            LockTaskMode.getInstance().stopLockTask();
            synchronized (buttonPressedNotify) {
                buttonPressedNotify.notifyAll();
                ptn.setButton(BUTTON_REPEAT);
                buttonPressed = true;
            }
            LockTaskMode.getInstance().startLockTask();
        });
        btRefuse = (Button)findViewById(R.id.bt_refuse);
        btRefuse.setOnClickListener( v -> {
            LockTaskMode.getInstance().stopLockTask();
            synchronized (buttonPressedNotify) {
                buttonPressedNotify.notifyAll();
                ptn.setButton(BUTTON_REFUSE);
                buttonPressed = true;
            }
            LockTaskMode.getInstance().startLockTask();
        });

        ImageView imageView = findViewById(R.id.iv_progress);
        // If the layout has no progress image, the spinning animation is skipped.
        if (imageView != null) {
            Animation rotateAnimation = AnimationUtils
                .loadAnimation(this, R.anim.rotate_image_indef);
            imageView.startAnimation(rotateAnimation);
        }
        viewProgressLayout = (View) findViewById(R.id.progressLayout);
        viewProgressLayoutDetails = (View) findViewById(R.id.progressLayoutDetails);
        viewProgressLayoutButton = (View) findViewById(R.id.progressLayoutButton);
        // The screen starts with only the progress section visible.
        setDialogHeight(DLG_HEIGHT_PROGRESS);
    }

    protected void taskFinished() {
        // The intent stays null when the task set no message, so the caller gets only the result
        // code.
        Intent intent = null;
        if (parallelTask.getMessage() != null) {
            intent = new Intent().putExtra("MESSAGE", parallelTask.getMessage());
        }
        // The task's own code is returned; ParallelTask defaults it to 0, which equals
        // Activity.RESULT_CANCELED.
        setResult(parallelTask.getResult(), intent);
        ParallelTaskManager.clearCurrentTask();
        finish();
    }

    @Override
    public void onParallelTaskFinished() {
        LockTaskMode.getInstance().stopLockTask();
        taskFinished();
    }

    //*********************************************************************************************
    protected void setDialogHeight(int accessibleDlgPartsIndex) {
        _isButtonVisible = false;
        switch (accessibleDlgPartsIndex) {
            case DLG_HEIGHT_PROGRESS:
                viewProgressLayout.setVisibility(View.VISIBLE);
                viewProgressLayoutDetails.setVisibility(View.GONE);
                viewProgressLayoutButton.setVisibility(View.GONE);
                break;
            case DLG_HEIGHT_PROGRESS_DETAILS:
                viewProgressLayout.setVisibility(View.VISIBLE);
                viewProgressLayoutDetails.setVisibility(View.VISIBLE);
                viewProgressLayoutButton.setVisibility(View.GONE);
                break;
            case DLG_HEIGHT_PROGRESS_BUTTON:
                _isButtonVisible = true;
                viewProgressLayout.setVisibility(View.VISIBLE);
                viewProgressLayoutDetails.setVisibility(View.VISIBLE);
                viewProgressLayoutButton.setVisibility(View.VISIBLE);
                break;
            case DLG_HEIGHT_REPEAT:
                viewProgressLayoutButton.setVisibility(View.VISIBLE);
                viewProgressLayout.setVisibility(View.VISIBLE);
                viewProgressLayoutDetails.setVisibility(View.VISIBLE);
                btRepeat.setVisibility(View.VISIBLE);
                btContinueWithoutPrint.setVisibility(View.GONE);
                btRefuse.setVisibility(View.GONE);
                break;
            // The continue-without-print set keeps Repeat visible too, and so does the refuse set
            // below.
            case DLG_HEIGHT_CONTINUE_WITHOUT_PRINT:
                viewProgressLayoutButton.setVisibility(View.VISIBLE);
                viewProgressLayout.setVisibility(View.VISIBLE);
                viewProgressLayoutDetails.setVisibility(View.VISIBLE);
                btRepeat.setVisibility(View.VISIBLE);
                btContinueWithoutPrint.setVisibility(View.VISIBLE);
                btRefuse.setVisibility(View.GONE);
                break;
            case DLG_HEIGHT_CONTINUE_REFUSE:
                viewProgressLayoutButton.setVisibility(View.VISIBLE);
                viewProgressLayout.setVisibility(View.VISIBLE);
                viewProgressLayoutDetails.setVisibility(View.VISIBLE);
                btRepeat.setVisibility(View.VISIBLE);
                btContinueWithoutPrint.setVisibility(View.GONE);
                btRefuse.setVisibility(View.VISIBLE);
                break;
            case DLG_HEIGHT_ALL_ACTIONS:
                viewProgressLayoutButton.setVisibility(View.VISIBLE);
                viewProgressLayout.setVisibility(View.VISIBLE);
                viewProgressLayoutDetails.setVisibility(View.VISIBLE);
                btRepeat.setVisibility(View.VISIBLE);
                btContinueWithoutPrint.setVisibility(View.VISIBLE);
                btRefuse.setVisibility(View.VISIBLE);
                break;
        }
    }

    //********************************************************************************************
    public void setProgressText(String progressText) {
        // The progress text goes into the title view.
        tvDialogTitle.setText(progressText);
    }

    //********************************************************************************************
    public void setProgressDetailsText(String text) {
        // Setting details also switches to the progress-plus-details layout, hiding the button
        // section and clearing _isButtonVisible.
        tvProgressTextDetails.setText(text);
        setDialogHeight(DLG_HEIGHT_PROGRESS_DETAILS);
    }

    //********************************************************************************************
    public void resetProgressDetailsText() {
        // Returns to the initial progress-only layout.
        tvProgressTextDetails.setText("");
        setDialogHeight(DLG_HEIGHT_PROGRESS);
    }

    //********************************************************************************************
    public void setButtonVisibility(boolean b) {
        // Hiding the buttons keeps the details section visible rather than going back to the
        // progress-only layout.
        if (b)
            setDialogHeight(DLG_HEIGHT_PROGRESS_BUTTON);
        else
            setDialogHeight(DLG_HEIGHT_PROGRESS_DETAILS);
    }

    //********************************************************************************************
    public void setButtonRepeat() {
        setDialogHeight(DLG_HEIGHT_REPEAT);
    }

    //********************************************************************************************
    public void setButtonWithoutPrint() {
        setDialogHeight(DLG_HEIGHT_CONTINUE_WITHOUT_PRINT);
    }

    //********************************************************************************************
    public void setButtonRefuse() {
        setDialogHeight(DLG_HEIGHT_CONTINUE_REFUSE);
    }

    //********************************************************************************************
    public void setButtonAllActions() {
        setDialogHeight(DLG_HEIGHT_ALL_ACTIONS);
    }

    //********************************************************************************************
    public void startLT() { LockTaskMode.getInstance().startLockTask(); }
    /**
     * These let code holding the activity toggle lock task mode directly.
     */
    public void stopLT() { LockTaskMode.getInstance().stopLockTask(); }

    //********************************************************************************************
    public void waitForButtonPressed() {
        synchronized (buttonPressedNotify) {
            try {
                while (!buttonPressed) {
                    buttonPressedNotify.wait();
                }
                buttonPressed = false;
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
    }
}
