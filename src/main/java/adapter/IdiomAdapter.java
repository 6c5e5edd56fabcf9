/*
 * Shows one idiom string as the row title.
 */
package adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

/**
 * One row an idiom.
 */
public class IdiomAdapter extends RowAdapter<String> {
    public IdiomAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected void bind(String item, TextView title, TextView detail) {
        // The detail line is never set here, so it keeps what item_row gives it.
        title.setText(item);
    }
}
