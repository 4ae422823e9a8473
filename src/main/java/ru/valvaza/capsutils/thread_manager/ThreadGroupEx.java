/*
 * Runs named worker threads inside one thread group that is capped at ten active threads, and lets
 * callers look them up or interrupt them by name. startNewThread creates and starts a thread under
 * the group lock after checking the cap and, when duplicates are refused, checking whether a live
 * thread already has that name. stopThread, isRun and PrintWorkers each take a snapshot of the
 * group's threads with enumerate and scan it by name.
 */
package ru.valvaza.capsutils.thread_manager;

import ru.valvaza.capsutils.CAPSLog;

public class ThreadGroupEx extends ThreadGroup {

    /**
     * Cap on the group's active threads; it also sizes each enumerate snapshot, so each scan sees
     * at most this many threads.
     */
    final int maxThread;

    public ThreadGroupEx(String name) {
        super(name);
        maxThread = 10;
    }

    public void startNewThread(Runnable worker, String workerName) {
        startNewThread(worker, workerName, true);
    }

    public void stopThread(String workerName) {
        if(workerName.isEmpty()) return;
        // enumerate copies this group's threads, including those of subgroups, into the array and
        // returns how many it copied; threads beyond the array size are left out.
        Thread[] list = new Thread[maxThread];
        int count = this.enumerate(list);
        if(count == 0) return;
        // Only the first thread with a matching name is interrupted, so when duplicates were
        // started the others keep running.
        for(int i = 0; i < count; i++){
            if(workerName.equals(list[i].getName())){
                if(!list[i].isInterrupted()) {
                    CAPSLog.i(ThreadGroupEx.class, "Call interrupt for worker:[" + workerName + "]");
                    list[i].interrupt();
                }
                // interrupt only sets a flag, so the thread may still report alive here until its
                // Runnable reacts.
                CAPSLog.i(ThreadGroupEx.class, "Worker:[" + workerName + "], isInterrupt:[" + list[i].isInterrupted() + "]");
                CAPSLog.i(ThreadGroupEx.class, "Worker:[" + workerName + "], isAlive:[" + list[i].isAlive() + "]");
                CAPSLog.i(ThreadGroupEx.class, "Worker:[" + workerName + "], isDaemon:[" + list[i].isDaemon() + "]");
                return;
            }
        }
        CAPSLog.e(ThreadGroupEx.class, "Worker:[" + workerName + "] not found");
    }

    /**
     * Calls run one at a time under the group's lock, so the cap and duplicate checks can't race
     * another start through this method.
     */
    public synchronized void startNewThread(Runnable worker, String workerName, boolean duplicate) {

        try {
            // Start messages are suppressed for these two names, but the cap-exceeded message is
            // still logged for them. A null name throws here and is only logged by the catch
            // below.
            boolean disableInfoLog = workerName.equals("KeyBoardBeep") || workerName.equals("Beep");
            if(!disableInfoLog)
                CAPSLog.i(ThreadGroupEx.class, "GroupName:[" + this.getName() + "], workerName:[" + workerName + "], duplicate:" + duplicate);

            // activeCount is an estimate of live threads in this group and its subgroups; at 10 or
            // more the worker is dropped and the caller is not told.
            if (this.activeCount() >= maxThread) {
                CAPSLog.i(ThreadGroupEx.class, "Max count threads exceeded:[" + workerName + "], duplicate:" + duplicate);
                return;
            }
            // Uses the unsynchronized lookup because this method already holds the lock.
            if (!duplicate && isRun(workerName, false)) {
                CAPSLog.e(ThreadGroupEx.class, "Worker:[" + workerName + "], already run");
                return;
            }
            // Passing this group makes the new thread a member, so later enumerate calls find it
            // by workerName.
            Thread thread = new Thread(this, worker, workerName);
            if(!disableInfoLog)
                CAPSLog.i(ThreadGroupEx.class, "workId:" + thread.getId() + ", workName:" + thread.getName());
            thread.start();
        } catch (Exception e) {
            CAPSLog.e(ThreadGroupEx.class, "Exception:" + e.getMessage());
        }
    }

    /**
     * Takes the group lock before scanning, so it waits while a startNewThread call is in
     * progress.
     */
    public boolean isRun(String workerName) {
        return isRun(workerName, true);
    }

    private boolean isRun(String workerName, boolean threadSafe) {
        return  threadSafe? isRunThreadSafe(workerName):isRunNotSafe(workerName);
    }

    private boolean isRunNotSafe(String workerName) {
        return isAlive(workerName);
    }

    private synchronized boolean isRunThreadSafe(String workerName) {
        return isAlive(workerName);
    }

    private boolean isAlive(String workerName){
        // An empty name never matches, so it reports false without scanning.
        if(workerName.isEmpty()) return false;
        Thread[] list = new Thread[maxThread];
        int count = this.enumerate(list);
        if(count == 0) return false;
        // A thread counts only if its name matches and it is still alive; for example, a worker
        // named "Beep" that has already finished gives false.
        for(int i = 0; i < count; i++)
            if(workerName.equals(list[i].getName()) && list[i].isAlive())
                return true;
        return false;
    }

    public void PrintWorkers(){
        Thread[] list = new Thread[maxThread];
        int count = this.enumerate(list);
        if(count == 0){
            CAPSLog.i(ThreadGroupEx.class,"Workers empty");
            return;
        }
        for(int i = 0; i < count; i++){
            // Each thread is logged inside its own try, so one failure doesn't stop the rest of
            // the listing.
            try{
                CAPSLog.i(ThreadGroupEx.class,
                        "Name:[" + list[i].getName() + "]" +
                                ", isAlive:[" + list[i].isAlive() + "]" +
                                ", isDaemon:[" + list[i].isDaemon() + "]" +
                                ", isInterrupted:[" + list[i].isInterrupted() + "]"
                );
            }catch (Exception e){
                CAPSLog.e(ThreadGroupEx.class,"Exception:[" + i + "], " + e.getMessage());
            }
        }
    }

}
