/*
 * Acts as the process-wide Android application object. It keeps the single instance, builds the
 * app-level Dagger graph in onCreate, and answers translation, font, toast and alert requests,
 * which UiModule hands out as this same object. Activities extend the app graph through
 * createActivityGraph. createConnectionGraph then builds a per-connection graph from the
 * ConnectionMaster held in that activity graph and starts all of its services. Connection graphs
 * are kept under increasing integer ids in a lock-guarded map through storeGraph, getGraph and
 * removeGraph, and removeGraph also stops the removed graph's services.
 */
package com.welsatix.arcmobilecontrol;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.welsatix.arcmobilecontrol.backups.BackupOperationsModule;
import com.welsatix.arcmobilecontrol.backups.BackupStorageModule;
import com.welsatix.arcmobilecontrol.session.SetupSessionModule;
import com.welsatix.arcmobilecontrol.views.FragmentHost;
import com.welsatix.connection.ConnectionModule;
import com.welsatix.connection.NetworkingModule;
import com.welsatix.connection.NfcModule;
import com.welsatix.connection.bluetooth_legacy.LegacyBluetoothCanModule;
import com.welsatix.core.ApplicationControl;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.CoreModule;
import com.welsatix.core.can.CanModule;
import com.welsatix.core.curve.CurveModule;
import com.welsatix.core.deviceinfo.DeviceInfoModule;
import com.welsatix.core.executor.ExecutorModule;
import com.welsatix.core.file.FileModule;
import com.welsatix.core.kebus.KeBusModule;
import com.welsatix.core.kefs.KeFSModule;
import com.welsatix.core.kefs.cache.KeFSCacheModule;
import com.welsatix.core.license.LicenseModule;
import com.welsatix.core.memorychannel.MemoryChannelModule;
import com.welsatix.core.panelsettings.PanelSettingsModule;
import com.welsatix.core.parameter.ParameterModule;
import com.welsatix.core.parametertable.ParameterTableModule;
import com.welsatix.core.systembus.SystembusModule;
import com.welsatix.core.time.TimeModule;
import com.welsatix.core.welddata.WeldDataCacheModule;
import com.welsatix.core.welddata.WeldDataModule;
import com.welsatix.core.weldingmachine.WeldingMachineModule;
import com.welsatix.fragments.ConfirmationDialogFragment;
import com.welsatix.integrator.ConnectionActivityModule;
import com.welsatix.integrator.ConnectionMaster;
import com.welsatix.integrator.MainActivityModule;
import com.welsatix.internationalization.InternationalizationModule;
import com.welsatix.internationalization.TranslationProvider;
import com.welsatix.preferences.PreferencesModule;
import com.welsatix.preferences.PreferencesProvider;
import com.welsatix.text.FontProvider;
import com.welsatix.view.Alerts;
import com.welsatix.view.Toasts;

import dagger.ObjectGraph;

import java.io.IOException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;
import com.welsatix.fragments.ConfirmationDialogFragment$Builder;

/**
 * The four interfaces are implemented directly so that each UiModule provider can return this one
 * object.
 */
