/*
 * Shows risk items in a RecyclerView. Each row is the main activity's RiskMessageViewHolder, and
 * binding copies the message of the RiskItem at that position into the row's text view. The row
 * count is the list's size.
 */
package ora.lib.wifisecurity.ui.activity;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.RiskItem;

public final class WifiRiskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference as passed in. Edits to it show only after the adapter is
     * notified.
     */
    public final ArrayList riskItems;

    public WifiRiskAdapter(ArrayList riskItems) {
        this.riskItems = riskItems;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WifiSecurityMainActivity.RiskMessageViewHolder(parent);
    }

    @Override
    public final int getItemCount() {
        return riskItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WifiSecurityMainActivity.RiskMessageViewHolder rmholder = (WifiSecurityMainActivity.RiskMessageViewHolder) holder;
        RiskItem whiteListEntry = (RiskItem) this.riskItems.get(position);
        String message = whiteListEntry.message;
        rmholder.messageText.setText(message);
    }
}
