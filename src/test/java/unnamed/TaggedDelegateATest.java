/*
 * Tests for the TaggedDelegate variants built from different targets. They cover RTSP-style header
 * parsing into a multimap and memory-cache key building and lookups for an image loader. They also
 * cover media browser replies, a composite period that reports readiness once all its wrappers are
 * prepared, and PGS-framed packets turned into timed cues by a wrapped parser. Each test builds
 * the delegate around a small stub target and asserts what reaches the stub or comes back.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaDescription;
import android.media.browse.MediaBrowser;
import android.os.*;
import android.service.media.SentResult;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import java.io.ByteArrayOutputStream;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TaggedDelegateATest {
    @Test
    public void headersUseCanonicalNamesAndCountAllValues() {
        TaggedDelegate d = new TaggedDelegate("ua", null, 3);
        // Header names are matched case-insensitively and stored in canonical form. A line without
        // a colon is skipped, and only the first colon splits the name from the value.
        d.parseHeaders(List.of("cseq: 4", "no colon", "session: abc:1"));
        ListMultimap m = ((TaggedDelegate) d.target).buildImmutableMap();
        // Size counts every value, not every key: the constructor's arguments add values beyond
        // the three parsed lines, including the leading CSeq "3".
        assertEquals(4, m.size);
        assertEquals(List.of("3", "4"), m.map.get("CSeq"));
        assertEquals(List.of("abc:1"), m.map.get("Session"));
        // A delegate with no headers returns the shared empty instance.
        assertSame(EmptyListMultimap.INSTANCE, new TaggedDelegate().buildImmutableMap());
    }

    static LoadRequest request() {
        LoadRequest r = new LoadRequest(new LoadRequestBuilder());
        r.context = RuntimeEnvironment.getApplication();
        return r;
    }

    static TargetSize size(int w, int h) {
        return new TargetSize(new PixelDimension(w), new PixelDimension(h));
    }

    @Test
    public void memoryCacheKeysAndLookups() {
        MemoryCacheImpl cache = new MemoryCacheImpl(4);
        // A keyer that returns null does not end the lookup: for the String "a" the loader moves
        // on to the CharSequence keyer and gets "k:a".
        CacheKeyer none = (data, o) -> null, named = (data, o) -> "k:" + data;
        TaggedDelegate loader = new TaggedDelegate(new ImageLoaderImpl(() -> cache,
                List.of(new KeyValue(none, String.class), new KeyValue(named, Integer.class), new KeyValue(named, CharSequence.class))));
        LoadRequest r = request();
        // With no transformations the key has no extras, even for a 1 by 1 size.
        assertEquals(new CacheKey("k:a", Map.of()), loader.buildCacheKey(r, "a", new LoadOptions(size(1, 1)), null));
        r.transformations = List.of("crop");
        CacheKey key = loader.buildCacheKey(r, "a", new LoadOptions(size(100, 50)), null);
        // Each transformation adds an indexed extra, plus one holding the target size.
        assertEquals(Map.of("coil#transformation_0", "crop", "coil#transformation_size", "Size(100, 50)"), key.extras);
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        cache.strongCache.put(key, new CachedImage(b, Map.of()));
        assertSame(b, loader.getCachedBitmap(r, key, size(100, 50), ScaleMode.FIT).bitmap);
        // The 200 by 100 strong entry serves an exact 100 by 50 request but not 100 by 51, and a
        // DISABLED memory policy skips the cache entirely.
        assertNull(loader.getCachedBitmap(r, key, size(100, 51), ScaleMode.FIT));
        r.memoryPolicy = CachePolicy.DISABLED;
        assertNull(loader.getCachedBitmap(r, key, size(100, 50), ScaleMode.FIT));

        r = request();
        key = new CacheKey("p", Map.of());
        WeakEntry cleared = new WeakEntry(b, Map.of());
        cleared.bitmapRef.clear();
        // The first weak entry's bitmap is already cleared, so lookup reaches the second entry,
        // which is marked sampled.
        cache.weakCache.entries.put(key, new ArrayList<>(List.of(cleared, new WeakEntry(b, Map.of("coil#is_sampled", true)))));
        assertSame(b, loader.getCachedBitmap(r, key, size(201, 99), ScaleMode.FIT).bitmap);
        // With the default precision the sampled entry serves 201 by 99 but not 100 by 50. With
        // INEXACT it serves 100 by 50 but still not 400 by 200.
        assertNull(loader.getCachedBitmap(r, key, size(100, 50), ScaleMode.FIT));
        r.precision = SizePolicy.INEXACT;
        assertSame(b, loader.getCachedBitmap(r, key, size(100, 50), ScaleMode.FIT).bitmap);
        assertNull(loader.getCachedBitmap(r, key, size(400, 200), ScaleMode.FIT));
    }

    @Test
    public void memoryResultReadsExtras() {
        Bitmap b = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The result reads the disk cache key and the sampled flag from the cached image's extras
        // and wraps the bitmap in a BitmapDrawable.
        LoadSuccess s = TaggedDelegate.createMemoryResult(new CacheHint(true), request(), new CacheKey("k", Map.of()),
                new CachedImage(b, Map.of("coil#disk_cache_key", "disk", "coil#is_sampled", true)));
        assertSame(b, ((BitmapDrawable) s.drawable).getBitmap());
        assertEquals("disk", s.diskCacheKey);
        assertTrue(s.isSampled && s.placeholderCached);
    }

    @Test
    public void mediaBrowserSendsChildrenAndResults() throws Exception {
        List<Message> sent = new ArrayList<>();
        Handler h = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message m) { sent.add(Message.obtain(m)); }
        };
        new TaggedDelegate(new Messenger(h)).sendChildren("id", List.of(new MediaBrowserCompat$MediaItem(2, "m")), null);
        // sendChildren posts through the Messenger, so the main looper must run before the handler
        // sees the message.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Bundle data = sent.get(0).getData();
        assertEquals(3, sent.get(0).what);
        assertEquals("id", data.getString("data_media_item_id"));
        assertEquals("m", ((MediaBrowserCompat$MediaItem) data.getParcelableArrayList("data_media_item_list").get(0)).mediaId);

        SentResult list = new SentResult(), one = new SentResult(), other = new SentResult();
        new TaggedDelegate(list).sendResult(List.of(item("x"), item("y")));
        // A list of parcels is sent as a list of framework MediaItems, and one parcel as a single
        // item.
        assertEquals("y", ((MediaBrowser.MediaItem) ((List) list.sent).get(1)).getMediaId());
        new TaggedDelegate(one).sendResult(item("z"));
        assertEquals("z", ((MediaBrowser.MediaItem) one.sent).getMediaId());
        new TaggedDelegate(other).sendResult("neither");
        // Any other value sends nothing, leaving sent null.
        assertNull(other.sent);
    }

    /**
     * Writes a framework MediaItem with the given id into a fresh Parcel for sendResult.
     */
    static Parcel item(String id) {
        Parcel p = Parcel.obtain();
        new MediaBrowser.MediaItem(new MediaDescription.Builder().setMediaId(id).build(), 2).writeToParcel(p, 0);
        return p;
    }

    @Test
    public void compositePeriodPreparesOnLastWrapper() {
        TrackGroupKey a = new TrackGroupKey(), b = new TrackGroupKey(), c = new TrackGroupKey();
        StreamWrapper w1 = new StreamWrapper(), w2 = new StreamWrapper();
        w1.trackGroups = new TrackGroupList(a, b);
        w2.trackGroups = new TrackGroupList(c);
        List<Object> calls = new ArrayList<>();
        TaggedDelegate d = new TaggedDelegate(new CompositePeriod(new CompositePeriod.Callback() {
            public void onPrepared(CompositePeriod p) {
                calls.add(Arrays.asList(p.trackGroups.groups));
            }

            public void onContinueLoading(CompositePeriod p) { calls.add("load"); }
        }, w1, w2));
        d.onPrepared();
        // The callback waits until every wrapper has reported, so the first of two onPrepared
        // calls produces nothing.
        assertEquals(List.of(), calls);
        d.onPrepared();
        d.onContinueLoadingRequested(w1);
        // The second call reports the track groups of both wrappers joined in order, and a loading
        // request from a wrapper is forwarded as onContinueLoading.
        assertEquals(List.of(List.of(a, b, c), "load"), calls);
    }

    static void seg(ByteArrayOutputStream out, int rawTime, int type, int... payload) {
        // Writes a 13-byte segment header: the "PG" bytes, a four-byte time whose two low bytes
        // come from rawTime, four zero bytes, the type, and a two-byte payload length, followed by
        // the payload.
        out.writeBytes(new byte[] {'P', 'G', 0, 0, (byte) (rawTime >> 8), (byte) rawTime, 0, 0, 0, 0, (byte) type, 0, (byte) payload.length});
        for (int v : payload) out.write(v);
    }

    @Test
    public void pgsPacketsBecomeTimedCues() {
        List<Object> calls = new ArrayList<>();
        TaggedDelegate d = new TaggedDelegate(new CueParser() {
            public void parse(byte[] data, int offset, int length, ParseOptions o, CueConsumer consumer) {
                calls.add(length);
                consumer.accept(new TimedCues(0, 0, List.of(data[length - 1])));
            }

            public void reset() { calls.add("reset"); }

            public int getBufferedSize() { return 7; }
        });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        seg(out, 900, 0x16, 1);
        seg(out, 900, 0x80, 2);
        seg(out, 1800, 0x16);
        seg(out, 1800, 0x80, 3);
        byte[] buf = out.toByteArray();
        List<TimedCues> got = new ArrayList<>();
        d.parse(buf, 0, buf.length, new ParseOptions(15000, true), got::add);
        assertEquals(List.of(8, 7), calls);
        assertEquals(List.of((byte) 3), got.get(0).cues);
        // Raw times 900 and 1800 come out as 10000 and 20000, a scale of 100/9. The 1800 packet is
        // delivered first with duration Long.MIN_VALUE + 1, and the 900 packet follows with
        // duration 10000.
        assertEquals(List.of(20000L, -9223372036854775807L, 10000L, 10000L),
                List.of(got.get(0).startTime, got.get(0).duration, got.get(1).startTime, got.get(1).duration));
        d.parse(buf, 0, buf.length, new ParseOptions(15000, false), got::add);
        // With the second option false, the same buffer adds only one more result.
        assertEquals(3, got.size());
        d.parse(new byte[] {1, 2, 3}, 1, 2, ParseOptions.ALL, got::add);
        d.reset();
        // Bytes without the PG framing go to the parser as given, with length 2, and reset and
        // getBufferedSize are forwarded unchanged.
        assertEquals(List.of(8, 7, 8, 7, 2, "reset"), calls);
        assertEquals(7, d.getBufferedSize());
    }
}
