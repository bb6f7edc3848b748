package emptyfolderadapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import emptyfoldermodel.EmptyFolderInfo;

/** The paths of the empty folders found, one a row. */
public final class PathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Set once the scan has finished; the list shows it from then on. */
    public List<EmptyFolderInfo> folders;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(folders.get(position).path);
    }

    @Override
    public int getItemCount() {
        return folders == null ? 0 : folders.size();
    }
}
