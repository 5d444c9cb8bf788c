/*
 * Asks the target's host to handle action 3 when run.
 */
package unnamed;

public class TargetRunnable implements Runnable {

    public final ActionHandler target;

    public TargetRunnable(ActionHandler target) {
        this.target = target;
    }


    @Override
    public void run() {
        this.target.host.handleAction(3);
    }
}
