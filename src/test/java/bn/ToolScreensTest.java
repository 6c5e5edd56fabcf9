/*
 * Robolectric tests of the bn tool screens (daily sentence, driving test, idiom chain, NBA scores,
 * currency rates and note cloud) plus HttpManager's status handling. One local HTTP server runs
 * for the whole class, and the api.base.url system property points at it. The public await helper,
 * also used by other test classes, pumps the main looper so that answers from network threads
 * reach the views. row forces a list layout so a row's text can be read.
 */
package bn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiServer;
import com.freeandroid.sure.yxgj.R;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import http.HttpManager;
import http.JsonCallback;

/** The bn screens; the network tools against the API replacement of stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address
        // below.
        server = ApiServer.start(0);
        // Any code that reads api.base.url during the tests gets this local server; the property
        // is cleared after the class.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
        System.clearProperty("api.base.url");
    }

    /** Runs the main looper until the condition holds, for the answers that come from other threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s. Each round sleeps, then runs every main-looper
        // task already due, so callbacks posted from other threads can run. The final assert fails
        // the test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The text of the view with the given id in the row at the position. */
    static String row(RecyclerView list, int position, int id) {
        // Measuring and laying out the list at 1000 by 4000 px makes it bind its rows. A row
        // outside that area has no view holder, and the lookup below then throws a
        // NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void dailySentenceShowsTheDateAndASentence() throws Exception {
        DailySentenceActivity activity = Robolectric.buildActivity(DailySentenceActivity.class).setup().get();
        // The month text is checked without waiting, as four digits, a dash and two digits, so it
        // must be set during setup. The sentence is awaited because it arrives later.
        assertTrue(activity.getBinding().monthText.getText().toString().matches("\\d{4}-\\d{2}"));
        TextView sentence = activity.getBinding().sentenceText;
        await(() -> sentence.getText().toString().endsWith("。"));
    }

    @Test
    public void driverTestListsTheQuestionsWithTheirOptions() throws Exception {
        RecyclerView list = Robolectric.buildActivity(DriverTestActivity.class).setup().get().getBinding().questionList;
        await(() -> list.getAdapter() != null);
        // The counts and texts checked in these tests follow the fixed answers of the local
        // server.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(row(list, 0, R.id.row_detail).startsWith("A. "));
    }

    @Test
    public void idiomChainListsIdiomsForTheLastCharacter() throws Exception {
        IdiomActivity activity = Robolectric.buildActivity(IdiomActivity.class).setup().get();
        RecyclerView list = activity.getBinding().resultList;
        // A click with an empty input must show this toast instead of searching.
        activity.getBinding().searchButton.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        activity.getBinding().searchInput.setText("一心一意");
        activity.getBinding().searchButton.performClick();
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // The chain continues from the last character of 一心一意, which is 意, so the first result
        // begins with it.
        assertEquals("意气风发", row(list, 0, R.id.row_title));
    }

    @Test
    public void nbaListsTheMatchDays() throws Exception {
        NbaActivity activity = Robolectric.buildActivity(NbaActivity.class).setup().get();
        // Here getBinding is static and takes the activity.
        RecyclerView list = NbaActivity.getBinding(activity).matchList;
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // One row per match day, with that day's matches joined by newlines.
        assertEquals("08:00 湖人 112:108 勇士 已结束\n10:30 热火 99:101 尼克斯 已结束",
                row(list, 0, R.id.row_detail));
    }

    @Test
    public void httpManagerReportsAStatusOtherThan200AsAFailure() throws Exception {
        AtomicReference<Integer> status = new AtomicReference<>();
        // Either callback fills status, so await ends on success too, and the assert then tells
        // the two outcomes apart. A 404, not a connection error, is what must reach onFailure.
        HttpManager.instance.get("http://example.invalid/unknown/path", new JsonCallback() {
            @Override
            public void onFailure(int statusCode, Throwable error) {
                status.set(statusCode);
            }

            @Override
            public void onSuccess(JSONObject response) {
                status.set(200);
            }
        });
        await(() -> status.get() != null);
        assertEquals(404, (int) status.get());
    }

    private static RecyclerView currencies(String cached) {
        // The cache key is written before the activity is built. No await follows in the tests, so
        // the list must be filled during setup without any network answer.
        MMKV.defaultMMKV().encode("hui:json", cached);
        return Robolectric.buildActivity(CurrencyActivity.class).setup().get().getBinding().currencyList;
    }

    @Test
    public void currencyListsTheRatesOfTheBundledAsset() {
        // An empty cached string falls back to the bundled asset, which yields six currencies from
        // USD to KRW.
        RecyclerView list = currencies("");
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("美元 USD", row(list, 0, R.id.row_title));
        assertEquals("韩元 KRW", row(list, 5, R.id.row_title));
    }

    @Test
    public void currencyShowsACachedValueBeforeTheAsset() {
        // org.json accepts single-quoted keys and strings, and this one cached entry replaces the
        // asset's six.
        RecyclerView list = currencies("{'exchange': [{'name': '瑞郎', 'code': 'CHF', 'rate': '8.9'}]}");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("瑞郎 CHF", row(list, 0, R.id.row_title));
    }

    /** Opens the editor that the cloud started, types the text, saves and goes back to the cloud. */
    private static void edit(ActivityController<NoteCloudActivity> cloud, String text) throws Exception {
        // The intent the cloud started, from the add button or a tag tap, is replayed into a new
        // NoteEditActivity.
        Intent started = shadowOf(cloud.get()).getNextStartedActivity();
        NoteEditActivity editor = Robolectric.buildActivity(NoteEditActivity.class, started).setup().get();
        EditText input = editor.findViewById(R.id.note_input);
        // An intent with uid opens an existing note, so the test waits for its text to fill the
        // input before replacing it.
        if (started.hasExtra("uid")) {
            await(() -> input.length() > 0);
        }
        input.setText(text);
        editor.findViewById(R.id.save_button).performClick();
        // Waits for isFinishing because finishing may come only after the save completes on
        // another thread.
        await(editor::isFinishing);
        // Running the cloud through pause, stop, restart, start and resume mimics returning to it,
        // after which its tags are awaited as reloaded.
        cloud.pause().stop().restart().start().resume();
    }

    @Test
    public void notesAddedAndEditedShowAsTags() throws Exception {
        ActivityController<NoteCloudActivity> cloud = Robolectric.buildActivity(NoteCloudActivity.class).setup();
        ViewGroup tags = cloud.get().findViewById(R.id.tag_cloud);
        View emptyView = cloud.get().findViewById(R.id.empty_view);
        // The cloud starts with no notes; the empty view is awaited because the first load may
        // arrive later.
        await(() -> emptyView.getVisibility() == View.VISIBLE);

        cloud.get().findViewById(R.id.add_button).performClick();
        edit(cloud, "买牛奶");
        await(() -> tags.getChildCount() == 1);
        assertEquals(View.GONE, emptyView.getVisibility());
        cloud.get().findViewById(R.id.add_button).performClick();
        edit(cloud, "交电费");
        await(() -> tags.getChildCount() == 2);

        // Tapping the first tag edits that note, so 买酸奶 replaces 买牛奶 in place and the second tag
        // stays 交电费.
        tags.getChildAt(0).performClick();
        edit(cloud, "买酸奶");
        await(() -> ((TextView) tags.getChildAt(0)).getText().toString().equals("买酸奶"));
        assertEquals("交电费", ((TextView) tags.getChildAt(1)).getText().toString());
    }
}
