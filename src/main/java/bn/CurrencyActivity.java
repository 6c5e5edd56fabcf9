/*
 * Shows a list of currency exchange rates read from local JSON. onCreate inflates the view
 * binding, then loadJson prefers the text stored in MMKV under "hui:json" and falls back to the
 * bundled asset "hui.json". saveJson writes whatever was loaded back under that key, so after the
 * first run the asset is no longer read. Gson turns the text into a CurrExchangeBean whose
 * exchange list feeds a CurrencyAdapter in a vertical RecyclerView.
 */
package bn;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.winner.tool.toolsbox.bean.CurrExchangeBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import adapter.CurrencyAdapter;

import databinding.ActivityCurrencyBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyActivity extends AppCompatActivity {
    private ActivityCurrencyBinding binding;

    /**
     * Throws if called before onCreate assigns the binding, since the field starts out null.
     */
    public final ActivityCurrencyBinding getBinding() {
        ActivityCurrencyBinding activityCurrencyBinding = this.binding;
        Intrinsics.checkNotNull(activityCurrencyBinding);
        return activityCurrencyBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityCurrencyBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        getBinding().titleBar.titleText.setText("货币汇率");

        getBinding().titleBar.backButton.setOnClickListener(view -> onBackClick(this, view));

        // The save right after the load copies the asset text into MMKV on the first run; later
        // runs read the cache and write the same text back.
        String str = loadJson(this);
        saveJson(str);
        Log.d("pppppp", Intrinsics.stringPlus("str>>", str));
        CurrExchangeBean currExchangeBeans = new Gson().fromJson(String.valueOf(str), CurrExchangeBean.class);

        CurrencyAdapter adapter = new CurrencyAdapter(this, currExchangeBeans.getExchange());

        getBinding().currencyList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().currencyList.setAdapter(adapter);
    }

    private static final void onBackClick(CurrencyActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    /**
     * Reads an asset line by line and joins the lines with no separator, so line breaks are
     * dropped. Any I/O error is printed and the method returns the empty string, as it also does
     * for an empty asset.
     */
    private String readAssetFile(Context context, String fileName) {
        String result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufReader.readLine()) != null)
                stringBuilder.append(line);
            inputReader.close();
            bufReader.close();
            result = stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // Cached rates first, bundled asset as fallback
    public String loadJson(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String jsonCache = MMKV.defaultMMKV().decodeString("hui:json");
        // TextUtils.isEmpty treats both a missing key (null) and a stored empty string as no
        // cache.
        String json = TextUtils.isEmpty(jsonCache) ? readAssetFile(context, "hui.json") : jsonCache;
        return json;
    }

    public void saveJson(String json) {
        MMKV.defaultMMKV().encode("hui:json", json);
    }
}
