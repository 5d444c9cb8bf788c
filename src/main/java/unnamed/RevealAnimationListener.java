package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation Listener for animations to render option row
 */
public class RevealAnimationListener implements Animation.AnimationListener {

  public final VehicleGroupAdapter.SectionViewHolder viewHolder;

  /**
   * The adapter argument is not kept.
   */
  public RevealAnimationListener(final VehicleGroupAdapter adapter, final VehicleGroupAdapter.SectionViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public void onAnimationStart(final Animation animation) {
    //Do Nothing
  }

  /**
   * Shows the revealed view and clears its animation.
   *
   * @param animation The animation which reached its end.
   */
  @Override
  public void onAnimationEnd(final Animation animation) {
    // Clearing the animation after showing the view keeps the finished animation from affecting
    // the row when it is drawn again.
    viewHolder.vehicleGrid.setVisibility(View.VISIBLE);
    viewHolder.vehicleGrid.clearAnimation();
  }

  @Override
  public void onAnimationRepeat(final Animation animation) {
    //Do Nothing
  }

}
