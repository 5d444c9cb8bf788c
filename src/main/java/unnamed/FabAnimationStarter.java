/*
 * Runnable that restarts the two diagonal-line rotation animations of a FloatingActionButton using
 * the button's reverseInterpolator.
 */
package unnamed;

import com.gm.dsa.custom.FloatingActionButton;

public class FabAnimationStarter implements Runnable {
    public final FloatingActionButton button;

    public FabAnimationStarter(FloatingActionButton fabToAnimate) {
        this.button = fabToAnimate;
    }

    @Override
    public void run() {
        // Both interpolators are swapped before either animation starts, so both starts use it;
        // the animation objects belong to the button, so the swap also holds for any later start
        // of them.
        this.button.diagonalOneRotation.setInterpolator(this.button.reverseInterpolator);
        this.button.diagonalTwoRotation.setInterpolator(this.button.reverseInterpolator);
        this.button.diagonalLineOne.startAnimation(this.button.diagonalOneRotation);
        this.button.diagonalLineTwo.startAnimation(this.button.diagonalTwoRotation);
    }
}
