/*
 * Base for a background job run by InfoActivity: subclasses implement execute() and store a result
 * code and message, and run() then reports completion to the registered listener on the context
 * activity's UI thread. The context and listener must be set before run() starts for the callback
 * to be delivered.
 */
package com.veldenia.zpossharedlib.parallel;

import android.app.Activity;

public abstract class ParallelTask implements Runnable {

    /**
     * Stays 0 when execute never sets it.
     */
    private int _result = 0;
    private String _message = null;

    private IOnParallelTaskListener _onParallelTaskListener = null;
    Activity _context = null;

    public void setContext(Activity ctx){
        _context = ctx;
    }

    public Activity getContext(){
        return _context;
    }

    public abstract void execute();

    @Override
    public void run() {
        try {
            execute();
        } finally {
            publishFinish();
        }
    }

    private void publishFinish() {
        Activity ctx = getContext();
        // Without a context no callback is posted; the listener is read when the posted runnable
        // runs on the UI thread, not when it is posted.
        if(ctx!=null){
            ctx.runOnUiThread( () -> {
                if(_onParallelTaskListener!=null){
                    _onParallelTaskListener.onParallelTaskFinished();
                }
            });
        }
    }

    public int getResult() {
        return _result;
    }

    public void setResult(int result) {
        this._result = result;
    }

    public String getMessage() { return  _message; }

    public void setMessage(String message) { _message = message; }

    public IOnParallelTaskListener getOnParallelTaskListener() {
        return _onParallelTaskListener;
    }

    public void setOnParallelTaskListener(IOnParallelTaskListener onParallelTaskListener) {
        _onParallelTaskListener = onParallelTaskListener;
    }
}
