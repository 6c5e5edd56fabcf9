/*
 * Binds the views of activity_currency: the title bar and the rate list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.freeandroid.sure.yxgj.R;

/**
 * View binding of activity_currency.xml.
 */
public final class ActivityCurrencyBinding {
    private final View rootView;
    public final TitleBarBinding titleBar;
    public final RecyclerView currencyList;

    private ActivityCurrencyBinding(View root) {
        rootView = root;
        // The title bar is bound from its included root, so the ids it needs are looked up inside
        // it.
        titleBar = TitleBarBinding.bind(root.findViewById(R.id.title_bar));
        currencyList = root.findViewById(R.id.currency_list);
    }

    public static ActivityCurrencyBinding inflate(LayoutInflater inflater) {
        // It is inflated with no parent, for use with setContentView(getRoot()).
        return new ActivityCurrencyBinding(inflater.inflate(R.layout.activity_currency, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
