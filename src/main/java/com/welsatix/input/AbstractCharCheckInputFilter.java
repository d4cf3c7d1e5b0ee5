package com.welsatix.input;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Checks every character against {@link #isAllowedChar(char)} so that subclasses just need to tell, if a character is allowed.<br/>
 * If all characters are allowed, null is returned to keep the original text change.
 */
public abstract class AbstractCharCheckInputFilter implements InputFilter
{
    /**
     * Returning null accepts source[start, end) unchanged. Anything else replaces it. For example,
     * "aé b" under the printable-ASCII filter becomes "a b".
     */
    @Override
    public CharSequence filter(
            CharSequence source,
            int startCharSequence,
            int endCharSequence,
            Spanned spannedDestination,
            int startDesitnation,
            int endDestination)
    {
        // Capacity equals the input range, because at most that many characters are kept.
        StringBuilder sb = new StringBuilder(endCharSequence - startCharSequence); // no need to resize if less restricted than source
        // A single rejected character switches from accepting the input to returning a copy.
        boolean allowAll = true;

        for (int i = startCharSequence; i < endCharSequence; i++)
        {
            char c = source.charAt(i);

            if (isAllowedChar(c))
            {
                sb.append(c); // add most of the characters
            }
            else
            {
                allowAll = false; // flag a miss
            }
        }

        // if all characters are allowed, return null to keep original text change (if null, nothing was copied)
        if (allowAll)
        {
            return null;
        }

        // if original was a spanned string, keep source spans
        if (source instanceof Spanned)
        {
            SpannableString sp = new SpannableString(sb);
            TextUtils.copySpansFrom((Spanned)source, startCharSequence, startCharSequence + sb.length(), null, sp, 0);
            return sp;
        }
        return sb;
    }

    protected abstract boolean isAllowedChar(char c);
}
