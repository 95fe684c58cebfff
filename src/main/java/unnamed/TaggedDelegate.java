/*
 * Routes calls for many unrelated roles through one untyped target field, and each method casts
 * that field to the type its role needs. Protocol headers are collected into a nested delegate:
 * addHeader and parseHeaders feed putValue, which builds a per-key value list, and
 * buildImmutableMap freezes the result. Image requests go through buildCacheKey, then
 * getCachedBitmap, then createMemoryResult for a memory-cache hit. Audio renderer and frame sink
 * callbacks are posted to a handler or executor, or set flags on the target. Other methods relay
 * media browser results, finish composite period preparation, restyle secondary subtitles, split
 * "PG"-tagged cue data into timed packets and log profile install results.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.media.browse.MediaBrowser;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each interface method assumes a particular runtime type for target, so calling a method that
 * belongs to a different role than the one the instance was built for fails with a
 * ClassCastException at the cast.
 */
public final class TaggedDelegate implements LoadCallback, DiagnosticsListener, OutputListener, SinkListener, PairFunction, CueParser, FrameListener, ProfileCallback, CueOutput {

    /**
     * Set by a constructor and, when it is null, replaced in putValue by a newly created map; its
     * runtime type decides which methods can be used.
     */
    public Object target;

    /**
     * Picks the target from a numeric kind code, and any code not listed falls to an AtomicBoolean
     * set to false. Kind 22 stores a nested delegate whose own target is null, which putValue
     * later fills with a map. Kind 19 chooses Api28Impl only on API level 28 or higher.
     */
    public TaggedDelegate(final int kind) {
        switch (kind) {
            case 6:
                this.target = new GrowableArray(new ArrayItem[16]);
                return;
            case 7:
                this.target = SharedUtils.stateOf(Boolean.FALSE);
                return;
            case 19:
                this.target = Build.VERSION.SDK_INT >= 28 ? new Api28Impl() : new FallbackImpl(4);
                return;
            case 22:
                this.target = new TaggedDelegate();
                return;
            case 24:
                this.target = new Region();
                return;
            case 28:
                this.target = new BoundedBuffer(20);
                return;
            default:
                this.target = new AtomicBoolean(false);
                return;
        }
    }

    public TaggedDelegate(final DensitySource densitySource) {
        final float friction = FrictionDefaults.FRICTION;
        final FlingParams params = new FlingParams();
        params.friction = friction;
        // The coefficient grows linearly with density, so a density of 2.0 yields twice the value
        // computed at 1.0.
        final float density = densitySource.density();
        // gravity in inches per second squared, scaled by dp per inch
        params.physicalCoefficient = density * 386.0878F * 160.0F * 0.84F;
        this.target = params;
    }

    public TaggedDelegate(final Object target) {
        this.target = target;
    }

    /**
     * Builds a header holder by going through kind 22, so headers land in the nested delegate.
     * CSeq is the decimal text of sequence, and Session is added only when a session is given.
     */
    public TaggedDelegate(final String userAgent, final String session, final int sequence) {
        this(22);
        this.addHeader("User-Agent", userAgent);
        this.addHeader("CSeq", String.valueOf(sequence));
        if (session != null) {
            this.addHeader("Session", session);
        }
    }

    /**
     * Leaves target null; putValue creates the map on first use, which lets this instance act as
     * the nested header holder.
     */
    public TaggedDelegate() {
    }

    /**
     * Wraps the cached bitmap in a BitmapDrawable built with the request context's resources. The
     * disk cache key is used only when the extra is a String, and the sampled flag only when it is
     * a Boolean, otherwise it defaults to false. The cached flag is false when hint is null, and
     * the origin is always MEMORY_CACHE.
     */
    public static LoadSuccess createMemoryResult(final CacheHint hint, final LoadRequest request, final CacheKey key, final CachedImage image) {
        final Bitmap bitmap = image.bitmap;
        final Resources resources = request.context.getResources();
        final BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
        final Map extras = image.extras;
        final Object diskKey = extras.get("coil#disk_cache_key");
        final boolean isString = diskKey instanceof String;
        Boolean sampled = null;
        final String diskCacheKey = isString ? (String)diskKey : null;
        final Object sampledValue = extras.get("coil#is_sampled");
        if (sampledValue instanceof Boolean) {
            sampled = (Boolean)sampledValue;
        }
        final boolean isSampled = sampled != null ? sampled.booleanValue() : false;
        final boolean cached = hint != null && hint.cached;
        final DataOrigin origin = DataOrigin.MEMORY_CACHE;
        return new LoadSuccess(drawable, request, origin, key, diskCacheKey, isSampled, cached);
    }

