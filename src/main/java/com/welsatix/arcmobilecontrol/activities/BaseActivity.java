/*
 * Activity base class that makes an ActivityBase in onCreate and forwards lifecycle, back,
 * instance-state and new-intent events to it, along with drawer, menu, orientation and navigation
 * calls. Its base context is wrapped with Calligraphy for custom fonts. The helper exists only
 * after onCreate, so subclasses must call super.onCreate before using any forwarding method, and
 * must call configure after setting their content view.
 */
package com.welsatix.arcmobilecontrol.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.welsatix.arcmobilecontrol.models.MenuAction;
import com.welsatix.view.Menu.OnMenuItemSelectedListener;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/* package */ class BaseActivity extends FragmentActivity {

    private ActivityBase activityBase;

    // Constructors

    public BaseActivity() {
        super();
    }

    // Life cycle events

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built after super.onCreate so the helper can use the activity's fragment manager and
        // resources.
        activityBase = new ActivityBase(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the locale observer and releases the backup list.
        activityBase.release();
    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        // Calligraphy wraps the context so inflated views get its configured fonts.
        final Context newContext = CalligraphyContextWrapper.wrap(newBase);
        super.attachBaseContext(newContext);
    }
    protected void configure(final OnMenuItemSelectedListener<MenuAction> listener, final String title,
                             final MenuAction titleAction, final MenuAction... actions) {
        activityBase.configure(listener, title, titleAction, actions);
    }

    protected void setConnectionId(final Integer connectionId) {
        activityBase.setConnectionId(connectionId);
    }

    // Event routing

    @Override
    protected void onResume() {
        super.onResume();

        // NFC routing runs only while the activity is resumed.
        activityBase.resume();
    }

    @Override
    protected void onPause() {
        // Disabled before super.onPause, while the activity is still in the foreground.
        activityBase.pause();

        super.onPause();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // New intents are passed only to the NFC router.
        activityBase.routeIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the open drawer when no fragment is on the back stack
        final boolean handled = activityBase.handleBack();

        // Falls back to default back handling, such as popping a fragment or finishing, when the
        // helper did not close the drawer.
        if (!handled)
            super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The drawer flag is written before the superclass saves its own state.
        activityBase.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    public boolean isDrawerOpen() {
        return activityBase.isDrawerOpen();
    }

    public void closeDrawer() {
        activityBase.closeDrawer();
    }

    protected void setMenuOpen(final boolean menuOpen) {
        if (menuOpen) {
            activityBase.openDrawer();
        } else {
            activityBase.closeDrawer();
        }
    }

    /**
     * True once the locale observer has asked for this activity to be recreated.
     */
    protected boolean isRestarting() {
        return activityBase.restarting;
    }

    protected void applyOrientation(final boolean lockOrientation) {
        activityBase.applyOrientation(lockOrientation);
    }

    public void toggleDrawer() {
        activityBase.toggleDrawer();
    }

    public void hideMenu() {
        activityBase.hideMenu();
    }

    public void setDrawerLocked(final boolean locked) {
        activityBase.setDrawerLocked(locked);
    }

    public void setMenuItemVisible(final MenuAction menuAction, final boolean visible) {
        activityBase.setMenuItemVisible(menuAction, visible);
    }

    public void setLockOrientation(final boolean lockOrientation) {
        activityBase.setLockOrientation(lockOrientation);
    }

    protected void navigateToHelp() {
        activityBase.navigateToHelp();
    }

    protected boolean isHelpPending() {
        return activityBase.getHelpPending();
    }

    protected void setHelpPending(final boolean helpPending) {
        activityBase.setHelpPending(helpPending);
    }

    protected void navigateToWeldData(){
        activityBase.navigateToWeldData();
    }

    protected void finishWithResult(final String backup){
        activityBase.finishWithResult(backup);
    }
}
