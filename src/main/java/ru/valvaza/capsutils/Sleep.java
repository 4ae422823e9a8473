package ru.valvaza.capsutils;

/**
 * Pause of the current thread without a checked exception.
 */
public class Sleep {

    /**
     * Sleeps for ms milliseconds. An interrupt ends the pause early and stays set on the thread.
     */
    public static void set(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
