/*
 * Shared base for the list adapters. Each item is inflated from item_row into a RowHolder that
 * finds the title and detail views once. onBindViewHolder then hands the item at that position and
 * the two views to the subclass's bind. Subclasses only decide which text goes where.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.freeandroid.sure.yxgj.R;

import java.util.List;

/**
 * The list adapters' common part: each item shows in an item_row, a title over a detail line.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.RowHolder> {
    private final Context context;
    /**
     * This may be null; getItemCount then reports 0, so no bind call is ever made.
     */
    private final List<T> items;

    protected RowAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /** Shows the item in its row. */
    protected abstract void bind(T item, TextView title, TextView detail);

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params and leaves attaching
        // to RecyclerView.
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        bind(items.get(position), holder.title, holder.detail);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Caches the two lookups so that binding a row does no findViewById.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        RowHolder(View itemView) {
            super(itemView);
            // item_row must contain row_title and row_detail, or these are null and bind fails.
            title = itemView.findViewById(R.id.row_title);
            detail = itemView.findViewById(R.id.row_detail);
        }
    }
}