public class ArcMobileControlApplication extends Application implements
        TranslationProvider,
        FontProvider,
        Alerts,
        Toasts {
    static final Logger LOG = LoggerFactory.getLogger(ArcMobileControlApplication.class);

    /**
     * Set by the constructor, which refuses a second instance; getInstance returns null until the
     * constructor has run.
     */
    private static ArcMobileControlApplication instance;

    /**
     * These typefaces are static and filled by initFonts during onCreate, so the get*Typeface
     * methods return null until then.
     */
    private static Typeface semiboldTypeface;
    private static Typeface boldTypeface;
    private static Typeface extraBoldTypeface;
    private static Typeface symbolTypeface;

    /**
     * Created in onCreate, which Android runs on the main thread, so the toasts and alerts posted
     * through it run there whatever thread calls showMessage, showMessageResource or showAlert;
     * those methods therefore need onCreate to have run.
     */
    private Handler handler;
    private ObjectGraph appGraph;
    /**
     * Built by the first createActivityGraph call and reused afterwards; createConnectionGraph
     * reads ConnectionMaster from it, so it must exist first.
     */
    private ObjectGraph activityGraph;
    private PreferencesProvider preferences;
    private Paths paths;
    /**
     * True only when checkFirstLaunch found no launched_before flag in preferences during this
     * process's start.
     */
    private boolean firstLaunch;

    /**
     * Connection graphs keyed by the ids from storeGraph; every read and write happens under
     * graphLock.
     */
    private final Map<Integer, ObjectGraph> graphs = CollectionFactory.newHashMap();
    private final Object graphLock = new Object();

    /**
     * Starts at 0 and only grows, so an id is not handed out again after its graph is removed.
     */
    private Integer nextGraphId = 0;

    /**
     * The default handler that was in place before this app's, captured so that exceptions still
     * reach it after being logged.
     */
    Thread.UncaughtExceptionHandler defaultExceptionHandler;

    /**
     * Logs each uncaught exception, then passes it to the previous default handler if one existed,
     * so the platform's usual crash handling still runs.
     */
    private final Thread.UncaughtExceptionHandler uncaughtHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            LOG.warn("Uncaught exception.", ex);
            if (defaultExceptionHandler != null) {
                defaultExceptionHandler.uncaughtException(thread, ex);
            }
        }
    };


    public static ArcMobileControlApplication getInstance() {
        return instance;
    }

    /**
     * Android creates the application once per process, and a second construction throws. The
     * handler is installed here, before onCreate, so failures during startup are also logged.
     */
    public ArcMobileControlApplication() {

        if (instance != null) {
            throw new RuntimeException("Another application instance created");
        }

        installExceptionHandler();

        instance = this;
    }

    public ObjectGraph getObjectGraph() {
        return appGraph;
    }

    @Override
    public void onCreate() {
        // The steps below depend on their order: logging needs the paths, and the version log line
        // needs logging in place. checkFirstLaunch and installAssetData read preferences, which
        // exist only after initObjectGraph.
        super.onCreate();

        handler = new Handler();

        initPaths();
        initLogging();

        LOG.info("Creating App (version {})", getVersionName());

        initFonts();
        initObjectGraph();
        checkFirstLaunch();
        installAssetData();

        LOG.info("Created App");
    }

    @Override
    public String translate(String key) {
        // Looks up a string resource named by the key in this package; an id of 0 means no such
        // resource.
        int resourceId = getResources().getIdentifier(key, "string", getPackageName());

        if (resourceId == 0) {
            LOG.warn("Localized string for key {} not found.", key);
        } else {
            try {
                key = getResources().getString(resourceId);
            } catch (Resources.NotFoundException e) {
                // NOOP
            }
        }
        // Falls back to the key itself when no resource exists or it can't be read, so a missing
        // key "foo" comes back as "foo".
        return key;
    }

    @Override
    public Typeface getPrimaryTypeface() {
        return semiboldTypeface;
    }

    @Override
    public Typeface getSecondaryTypeface() {
        return boldTypeface;
    }

    @Override
    public Typeface getTertiaryTypeface() {
        return extraBoldTypeface;
    }

    @Override
    public Typeface getQuaternaryTypeface() {
        return symbolTypeface;
    }

    @Override
    public void showMessage(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ArcMobileControlApplication.this.getApplicationContext(),
                        message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showMessageResource(final int message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Same as showMessage, except the int is passed to Toast.makeText as a string
                // resource id.
                Toast.makeText(ArcMobileControlApplication.this.getApplicationContext(),
                        message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showAlert(final FragmentHost host, final int title, final int message) {
        // Posts an error-styled dialog without a cancel option, shown through the host under the
        // tag "Alert"; title and message go to the builder unchanged.
        handler.post(new Runnable() {
            @Override
            public void run() {
                (new ConfirmationDialogFragment$Builder(title, message, null)).setNoCancel().setError().show(host, "Alert");
            }
        });
    }

    public ObjectGraph createActivityGraph(Context applicationContext, FragmentManager activity) {
        // Only the first call builds the graph; later calls return it and ignore their arguments,
        // so the first caller's context and fragment manager stay bound.
        if (activityGraph == null) {
            activityGraph = appGraph.plus(
                    new MainActivityModule(),
                    new NetworkingModule(paths.getBluetoothDevicesPath()),
                    new ActivityModule(applicationContext, activity));
        }

        return activityGraph;
    }

    public ObjectGraph createConnectionGraph(boolean simulatedAdapter) {
        // Requires createActivityGraph to have run first. Every call builds a fresh graph on
        // appGraph rather than on the activity graph, and simulatedAdapter is passed to each
        // module that takes it.
        ConnectionMaster master = activityGraph.get(ConnectionMaster.class);

        ObjectGraph connectionGraph = appGraph.plus(
                new ConnectionActivityModule(master.asCommander()),
                new CanModule(),
                new ExecutorModule(5, true),
                new WeldingMachineModule(simulatedAdapter),
                new SetupSessionModule(),
                new CurveModule(),
                new ParameterTableModule(simulatedAdapter),
                new DeviceInfoModule(),
                new KeFSModule(simulatedAdapter),
                new PanelSettingsModule(),
                new MemoryChannelModule(),
                new KeBusModule(),
                new SystembusModule(simulatedAdapter),
                new ParameterModule(),
                new KeFSCacheModule(paths.getKeFSPath(), simulatedAdapter),
                new LicenseModule(),
                new TimeModule(),
                new CoreModule(),
                new ConnectionModule(),
                new LegacyBluetoothCanModule(),
                new BackupOperationsModule(),
                new WeldDataModule());

        ApplicationControl appControl = connectionGraph.get(ApplicationControl.class);
        // Services start on the calling thread before the graph is returned; removeGraph can stop
        // them only if the graph was passed to storeGraph.
        appControl.startAll();

        return connectionGraph;
    }

    public ObjectGraph plusActivityGraph(ObjectGraph baseGraph, Context applicationContext, FragmentManager activity) {
        // Unlike createActivityGraph, this builds a new child graph on every call and caches
        // nothing.
        return baseGraph.plus(
                new ActivityModule(applicationContext, activity));
    }

    public Integer storeGraph(ObjectGraph graph) {
        synchronized (graphLock) {
            // Reading and incrementing the id under the lock gives concurrent callers distinct
            // ids; the first stored graph gets 0 and the next gets 1.
            Integer graphId = this.nextGraphId;
            this.nextGraphId += 1;
            graphs.put(graphId, graph);

            LOG.debug("Stored object graph for connection {}.", graphId);

            return graphId;
        }
    }

    public ObjectGraph getGraph(Integer graphId) {
        synchronized (graphLock) {
            // Returns null for an id that was never stored or has already been removed.
            return graphs.get(graphId);
        }
    }

    public void removeGraph(Integer graphId) {
        // The map removal is locked, but stopAll runs outside the lock so that stopping services
        // doesn't block other lookups; an unknown or already-removed id does nothing.
        ObjectGraph removedGraph;
        synchronized (graphLock) {
            removedGraph = graphs.remove(graphId);
        }

        if (removedGraph != null) {
            LOG.debug("Removed object graph for connection {}.", graphId);

            ApplicationControl appControl = removedGraph.get(ApplicationControl.class);
            appControl.stopAll();
        }
    }

    public boolean shouldShowHelp() {
        // The local holds help_visited, so the result is true only on a first launch before
        // markHelpShown has run, even within the same run.
        boolean showHelp = preferences.getBoolean("help_visited", false);
        return this.firstLaunch && !showHelp;
    }

    public void markHelpShown() {
        preferences.putBoolean("help_visited", true);
    }

    private void initPaths() {
        paths = new Paths(getApplicationContext());
    }

    private void initLogging() {
        LogConfiguration.configure(paths.getLogsPath());
    }

    private void checkFirstLaunch() {
        // Reads the flag and then sets it, so firstLaunch is true only in the process start that
        // first finds the flag missing.
        this.firstLaunch = !preferences.getBoolean("launched_before", false);
        preferences.putBoolean("launched_before", true);
    }

    private void installAssetData() {
        // The key includes the version name, so each new version copies the assets once; on
        // IOException the flag stays unset and the next start tries again.
        String dataInstalledKey = "data_installed_" + getVersionName();
        boolean dataAlreadyInstalled = preferences.getBoolean(dataInstalledKey, false);

        if (!dataAlreadyInstalled) {
            try {
                // Copies the contents of the "data" asset folder, subfolders included, straight
                // into the root of the app's files directory.
                AssetHandler.copyAssets(getAssets(), paths.getDataPath(), paths.getFilesRootPath());
                preferences.putBoolean(dataInstalledKey, true);

                LOG.info("Copied data from the assets to the data directory.");
            } catch (IOException e) {
                LOG.warn("Failed to copy data from the assets to the data directory.", e);
            }
        }
    }

    private void initFonts() {
        // Loads four typefaces from the APK assets and makes the semibold font Calligraphy's
        // default for the whole app.
        semiboldTypeface = TypefaceUtils.load(getAssets(), "fonts/OpenSans-Semibold.ttf");
        boldTypeface = TypefaceUtils.load(getAssets(), "fonts/OpenSans-Bold.ttf");
        extraBoldTypeface = TypefaceUtils.load(getAssets(), "fonts/OpenSans-ExtraBold.ttf");
        symbolTypeface = TypefaceUtils.load(getAssets(), "fonts/WELSATIX Symbol.otf");

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/OpenSans-Semibold.ttf")
                .setFontAttrId(2130771968)
                .build());
    }

    public String getVersionName() {
        String versionName = "";
        try {
            // Any exception from the package lookup is logged, and the initial value is returned
            // instead.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            LOG.info("Failed to get version", e);
        }

        return versionName;
    }

    private void initObjectGraph() {
        appGraph = ObjectGraph.create(
                new ExecutorModule(2, false),
                new FileModule(),
                new PreferencesModule(getApplicationContext()),
                new BackupStorageModule(paths.getConfigBackupsPath()),
                new WeldDataCacheModule(),
                new NfcModule(),
                new InternationalizationModule(),
                new UiModule());

        // Preferences are taken out right after the graph is built because checkFirstLaunch,
        // installAssetData and the help methods use them.
        preferences = appGraph.get(PreferencesProvider.class);
    }

    private void installExceptionHandler() {
        // The current default is captured before it is replaced, so uncaughtHandler can chain to
        // it.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
    }
}
