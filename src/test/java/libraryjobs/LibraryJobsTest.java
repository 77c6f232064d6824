/*
 * Unit checks for small helpers: colour utilities, Material radio-button and chip behaviour,
 * Firebase component factories, install error codes, session configs read from manifest metadata,
 * and a task that hands settings to a dispatcher. A themed context is shared so theme attributes
 * resolve. Each test is independent; activity-based ones build and attach a view so attach-time
 * behaviour runs.
 */
package libraryjobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.core.widget.CompoundButtonCompat;

import app.install.InstallErrorException;
import app.libversion.LibraryInfo;
import app.libversion.LibraryVersion;
import app.libversion.LibraryVersionComponents;

import colors.ColorUtils;

import com.google.android.material.chip.Chip;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.nordeto.barobaro.R;

import core.TaskDispatcher;

import analytics.ConditionalExecutorTask;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import material.MaterialRadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTrace;

import sessions.config.FetchErrorLogger;
import sessions.config.ManifestSessionConfigs;

import settings.AppSettings;

import tracing.TracedCall;

import ui.chip.ChipCheckedListener;

@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Theme attributes like colorPrimary resolve only through a context that carries a theme.
     */
    private final Context themed = new ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light);

    @Test
    public void l1_colorUtils() throws Exception {
        assertEquals(0xFF6200EE, ColorUtils.resolveAttrColor(themed, R.attr.colorPrimary, 0));
        // buttonTint is not set by this theme, so the default 7 comes back.
        assertEquals(7, ColorUtils.resolveAttrColor(themed, R.attr.buttonTint, 7));
        assertTrue(ColorUtils.isLightColor(Color.WHITE));
        assertFalse(ColorUtils.isLightColor(Color.rgb(128, 128, 128)));
        // Halfway between 255 and 0 is 127.5, and the test expects 127 for each channel.
        assertEquals(Color.rgb(127, 127, 127), ColorUtils.blendColor(0.5f, Color.WHITE, Color.BLACK));
        assertThrows(IllegalArgumentException.class, () -> ColorUtils.checkArgument("bad", false));
        Exception cause = new Exception();
        // The IOException thrown by close() is attached to cause as suppressed rather than thrown.
        ColorUtils.closeFinally((Closeable) () -> { throw new IOException(); }, cause);
        assertEquals(1, cause.getSuppressed().length);
        List<String> list = Arrays.asList("a", "b");
        assertArrayEquals(new Object[] {"a", "b"}, ColorUtils.toArray(list));
        String[] into = {"x", "x", "x"};
        assertSame(into, ColorUtils.toArray(list, into));
        // The three-slot array is reused, and the slot after the last element is set to null.
        assertArrayEquals(new String[] {"a", "b", null}, into);
    }

    private ColorStateList attachedTint(Robolectric.AttributeSetBuilder attrs) {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        // useMaterialThemeColors is always added, so each test differs only in the extra
        // attributes passed in.
        MaterialRadioButton button = new MaterialRadioButton(themed, attrs.addAttribute(R.attr.useMaterialThemeColors, "true").build());
        controller.get().setContentView(button);
        // The tint is read after the view is attached and the activity shown, since attach is when
        // theme tinting applies.
        controller.start().resume().visible();
        return CompoundButtonCompat.getButtonTintList(button);
    }

    @Test
    public void l2_radioButtonTakesThemeTintOnAttach() {
        ColorStateList tint = attachedTint(Robolectric.buildAttributeSet());
        int checked = tint.getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        // The checked, enabled state takes colorControlActivated from the theme.
        assertEquals(ColorUtils.resolveAttrColor(themed, R.attr.colorControlActivated, 0), checked);
    }

    @Test
    public void l2_radioButtonKeepsTintFromXml() {
        ColorStateList tint = attachedTint(Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, "#ff00ff00"));
        // A buttonTint given in XML is kept rather than replaced by theme colours.
        assertEquals(0xff00ff00, tint.getDefaultColor());
    }

    @Test
    public void l3_chipListenerRelaysToChipsListener() {
        Chip chip = new Chip(themed);
        boolean[] got = new boolean[1];
        chip.setOnCheckedChangeListener((view, isChecked) -> got[0] = isChecked);
        // ChipCheckedListener passes the change on to the listener set on the chip itself.
        new ChipCheckedListener(chip).onCheckedChanged(chip, true);
        assertTrue(got[0]);
    }

    @Test
    public void l4_libraryVersionComponents() {
        // Runnable::run initialises components on the calling thread; Context is registered so
        // ofContext can compute its value.
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(app, Context.class))
                .addComponent(LibraryVersionComponents.of("fixed", "1.0"))
                .addComponent(LibraryVersionComponents.ofContext("app", Context::getPackageName))
                .build();
        assertEquals(Set.of(new LibraryVersion("fixed", "1.0"), new LibraryVersion("app", app.getPackageName())),
                runtime.setOf(LibraryInfo.class));
    }

    @Test
    public void l5_tracedCallRunsFactoryInSection() {
        Component<String> component = Component.builder(String.class)
                .factory(container -> ShadowTrace.getCurrentSections().peekLast()).build();
        assertEquals("lib", new TracedCall("lib", component).create(null));
        // The section is closed after the factory returns.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void l6_installErrorException() {
        InstallErrorException e = new InstallErrorException(-3);
        assertEquals(-3, e.getStatusCode());
        assertEquals("Install Error(-3): The API is not available on this device. (https://developer.android.com/reference/"
                + "com/google/android/play/core/install/model/InstallErrorCode#ERROR_API_NOT_AVAILABLE)", e.getStatusMessage());
        // A status code of 0 is rejected.
        assertThrows(IllegalArgumentException.class, () -> new InstallErrorException(0));
    }

    @Test
    public void l7_sessionConfigs() throws Exception {
        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_sessions_enabled", false);
        metaData.putDouble("firebase_sessions_sampling_rate", 0.5);
        metaData.putInt("firebase_sessions_sessions_restart_timeout", 90);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        ManifestSessionConfigs configs = new ManifestSessionConfigs(app);
        assertEquals(false, configs.getSessionEnabled());
        assertEquals(0.5, configs.getSessionSamplingRate(), 0);
        // The 90-second restart timeout is expected to print as "1m 30s".
        assertEquals("1m 30s", configs.getSessionRestartTimeout().toString());
        new FetchErrorLogger(null).invoke("offline", null);
        // The logged message ends with the error text passed in.
        assertTrue(ShadowLog.getLogsForTag("SessionConfigFetcher").get(0).msg.endsWith("offline"));
    }

    @Test
    public void l9_conditionalExecutorTask() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        TaskDispatcher dispatcher = new TaskDispatcher(executor);
        AppSettings settings = new AppSettings();
        new ConditionalExecutorTask(false, dispatcher, settings).call();
        // On a single-thread executor this empty task runs only after work queued earlier, so
        // waiting on it means the dispatch has finished.
        executor.submit(() -> {}).get();
        // With false, the settings are never handed to the dispatcher.
        assertNull(dispatcher.settings);
        new ConditionalExecutorTask(true, dispatcher, settings).call();
        executor.submit(() -> {}).get();
        // With true, the dispatcher holds the same settings instance, not a copy.
        assertSame(settings, dispatcher.settings);
        executor.shutdown();
    }
}
