/*
 * Runs an idiom lookup. The user types a word, and the app asks a remote JSON service for idioms
 * that begin with its last character. The RecyclerView gets its layout manager once in onCreate,
 * while each search click builds a new IdiomAdapter from the returned string list and swaps it in
 * on the main thread. Empty input is stopped with a toast before any request is made.
 */
package bn;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.IdiomAdapter;

import databinding.ActivityIdiomBinding;

import http.HttpManager;
import http.JsonCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class IdiomActivity extends AppCompatActivity {
    private ActivityIdiomBinding binding;

    public final ActivityIdiomBinding getBinding() {
        ActivityIdiomBinding activityIdiomBinding = this.binding;
        Intrinsics.checkNotNull(activityIdiomBinding);
        return activityIdiomBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityIdiomBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        getBinding().titleBar.titleText.setText("成语接龙");

        getBinding().titleBar.backButton.setOnClickListener(view -> onBackClick(this, view));
        getBinding().resultList.setLayoutManager(new LinearLayoutManager(IdiomActivity.this));
        getBinding().searchButton.setOnClickListener(view -> onSearchClick(this, view));
    }

    private static final void onBackClick(IdiomActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    private static final void onSearchClick(IdiomActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Editable str = activity.getBinding().searchInput.getText();

        // TextUtils.isEmpty covers both null and zero-length text, so charAt below always gets an
        // index of at least 0.
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }

        Intrinsics.checkNotNullExpressionValue(str, "str");
        // Query idioms starting with the last character of the input
        char c = str.charAt(StringsKt.getLastIndex(str));
        // For the input "abc", getLastIndex gives 2, c is 'c' and the query ends in wd=c.
        String url = "http://apis.juhe.cn/idiomJie/query?key=YOUR_API_KEY&wd=" + c;
        HttpManager.instance.get(url, new JsonCallback() {
            @Override
            public void onFailure(int statusCode, Throwable error) {
                Log.d("pppppp", Intrinsics.stringPlus("加载失败》", error));
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                String result = response != null ? response.getString("result") : null;
                // result is read as text and parsed again to reach its data field, which must hold
                // a JSON array of strings.
                String data = new JSONObject(result).getString("data");
                // StringListToken keeps the generic type ArrayList<String> at runtime, so Gson can
                // build the right list despite erasure.
                Type type = new StringListToken().getType();
                ArrayList<String> list = new Gson().fromJson(data, type);

                activity.runOnUiThread(() -> {
                    IdiomAdapter adapter = new IdiomAdapter(activity, list);
                    activity.getBinding().resultList.setAdapter(adapter);
                });
            }
        });
    }
}
