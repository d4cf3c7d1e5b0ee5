/*
 * Gives activities shared behaviour that they hold as a helper object and forward calls to. It
 * keeps the app locale applied and recreates the activity when the locale provider reports a
 * change. It turns the NFC router on and off with resume and pause, and runs the left navigation
 * drawer and its menu. It moves between the main, help and weld-data screens, and locks the screen
 * orientation while a choose dialog is showing. The constructor registers the locale observer, the
 * NFC router and the back-stack listener. configure looks its views up with findViewById, so it
 * finds them only once the activity's content view is set, and release undoes the observer
 * registration.
 */
package com.welsatix.arcmobilecontrol.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.ServiceLocator;
import com.welsatix.arcmobilecontrol.adapters.OptionAdapter;
import com.welsatix.arcmobilecontrol.adapters.OptionAdapterWrapper;
import com.welsatix.arcmobilecontrol.fragments.ChooseDialogFragment;
import com.welsatix.arcmobilecontrol.fragments.ChooseDialogFragment_;
import com.welsatix.arcmobilecontrol.models.BackupList;
import com.welsatix.arcmobilecontrol.models.MenuAction;
import com.welsatix.arcmobilecontrol.views.FragmentHost;
import com.welsatix.arcmobilecontrol.views.backups.BackupListView;
import com.welsatix.connection.NfcListener;
import com.welsatix.core.CollectionFactory;
import com.welsatix.integrator.NfcEventRouter;
import com.welsatix.internationalization.LocaleProvider;
import com.welsatix.view.Menu;
import com.welsatix.view.Menu.MenuItem;
import com.welsatix.view.Menu.OnMenuItemSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/* package */ class ActivityBase {

    /**
     * Bundle key for the drawer-open flag, written by saveState and read back in the constructor.
     */
    private static String menuOpenKey = "MenuOpen";

    /**
     * Mirrors the drawer state through the drawer listener; a value restored from a saved bundle
     * makes setupDrawerListener reopen the drawer.
     */
    boolean menuOpen;
    /**
     * Optional; when non-null it is sent to the help screen as an extra.
     */
    private Integer connectionId;

    /* package */ boolean lockOrientation;
    /* package */ final FragmentActivity activity;
    /**
     * Assigned in setupBackupList during configure and released in release.
     */
    private BackupListView backupList;

    /**
     * Created in the constructor; enabled only between resume and pause.
     */
    private NfcEventRouter nfcRouter;

    final LocaleProvider localeProvider;
    /**
     * Reapplies the new locale and then recreates the activity so every view is inflated again
     * with the new resources.
     */
    private final LocaleProvider.Observer localeObserver = new LocaleProvider.Observer() {

        @Override
        public void onLocaleChanged() {
            applyLocale(new Configuration());
            // Set before recreate so the owning activity can tell, while it is being torn down,
            // that this is a locale restart.
            restarting = true;
            activity.recreate();
        }
    };

    /**
     * Set when the help screen is launched; the owner clears it through setHelpPending.
     */
    private boolean helpPending;
    /* package */ boolean restarting;

    // Constructors

    public ActivityBase(final FragmentActivity activity, final Bundle savedInstanceState) {
        this.activity = activity;
        this.localeProvider = ServiceLocator.get(LocaleProvider.class);

        // A null bundle (first launch) or a missing key leaves the drawer closed.
        this.menuOpen = savedInstanceState != null && savedInstanceState.getBoolean(menuOpenKey, false);
        this.helpPending = false;

        initialize();
    }

    // Initialization

    private void initialize() {
        // Registered before the first applyLocale, and removed again in release.
        localeProvider.addObserver(localeObserver);
        // A blank Configuration carries no locale, so applyLocale finds it different and pushes
        // the provider's locale into the resources.
        applyLocale(new Configuration());
        initNfc();
        registerBackStackListener();
    }

    public void release() {
        localeProvider.removeObserver(localeObserver);
        backupList.release();
    }

    /**
     * initDrawer must run before setupDrawerListener, which needs the drawerLayout field it
     * assigns.
     */
    public void configure(final OnMenuItemSelectedListener<MenuAction> listener, final String title,
                          final MenuAction titleAction, final MenuAction... menuActions) {
        initDrawer();
        populateMenu(listener, title, titleAction, menuActions);
        setupDrawerListener();
        setupBackupList();
    }

    public void setConnectionId(final Integer connectionId) {
        this.connectionId = connectionId;
    }

    // Event routing

    public void resume() {
        nfcRouter.enable();
    }

    public void pause() {
        nfcRouter.disable();
    }

    public void routeIntent(final Intent intent) {
        nfcRouter.handleIntent(intent);
    }

    /**
     * Does nothing when already on the main screen; NEW_TASK with CLEAR_TASK removes the current
     * task's activities, so main becomes the only one.
     */
    public void navigateToMain() {
        if (!(activity instanceof MainActivity)) {
            final Intent intent = new Intent(activity, MainActivity_.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            activity.startActivity(intent);
        }
    }

    /**
     * REORDER_TO_FRONT brings an existing help activity forward instead of stacking a new one;
     * helpPending is set before the start so the owner can see the help request when the result
     * arrives.
     */
    public void navigateToHelp() {
        if (!(activity instanceof HelpActivity)) {
            final Intent intent = new Intent(activity, HelpActivity_.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            if (connectionId != null) {
                intent.putExtra("com.welsatix.arcmobilecontrol.CONNECTION_ID", connectionId);
            }

            setHelpPending(true);

            activity.startActivityForResult(intent, 0);
        }
    }

    /**
     * Launched for a result with request code 0, the same code the help screen uses.
     */
    public void navigateToWeldData() {
        if (!(activity instanceof LastWeldDataActivity)) {
            final Intent intent = new Intent(activity, LastWeldDataActivity_.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            activity.startActivityForResult(intent, 0);
        }
    }

    /**
     * The backup string is parsed as a URI and returned as the result data with RESULT_OK before
     * the activity finishes.
     */
    public void finishWithResult(final String backup) {
        final Intent intent = new Intent();
        intent.setData(Uri.parse(backup));

        activity.setResult(FragmentActivity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Back closes the drawer only when no fragment is on the back stack; with one entry and the
     * drawer open this returns false, so the default back handling pops the fragment instead.
     * Returns true when the press was consumed.
     */
    public boolean handleBack() {
        final boolean shouldCloseDrawer = activity.getSupportFragmentManager().getBackStackEntryCount() <= 0 && isDrawerOpen();

        if (shouldCloseDrawer)
            closeDrawer();

        return shouldCloseDrawer;
    }

    public void saveState(final Bundle bundle) {
        final boolean drawerOpen = isDrawerOpen();
        // Saves true if either the tracked flag or the live drawer says open, so the drawer
        // reopens after recreation.
        bundle.putBoolean(menuOpenKey, this.menuOpen || drawerOpen);
    }

    public boolean getHelpPending() {
        return helpPending;
    }

    public void setHelpPending(final boolean value) {
        this.helpPending = value;
    }

    // Drawer methods

    private DrawerLayout drawerLayout;

    public boolean isDrawerOpen() {
        // False before configure, or when the layout has no drawer.
        return drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT);
    }

    public void closeDrawer() {
        if (drawerLayout != null)
            drawerLayout.closeDrawer(Gravity.LEFT);
    }

    public void openDrawer() {
        if (drawerLayout != null)
            drawerLayout.openDrawer(Gravity.LEFT);
    }

    public void toggleDrawer() {
        if (isDrawerOpen())
            closeDrawer();
        else
            openDrawer();
    }

    public void hideMenu() {
        final Menu menu = findMenu();
        // INVISIBLE hides the menu but keeps its layout space.
        if (menu != null)
            menu.setVisibility(View.INVISIBLE);
    }

    public void setMenuItemVisible(final MenuAction menuAction, final boolean visible) {
        final Menu menu = findMenu();
        // The visible flag is passed to the menu as the item's enabled state.
        if (menu != null)
            menu.setItemEnabled(menuAction, visible);
    }

    // Locale

    private void applyLocale(final Configuration config) {
        // Updates the JVM default locale only when it differs, then updates resources and notifies
        // the activity only when the given configuration's locale differs.
        final Locale locale = localeProvider.getLocale();

        if (!locale.equals(Locale.getDefault()))
            Locale.setDefault(locale);

        if (!locale.equals(config.locale)) {
            config.locale = locale;
            activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
            // Called directly so the activity can react to the resource change at once.
            activity.onConfigurationChanged(config);
        }
    }

    // Orientation

    public void setDrawerLocked(final boolean locked) {
        // LOCKED_CLOSED keeps the left drawer closed against user swipes; UNLOCKED restores
        // gesture control.
        final int lockMode = locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED;

        if (drawerLayout != null)
            drawerLayout.setDrawerLockMode(lockMode, Gravity.LEFT);
    }

    public void setLockOrientation(final boolean lockOrientation) {
        this.lockOrientation = lockOrientation;
        applyOrientation(lockOrientation);
    }

    /**
     * When locking, turns the current rotation and screen shape into a fixed orientation;
     * unlocking hands control back to the system.
     */
    final void applyOrientation(final boolean lockOrientation) {
        if (lockOrientation) {
            final Display display = activity.getWindowManager().getDefaultDisplay();
            final int rotation = display.getRotation();
            final Point size = new Point();
            display.getSize(size);

            final int height = size.y;
            final int width = size.x;

            // Default for the wide cases, for example rotation 90 with a 1920x1080 size stays
            // LANDSCAPE, while 1080x1920 at rotation 90 becomes REVERSE_PORTRAIT.
            int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            switch (rotation) {
                case Surface.ROTATION_90:
                    if (width <= height)
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    if (height > width)
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    else
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    if (width > height)
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    else
                        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                default:
                    // Rotation 0: a 1080x1920 size gives PORTRAIT, a wider one keeps LANDSCAPE.
                    if (height > width)
                        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }

            activity.setRequestedOrientation(orientation);
        } else {
            // UNSPECIFIED lets the system choose the orientation again.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    // NFC

    private void initNfc() {
        nfcRouter = new NfcEventRouter(activity, ServiceLocator.get(NfcListener.class));
    }

    /**
     * On each back-stack change, orientation is locked while any added ChooseDialogFragment is
     * present, such as the language chooser.
     */
    private void registerBackStackListener() {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {
                boolean shouldLockOrientation = false;
                final List<Fragment> fragments = fragmentManager.getFragments();

                // getFragments may return null when no fragments exist.
                if (fragments != null)
                    for (final Fragment fragment : fragments)
                        if (fragment instanceof ChooseDialogFragment && fragment.isAdded()) {
                            shouldLockOrientation = true;
                            break;
                        }

                // OR keeps an explicit lock from setLockOrientation in force after the dialog goes
                // away.
                applyOrientation(shouldLockOrientation || lockOrientation);
            }
        });
    }

    // Drawers

    private void initDrawer() {
        this.drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        final View favorite = activity.findViewById(R.id.favorite);

        // The favorite view toggles the drawer only when both views exist in this layout.
        if (drawerLayout != null && favorite != null)
            favorite.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    toggleDrawer();
                }

            });
    }

    // Menu

    private void populateMenu(final OnMenuItemSelectedListener<MenuAction> listener, final String title,
                              final MenuAction titleAction, final MenuAction... menuActions) {
        // Does nothing when the layout has no menu view.
        final Menu menu = findMenu();

        if (menu != null) {
            final List<MenuItem<MenuAction>> actions = CollectionFactory.<MenuItem<MenuAction>>newArrayList();

            // The title item goes first, and only when both title and titleAction are given; the
            // other actions follow in argument order.
            if (title != null && titleAction != null)
                actions.add(Menu.<MenuAction>createItem(titleAction, title, titleAction.getSymbol()));

            for (final MenuAction currentAction : menuActions)
                actions.add(currentAction.createMenuItem());

            // Wrapped in MenuListener so the built-in actions are handled here before the caller's
            // listener sees anything.
            menu.setItems(actions.toArray(new MenuItem[actions.size()]), new MenuListener(listener));
        }
    }

    /**
     * Returns null when the layout has no menu view.
     */
    private Menu findMenu() {
        return (Menu) activity.findViewById(R.id.menu);
    }

    // Listeners, Observers & Callbacks

    private void setupDrawerListener() {
        if (drawerLayout != null) {
            // Replaces any drawer listener already set, so menuOpen follows user opens and closes.
            drawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {

                @Override
                public void onDrawerOpened(final View view) {
                    menuOpen = true;
                }

                @Override
                public void onDrawerClosed(final View view) {
                    menuOpen = false;
                }

            });

            // Reopens a drawer that was open before the activity was recreated.
            if (menuOpen)
                openDrawer();
        }
    }

    private void setupBackupList() {
        backupList = (BackupListView) activity.findViewById(R.id.backups);
        backupList.setModel(ServiceLocator.get(BackupList.class));
    }

    // Language

    final void showLanguageChooser() {
        // Builds the language dialog, with the provider's locale options and the current index
        // preselected, and adds it as a back-stack fragment in the host's container.
        final ChooseDialogFragment fragment = new ChooseDialogFragment_();
        final ArrayList options = new ArrayList<>(localeProvider.getLocaleOptions());
        final OptionAdapter adapter = new OptionAdapter(activity, options);
        final OptionAdapterWrapper adapterWrapper = new OptionAdapterWrapper<>(adapter);
        final String title = activity.getString(R.string.language);

        fragment.configure(activity, title, adapterWrapper, localeProvider.getLocaleIndex(), new LanguageSelectedListener());

        final FragmentHost activityWithFragment;
        // Checked before the transaction starts, so a non-host activity fails with a clear message
        // and nothing is added.
        try {
            activityWithFragment = (FragmentHost) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException("Activity must implement FragmentHost!");
        }

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fadein, R.anim.fadeout,
                R.anim.fadein, R.anim.fadeout);
        transaction.add(activityWithFragment.getContainerId(), fragment, "LanguageChooser");
        // The back-stack entry lets Back or popBackStack remove the dialog, and it fires the
        // orientation lock in the back-stack listener.
        transaction.addToBackStack(null).commit();
    }

    // Inner classes

    private class MenuListener implements OnMenuItemSelectedListener<MenuAction> {

        private final OnMenuItemSelectedListener<MenuAction> listener;

        public MenuListener(final OnMenuItemSelectedListener<MenuAction> listener) {
            this.listener = listener;
        }

        @Override
        public void onMenuItemSelected(final MenuAction action) {
            // Closes the drawer first so every selection leaves the menu closed.
            closeDrawer();

            if (action == MenuAction.CONNECT)
                ActivityBase.this.navigateToMain();
            else if (action == MenuAction.WELD_DATA) {
               // Goes through BaseActivity's overridable method so subclasses can change the
               // weld-data navigation.
               if (activity instanceof BaseActivity)
                   ((BaseActivity) activity).navigateToWeldData();
               else
                   ActivityBase.this.navigateToWeldData();
            }
            else if (action == MenuAction.HELP)
                ActivityBase.this.navigateToHelp();
            else if (action == MenuAction.LANGUAGE)
                ActivityBase.this.showLanguageChooser();
            else if (listener != null)
                listener.onMenuItemSelected(action);
        }
    }

    /* package */ class LanguageSelectedListener implements ChooseDialogFragment.OnOptionSelectedListener {

        @Override
        public void onOptionSelected(final Fragment fragment, final int which) {
            // Dismisses the chooser before any locale change.
            activity.getSupportFragmentManager().popBackStack();

            // A negative index means no option was chosen, so the locale is left as it is.
            if (which >= 0) {
                localeProvider.setLocaleIndex(which);
            }
        }
    }
}
