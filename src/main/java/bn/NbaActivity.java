/*
 * Lists NBA matches fetched from a remote JSON endpoint. onCreate inflates the binding and calls
 * loadMatches, which wires the back button and starts the request. On success the matchs array
 * inside the result object is decoded with Gson into NBAInfoBean items, and an NbaAdapter is
 * attached on the main thread. Every view access checks the binding for null first, so a missing
 * binding skips the view work instead of throwing.
 */
package bn;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.winner.tool.toolsbox.bean.NBAInfoBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.NbaAdapter;

import databinding.ActivityNbaBinding;

import http.HttpManager;
import http.JsonCallback;

import kotlin.jvm.internal.Intrinsics;

public final class NbaActivity extends AppCompatActivity {
    private ActivityNbaBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityNbaBinding.inflate(getLayoutInflater());
        setContentView(binding != null ? binding.getRoot() : null);
        loadMatches();
    }

    private static final void onBackClick(NbaActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    private void loadMatches() {
        if (binding != null) {
            binding.backButton.setOnClickListener((View v) -> onBackClick(this, v));
        }

        HttpManager.instance.get(
                "http://apis.juhe.cn/fapig/nba/query?key=YOUR_API_KEY",
                new JsonCallback() {
                    @Override
                    public void onFailure(int statusCode, Throwable error) { }

                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        String result = response != null ? response.getString("result") : null;
                        // getString yields the JSON text of result, which is parsed again to pull
                        // out the matchs array as text for Gson.
                        String matchs = new JSONObject(result).getString("matchs");
                        // NbaInfoListToken carries ArrayList<NBAInfoBean> as a runtime type, so
                        // Gson creates the beans instead of plain maps.
                        Type type = new NbaInfoListToken().getType();
                        ArrayList<NBAInfoBean> fromJson = new Gson().fromJson(matchs, type);

                        runOnUiThread(() -> {
                            NbaAdapter adapter = new NbaAdapter(NbaActivity.this, fromJson);
                            // The binding is fetched through the static accessor and checked each
                            // time, so both the layout manager and the adapter are skipped if it
                            // is null.
                            ActivityNbaBinding b = getBinding(NbaActivity.this);
                            RecyclerView listView = b != null ? b.matchList : null;
                            if (listView != null)
                                listView.setLayoutManager(new LinearLayoutManager(NbaActivity.this));
                            listView = getBinding(NbaActivity.this) != null ? getBinding(NbaActivity.this).matchList : null;
                            if (listView != null)
                                listView.setAdapter(adapter);
                        });
                    }
                }
        );
    }

    // Binding accessor for the callback; may return null
    public static ActivityNbaBinding getBinding(NbaActivity activity) {
        return activity.binding;
    }
}
