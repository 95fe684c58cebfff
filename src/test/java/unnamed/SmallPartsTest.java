/*
 * Tests several small classes under Robolectric, each built directly from literal inputs. Areas
 * covered include parcel round trips and toString output, TLS alias choice by peer host, async
 * trace sections on the shadowed Trace, and value equality of a report. Others are strided list
 * reads, splitting a queued entry, packed text units and pointer changes, and fixed padding
 * values. The last test uses native graphics mode so StaticLayout measures and ellipsizes real
 * text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    /**
     * Writes the result into a fresh Parcel and rewinds to position 0, since otherwise reading
     * would start at the end. It then rebuilds the result through CREATOR.
     */
    private static ActivityResult roundTrip(ActivityResult result) {
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return ActivityResult.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void activityResultSurvivesParcelAndNamesItsCode() {
        // Result code -1 prints as RESULT_OK and 0 as RESULT_CANCELED, while other codes print as
        // numbers. A null intent survives the round trip as null.
        ActivityResult withIntent = roundTrip(new ActivityResult(new Intent("go").putExtra("k", 3), -1));
        assertEquals(-1, withIntent.resultCode);
        assertEquals("go", withIntent.data.getAction());
        assertEquals(3, withIntent.data.getIntExtra("k", 0));
        ActivityResult without = roundTrip(new ActivityResult(null, 7));
        assertEquals(7, without.resultCode);
        assertNull(without.data);
        assertTrue(withIntent.toString().startsWith("ActivityResult{resultCode=RESULT_OK, data=Intent"));
        assertEquals("ActivityResult{resultCode=RESULT_CANCELED, data=null}", new ActivityResult(null, 0).toString());
        assertEquals("ActivityResult{resultCode=7, data=null}", without.toString());
    }

    @Test
    public void aliasKeyManagerPicksHeldPeerHost() throws Exception {
        // Both hosts share one empty chain, so assertSame below shows getCertificateChain returns
        // the stored array itself.
        X509Certificate[] chain = new X509Certificate[0];
        KeyCertChain held = new KeyCertChain(null, chain);
        AliasKeyManager manager = new AliasKeyManager(Map.of("localhost", held, "host.test", held));
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        // The engine's peer host is matched without regard to case, so HOST.test finds host.test.
        // An unknown host or a null engine gives null.
        assertEquals("host.test", manager.chooseEngineClientAlias(null, null, context.createSSLEngine("HOST.test", 443)));
        assertNull(manager.chooseEngineClientAlias(null, null, context.createSSLEngine("other.test", 443)));
        assertNull(manager.chooseEngineClientAlias(null, null, null));
        // A socket connected over loopback resolves to localhost, while an unconnected socket
        // gives null.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort())) {
            assertEquals("localhost", manager.chooseClientAlias(null, null, socket));
        }
        assertNull(manager.chooseClientAlias(null, null, new Socket()));
        assertSame(chain, manager.getCertificateChain("host.test"));
        assertNull(manager.getCertificateChain("other.test"));
        assertNull(manager.getPrivateKey("other.test"));
    }

    @Test
    public void asyncTraceRunsOnHost() {
        // ShadowTrace records async sections: begin opens one, end moves it to the previous list,
        // and disabling tracing makes isTracing false.
        AsyncTrace.beginAsync("section", 1);
        assertEquals(1, ShadowTrace.getCurrentAsyncSections().size());
        AsyncTrace.endAsync("section", 1);
        assertTrue(ShadowTrace.getCurrentAsyncSections().isEmpty());
        assertEquals(1, ShadowTrace.getPreviousAsyncSections().size());
        ShadowTrace.setEnabled(false);
        assertFalse(AsyncTrace.isTracing());
    }

    /**
     * Builds reports that differ only in applied mode, detail and rpusSeen, the three fields the
     * equality checks vary.
     */
    private static DoviCompatReport report(DoviMode applied, String detail, int rpusSeen) {
        return new DoviCompatReport("r", DoviMode.CONVERT, applied, "dvhe", "rpu", 1, rpusSeen, 3, 4, 5, 6, 7, "nal",
                "layout", 8L, 9L, "fmt", detail);
    }

    @Test
    public void doviReportValueSemantics() {
        // Equal fields, nulls included, give equal reports and hash codes. A change in rpusSeen,
        // detail or appliedMode breaks equality.
        assertEquals(report(null, null, 2), report(null, null, 2));
        assertEquals(report(null, null, 2).hashCode(), report(null, null, 2).hashCode());
        assertEquals(report(DoviMode.OFF, "d", 2), report(DoviMode.OFF, "d", 2));
        assertNotEquals(report(DoviMode.OFF, "d", 2), report(DoviMode.OFF, "d", 3));
        assertNotEquals(report(DoviMode.OFF, "d", 2), report(DoviMode.OFF, null, 2));
        assertNotEquals(report(DoviMode.OFF, "d", 2), report(null, "d", 2));
        assertEquals("DoviCompatReport(reason=r, requestedMode=CONVERT, appliedMode=null, sourceCodecs=dvhe, rpuSource=rpu,"
                + " samplesFiltered=1, rpusSeen=2, rpusConverted=3, rpusDropped=4, rpusFailed=5, enhancementUnitsDropped=6,"
                + " blockAdditionsRead=7, nalCensus=nal, sampleLayout=layout, bytesIn=8, bytesOut=9, formatSummary=fmt,"
                + " detail=null)", report(null, null, 2).toString());
    }

    @Test
    public void immutableIndexedListReadsEverySecondSlot() {
        // Starting at slot 1 and stepping by 2 reads "a" and "b", so size is 2 and indexes outside
        // 0..1 throw.
        ImmutableIndexedList list = new ImmutableIndexedList(new Object[]{"x", "a", "1", "b", "2"}, 1, 2);
        assertEquals("a", list.get(0));
        assertEquals("b", list.get(1));
        assertEquals(2, list.size());
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(-1));
    }

    @Test
    public void pendingStoreSplitsHeadEntry() {
        // An empty queue gives null. A head entry with exactly one '!' splits into first and
        // second, while two separators or none give null.
        PendingStore store = new PendingStore();
        store.queue = new RenderersFactory();
        assertNull(store.nextPending());
        store.queue.pending.add("a!b");
        PendingItem item = store.nextPending();
        assertEquals("a", item.first);
        assertEquals("b", item.second);
        store.queue.pending.clear();
        store.queue.pending.add("a!b!c");
        assertNull(store.nextPending());
        store.queue.pending.clear();
        store.queue.pending.add("ab");
        assertNull(store.nextPending());
    }

    @Test
    public void textUnitDescribesItsUnit() {
        // UNSPECIFIED describes as Unspecified with a NaN value. The high bits passed to Pack.pack
        // choose the printed unit: 1L << 32 gives sp and 2L << 32 gives em.
        assertEquals("Unspecified", TextUnit.describe(TextUnit.UNSPECIFIED));
        assertTrue(Float.isNaN(TextUnit.floatValue(TextUnit.UNSPECIFIED)));
        assertEquals("12.0.sp", new TextUnit(Pack.pack(1L << 32, 12f)).toString());
        assertEquals("1.5.em", TextUnit.describe(Pack.pack(2L << 32, 1.5f)));
    }

    @Test
    public void pointerChangeConsumesAtRoot() {
        // Consuming a child whose parent is set marks the root's position and move as consumed,
        // not the child's own flag. The child still reports itself consumed.
        PointerInputChange root = new PointerInputChange(1, 0, 0, true, 1f, 0, 0, false, false, 1, 0);
        PointerInputChange child = new PointerInputChange(2, 0, 0, true, 1f, 0, 0, false, false, 2, 0);
        child.parent = root;
        child.consume();
        assertFalse(child.consumedPosition);
        assertTrue(root.consumedPosition && root.consumedMove);
        assertTrue(child.isConsumed());
        // The raw bits of 1.0 shifted into the high word, combined with Pack.pack(0, 2f), print as
        // Offset(1.0, 2.0). The string is only checked up to scrollDelta.
        String text = new PointerInputChange(3, 5, Pack.pack(0, 2f) | ((long) Float.floatToRawIntBits(1f) << 32),
                true, 0.5f, 4, 0, false, true, 3, 0).toString();
        assertTrue(text, text.startsWith("PointerInputChange(id=PointerId(value=3), uptimeMillis=5, position=Offset(1.0, 2.0),"
                + " pressed=true, pressure=0.5, previousUptimeMillis=4, previousPosition=Offset(0.0, 0.0), previousPressed=false,"
                + " isConsumed=true, type=Stylus, historical=[],scrollDelta="));
    }

    @Test
    public void paddingDefaults() {
        // Compact padding starts at SpacingTokens.startInset rather than a fixed number.
        assertEquals(12f, PaddingDefaults.defaultPadding.start, 0f);
        assertEquals(8f, PaddingDefaults.defaultPadding.bottom, 0f);
        assertEquals(SpacingTokens.startInset, PaddingDefaults.compactPadding.start, 0f);
        assertEquals(8f, PaddingDefaults.compactPadding.top, 0f);
        assertEquals(58f, PaddingDefaults.minHeight, 0f);
        assertEquals(40f, PaddingDefaults.minWidth, 0f);
    }

    /**
     * Draws the span's leading margin for the character at start on a Canvas that only sums
     * horizontal translate calls. The sum is how far the span shifted that line.
     */
    private static float shiftOf(Layout layout, int start) {
        float[] shift = {0f};
        Canvas canvas = new Canvas() {
            @Override
            public void translate(float dx, float dy) {
                shift[0] += dx;
            }
        };
        new EllipsisLeadingMarginSpan().drawLeadingMargin(canvas, layout.getPaint(), 0, 1, 0, 0, 0,
                layout.getText(), start, start + 1, false, layout);
        return shift[0];
    }

    // Two lines, the last ellipsized, laid out 200 px wide and placed `offset` px right of where they belong.
    private static StaticLayout placed(String text, Layout.Alignment alignment, TextDirectionHeuristic direction, float offset) {
        // Text size 20 with width 200 and at most two lines makes the long second line ellipsize
        // at its end.
        TextPaint paint = new TextPaint();
        paint.setTextSize(20f);
        return new StaticLayout(text, 0, text.length(), paint, 200, alignment, direction, 1f, 0f, false,
                TextUtils.TruncateAt.END, 200, 2) {
            // Shifting line bounds and glyph positions by the same offset makes the layout look
            // displaced to the span.
            @Override
            public float getLineLeft(int line) {
                return super.getLineLeft(line) + offset;
            }

            @Override
            public float getLineRight(int line) {
                return super.getLineRight(line) + offset;
            }

            @Override
            public float getPrimaryHorizontal(int index) {
                return super.getPrimaryHorizontal(index) + offset;
            }
        };
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ellipsisSpanBringsBackOnlyAnEllipsizedLastLineOutsideTheLayout() {
        // "first line\n" is 11 characters, so index 12 lies in the ellipsized last line.
        String text = "first line\nlast line that is far too long to fit";
        StaticLayout inside = placed(text, Layout.Alignment.ALIGN_CENTER, TextDirectionHeuristics.LTR, 0f);
        assertTrue(inside.getEllipsisCount(1) > 0);
        // A layout in its true place gets no shift. Displaced 30 px left, it moves back by +30,
        // within a pixel for centered text.
        assertEquals(0f, shiftOf(inside, 12), 0f);
        assertEquals(30f, shiftOf(placed(text, Layout.Alignment.ALIGN_NORMAL, TextDirectionHeuristics.LTR, -30f), 12), 0.01f);
        assertEquals(30f, shiftOf(placed(text, Layout.Alignment.ALIGN_CENTER, TextDirectionHeuristics.LTR, -30f), 12), 1f);
        // Right to left, the mirror: a line that ends past the width moves left.
        String hebrew = "\u05e9\u05dc\u05d5\u05dd\n" + "\u05e9\u05dc\u05d5\u05dd ".repeat(12);
        // The first Hebrew line is four letters plus a newline, so index 6 is in the repeated,
        // ellipsized last line.
        StaticLayout rtl = placed(hebrew, Layout.Alignment.ALIGN_NORMAL, TextDirectionHeuristics.RTL, 30f);
        assertTrue(rtl.getEllipsisCount(1) > 0);
        assertEquals(-30f, shiftOf(rtl, 6), 0.01f);
        assertEquals(0f, shiftOf(placed(hebrew, Layout.Alignment.ALIGN_NORMAL, TextDirectionHeuristics.RTL, 0f), 6), 0f);
        // Not the last line, or not ellipsized: left alone.
        assertEquals(0f, shiftOf(placed(text, Layout.Alignment.ALIGN_NORMAL, TextDirectionHeuristics.LTR, -30f), 0), 0f);
        // "ok" fits on one line and is never ellipsized, so it gets no shift.
        assertEquals(0f, shiftOf(placed("ok", Layout.Alignment.ALIGN_NORMAL, TextDirectionHeuristics.LTR, -30f), 0), 0f);
    }
}
