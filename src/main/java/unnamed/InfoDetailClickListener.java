/*
 * Click handler that forwards a tap to the holder's clickListener, passing the holder's rewards;
 * when the holder has no clickListener, the tap is ignored.
 */
package unnamed;

import android.view.View;

public class InfoDetailClickListener implements View.OnClickListener {
    public final CustomerInfoViewHolder presenter;

    public InfoDetailClickListener(CustomerInfoViewHolder presenter){
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if(presenter.clickListener != null) {
            presenter.clickListener.onMyRewardsDetailClick(presenter.rewards);
        }
    }
}
