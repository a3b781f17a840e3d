/*
 * Checks static helpers in IGranthUtils and the name lookup in ShabadSource.get under Robolectric:
 * trimming and line breaks, character arrays, fonts and the template loaded from assets, and
 * mapping source names to enum values.
 */
package com.garvalia.Nitnem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void textHelpersTrimAndBreakLines() {
        // checkNull turns null into an empty string and trims other input.
        assertEquals("", IGranthUtils.checkNull(null));
        assertEquals("ab", IGranthUtils.checkNull("  ab "));
        // addLineBreak trims its input and adds a newline only when something is left.
        assertEquals("", IGranthUtils.addLineBreak("   "));
        assertEquals("ab\n", IGranthUtils.addLineBreak(" ab "));
        // getCharacters gives an empty array for null and for an empty string, and the string's
        // chars otherwise.
        assertEquals(0, IGranthUtils.getCharacters(null).length);
        assertEquals(0, IGranthUtils.getCharacters("").length);
        assertEquals('b', IGranthUtils.getCharacters("ab")[1]);
    }

    @Test
    public void fontsComeFromTheAssets() {
        Context context = RuntimeEnvironment.getApplication();
        TextView first = new TextView(context);
        TextView second = new TextView(context);
        IGranthUtils.setGurmukhiFont(first, context);
        // Setting the font on a second TextView must reuse the first Typeface object, not load it
        // again.
        IGranthUtils.setGurmukhiFont(second, context);
        // The Gurmukhi font of TextViews is loaded once.
        assertSame(first.getTypeface(), second.getTypeface());

        EditText field = new EditText(context);
        // An EditText gets a different Gurmukhi Typeface, but one is always set.
        IGranthUtils.setGurmukhiFont(field, context);
        assertNotSame(first.getTypeface(), field.getTypeface());
        assertNotNull(field.getTypeface());

        TextView translation = new TextView(context);
        // The Punjabi translation font is separate from the Gurmukhi one.
        IGranthUtils.setFontForPbiTranslation(translation, context);
        assertNotSame(first.getTypeface(), translation.getTypeface());
    }

    @Test
    public void templateIsReadFromTheAssets() throws Exception {
        // The template is read line by line, and every line, the last included, ends with a
        // newline.
        assertEquals("Placeholder template.\n"
                + "This file stands in for the app's template, which is not in the source.\n"
                + "IGranthUtils.readTemplate reads it line by line.\n",
                IGranthUtils.readTemplate(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void shabadSourceIsReadFromItsName() {
        // Names are matched without regard to case.
        assertEquals(ShabadSource.DasamGranth, ShabadSource.get("dasamgranth"));
        assertEquals(ShabadSource.BhaiGurdasJiVaar, ShabadSource.get("VAAR"));
        // Trace: "proseBhaiNandLalJi" maps to BhaiNandLalJiVaar and "kabitBhaiGurdasJi" to
        // BhaiGurdasJiKabit, so these names are not matched by the enum constant names.
        assertEquals(ShabadSource.BhaiNandLalJiVaar, ShabadSource.get("proseBhaiNandLalJi"));
        assertEquals(ShabadSource.BhaiGurdasJiKabit, ShabadSource.get("kabitBhaiGurdasJi"));
        assertEquals(ShabadSource.SGGS, ShabadSource.get("sggs"));
        // Both an unknown name and null fall back to SGGS.
        assertEquals(ShabadSource.SGGS, ShabadSource.get("other"));
        assertEquals(ShabadSource.SGGS, ShabadSource.get(null));
    }
}
