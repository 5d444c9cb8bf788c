package unnamed;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The detailed pricing list's incentive lines (IOMs, GM and dealer offers): a line with a program
 * code opens that program's PDF through the listener.
 */
public class IomsAdapter extends PricingDetailsAdapter {
    public final IomsItemListener listener;

    public IomsAdapter(ArrayList<PricingItem> items, IomsItemListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs first so that the link styling below overrides it.
        super.onBindViewHolder(holder, position);
        final PricingItem item = mItemList.get(position);
        if (!TextUtils.isEmpty(item.code)) {
            // Only rows with a code are cast, so those rows must be bound with an
            // OptionViewHolder.
            OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
            optionViewHolder.labelView.setClickable(true);
            optionViewHolder.labelView.setTextColor(Color.parseColor("#0378F5"));
            // item is final, so the click opens the code of the row as it was bound.
            optionViewHolder.labelView.setOnClickListener(v -> listener.showIncentivePdfDialog(item.code));
        }
    }

    public interface IomsItemListener {
        void showIncentivePdfDialog(String code);
    }
}
