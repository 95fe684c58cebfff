/*
 * Tests for SubtitleCueLayout, which turns pending subtitle cues into laid-out cues on two
 * SurfaceOverlayView instances. The main view receives the adjusted cues, and the outline view
 * receives the displayCues. Most tests size the main view, set pendingCues and then call
 * setCueDisplay. They then read back each cue's line, anchor, alignment and joined text. They
 * cover stacking, keeping clear of outline and fixed rectangles, the plain layout, style
 * overrides, and the static rules normalizeCue, isMiddleAligned, computeCueLeft and
 * measureCueText.
 */
package unnamed;

import static org.junit.Assert.*;

import android.text.Layout;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubtitleCueLayoutTest {
    /**
     * The negative of Float.MAX_VALUE, passed as the unset value for float cue fields; cue(text,
     * line) treats a line equal to it as having no line.
     */
    static final float U = -3.4028235E38F;
    /**
     * Unset value for int cue fields such as lineType and the anchors.
     */
    static final int N = Integer.MIN_VALUE;
    final SurfaceOverlayView view = new SurfaceOverlayView(RuntimeEnvironment.getApplication());
    /**
     * Second overlay; the tests read displayCues back from outline.cues and expect it to be
     * emptied by the plain layout and by clearCues.
     */
    final SurfaceOverlayView outline = new SurfaceOverlayView(RuntimeEnvironment.getApplication());
    final SubtitleCueLayout layout = new SubtitleCueLayout(view, outline);

    static SubtitleCue cue(CharSequence text, float line, int lineType, int anchor, float position, float size) {
        // Only text, line, lineType, lineAnchor, position and size vary; every other field is
        // fixed at its unset value, null, false or zero.
        return new SubtitleCue(text, null, null, null, line, lineType, anchor, position, N, N, U, size, U, false, 0, N, 0f, 0);
    }

    static SubtitleCue cue(String text, float line) {
        // A set line gets lineType and lineAnchor 0, while an unset line keeps both at N, so
        // cue("C", U) has no placement of its own.
        return cue(text, line, line == U ? N : 0, line == U ? N : 0, U, U);
    }

    SubtitleCue shown(int index) {
        return (SubtitleCue) view.cues.get(index);
    }

    void show(SubtitleCue... cues) {
        // The view is sized to 1000 by 1000 before the cues go in, so the layout has pixel sizes
        // to place against; line values below are fractions of this height.
        view.layout(0, 0, 1000, 1000);
        layout.pendingCues = Arrays.asList(cues);
        layout.setCueDisplay(true, true);
    }

    @Test
    public void constructorStylesViewAndLayoutReplacesCues() {
        assertEquals(-1, view.style.foregroundColor);
        assertEquals(0, view.style.edgeType);
        assertFalse(view.style.typeface.isBold());
        assertEquals(0.05f, view.fractionalTextSize, 1e-6);
        layout.fontWeight = 600;
        layout.edgeColor = 0xFFFF0000;
        layout.defaultFontSize = 1;
        layout.applyTextStyle();
        assertTrue(view.style.typeface.isBold());
        assertEquals(1, view.style.edgeType);
        assertEquals(0xFFFF0000, view.style.edgeColor);
        assertEquals(0.01f, view.fractionalTextSize, 0f);

        layout.defaultFontSize = 20;
        layout.pendingCues = Collections.singletonList(cue("hi", U));
        layout.setCueDisplay(true, true);
        // With no size yet the cue keeps its unset line, and it gets a real line only once
        // view.layout is called, so the layout reruns on a size change.
        assertEquals(U, shown(0).line, 0f);
        view.layout(0, 0, 1000, 1000);
        assertEquals(0.952f, shown(0).line, 1e-4);
        assertEquals(2, shown(0).lineAnchor);
        view.layout(0, 0, 1000, 500);
        // Halving the height to 500 moves the bottom line from 0.952 to 0.944.
        assertEquals(0.944f, shown(0).line, 1e-4);
    }

    @Test
    public void shownCuesKeepLinesMoveOffOthersAndJoinByPlace() {
        show(cue("A", 0.3f), cue("B", 0.3f), cue("C", U), cue("D", U));
        CueMeasure m = layout.measureCueText(cue("A", 0.3f), 1000, 1000, 50f, false);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(3, view.cues.size());
        assertEquals((300 + m.textHeight) / 1000f, shown(0).line, 1e-4);
        // B asks for the same line as A, so it is pushed below A's box with an 8-pixel gap: 300 +
        // boxHeight + 8 + textHeight.
        assertEquals((300 + m.boxHeight + 8 + m.textHeight) / 1000f, shown(1).line, 1e-4);
        assertEquals("B", shown(1).text.toString());
        // The two cues without a line are joined into one cue with a newline, so four inputs give
        // three shown cues.
        assertEquals("C\nD", shown(2).text.toString());
        assertEquals(0.952f, shown(2).line, 1e-4);

        layout.setCueDisplay(false, true);
        // Turning display off drops the layout's cue list and empties the view.
        assertNull(layout.cues);
        assertTrue(view.cues.isEmpty());
    }

    @Test
    public void shownCuesKeepClearOfOutlineCues() {
        layout.displayCues = Collections.singletonList(cue("outline", U));
        show(cue("P", U));
        CueRect box = layout.computeCueBox((SubtitleCue) outline.cues.get(0), 1000, 1000, 50f);
        assertEquals(1, view.cues.size());
        // The shown cue's bottom must sit at least 8 pixels above the top of the outline cue's
        // box; 1e-3 allows for float rounding.
        assertTrue(shown(0).line * 1000 <= box.top - 8 + 1e-3);

        layout.displayCues = Collections.emptyList();
        layout.setCueDisplay(false, false);
        assertNull(layout.lastPlainCue);
        assertNull(layout.positionedCue);
        show(cue("x\n".repeat(25), U));
        // Twenty-five lines of text do not fit the 1000-pixel view, and the view is set INVISIBLE
        // instead of showing a cue.
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    @Test
    public void plainLayoutJoinsAllCuesAboveMargin() {
        layout.displayCues = Collections.singletonList(cue("outline", U));
        show(cue("A", 0.3f), cue("B", U));
        layout.setUsePositionedLayout(false);
        assertTrue(outline.cues.isEmpty());
        assertEquals(1, view.cues.size());
        assertEquals("A\nB", shown(0).text.toString());
        assertEquals(0.96f, shown(0).line, 1e-6);
        assertEquals(2, shown(0).lineAnchor);
        SubtitleCue plain = cue("kept", U);
        layout.lastPlainCue = plain;
        List before = view.cues;
        // A second call with lastPlainCue already set leaves both lastPlainCue and the view's list
        // object unchanged.
        layout.setUsePositionedLayout(false);
        assertSame(plain, layout.lastPlainCue);
        assertSame(before, view.cues);
    }

    @Test
    public void forceCenteredMovesOnlyOffOverlappedFixedCues() {
        layout.forceCentered = true;
        layout.fixedCues = Collections.singletonList(new CueRect(0, 800, 1000, 900));
        show(cue("A", U), cue("B", 0.8f));
        assertEquals(1, view.cues.size());
        assertEquals("A\nB", shown(0).text.toString());
        assertEquals(Layout.Alignment.ALIGN_CENTER, shown(0).alignment);
        // With forceCentered set, the joined cue is centered, and the fixed rect at 800 to 900
        // does not move it off its line of 0.04.
        assertEquals(0.04f, shown(0).line, 1e-6);
        layout.fixedCues = Collections.singletonList(new CueRect(0, 0, 1000, 100));
        layout.updateCues();
        // A fixed rect from 0 to 100 overlaps the cue, so it is moved below it to 0.108, the
        // rect's bottom of 100 plus the 8-pixel gap, over 1000.
        assertEquals(0.108f, shown(0).line, 1e-6);
    }

    @Test
    public void styleOverridesClampAndClearCuesDropsState() {
        show(cue("A", U));
        layout.setStyleOverrides(100f, 0.5f, 0xFF00FF00);
        // Font sizes are clamped to a range of 6 to 72, so 100 becomes 72 and 1 becomes 6.
        assertEquals(72f, layout.fontSize, 0f);
        assertEquals(0.18f, view.fractionalTextSize, 1e-6);
        assertEquals(0xFF00FF00, view.style.foregroundColor);
        assertEquals(0.892f, shown(0).line, 1e-4);
        // Null padding and color reset bottomPaddingFraction to 0 and the foreground color to -1.
        layout.setStyleOverrides(1f, null, null);
        assertEquals(6f, layout.fontSize, 0f);
        assertEquals(0f, layout.bottomPaddingFraction, 0f);
        assertEquals(-1, view.style.foregroundColor);

        layout.displayCues = Collections.singletonList(cue("outline", U));
        layout.updateCues();
        layout.clearCues();
        assertNull(layout.cues);
        assertNull(layout.lastPlainCue);
        // clearCues empties pending, shown and outline cues alike, not just the layout's own
        // fields.
        assertTrue(layout.pendingCues.isEmpty() && view.cues.isEmpty() && outline.cues.isEmpty());
    }

    @Test
    public void staticRulesAndMeasurement() {
        SubtitleCue n = SubtitleCueLayout.normalizeCue(cue("a", -2f, 1, N, 0.2f, U));
        assertEquals(2, n.lineAnchor);
        assertEquals(1, n.lineType);
        assertEquals(1, n.positionAnchor);
        assertEquals(Layout.Alignment.ALIGN_CENTER, n.alignment);
        // A line of 0.5 with lineType 0 and no anchor is normalized to lineAnchor 0, unlike the -2
        // case above.
        assertEquals(0, SubtitleCueLayout.normalizeCue(cue("a", 0.5f, 0, N, U, U)).lineAnchor);
        assertTrue(SubtitleCueLayout.isMiddleAligned(cue("a", 0.5f, 0, 1, U, U)));
        assertFalse(SubtitleCueLayout.isMiddleAligned(cue("a", 0.7f, 0, 1, U, U)));
        // Middle alignment needs both a line of 0.5 and a lineAnchor of 1; changing either one
        // fails.
        assertFalse(SubtitleCueLayout.isMiddleAligned(cue("a", 0.5f, 0, 0, U, U)));
        // For a position of 0.2 and a middle position anchor, the left edge is 0.2 × 1000 − 300 /
        // 2 = 50.
        assertEquals(50f, SubtitleCueLayout.computeCueLeft(n, 1000, 300f), 1e-4);
        SubtitleCueBuilder b = n.toBuilder();
        b.positionAnchor = 2;
        // For an end anchor the whole width lies to the left: 200 − 300 = −100.
        assertEquals(-100f, SubtitleCueLayout.computeCueLeft(b.build(), 1000, 300f), 1e-4);
        // With no position the 300-wide box is centered: (1000 − 300) / 2 = 350.
        assertEquals(350f, SubtitleCueLayout.computeCueLeft(cue("a", U), 1000, 300f), 1e-4);

        // A size of 0.8 sets the box width from the view width rather than from the text, giving
        // 802 for a 1000-pixel width.
        assertEquals(802f, layout.measureCueText(cue("hi", U, N, N, U, 0.8f), 1000, 1000, 40f, false).boxWidth, 0f);
        assertTrue(layout.measureCueText(cue("hi", U), 1000, 1000, 40f, false).boxWidth < 100f);
        SpannableString big = new SpannableString("hi");
        big.setSpan(new AbsoluteSizeSpan(200), 0, 2, 0);
        SubtitleCue sized = cue(big, U, N, N, U, U);
        float small = layout.measureCueText(sized, 1000, 1000, 40f, false).textHeight;
        // When the last argument is true, the 200-pixel AbsoluteSizeSpan raises the measured
        // height to more than double that of the 40-pixel default.
        assertTrue(layout.measureCueText(sized, 1000, 1000, 40f, true).textHeight > 2 * small);
        layout.applyEmbeddedFontSizes = false;
        // With applyEmbeddedFontSizes off, the span is ignored even when it is asked for, and the
        // height is equal to the plain measurement.
        assertEquals(small, layout.measureCueText(sized, 1000, 1000, 40f, true).textHeight, 0f);
    }
}
