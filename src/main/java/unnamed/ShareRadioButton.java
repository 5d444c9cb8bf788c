package unnamed;

import android.content.Context;
import android.widget.RadioButton;

import com.gm.dsa.entitlement.ShareItem;

/**
 * A radio button that carries the share item it stands for.
 */
public class ShareRadioButton extends RadioButton {
    /**
     * Final, so the item a button stands for is fixed once the button is built.
     */
    public final ShareItem shareItem;

    public ShareRadioButton(Context context, ShareItem shareItem) {
        super(context);
        this.shareItem = shareItem;
    }

    public ShareItem getShareItem() {
        return shareItem;
    }
}
