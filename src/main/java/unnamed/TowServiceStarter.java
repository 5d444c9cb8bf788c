/*
 * Starts TowService for a reverse tow lookup. The request type's enum name serves both as the
 * intent action and as the key of the extra that carries the request.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gm.dsa.core.sdk.service.TowService;
import com.gm.dsa.rest.sdk.enums.TowRequestType;
import com.gm.dsa.rest.sdk.request.TowReverseRequest;

public class TowServiceStarter {
    public final Context context;

    public TowServiceStarter(Context context) {
        this.context = context;
    }

    public void startReverseTow(TowReverseRequest request) {
        Intent intent = new Intent(context, TowService.class);
        intent.setAction(TowRequestType.TOW_REVERSE_WITH_CODE.name());
        intent.putExtra(TowRequestType.TOW_REVERSE_WITH_CODE.name(), request);
        context.startService(intent);
    }

}
