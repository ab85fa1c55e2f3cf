/*
 * Exercises small library pieces under Robolectric: binder proxies for the dynamite loaders
 * checked against a fake remote, a low-priority background thread, a provider that either builds
 * feature clients or runs a job, overlay removal at animation end, event-file ordering, and a few
 * factories and constants. Each test builds its own objects, so the three tests can run in any
 * order.
 */
package app;

import static org.junit.Assert.*;

import platform.PlatformFactory;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Process;

import animation.PathInterpolators;

import app.animation.OverlayOwner;
import app.animation.OverlayRemovalListener;
import app.dynamite.CursorHolder;
import app.dynamite.DynamiteLoader;
import app.dynamite.DynamiteLoaderV2Proxy;
import app.dynamite.DynamiteThread;
import app.dynamite.LongThreadLocal;
import app.files.FilePrefixComparator;
import app.logging.CrashlyticsBreadcrumbs;
import app.provider.FactoryTemplate;
import app.provider.ProviderSupplier;
import app.serial.decoder.DecoderHolder;
import app.session.ActionType;

import compatmodern.ModernImplementation;
import drawable.OverlayItem;
import feature.FeatureClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import provider.Provider;
import scheduling.Job;
import scheduling.JobRunner;

/** L9-L14: Dynamite, lazy components, label cleanup, event files, small utilities. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    /** Checks the token, records the call, answers with a binder. */
    static final class Remote extends Binder {
        /**
         * Every value read from each transaction, appended in read order, so one list records both
         * proxy calls in the order they were made.
         */
        final List<Object> seen = new ArrayList<>();
        /**
         * Interface descriptor the incoming parcel must carry; enforceInterface throws if the
         * proxy wrote another one, so each proxy is checked against the name set just before its
         * call.
         */
        String token;
        /**
         * Binder written back in the reply; null makes the proxy's result null.
         */
        IBinder answer;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(token);
            // The fifth value depends on the code: code 7 carries a long there, any other code a
            // second binder.
            seen.addAll(Arrays.asList(code, data.readStrongBinder(), data.readString(), data.readInt(), code == 7 ? data.readLong() : data.readStrongBinder()));
            // The no-exception header goes before the binder, the order a proxy reading the reply
            // expects.
            reply.writeNoException();
            reply.writeStrongBinder(answer);
            return true;
        }
    }

    @Test
    public void dynamite() throws Exception {
        Remote remote = new Remote();
        IBinder module = new Binder();
        remote.token = "com.google.android.gms.dynamite.IDynamiteLoaderV2";
        remote.answer = new Binder();
        // The V2 proxy sends code 3 and must hand back the binder from the reply unchanged.
        assertSame(remote.answer, new DynamiteLoaderV2Proxy(remote).loadModuleWithCreator(() -> module, "m", 5, null).asBinder());
        remote.token = "com.google.android.gms.dynamite.IDynamiteLoader";
        remote.answer = null;
        // The older proxy sends code 7; with a null answer its result is null.
        assertNull(new DynamiteLoader(remote).loadModuleWithFlags(() -> module, "m", true, 9L));
        // Trace: the first call gives 3, module, "m", 5 and a null binder for the null last
        // argument; the second gives 7, module, "m", 1 for true, and 9L.
        assertEquals(Arrays.asList(3, module, "m", 5, null, 7, module, "m", 1, 9L), remote.seen);

        DynamiteThread thread = new DynamiteThread(new ThreadGroup("g"));
        thread.start();
        while (thread.getState() != Thread.State.WAITING) Thread.sleep(5);
        // 19 is the lowest priority Process allows, read back through the thread's id once the
        // thread is parked.
        assertEquals(19, Process.getThreadPriority((int) thread.getId()));
        // Interrupting the waiting thread must end it; join gives it up to two seconds before
        // isAlive is checked.
        thread.interrupt();
        thread.join(2000);
        assertFalse(thread.isAlive());
        // The thread-local starts at 0L rather than null, and a new holder has no cursor.
        assertEquals(0L, new LongThreadLocal().get());
        assertNull(new CursorHolder(1).cursor);
    }

    @Test
    public void providerBuildsClientsAndRunsJobs() {
        Context context = RuntimeEnvironment.getApplication();
        // Index 0 selects the role that builds a client from the template and the context.
        Provider clients = new ProviderSupplier(new FactoryTemplate(DecoderHolder.defaultInstance, "s"), 0, context);
        FeatureClient client = (FeatureClient) clients.get();
        // Each get builds a new client rather than returning a cached one.
        assertNotSame(client, clients.get());
        assertSame(context, client.context);
        assertEquals("s", client.settings);

        JobRunner runner = new JobRunner();
        List<Object> ran = new ArrayList<>();
        // Index 1 runs the given job with the runner as its argument and returns null.
        assertNull(new ProviderSupplier((Job) ran::add, 1, runner).get());
        assertEquals(List.of(runner), ran);
        // A null job is not rejected at construction; the NullPointerException only surfaces on
        // get.
        assertThrows(NullPointerException.class, () -> new ProviderSupplier(null, 1, runner).get());
    }

    /**
     * Minimal concrete overlay item: the drawing methods do nothing, so only the callback wiring
     * is under test.
     */
    static final class Label extends OverlayItem {
        public void draw(Canvas canvas) { }
        public void setAlpha(int alpha) { }
        public void setColorFilter(ColorFilter filter) { }
        public int getOpacity() { return 0; }
    }

    @Test
    public void labelsFilesAndSmallUtilities() {
        OverlayOwner owner = new OverlayOwner(RuntimeEnvironment.getApplication());
        Label[] labels = {new Label(), new Label()};
        for (Label label : labels) {
            owner.getOverlay().add(label);
            // Each label is added to the view overlay, which sets its callback, and is also listed
            // in the owner's overlays for removal.
            owner.overlays.add(label);
        }
        // Ending any animation must detach every listed label; both callbacks being null shows the
        // listener goes past the first.
        new OverlayRemovalListener(owner).onAnimationEnd(ValueAnimator.ofFloat(0f, 1f));
        assertNull(labels[0].getCallback());
        assertNull(labels[1].getCallback());

        FilePrefixComparator files = new FilePrefixComparator();
        // The digits decide first: 2 beats 1 even though the trailing a sorts before z.
        assertTrue(files.compare(new File("event0000000002a"), new File("event0000000001z")) > 0);
        // A name too short for the comparator's substring throws instead of comparing.
        assertThrows(StringIndexOutOfBoundsException.class, () -> files.compare(new File("event1"), new File("event0000000001")));

        // Registering must not call the handler, since fail inside it would end the test.
        new CrashlyticsBreadcrumbs().registerHandler(message -> fail());
        // Under the Robolectric SDK the default factory picks the modern implementation.
        assertTrue(new PlatformFactory().createDefault() instanceof ModernImplementation);
        // Control points (0,0) and (1,1) make the curve a straight line, so 0.5 maps to about 0.5.
        assertEquals(0.5f, PathInterpolators.createCubicInterpolator(0f, 0f, 1f, 1f).getInterpolation(0.5f), 0.01f);
        assertEquals("context_choose", ActionType.ContextChoose.wireName);
    }
}
