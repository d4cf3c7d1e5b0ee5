/*
 * Shows a message given as a string resource id or as text.
 */
package com.welsatix.view;

public interface Toasts {

    void showMessageResource(int text);

    void showMessage(String text);

}
