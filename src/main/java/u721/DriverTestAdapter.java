package u721;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.winner.tool.toolsbox.bean.DriverBean;

import java.util.List;

/**
 * One row a question: the question, then its options.
 */
public class DriverTestAdapter extends RowAdapter<DriverBean.ResultBean> {
    public DriverTestAdapter(Context context, List<DriverBean.ResultBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(DriverBean.ResultBean item, TextView title, TextView detail) {
        title.setText(item.getQuestion());
        StringBuilder options = new StringBuilder();
        String[] items = item.getItems();
        for (int i = 0; i < items.length; i++) {
            if (!TextUtils.isEmpty(items[i])) {
                options.append(options.length() > 0 ? "\n" : "").append((char) ('A' + i)).append(". ").append(items[i]);
            }
        }
        detail.setText(options);
    }
}
