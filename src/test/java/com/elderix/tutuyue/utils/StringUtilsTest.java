/*
 * Checks two StringUtils helpers by example under Robolectric: display length, where "ab中" counts
 * 1+1+2 = 4, and whitespace removal, each with empty and null input.
 */
package com.elderix.tutuyue.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the message input panel rests on: its 1000-unit length cap and its "only blanks" check. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void displayLengthCountsAsciiOnceAndEverythingElseTwice() {
        assertEquals(4, StringUtils.getDisplayLength("ab中"));
        assertEquals(0, StringUtils.getDisplayLength(""));
        assertEquals(0, StringUtils.getDisplayLength(null));
        // U+007F counts as two, so the count-once range stops below it rather than at the end of
        // ASCII.
        assertEquals(2, StringUtils.getDisplayLength("\u007f"));
    }

    @Test
    public void removeWhitespaceDropsSpacesTabsAndLineBreaksOnly() {
        assertEquals("ab", StringUtils.removeWhitespace(" a\tb\r\n "));
        assertEquals("", StringUtils.removeWhitespace(" \n\t"));
        // The ideographic space U+3000 survives, so full-width blanks are not stripped.
        assertEquals("a\u3000b", StringUtils.removeWhitespace("a\u3000b"));
        assertNull(StringUtils.removeWhitespace(null));
    }
}
