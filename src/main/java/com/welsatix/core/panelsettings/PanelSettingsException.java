/*
 * Checked exception for panel settings failures; its only constructor requires both a message and
 * a cause.
 */
package com.welsatix.core.panelsettings;

public class PanelSettingsException extends Exception
{
    private static final long serialVersionUID = 3L;

    public PanelSettingsException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
