package unnamed;

/**
 * Runnable that applies a visibility change to the presenter's view.
 */
public class VisibilityUpdater implements Runnable
{
    /**
     * Holds a single visibility change, queued to run on the UI thread later.
     */
    public final ViewPresenter presenter;
    public final boolean visible;

    public VisibilityUpdater(ViewPresenter presenter, boolean visible)
    {
        this.presenter = presenter;
        this.visible = visible;
    }

    @Override
    public void run()
    {
        // Applied directly to the view, so this runnable must run on the UI thread.
        presenter.view.setVisibility(ViewPresenter.visibilityFor(visible));
    }
}
