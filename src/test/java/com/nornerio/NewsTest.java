/*
 * Drives NewsListActivity and SingleNewsActivity under Robolectric against a local HTTP server
 * that is filled with three items before each test and whose address is published as the system
 * property news.endpoint. Each test builds an activity from an intent, then polls with await until
 * a list adapter, some text or an error toast appears. The "Elbe" extra carries the region to the
 * list and an item id to the single view.
 */
package com.nornerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.util.function.BooleanSupplier;

import newsfeed.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Both jobs, through the activities, against the news server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private final NewsServer server = new NewsServer();

    @Before
    public void startServer() throws Exception {
        server.add(1, "Sachsen", "Flood warning", "<p>Water</p>");
        server.add(2, "Bayern", "Snow", "<p>Cold</p>");
        server.add(3, "Sachsen", "Ferry back", "<b>Hello</b> world");
        System.setProperty("news.endpoint", server.start());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps this run's port from remaining visible after its server has
        // stopped.
        System.clearProperty("news.endpoint");
    }

    /** Retrofit answers on a worker thread and posts to the main looper: idle it until done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds, before the assertion below fails the
        // test.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Runs the callbacks posted to the main looper, which never run on their own in this
            // test thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static NewsListActivity list(Intent intent) {
        return Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
    }

    /** Starts the list for the region under "Elbe", as its host does, and waits for the titles. */
    private static NewsListActivity loadedList(String region) throws InterruptedException {
        NewsListActivity activity = list(new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class)
                .putExtra("Elbe", region));
        ListView view = activity.findViewById(R.id.stationen_listview);
        // The test takes a set adapter to mean the titles have arrived.
        await(() -> view.getAdapter() != null);
        return activity;
    }

    private static void awaitErrorToast() throws InterruptedException {
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_loading),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listShowsTheTitlesOfTheRegion() throws Exception {
        ListView view = loadedList("Sachsen").findViewById(R.id.stationen_listview);
        // Only ids 1 and 3 are in Sachsen, so the count is 2, kept in the order they were added.
        assertEquals(2, view.getAdapter().getCount());
        assertEquals("Flood warning", view.getAdapter().getItem(0).toString());
        assertEquals("Ferry back", view.getAdapter().getItem(1).toString());
    }

    @Test
    public void listWithoutRegionShowsError() throws Exception {
        // There is no "Elbe" extra, so no region is given and an error toast is expected.
        list(new Intent().putExtra("other", "Sachsen"));
        awaitErrorToast();
    }

    @Test
    public void tappedRowOpensItsNewsAsText() throws Exception {
        NewsListActivity activity = loadedList("Sachsen");
        ListView view = activity.findViewById(R.id.stationen_listview);
        // Position 1 is "Ferry back", which was added with id 3, so the started intent should
        // carry 3.
        view.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleNewsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("Elbe", 0));

        SingleNewsActivity single = Robolectric.buildActivity(SingleNewsActivity.class, started).setup().get();
        await(() -> single.post_content.getText().length() > 0);
        // The stored content "<b>Hello</b> world" is expected to be shown with its tags removed.
        assertEquals("Hello world", single.post_content.getText().toString());
    }

    @Test
    public void unknownNewsShowsError() throws Exception {
        // Id 99 was never added, so the server answers 404.
        Robolectric.buildActivity(SingleNewsActivity.class,
                SingleNewsActivity.makeIntent(RuntimeEnvironment.getApplication(), 99)).setup();
        awaitErrorToast();
    }
}
