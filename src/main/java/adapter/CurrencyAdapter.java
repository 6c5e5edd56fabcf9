/*
 * Shows one exchange rate in a RowAdapter row: the title is the name and code, and the detail is
 * the rate string as it is.
 */
package adapter;

import android.content.Context;
import android.widget.TextView;

import com.winner.tool.toolsbox.bean.CurrExchangeBean;

import java.util.List;

/**
 * One row a currency: its name and code, and its rate.
 */
public class CurrencyAdapter extends RowAdapter<CurrExchangeBean.ExchangeBean> {
    public CurrencyAdapter(Context context, List<CurrExchangeBean.ExchangeBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(CurrExchangeBean.ExchangeBean item, TextView title, TextView detail) {
        // For example, name "A" and code "B" give the title "A B".
        title.setText(item.getName() + " " + item.getCode());
        detail.setText(item.getRate());
    }
}
