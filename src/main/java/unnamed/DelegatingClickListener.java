/*
 * Turns every click on any view it is attached to into an animated hide of the wrapped tip bubble.
 */
package unnamed;

import android.view.View;

public class DelegatingClickListener implements View.OnClickListener {
    public final TipBubbleView delegate;

    public DelegatingClickListener(TipBubbleView delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        delegate.hideWithAnimation();
    }
}
