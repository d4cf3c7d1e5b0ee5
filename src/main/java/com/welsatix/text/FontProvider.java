/*
 * Supplies four typefaces, ranked from primary to quaternary.
 */
package com.welsatix.text;

import android.graphics.Typeface;

public interface FontProvider {
    Typeface getPrimaryTypeface();
    Typeface getSecondaryTypeface();
    Typeface getTertiaryTypeface();
    Typeface getQuaternaryTypeface();
}
