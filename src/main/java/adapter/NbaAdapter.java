/*
 * Shows one schedule day in a RowAdapter row: its date and weekday as the title, and its games as
 * the detail.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.winner.tool.toolsbox.bean.NBAInfoBean;

import java.util.List;

/**
 * One row a day: its date, then its games with teams and scores.
 */
public class NbaAdapter extends RowAdapter<NBAInfoBean> {
    public NbaAdapter(Context context, List<NBAInfoBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(NBAInfoBean item, TextView title, TextView detail) {
        title.setText(item.getDate() + " " + item.getWeek());
        // join calls each ListBean's toString, so every game takes one line of the form time,
        // team, score, team, status.
        detail.setText(TextUtils.join("\n", item.getList()));
    }
}
