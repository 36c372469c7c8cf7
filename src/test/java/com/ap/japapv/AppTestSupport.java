package com.ap.japapv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.ap.japapv.model.newresponses.otpverify.Result;
import com.ap.japapv.stubs.Backend;
import com.ap.japapv.stubs.SoapEndpoints;
import com.ap.japapv.utils.Preferences;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** What the tests share: the stand-ins, waiting for network answers, a stored login. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * The backend and authentication stand-ins, started once per test JVM. Every screen test starts
     * here, so it also clears the library state that outlives a test in this JVM: ButterKnife's
     * click guard, which stays down when a test ends before the main looper runs again, and
     * FileProvider's cached roots, which hold the first test's temporary folders.
     */
    public static Backend backend() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            return Backend.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes an endpoint store its first call as before but answer it only after the app's 10 s read
     * timeout. Returns the endpoint, for the test to put back.
     */
    public static Backend.Endpoint answerLateOnce(String name) {
        Backend.Endpoint endpoint = backend().endpoints.get(name);
        AtomicBoolean first = new AtomicBoolean(true);
        backend().endpoints.put(name, body -> {
            JsonElement answer = endpoint.answer(body);
            if (first.getAndSet(false)) {
                Thread.sleep(11000);
            }
            return answer;
        });
        return endpoint;
    }

    /** Takes the authentication service down, every call answered with an HTTP 503, or brings it back up. */
    public static void soapService(boolean up) {
        if (up) {
            SoapEndpoints.register(backend());
            return;
        }
        for (String path : SoapEndpoints.PATHS) {
            backend().route(path, exchange -> {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
            });
        }
    }

    /** Idles the main looper, where the answers' callbacks run, until {@code done} holds. */
    public static void await(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for the app");
    }

    /** The row of a list screen's rvFarmersList whose farmer name holds {@code farmer}, once loaded. */
    public static View awaitRow(Activity list, String farmer) {
        RecyclerView rv = list.findViewById(R.id.rvFarmersList);
        View[] row = new View[1];
        await(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 5000);
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView name = rv.getChildAt(i).findViewById(R.id.tvFarmerName);
                if (name.getText().toString().toUpperCase().contains(farmer.toUpperCase())) {
                    row[0] = rv.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Stores the volunteer's record of {@code clusterId} and a token, as LoginActivity does. */
    public static Result loginAs(String uidNum, String clusterId) {
        Backend backend = backend();
        Gson gson = new Gson();
        for (Object row : Backend.select(backend.table("volunteers"), "UID_NUM", uidNum)) {
            Result result = gson.fromJson(row.toString(), Result.class);
            if (clusterId.equals(result.getCLUSTERID())) {
                Preferences.getIns().setLoginResponse(RuntimeEnvironment.getApplication(), result);
                Preferences.getIns().setAccessToken(RuntimeEnvironment.getApplication(), backend.issueToken(uidNum));
                return result;
            }
        }
        throw new IllegalArgumentException("no such volunteer record " + uidNum + "/" + clusterId);
    }
}
