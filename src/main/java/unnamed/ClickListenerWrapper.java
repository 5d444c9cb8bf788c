package unnamed;

import android.view.View;

/**
 * Hands each click on to the wrapped listener.
 */
public class ClickListenerWrapper implements View.OnClickListener {
    public final View.OnClickListener listener;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The wrapped listener is called as is; a null listener throws on the first click.
        listener.onClick(v);
    }
}