    /**
     * Does nothing when the renderer has no wakeup handle.
     */
    @Override
    public void onWakeup() {
        final WakeupHandle wakeupHandle = ((CodecAudioRenderer)this.target).wakeupHandle;
        if (wakeupHandle != null) {
            wakeupHandle.wakeUp();
        }
    }

    @Override
    public void clearPending() {
        ((FrameSinkHost)this.target).clearPending();
    }

    /**
     * Trims both parts, canonicalizes the name and appends through putValue on the nested
     * delegate, so a repeated header name gains another value instead of replacing the earlier
     * one; target must be a TaggedDelegate.
     */
    public void addHeader(final String keyString, final String valueString) {
        ((TaggedDelegate)this.target).putValue(HeaderNames.canonicalize(keyString.trim()), valueString.trim());
    }

    /**
     * Splits each line at the first colon, dropping at most one whitespace after it, and the limit
     * of 2 keeps later colons in the value. For example "Transport: a:b" gives the name
     * "Transport" and the value "a:b". Lines with no colon are skipped.
     */
    public void parseHeaders(final List list) {
        for (int i = 0; i < list.size(); ++i) {
            final String s = (String)list.get(i);
            final String[] split = s.split(":\\s?", 2);
            if (split.length == 2) {
                this.addHeader(split[0], split[1]);
            }
        }
    }

    @Override
    public void postStart() {
        ((FrameSinkHost)this.target).executor.execute(new IndexedTask(16, this));
    }

