/*
 * Wraps an owner and a result so that ConnectionOwner.handleResult(owner, result) runs on whatever
 * thread executes this Runnable.
 */
package unnamed;

import com.google.android.gms.internal.zzcxq;

public final class ResultRunnable2 implements Runnable
{
    public ConnectionOwner owner;
    public zzcxq result;

    public ResultRunnable2(ConnectionOwner owner,zzcxq result)
    {
        this.owner=owner;
        this.result=result;
    }

    @Override
    public final void run()
    {
        ConnectionOwner.handleResult(owner,result);
    }
}
