package unnamed;

/** Allows a thread to block until a condition is signaled. */
public final class ConditionVariable {

    /**
     * Read and written only inside synchronized methods, which wait() and notifyAll() require.
     */
    public boolean signaled;

    /**
     * Opens the condition if it is closed, causing any threads that are waiting for the condition to
     * proceed.
     *
     * @return Whether the condition was opened as a result of the call.
     */
    public synchronized boolean open() {
        if (signaled) {
            return false;
        }
        signaled = true;
        notifyAll();
        return true;
    }

    /**
     * Blocks until the condition is opened.
     *
     * @throws InterruptedException If the thread is interrupted.
     */
    public synchronized void block() throws InterruptedException {
        // The loop covers spurious wakeups and a consume() that closes the condition before this
        // thread resumes.
        while (!signaled) {
            wait();
        }
    }


    /** Returns whether the condition is opened, automatically closes the condition if it is open. */
    public synchronized boolean consume() {
        boolean wasOpen = signaled;
        signaled = false;
        return wasOpen;
    }

}
