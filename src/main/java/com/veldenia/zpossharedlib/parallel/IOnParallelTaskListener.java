package com.veldenia.zpossharedlib.parallel;

/**
 * Told on the UI thread when a ParallelTask has finished.
 */
public interface IOnParallelTaskListener {
    void onParallelTaskFinished();
}
