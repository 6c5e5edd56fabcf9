/*
 * Shows one driver's test question in a RowAdapter row, with the question as the title and its
 * lettered options as the detail.
 */
package adapter;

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
        String options = "";
        // getItems always returns four slots, so indexes 0 to 3 are in range; null or empty slots
        // are skipped, and {"Yes","No",null,null} gives "A. Yes\nB. No".
        for (int i = 0; i < 4; i++) {
            if (!TextUtils.isEmpty(item.getItems()[i])) {
                options += (i > 0 ? "\n" : "") + (char) ('A' + i) + ". " + item.getItems()[i];
            }
        }
        detail.setText(options);
    }
}
