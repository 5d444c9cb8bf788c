/*
 * Base for styles applied through a NotificationBuilderProvider; createContentView returns null
 * unless a subclass overrides it.
 */
package unnamed;

import android.widget.RemoteViews;

public abstract class ExpandableStyle
{
    public CompatNotificationBuilder builder;
    public boolean visible=false;
    public CharSequence contentTitle;
    public CharSequence contentText;

    public abstract void apply(NotificationBuilderProvider setBuilderAdapter);

    public RemoteViews createContentView()
    {
        return null;
    }
}
