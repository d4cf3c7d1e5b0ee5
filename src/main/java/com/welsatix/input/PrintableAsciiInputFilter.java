package com.welsatix.input;

/**
 * Allows only the printable ASCII-character set.
 */
public class PrintableAsciiInputFilter extends AbstractCharCheckInputFilter
{
    @Override
    protected boolean isAllowedChar(char c)
    {
        // Accepts 32 (space) through 126. Tab, newline and 127 are rejected.
        return c >= ' ' && c < (char)127;
    }
}
