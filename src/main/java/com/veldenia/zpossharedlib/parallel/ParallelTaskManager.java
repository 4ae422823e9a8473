package com.veldenia.zpossharedlib.parallel;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Holds the one task InfoActivity runs next and the executor it runs on. isTaskStarted is true
 * from getTaskForExecute until clearCurrentTask.
 */
public class ParallelTaskManager {
    public static volatile boolean isTaskStarted = false;

    private static final ParallelTaskManager INSTANCE = new ParallelTaskManager();

    private final Executor executor = Executors.newSingleThreadExecutor();
    private volatile ParallelTask currentTask = null;

    public static ParallelTaskManager getInstance() {
        return INSTANCE;
    }

    public ParallelTask getCurrentTask() {
        return currentTask;
    }

    /**
     * Sets the task the next InfoActivity runs.
     */
    public void setCurrentTask(ParallelTask task) {
        currentTask = task;
    }

    public Executor getExecutor() {
        return executor;
    }

    public static synchronized ParallelTask getTaskForExecute() {
        isTaskStarted = true;
        return INSTANCE.currentTask;
    }

    public static synchronized void clearCurrentTask() {
        INSTANCE.currentTask = null;
        isTaskStarted = false;
    }
}
