/*
 * Lets MainActivity offer its back press to visible fragments first.
 */
package app.listeners;

/**
 * A fragment that may take the activity's back press; true when it did.
 */
public interface BackHandler {
    boolean onBackPressed();
}
