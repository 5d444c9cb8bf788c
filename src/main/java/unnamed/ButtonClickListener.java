/*
 * Click listener that forwards every click to handleClick on the presenter held by the given
 * fragment.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {

    public final ModelOptionsFragment presenter;

    public ButtonClickListener(ModelOptionsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.presenter.handleClick();
    }
}
