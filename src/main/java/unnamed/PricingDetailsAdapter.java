package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PricingDetailsAdapter extends RecyclerView.Adapter {

    public Context mContext;
    public List<PricingItem> mItemList;

    /*
     * Ctor
     */
    public PricingDetailsAdapter(ArrayList<PricingItem> itemList) {
        mItemList = itemList;
    }


    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return mItemList.size();
    }


    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the holder's itemView to reflect the item at the given
     * position.
     * <p>
     *
     * @param holder The holder which should be updated to represent the contents of the
     *               item at the given position in the data set.
     * @param position  The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        // position must be a valid index into mItemList.
        PricingItem pricingItem = mItemList.get(position);
        TextView txtLabel = optionViewHolder.labelView;
        txtLabel.setText(Html.fromHtml(pricingItem.label));
        optionViewHolder.amountView.setText(pricingItem.amount);

        // if option list is not empty, then it allows the user to click on the label to see details...
        if( (null != pricingItem.options && pricingItem.options.length > 1) || (null != pricingItem.accessories && pricingItem.accessories.length > 0) ) {
            txtLabel.setClickable(true);
            txtLabel.setTextColor(Color.parseColor("#0378F5"));
            String[] optionList = pricingItem.options;
            String[] accessoryList = pricingItem.accessories;

            // The label with its HTML markup removed, passed on as the title.
            String titleTxt = Html.fromHtml(pricingItem.label).toString();

            // set its click listener and pass in the content...
            StringBuilder bodyBuilder = new StringBuilder();

            // append the options, skipping the first one...
            if(null != optionList && optionList.length > 0) {
                // The first option is left out. e.g. options ["A","B","C"] with accessories ["X"]
                // give "<br><br>B<br><br>C<br><br>X".
                for (int i = 0; i < optionList.length; i++) {
                    if (i != 0)
                        bodyBuilder.append(ViewHelper.newStringBuilder("<br><br>").append(optionList[i]).toString());
                }
            }

            // append the accessories...
            if(null != accessoryList && accessoryList.length > 0) {
                for (int i = 0; i < accessoryList.length; i++) {
                    bodyBuilder.append(ViewHelper.newStringBuilder("<br><br>").append(accessoryList[i]).toString());
                }
            }

            String bodyTxt = bodyBuilder.toString();

            txtLabel.setOnClickListener(new ConfirmClickListener(this, titleTxt, bodyTxt));
        }
        else {
            txtLabel.setOnClickListener(null);
            txtLabel.setClickable(false);
            txtLabel.setTextColor(optionViewHolder.defaultLabelColors);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup itemView, int viewType) {

        Context context = itemView.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemRow = LayoutInflater.from(context).inflate(LayoutResources2.pricing_details_options_item, itemView, false);
        OptionViewHolder optionViewHolder = new OptionViewHolder(itemRow);
        // mContext stays null until the first holder is created.
        this.mContext = context;

        return optionViewHolder;
    }

    /**
     * VH for app data
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder
    {
        public TextView labelView;
        public TextView amountView;
        private final ColorStateList defaultLabelColors;

        public OptionViewHolder(View itemView)
        {
            super(itemView);

            labelView = (TextView) itemView.findViewById(ViewIds6.txtOptionLabel); // reference the UI component in the item...
            amountView = (TextView) itemView.findViewById(ViewIds6.txtOptionAmount); // reference the UI component in the item...
            defaultLabelColors = labelView.getTextColors();
        }
    }
}
