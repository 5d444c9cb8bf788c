/*
 * Holds the activity, its context and its handler for a fragment host, along with its own
 * FragmentManagerImpl.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

public abstract class FragmentHost<E> extends FragmentBase
{
    public final Activity activity;
    public final FragmentManagerImpl lifecycle=new FragmentManagerImpl();
    public final Context context;
    public final Handler handler;

    public FragmentHost(FragmentActivity parentActivity)
    {
        // The handler is read from the activity's field c. Both the activity and the handler pass
        // NullChecks.checkNotNull before being stored, and the activity doubles as the context.
        Handler proxy=parentActivity.c;
        Activity activity1=parentActivity;
        this.activity=activity1;
        NullChecks.checkNotNull(activity1, "context == null");
        this.context=activity1;
        NullChecks.checkNotNull(proxy, "handler == null");
        this.handler=proxy;
    }
}