    /**
     * Writes key=value pairs with the Symbol's separator placed only between pairs, so two entries
     * a=1 and b=2 with a separator of "&" produce "a=1&b=2". An empty iterator appends nothing.
     */
    public void appendQueryEntries(final StringBuilder sb, final Iterator iterator) throws IOException {
        final Symbol symbol = (Symbol)this.target;
        if (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry)iterator.next();
            sb.append(Symbol.toText(entry.getKey()));
            sb.append("=");
            sb.append(Symbol.toText(entry.getValue()));
            while (iterator.hasNext()) {
                sb.append(symbol.separator);
                final Map.Entry entry2 = (Map.Entry)iterator.next();
                sb.append(Symbol.toText(entry2.getKey()));
                sb.append("=");
                sb.append(Symbol.toText(entry2.getValue()));
            }
        }
    }

    /**
     * Returns the shared empty instance when no header was ever added (target null) or the map is
     * empty. Otherwise each key's value builder is frozen and the value counts are summed: two
     * keys holding 1 and 2 values give a size of 3.
     */
    public ListMultimap buildImmutableMap() {
        final CompactLinkedMap map;
        if ((map = (CompactLinkedMap)this.target) == null) {
            return EmptyListMultimap.INSTANCE;
        }
        final Set entrySet;
        if ((entrySet = map.entrySet()).isEmpty()) {
            return EmptyListMultimap.INSTANCE;
        }
        final MapEntrySet entries = (MapEntrySet)entrySet;
        final MapBuilder builder = new MapBuilder(entries.map.size());
        int size = 0;
        for (final Map.Entry entry : (Iterable<Map.Entry>)entries) {
            final Object key = entry.getKey();
            final FixedList values = ((ListBuilder)entry.getValue()).build();
            builder.put(key, values);
            size += values.count;
        }
        return new ListMultimap(builder.build(true), size);
    }

    /**
     * Returns null when memory reads are disabled for the request, when no entry exists, or when
     * the found bitmap does not suit the requested size, config and sampling. The strong cache is
     * tried before the weak cache.
     */
    public CachedImage getCachedBitmap(final LoadRequest request, final CacheKey key, final TargetSize size, final ScaleMode scale) {
        if (request.memoryPolicy.readEnabled) {
            final MemoryCacheImpl memoryCache = (MemoryCacheImpl)((ImageLoaderImpl)this.target).memoryCache.getValue();
            CachedImage cached;
            lookup: {
                if (memoryCache != null) {
                    cached = memoryCache.strongCache.get(key);
                    if (cached == null) {
                        final WeakCache weakCache = memoryCache.weakCache;
                        // Locks the weak cache while its entry lists are read and its operation
                        // counter is updated.
                        synchronized (weakCache) {
                            final ArrayList list = (ArrayList)((LinkedHashMap)weakCache.entries).get(key);
                            if (list != null) {
                                final int count = list.size();
                                int i = 0;
                                // Returns the first entry whose bitmap has not been cleared; when
                                // every reference in the list is cleared, the result is null.
                                while (true) {
                                    if (i >= count) {
                                        cached = null;
                                        break;
                                    }
                                    final WeakEntry entry = (WeakEntry)list.get(i);
                                    final Bitmap bitmap = (Bitmap)entry.bitmapRef.get();
                                    if (bitmap != null) {
                                        cached = new CachedImage(bitmap, entry.extras);
                                    }
                                    else {
                                        cached = null;
                                    }
                                    if (cached != null) {
                                        break;
                                    }
                                    i++;
                                }
                                // prune cleared references every few lookups
                                if (weakCache.operations++ >= 10) {
                                    weakCache.cleanUpIfNeeded();
                                }
                                // Leaves the lookup with whatever the weak list produced; the null
                                // on the next line is reached only when the weak cache has no list
                                // for this key.
                                break lookup;
                            }
                        }
                        cached = null;
                    }
                }
                else {
                    cached = null;
                }
            }
            if (cached != null) {
                final Bitmap bitmap = cached.bitmap;
                final Bitmap.Config config = bitmap.getConfig();
                boolean valid;
                check: {
                    // A bitmap with a hardware config is rejected unless the request allows
                    // hardware bitmaps, and a null config counts as ARGB_8888.
                    if (!BitmapConfigs.isHardware(config == null ? Bitmap.Config.ARGB_8888 : config) || request.hardwareAllowed) {
                        final Object value = cached.extras.get("coil#is_sampled");
                        Boolean sampled;
                        if (value instanceof Boolean) {
                            sampled = (Boolean)value;
                        }
                        else {
                            sampled = null;
                        }
                        final boolean isSampled;
                        if (sampled != null) {
                            isSampled = sampled;
                        }
                        else {
                            isSampled = false;
                        }
                        // When the original size is requested, only a bitmap that was not sampled
                        // down is accepted.
                        if (Objects2.areEqual(size, TargetSize.ORIGINAL)) {
                            valid = !isSampled;
                        }
                        else {
                            // A key carrying a transformation size (set by buildCacheKey) must
                            // match the requested size text exactly, because the transformed
                            // output depends on that size.
                            final String transformationSize = (String)key.extras.get("coil#transformation_size");
                            if (transformationSize != null) {
                                valid = transformationSize.equals(size.toString());
                            }
                            else {
                                final int width = bitmap.getWidth();
                                final int height = bitmap.getHeight();
                                // A dimension that is not given in pixels becomes
                                // Integer.MAX_VALUE, which the checks below treat as
                                // unconstrained.
                                final MathUtils widthDimension = size.width;
                                int targetWidth;
                                if (widthDimension instanceof PixelDimension) {
                                    targetWidth = ((PixelDimension)widthDimension).pixels;
                                }
                                else {
                                    targetWidth = Integer.MAX_VALUE;
                                }
                                final MathUtils heightDimension = size.height;
                                int targetHeight;
                                if (heightDimension instanceof PixelDimension) {
                                    targetHeight = ((PixelDimension)heightDimension).pixels;
                                }
                                else {
                                    targetHeight = Integer.MAX_VALUE;
                                }
                                final double multiplier = SharedUtils.sizeMultiplier(width, height, targetWidth, targetHeight, scale);
                                final boolean inexact = SizePolicy.allowsInexact(request);
                                if (inexact) {
                                    // With inexact sizing the multiplier is capped at 1, and a
                                    // match on either dimension within 1 pixel is enough. For
                                    // example, a clamped multiplier of 0.5 on a 200-pixel-wide
                                    // bitmap gives 100, which matches a target width of 100.
                                    final double clamped = (multiplier > 1.0) ? 1.0 : multiplier;
                                    if (Math.abs(targetWidth - width * clamped) <= 1.0 || Math.abs(targetHeight - clamped * height) <= 1.0) {
                                        valid = true;
                                        break check;
                                    }
                                }
                                else if ((targetWidth == Integer.MIN_VALUE || targetWidth == Integer.MAX_VALUE || Math.abs(targetWidth - width) <= 1)
                                        && (targetHeight == Integer.MIN_VALUE || targetHeight == Integer.MAX_VALUE || Math.abs(targetHeight - height) <= 1)) {
                                    valid = true;
                                    break check;
                                }
                                // As a last resort the bitmap is accepted when no scaling is
                                // needed or inexact sizing is allowed, unless it would have to be
                                // upscaled and was already sampled. For example, inexact sizing
                                // with a multiplier of 1.5 on a sampled bitmap is rejected.
                                if ((multiplier == 1.0 || inexact) && (!(multiplier > 1.0) || !isSampled)) {
                                    valid = true;
                                }
                                else {
                                    valid = false;
                                }
                            }
                        }
                    }
                    else {
                        valid = false;
                    }
                }
                if (valid) {
                    return cached;
                }
            }
        }
        return null;
    }

    /**
     * The base key comes from the first registered keyer whose class accepts the data and that
     * returns a non-null key, so keyer order matters. When no keyer yields a key, the result is
     * null and the data is not cached.
     */
    public CacheKey buildCacheKey(final LoadRequest request, final Object data, final LoadOptions options, final LoadListener listener) {
        request.getClass();
        final List transformations = request.transformations;
        final List keyers = ((ImageLoaderImpl)this.target).registry.keyers;
        String baseKey = null;
        search: {
            for (int size = keyers.size(), i = 0; i < size; ++i) {
                final KeyValue value = (KeyValue)keyers.get(i);
                final CacheKeyer keyer = (CacheKeyer)value.first;
                final Class clazz = (Class)value.second;
                if (clazz.isAssignableFrom(data.getClass())) {
                    baseKey = keyer.key(data, options);
                    if (baseKey != null) {
                        break search;
                    }
                }
            }
            // Reached only when the loop ends without a keyer producing a key.
            baseKey = null;
        }
        if (baseKey == null) {
            return null;
        }
        final Map entries = request.parameters.entries;
        final Map empty = EmptyMap.INSTANCE;
        Map parameters;
        // A request with no parameters uses the shared empty map.
        if (entries.isEmpty()) {
            parameters = empty;
        }
        else {
            final LinkedHashMap copy = new LinkedHashMap<>();
            final Iterator iterator = entries.entrySet().iterator();
            if (iterator.hasNext()) {
                ((Map.Entry)iterator.next()).getValue().getClass();
                Failures.raise();
                return null;
            }
            parameters = copy;
        }
        // With no transformations and no parameters, the extras are empty, so the key depends only
        // on the base key.
        if (transformations.isEmpty() && parameters.isEmpty()) {
            return new CacheKey(baseKey, empty);
        }
        final LinkedHashMap extras = new LinkedHashMap<>(parameters);
        if (!transformations.isEmpty()) {
            // Each transformation is stored under its position index, so the same transformations
            // in another order produce a different key. The requested size is added as well, and
            // getCachedBitmap compares against it. Two transformations give the extras _0, _1 and
            // _size.
            for (int index = 0; index < transformations.size(); ++index) {
                final Object transformation = transformations.get(index);
                extras.put("coil#transformation_" + index, transformation.toString());
            }
            extras.put("coil#transformation_size", options.size.toString());
        }
        return new CacheKey(baseKey, extras);
    }

    /**
     * Packs the media id, the options and the items into a Bundle. The list key is omitted when
     * items is null, and the notify-options entry is always null. The message goes through the
     * target Messenger, and any RemoteException reaches the caller.
     */
    public void sendChildren(final String mediaId, final List items, final Bundle options) throws RemoteException {
        final Bundle data = new Bundle();
        data.putString("data_media_item_id", mediaId);
        data.putBundle("data_options", options);
        data.putBundle("data_notify_children_changed_options", null);
        if (items != null) {
            data.putParcelableArrayList("data_media_item_list", ParcelLists.toParcelables(items, MediaBrowserCompat$MediaItem.CREATOR));
        }
        final Message obtain = Message.obtain();
        obtain.what = 3;
        obtain.arg1 = 2;
        obtain.setData(data);
        ((Messenger)this.target).send(obtain);
    }

    /**
     * Counts down pending preparations, so only the last wrapper to finish runs the rest. A first
     * pass sizes the array and a second pass copies the track groups in wrapper order. Wrappers
     * with 2 and 3 groups give 5 slots, and the second wrapper's groups fill positions 2 to 4. The
     * callback is notified only after the combined list is set.
     */
    public void onPrepared() {
        final CompositePeriod period = (CompositePeriod)this.target;
        if (--period.pendingPrepareCount > 0) {
            return;
        }
        final StreamWrapper[] wrappers = period.streamWrappers;
        final int length = wrappers.length;
        int i = 0;
        int total = 0;
        while (i < length) {
            wrappers[i].assertPrepared();
            total += wrappers[i].trackGroups.length;
            ++i;
        }
        final TrackGroupKey[] array = new TrackGroupKey[total];
        final StreamWrapper[] wrappers2 = period.streamWrappers;
        int position = 0;

        for (final StreamWrapper wrapper : wrappers2) {
            wrapper.assertPrepared();
            for (int count = wrapper.trackGroups.length, index = 0; index < count; ++index, ++position) {
                wrapper.assertPrepared();
                array[position] = wrapper.trackGroups.get(index);
            }
        }
        period.trackGroups = new TrackGroupList(array);
        period.callback.onPrepared(period);
    }

    /**
     * Rejects a null key or value, then appends the value to that key's list builder, so duplicate
     * values are kept. The map is created on first use, and a new key starts with an expected size
     * of 4.
     */
    public void putValue(final Object key, final Object value) {
        CollectChecks.checkEntryNotNull(key, value);
        CompactLinkedMap map;
        if ((map = (CompactLinkedMap)this.target) == null) {
            map = CompactLinkedMap.create();
            this.target = map;
        }
        CollectionBuilder builder;
        if ((builder = (CollectionBuilder)map.get(key)) == null) {
            CollectChecks.checkNonnegative(4, "expectedSize");
            builder = new ListBuilder(4);
            CompactLinkedMap map2;
            // Target was already set above, so this puts into the same map.
            if ((map2 = (CompactLinkedMap)this.target) == null) {
                map2 = CompactLinkedMap.create();
                this.target = map2;
            }
            map2.put(key, builder);
        }
        builder.add(value);
    }

    /**
     * Each Parcel is rewound to position 0 before it is read and recycled afterwards, so the
     * caller must not reuse it. A List gives a list result and a single Parcel gives one item. Any
     * other value, null included, sends a null list.
     */
    public void sendResult(final Object o) {
        final MediaBrowserService.Result result = (MediaBrowserService.Result)this.target;
        if (o instanceof List) {
            final List list = (List)o;
            final ArrayList list2 = new ArrayList<MediaBrowser.MediaItem>(list.size());
            for (final Parcel parcel : (List<Parcel>)list) {
                parcel.setDataPosition(0);
                list2.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
            result.sendResult(list2);
            return;
        }
        if (o instanceof Parcel) {
            final Parcel parcel2 = (Parcel)o;
            parcel2.setDataPosition(0);
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel2));
            parcel2.recycle();
            return;
        }
        result.sendResult((List)null);
    }

    /**
     * The event runs on the host's executor instead of on the calling thread.
     */
    @Override
    public void dispatchEvent(final FrameEvent event) {
        final FrameSinkHost host = (FrameSinkHost)this.target;
        host.executor.execute(new PairTask(11, host, event));
    }

    @Override
    public void onContinueLoadingRequested(final Loadable loadable) {
        final CompositePeriod period = (CompositePeriod)this.target;
        period.callback.onContinueLoading(period);
    }

    @Override
    public void onSizeChanged(final int width, final int height) {
        ((FrameSinkHost)this.target).executor.execute(new SizeTask(this, width, height, 1));
    }

    /**
     * On API level 35 and higher, the session controller gets the new id first, if it exists. As
     * with every dispatcher call here, the event is dropped when the dispatcher has no handler.
     */
    @Override
    public void onAudioSessionId(final int audioSessionId) {
        final CodecAudioRenderer renderer = (CodecAudioRenderer)this.target;
        if (Build.VERSION.SDK_INT >= 35) {
            final SessionController controller = renderer.sessionController;
            if (controller != null) {
                controller.setSessionId(audioSessionId);
            }
        }
        final AudioEventDispatcher dispatcher = renderer.eventDispatcher;
        final Handler handler = (Handler)dispatcher.handler;
        if (handler != null) {
            handler.post((Runnable)new IntEventTask(audioSessionId, 1, dispatcher));
        }
    }

    /**
     * Does nothing when there is no secondary overlay or it still has pending cues. Cues without
     * text are dropped. Each remaining cue is rebuilt with only bold/italic, underline and
     * strikethrough spans, no alignment and no window colour.
     */
    @Override
    public void applySpannedText(final CueBatch cueBatch) {
        cueBatch.getClass();
        final NativeVideoPlayerView videoPlayerView = (NativeVideoPlayerView)this.target;
        final SubtitleCueLayout secondarySubtitleOverlay = videoPlayerView.secondarySubtitleOverlay;
        if (secondarySubtitleOverlay != null) {
            final FixedList cues = cueBatch.cues;
            cues.getClass();
            if (!secondarySubtitleOverlay.hasPendingCues) {
                final ArrayList list = new ArrayList<>();
                final int count = cues.count;
                int i = 0;
                while (i < count) {
                    final Object cue = cues.get(i);
                    i++;
                    if (((SubtitleCue)cue).text != null) {
                        list.add(cue);
                    }
                }
                final ArrayList textCues = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
                final int size = list.size();
                int j = 0;
                while (j < size) {
                    final SubtitleCue textCue = (SubtitleCue)list.get(j);
                    j++;
                    final SubtitleCueBuilder builder = textCue.toBuilder();
                    CharSequence text = textCue.text;
                    if (text == null) {
                        Checks.illegalState("Required value was null.");
                        return;
                    }
                    final Spanned spanned;
                    if (text instanceof Spanned) {
                        spanned = (Spanned)text;
                    }
                    else {
                        spanned = null;
                    }
                    if (spanned != null) {
                        // keep only basic character styles, copied onto plain text
                        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text.toString());
                        // Spans of any other CharacterStyle are left out, because only the three
                        // kinds below are copied onto the plain text.
                        final Object[] array = spanned.getSpans(0, spanned.length(), CharacterStyle.class);
                        array.getClass();
                        for (final CharacterStyle characterStyle : (CharacterStyle[])array) {
                            CharacterStyle copy;
                            if (characterStyle instanceof StyleSpan) {
                                copy = new StyleSpan(((StyleSpan)characterStyle).getStyle());
                            }
                            else if (characterStyle instanceof UnderlineSpan) {
                                copy = new UnderlineSpan();
                            }
                            else {
                                if (!(characterStyle instanceof StrikethroughSpan)) {
                                    continue;
                                }
                                copy = new StrikethroughSpan();
                            }
                            final int spanStart = spanned.getSpanStart(characterStyle);
                            final int spanEnd = spanned.getSpanEnd(characterStyle);
                            // Spans with an empty or inverted range are skipped.
                            if (spanStart >= spanEnd) {
                                continue;
                            }
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either
                            // edge does not join the span.
                            spannableStringBuilder.setSpan(copy, spanStart, spanEnd, 33);
                        }
                        text = spannableStringBuilder;
                    }
                    builder.text = text;
                    builder.alignment = null;
                    builder.windowColorSet = false;
                    textCues.add(builder.build());
                }
                secondarySubtitleOverlay.pendingCues = textCues;
                // If the overlay has no cues yet, the new list waits in pendingCues and updateCues
                // is not called.
                if (secondarySubtitleOverlay.cues != null) {
                    secondarySubtitleOverlay.cues = textCues;
                    secondarySubtitleOverlay.updateCues();
                }
            }
        }
    }

    /**
     * A zero timestamp sets a flag that this method never clears. lastTimestamp is written on the
     * calling thread before the task is queued.
     */
    @Override
    public void seekTo(final long timestamp, final boolean flush) {
        if (timestamp == 0L) {
            ((FrameSinkHost)this.target).zeroTimestampSeen = true;
        }
        final FrameSinkHost host = (FrameSinkHost)this.target;
        host.lastTimestamp = timestamp;
        host.executor.execute(new TimestampTask(this, timestamp, flush, 0));
    }

    @Override
    public void setMuted(final boolean muted) {
        final AudioEventDispatcher dispatcher = ((CodecAudioRenderer)this.target).eventDispatcher;
        final Handler handler = (Handler)dispatcher.handler;
        if (handler != null) {
            handler.post((Runnable)new BooleanEventTask(dispatcher, muted, 0));
        }
    }

    /**
     * Marks that the position has advanced before the event is posted.
     */
    @Override
    public void onPositionDiscontinuity(final long playoutStartMs) {
        final CodecAudioRenderer renderer = (CodecAudioRenderer)this.target;
        renderer.positionAdvanced = true;
        final AudioEventDispatcher dispatcher = renderer.eventDispatcher;
        final Handler handler = (Handler)dispatcher.handler;
        if (handler != null) {
            handler.post((Runnable)new EventTask(dispatcher, playoutStartMs));
        }
    }

    /**
     * The volume change is applied on the host's executor.
     */
    @Override
    public void setVolume(final float volume) {
        ((FrameSinkHost)this.target).executor.execute(new FloatTask(this, volume, 0));
    }

    /**
     * Only sets a flag on the renderer.
     */
    @Override
    public void setEndOfStream() {
        ((CodecAudioRenderer)this.target).endOfStreamFlag = true;
    }

    /**
     * Only requests sleep when a wakeup handle exists.
     */
    @Override
    public void onSleepRequested() {
        final WakeupHandle wakeupHandle = ((CodecAudioRenderer)this.target).wakeupHandle;
        if (wakeupHandle != null) {
            wakeupHandle.player.sleepRequested = true;
        }
    }

    /**
     * Ignores the first argument and applies the target function to the second.
     */
    @Override
    public Object apply2(final Object o, final Object o2) {
        return ((ValueFunction)this.target).apply(o2);
    }

    @Override
    public void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void notifyFormat(final TrackConfig config) {
        final AudioEventDispatcher dispatcher = ((CodecAudioRenderer)this.target).eventDispatcher;
        final Handler handler = (Handler)dispatcher.handler;
        if (handler != null) {
            handler.post((Runnable)new EventTask(dispatcher, config, 2));
        }
    }

    /**
     * Maps known result codes to their names. Code 9 and any unlisted code log an empty message.
     */
    @Override
    public void onInstallResult(final int code, final Object data) {
        String message;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            if (code != 6) {
                                if (code != 7) {
                                    if (code != 8) {
                                        if (code != 10) {
                                            if (code != 11) {
                                                message = "";
                                            }
                                            else {
                                                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                                            }
                                        }
                                        else {
                                            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                                        }
                                    }
                                    else {
                                        message = "RESULT_PARSE_EXCEPTION";
                                    }
                                }
                                else {
                                    message = "RESULT_IO_EXCEPTION";
                                }
                            }
                            else {
                                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                            }
                        }
                        else {
                            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        }
                    }
                    else {
                        message = "RESULT_NOT_WRITABLE";
                    }
                }
                else {
                    message = "RESULT_UNSUPPORTED_ART_VERSION";
                }
            }
            else {
                message = "RESULT_ALREADY_INSTALLED";
            }
        }
        else {
            message = "RESULT_INSTALL_SUCCESS";
        }
        // Codes 6 to 8 are logged as errors with data cast to Throwable, so data must be a Throwable or
        // null for them. The result code is set for every code.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        }
        else {
            Log.e("ProfileInstaller", message, (Throwable)data);
        }
        ((ProfileInstallReceiver)this.target).setResultCode(code);
    }

    /**
     * Posts the buffer size and timings to the dispatcher's handler.
     */
    @Override
    public void notifyBufferUnderrun(final int bufferSize, final long bufferSizeMs, final long sinceLastFeedMs) {
        final AudioEventDispatcher dispatcher = ((CodecAudioRenderer)this.target).eventDispatcher;
        final Handler handler = (Handler)dispatcher.handler;
        if (handler != null) {
            handler.post((Runnable)new UnderrunTask(dispatcher, bufferSize, bufferSizeMs, sinceLastFeedMs, 0));
        }
    }

    @Override
    public void reset() {
        ((CueParser)this.target).reset();
    }

    @Override
    public void notifyDecoderInitialized(final TrackConfig config) {
        final AudioEventDispatcher dispatcher = ((CodecAudioRenderer)this.target).eventDispatcher;
        final Handler handler = (Handler)dispatcher.handler;
        if (handler != null) {
            handler.post((Runnable)new EventTask(dispatcher, config, 5));
        }
    }

    @Override
    public void finishPlayback() {
        ((CodecAudioRenderer)this.target).onPlaybackFinished();
    }

    /**
     * Logs on the calling thread, then posts the error to the dispatcher's handler.
     */
    @Override
    public void onAudioSinkError(final Exception ex) {
        Logger.e("MediaCodecAudioRenderer", "Audio sink error", ex);
        final AudioEventDispatcher dispatcher = ((CodecAudioRenderer)this.target).eventDispatcher;
        final Handler handler = (Handler)dispatcher.handler;
        if (handler != null) {
            handler.post((Runnable)new EventTask(dispatcher, ex, 6));
        }
    }

    @Override
    public void markStreamEnded() {
        ((CodecAudioRenderer)this.target).streamEndedFlag = true;
    }

    /**
     * Input that starts with the "PG" bytes is split into timed packets, and each packet's bytes
     * go to the target parser. Anything else is handed to the target parser unchanged.
     */
    @Override
    public void parse(final byte[] array, final int offset, final int length, final ParseOptions options, final CueConsumer consumer) {
        final CueParser fallback = (CueParser)this.target;
        array.getClass();
        // segments start with the "PG" magic bytes
        if (length >= 2 && array[offset] == 80 && array[offset + 1] == 71) {
            final ArrayList<TimedPacket> packets = new ArrayList<TimedPacket>();
            int index = 0;
            final int end = offset + length;
            long time = 0L;
            ByteArrayOutputStream byteArrayOutputStream = null;
            int position = offset;
            // Each segment has a 13-byte header: the two magic bytes, a timestamp in bytes 2 to 5,
            // the type at byte 10 and a big-endian length in bytes 11 and 12 (bytes 0x01 0x02 give
            // 258). The loop stops at a segment without the magic bytes or one that would run past
            // the end.
            while (position + 13 <= end && array[position] == 80 && array[position + 1] == 71) {
                final byte segmentType = array[position + 10];
                final int highByte = array[position + 11] & 0xFF;
                final int segmentLength = array[position + 12] & 0xFF | highByte << 8;
                final int next = position + 13 + segmentLength;
                if (next > end) {
                    break;
                }
                // segment type 0x16 opens a packet, 0x80 closes it
                if ((segmentType & 0xFF) == 0x16) {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    // Reads bytes 2 to 5 as an unsigned big-endian value and scales it by 100/9,
                    // so 900 becomes 10000.
                    time = ((array[position + 2] & 0xFFL) << 24 | (array[position + 3] & 0xFFL) << 16 | (array[position + 4] & 0xFFL) << 8 | (array[position + 5] & 0xFFL)) * 100L / 9L;
                }
                if (byteArrayOutputStream != null) {
                    // Copies the type byte and the two length bytes along with the payload, which
                    // is 3 more than segmentLength.
                    byteArrayOutputStream.write(array, position + 10, segmentLength + 3);
                }
                // A closing segment with no open packet is ignored, and a packet still open when
                // the data ends is discarded.
                if ((segmentType & 0xFF) == 0x80 && byteArrayOutputStream != null) {
                    final byte[] byteArray = byteArrayOutputStream.toByteArray();
                    byteArray.getClass();
                    packets.add(new TimedPacket(time, byteArray));
                    byteArrayOutputStream = null;
                }
                position = next;
            }
            final ArrayList<TimedCues> timedCues = new ArrayList<TimedCues>(CollectionUtils.sizeOrDefault(packets, 10));
            for (final TimedPacket packet : packets) {
                final int nextIndex = index + 1;
                // Guards against the index counter overflowing before it is used to look up the
                // next packet.
                if (index < 0) {
                    RefreshRates.throwIndexOverflow();
                    throw null;
                }
                final TimedPacket current = packet;
                final TimedPacket following = (TimedPacket)JoinUtils.getOrNull(packets, nextIndex);
                Long nextTime;
                if (following != null) {
                    nextTime = following.time;
                }
                else {
                    nextTime = null;
                }
                long duration;
                // Duration runs until the next packet's time. The last packet, or one whose
                // successor does not start later, gets the unset sentinel. Times 1000 and 5000
                // give the first packet 4000 and the second the sentinel.
                if (nextTime != null && nextTime > current.time) {
                    duration = nextTime - current.time;
                }
                else {
                    duration = -9223372036854775807L;
                }
                // The holder's value is what is read back after parsing, and it starts as the
                // shared empty list.
                final ObjectWrapper holder = new ObjectWrapper();
                holder.value = EmptyListHolder.INSTANCE;
                fallback.parseCues(current.data, new IndexedConsumer(16, holder));
                timedCues.add(new TimedCues(current.time, duration, (List)holder.value));
                index = nextIndex;
            }
            // Cues starting before the start time are set aside, and a start time equal to the
            // sentinel keeps everything. Cues set aside are delivered after the kept ones, and
            // only when includeEarlier is set.
            final long startTime = options.startTime;
            final ArrayList kept = new ArrayList();
            final ArrayList earlier = new ArrayList();
            for (final TimedCues cues : timedCues) {
                if (startTime != -9223372036854775807L && cues.startTime < startTime) {
                    earlier.add(cues);
                }
                else {
                    kept.add(cues);
                }
            }
            for (final Object cues : kept) {
                consumer.accept((TimedCues)cues);
            }
            if (options.includeEarlier) {
                for (final Object cues : earlier) {
                    consumer.accept((TimedCues)cues);
                }
            }
        }
        else {
            // Input without the magic bytes, or shorter than 2 bytes, is parsed directly by the
            // target.
            fallback.parse(array, offset, length, options, consumer);
        }
    }

    /**
     * Reports the target parser's buffered size.
     */
    @Override
    public int getBufferedSize() {
        return ((CueParser)this.target).getBufferedSize();
    }
}
