/*
 * Runs the promo web service and its Room repository against a local PromoServer fed from the
 * /promo.json test resource. Each download test collects callbacks in order, ending with "done",
 * while pumping the main looper until onComplete arrives. Repository tests clear a type before
 * adding rows, then compare the count callback and the loaded list; helpers read callback values
 * right after the call, so they expect the repository to answer before returning.
 */
package com.lw.internalmarkiting.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.data.room.RepositoryImpl;
import com.lw.internalmarkiting.data.webservices.WebServiceImpl;
import com.lw.internalmarkiting.task.PromoCallback;
import com.lw.internalmarkiting.task.PromoDownloadCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private PromoServer server;

    @Before
    public void startServer() throws Exception {
        server = new PromoServer(getClass().getResourceAsStream("/promo.json"));
        // The server's URL goes into lw.promo.url before each test; stopServer clears it again
        // along with stopping the server.
        System.setProperty("lw.promo.url", server.getUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("lw.promo.url");
        server.stop();
    }

    @Test
    public void downloadsHotListWithHotExitSchema() throws Exception {
        List<PromoApp> apps = download("hot");
        // Each PromoApp prints as type, ad id, package and name; "done" last shows onComplete came
        // after every onNext.
        assertEquals("[hot 11 com.promo.hotcam Hot Cam, hot 12 com.promo.hotframes Hot Frames, done]", apps.toString());
        assertEquals("http://img/hotcam.png", apps.get(0).getImageUrl());
        assertEquals("Promo Studio", apps.get(0).getAccountName());
    }

    @Test
    public void downloadsOtherTypesWithAllAdsSchema() throws Exception {
        List<PromoApp> apps = download("app");
        assertEquals("[app 31 com.promo.grid Photo Grid, app 32 com.promo.sketch Sketch, done]", apps.toString());
        assertEquals("Grids of photos", apps.get(0).getAppDescription());
        assertEquals("http://img/grid-f.png", apps.get(0).getFeatureUrl());
        assertEquals("http://img/grid.png", apps.get(0).getImageUrl());
    }

    @Test
    public void dropsEntriesWithAMissingKey() throws Exception {
        // Each of these types has entries lacking a key in the test data, and only one entry of
        // each survives.
        assertEquals("[exit 21 com.promo.exitkeep Exit Keep, done]", download("exit").toString());
        assertEquals("[game 41 com.promo.puzzle Puzzle, done]", download("game").toString());
    }

    @Test
    public void clicksReachTheirEndpoints() throws Exception {
        WebServiceImpl webService = new WebServiceImpl(context);
        webService.onAllAppsClick(31);
        webService.onHotExitAppsClick(11);
        HashSet<String> clicks = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            // Collected as a set because the two click requests can reach the server in either
            // order; a poll that times out adds null and fails the comparison.
            clicks.add(server.clicks.poll(20, TimeUnit.SECONDS));
        }
        assertEquals(new HashSet<>(Arrays.asList("getalladv.php?ad_id=31", "gethotexit.php?ad_id=11")), clicks);
    }

    @Test
    public void storesCountsLoadsAndClearsByType() {
        RepositoryImpl repository = new RepositoryImpl(context);
        // Clears both types first so the counts start from no rows of either type.
        repository.clearApps("hot");
        repository.clearApps("exit");
        repository.addPromoApp(app("hot", 1, "com.promo.a"));
        repository.addPromoApp(app("hot", 2, "com.promo.b"));
        repository.addPromoApp(app("exit", 3, "com.promo.c"));
        assertEquals(2, count(repository, "hot"));
        assertEquals("[2, hot 1 com.promo.a A, hot 2 com.promo.b A, done]", load(repository, "hot").toString());
        repository.clearApps("hot");
        // After clearing, load still reports a count of 0 and still ends with onComplete.
        assertEquals("[0, done]", load(repository, "hot").toString());
        assertEquals("[1, exit 3 com.promo.c A, done]", load(repository, "exit").toString());
    }

    @Test
    public void countLeavesOutInstalledAppsButLoadDoesNot() {
        RepositoryImpl repository = new RepositoryImpl(context);
        repository.clearApps("app");
        repository.addPromoApp(app("app", 1, "com.promo.a"));
        repository.addPromoApp(app("app", 2, "com.promo.b"));
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.promo.b";
        // The shadow package manager now reports com.promo.b as installed.
        shadowOf(context.getPackageManager()).installPackage(installed);
        // The count leaves out the installed package, while load below still returns both rows and
        // a count of 2.
        assertEquals(1, count(repository, "app"));
        assertEquals("[2, app 1 com.promo.a A, app 2 com.promo.b A, done]", load(repository, "app").toString());
    }

    /** The apps the callback hears, then "done" on onComplete. */
    private List<PromoApp> download(String type) throws InterruptedException {
        List<Object> heard = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        new WebServiceImpl(context).downloadPromoApps(type, new PromoDownloadCallback() {
            @Override
            public void onNext(PromoApp promoApp) {
                heard.add(promoApp);
            }

            @Override
            public void onComplete() {
                heard.add("done");
                done.countDown();
            }
        });
        // Up to 400 waits of 50 ms, about 20 seconds, idling the main looper between waits so
        // callbacks posted to the main thread can run.
        for (int i = 0; i < 400 && !done.await(50, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no onComplete", done.getCount() == 0);
        // The raw cast lets the list hold PromoApps and the "done" string together while callers
        // compare its toString.
        return (List) heard;
    }

    private static int count(RepositoryImpl repository, String type) {
        // Starts at -1 so a callback that never fires shows up as -1 in the assertion.
        int[] count = {-1};
        repository.getPromoCount(type, value -> count[0] = value);
        return count[0];
    }

    private static List<Object> load(RepositoryImpl repository, String type) {
        // Records the count, each app and "done" in the order the callback hears them.
        List<Object> heard = new ArrayList<>();
        repository.loadPromoApp(type, new PromoCallback() {
            @Override
            public void promoCount(int count) {
                heard.add(count);
            }

            @Override
            public void onNext(PromoApp promoApp) {
                heard.add(promoApp);
            }

            @Override
            public void onComplete() {
                heard.add("done");
            }
        });
        return heard;
    }

    private static PromoApp app(String type, int adId, String packageName) {
        PromoApp app = new PromoApp();
        app.setType(type);
        app.setAdId(adId);
        app.setPackageName(packageName);
        // Every helper app has the name "A", which the expected strings above rely on.
        app.setAppName("A");
        return app;
    }
}
