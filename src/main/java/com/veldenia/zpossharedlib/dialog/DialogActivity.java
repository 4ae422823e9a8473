/*
 * Shows a modal dialog whose header, message, button set, icon and optional auto-close time come
 * from a bundle built by params() and nested in the launching intent's extras. onCreate reads that
 * bundle, shows only the buttons for the chosen set, and may post a timeout. Every exit, whether a
 * button click or the timeout, goes through setResultDialog, which stops lock task mode, returns
 * the result code with the subject string, and finishes. onDestroy removes a pending timeout so it
 * cannot fire after the activity is gone, and onResume hides the navigation bar each time the
 * dialog comes to the front.
 */
package com.veldenia.zpossharedlib.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldenia.zpossharedlib.R;
import com.veldenia.zpossharedlib.utils.LockTaskMode;

public class DialogActivity extends Activity {
    public enum Style {
        Error, Warning, Info, Question
    }

    public enum Buttons {
        Yes_No,
        Yes_No_Cancel,
        Ok
    }

    /**
     * Result codes passed to setResult; they differ from Activity.RESULT_OK (-1) and
     * RESULT_CANCELED (0), so a caller must compare against these constants.
     */
    public final static int RESULT_YES = 1;
    public final static int RESULT_NO = 2;
    public final static int RESULT_OK = 3;
    public final static int RESULT_CANCEL = 4;
    public final static int RESULT_UNKNOWN = 5;

    /**
     * Key under which onCreate looks for the nested bundle made by params().
     */
    private final String CUSTOM_ACTIVITY_BUNDLE_NAME = "CABN";

    /**
     * Returned to the caller under the "subject" extra; stays null when no settings bundle was
     * supplied.
     */
    private String subject = null;

    /**
     * Created only when a positive timeout is given, which is why onDestroy checks it for null.
     */
    Handler mHandler;

    // Same instance is posted and removed, so the timeout can be cancelled
    private final Runnable timeoutRunnable = this::setResultUnknown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        setFinishOnTouchOutside(false);
        LockTaskMode.getInstance().init(this);
        LockTaskMode.getInstance().startLockTask();

        Bundle params = getIntent().getExtras().getBundle(CUSTOM_ACTIVITY_BUNDLE_NAME);
        if (params != null) {
            int timeOut = params.getInt("timeOut");
            // A timeout of 0, which the four-argument params() passes, starts no timer; a value of
            // 30 posts the runnable 30 * 1000 = 30000 ms later, ending the dialog with
            // RESULT_UNKNOWN.
            if (timeOut > 0) {
                mHandler = new Handler();
                mHandler.postDelayed(timeoutRunnable, timeOut * 1000);
            }
            TextView textViewHeader = (TextView) findViewById(R.id.textViewHeader);
            textViewHeader.setText(params.getString("header"));

            subject = params.getString("subject");
            TextView textViewSubject = (TextView) findViewById(R.id.textViewSubject);
            textViewSubject.setText(subject);

            // Listeners go on all four buttons; the switch below only makes some of them visible
            // and never hides any.
            Button buttonYes = (Button) findViewById(R.id.buttonYes);
            buttonYes.setOnClickListener(v -> setResultYes());
            Button buttonNo = (Button) findViewById(R.id.buttonNo);
            buttonNo.setOnClickListener(v -> setResultNo());
            Button buttonOk = (Button) findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(v -> setResultOk());
            Button buttonCancel = (Button) findViewById(R.id.buttonCancel);
            buttonCancel.setOnClickListener(v -> setResultCancel());
            LinearLayout spacer1 = (LinearLayout) findViewById(R.id.spacer1);
            LinearLayout spacer2 = (LinearLayout) findViewById(R.id.spacer2);

            Buttons buttons = (Buttons)params.getSerializable("buttons");
            switch (buttons) {
                case Yes_No: {
                    buttonYes.setVisibility(View.VISIBLE);
                    // The spacers are shown only in the sets with more than one button.
                    spacer1.setVisibility(View.VISIBLE);
                    buttonNo.setVisibility(View.VISIBLE);
                    break;
                }
                case Yes_No_Cancel: {
                    buttonYes.setVisibility(View.VISIBLE);
                    spacer1.setVisibility(View.VISIBLE);
                    buttonNo.setVisibility(View.VISIBLE);
                    spacer2.setVisibility(View.VISIBLE);
                    buttonCancel.setVisibility(View.VISIBLE);
                    break;
                }
                case Ok: {
                    buttonOk.setVisibility(View.VISIBLE);
                    break;
                }
            }

            Style style = (Style)params.getSerializable("style");
            ImageView icon = (ImageView) findViewById(R.id.icon);
            switch (style) {
                case Error: {
                    icon.setImageResource(R.drawable.ic_error);
                    break;
                }
                case Warning: {
                    icon.setImageResource(R.drawable.ic_warning);
                    break;
                }
                case Info: {
                    icon.setImageResource(R.drawable.ic_info);
                    break;
                }
                case Question: {
                    icon.setImageResource(R.drawable.ic_question);
                    break;
                }
            }
        } else {
            // Without settings the dialog closes at once with RESULT_UNKNOWN and a null subject.
            setResultUnknown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(timeoutRunnable);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored
    }

    /**
     * Shared exit for every outcome: the lock task mode started in onCreate is stopped before
     * finish(), and the subject is echoed back so the caller can tell which dialog answered.
     */
    private void setResultDialog(int result) {
        LockTaskMode.getInstance().stopLockTask();
        Intent intent = new Intent();
        intent.putExtra("subject", subject);
        setResult(result, intent);
        finish();
    }

    private void setResultUnknown() {
        setResultDialog(RESULT_UNKNOWN);
    }

    private void setResultYes() {
        setResultDialog(RESULT_YES);
    }

    private void setResultNo() {
        setResultDialog(RESULT_NO);
    }

    private void setResultOk() {
        setResultDialog(RESULT_OK);
    }

    private void setResultCancel() {
        setResultDialog(RESULT_CANCEL);
    }

    public void hideNavBar() {
        Window w = getWindow();
        WindowManager.LayoutParams params = w.getAttributes();
        // The two flags are separate bits, so adding them gives the same value as OR-ing them.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE +
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        w.setAttributes(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on each resume rather than once in onCreate, so the bar is hidden again whenever
        // the dialog returns to the front.
        hideNavBar();
    }

    //***********************************************************************

    /**
     * Prepares bundle params
     */
    public static Bundle params(String header, String subject, Buttons buttons, Style style) {
        // Passes timeout 0, so the dialog waits for a button with no time limit.
        return params(header, subject, buttons, style, 0);
    }

    public static Bundle params(String header, String subject, Buttons buttons, Style style, int timeOutSec) {
        // The keys must match those read in onCreate; buttons and style are stored as Serializable
        // enums and cast back there.
        Bundle params = new Bundle();
        params.putString("header", header);
        params.putString("subject", subject);
        params.putInt("timeOut", timeOutSec);
        params.putSerializable("buttons", buttons);
        params.putSerializable("style", style);
        return params;
    }
}
