/*
 * Shows today's date and a sentence fetched from a remote JSON service. onCreate fills the month,
 * date and day labels from the current clock, then issues a GET through HttpManager. On success
 * the callback digs the text out of the nested result object and posts it to the main thread for
 * sentenceText. A failure leaves the sentence view untouched.
 */
package bn;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import databinding.ActivityDailySentenceBinding;

import http.HttpManager;
import http.JsonCallback;

import util.TimeUtil;

import kotlin.jvm.internal.Intrinsics;

public final class DailySentenceActivity extends AppCompatActivity {
    private ActivityDailySentenceBinding binding;

    public final ActivityDailySentenceBinding getBinding() {
        ActivityDailySentenceBinding activityDailySentenceBinding = this.binding;
        Intrinsics.checkNotNull(activityDailySentenceBinding);
        return activityDailySentenceBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityDailySentenceBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        getBinding().titleBar.titleText.setText("每日一句");

        getBinding().titleBar.backButton.setOnClickListener(view -> onBackClick(this, view));

        // The pattern gives a four-digit year, a dash and a two-digit month.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        String monthFormat = simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
        getBinding().monthText.setText(monthFormat);

        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");

        String dateFormat = TimeUtil.formatDate(System.currentTimeMillis());
        getBinding().dateText.setText(dateFormat);
        // DAY_OF_MONTH runs from 1 to 31 with no leading zero, so the fifth of the month shows as
        // "5".
        String dayFormat = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        getBinding().dayText.setText(dayFormat);

        HttpManager.instance.get(
                "https://apis.juhe.cn/fapig/soup/query?key=YOUR_API_KEY",
                new JsonCallback() {
                    @Override
                    public void onFailure(int statusCode, Throwable error) {
                    }

                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        // getString turns a nested object into its JSON text, so parsing it again
                        // works whether result holds an object or a JSON string.
                        String result = response != null ? response.getString("result") : null;
                        String text = new JSONObject(result).getString("text");
                        // runOnUiThread runs the update on the main thread, at once if the
                        // callback is already there and posted otherwise, so the view is not
                        // touched from another thread.
                        runOnUiThread(() -> showSentence(DailySentenceActivity.this, text));
                    }
                });
    }

    private static final void onBackClick(DailySentenceActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    private static final void showSentence(DailySentenceActivity activity, String text) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getBinding().sentenceText.setText(text);
    }
}
