package unnamed;

/**
 * A Runnable whose run does nothing, named by its toString.
 */
public final class EmptyRunnable implements Runnable {
    @Override
    public void run(){}

    @Override
    public String toString(){
        return "EmptyRunnable";
    }

}
