/*
 * Fetches driving-test questions from a remote JSON endpoint and lists them. The whole response
 * object is turned back into text and bound by Gson to a DriverBean, whose result list feeds a
 * DriverTestAdapter on the main thread. Both the layout manager and the adapter are set only once
 * data arrives, so the list stays empty until then, or if the request fails.
 */
package bn;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.winner.tool.toolsbox.bean.DriverBean;

import org.json.JSONObject;

import adapter.DriverTestAdapter;

import databinding.ActivityDriverTestBinding;

import http.HttpManager;
import http.JsonCallback;

import kotlin.jvm.internal.Intrinsics;

public final class DriverTestActivity extends AppCompatActivity {
    private ActivityDriverTestBinding binding;

    public final ActivityDriverTestBinding getBinding() {
        ActivityDriverTestBinding activityDriverTestBinding = this.binding;
        Intrinsics.checkNotNull(activityDriverTestBinding);
        return activityDriverTestBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityDriverTestBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        getBinding().titleBar.backButton.setOnClickListener(view -> onBackClick(this, view));
        getBinding().titleBar.titleText.setText("驾照题库");

        // Captures the activity for use inside the anonymous callback, where this would mean the
        // JsonCallback.
        DriverTestActivity activity = this;
        HttpManager.instance.get(
                "http://v.juhe.cn/jztk/query?subject=1&model=c1&key=YOUR_API_KEY&testType=rand",
                new JsonCallback() {
                    @Override
                    public void onFailure(int statusCode, Throwable error) { }

                    @Override
                    public void onSuccess(JSONObject response) {
                        Log.d("ppppppp", Intrinsics.stringPlus("解析前数据》》", response));
                        // String.valueOf produces the JSON text of the org.json object, which Gson
                        // then maps by field name onto DriverBean.
                        DriverBean driverBean = new Gson().fromJson(
                                String.valueOf(response), DriverBean.class);
                        Log.d("ppppppp", Intrinsics.stringPlus("解析前数据后》》", driverBean));
                        activity.runOnUiThread(() -> {
                            // Any exception thrown while building or attaching the adapter is
                            // discarded, which leaves the list unset.
                            try {
                                DriverTestAdapter adapter = new DriverTestAdapter(activity, driverBean.getResult());
                                activity.getBinding().questionList.setLayoutManager(new LinearLayoutManager(activity));
                                activity.getBinding().questionList.setAdapter(adapter);
                            } catch (Exception e) { }
                        });
                    }
                });
    }

    private static final void onBackClick(DriverTestActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }
}
