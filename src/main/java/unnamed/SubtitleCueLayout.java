/*
 * Lays out subtitle cues on two overlay views, rewriting each cue's line, anchor and position so
 * its text lands in free space instead of on other cues. updateCues does the work: it runs on each
 * layout change and after the style and display setters, reads the list chosen by setCueDisplay,
 * sends a margin-adjusted copy of displayCues from prepareCues to outlineView, and uses their
 * computeCueBox rectangles as obstacles. Sizes come from measureCueText, which reuses one shared
 * TextPaint. findCueSlot appends each chosen rectangle to the caller's occupied list, so the order
 * of placement decides which cue gets a contested spot. lastPlainCue, previousCues and
 * positionedCue carry context between updates and are reset by clearCues, setCueDisplay and
 * setUsePositionedLayout.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class SubtitleCueLayout {

    /**
     * Main overlay that receives the final placed cues; its width, height and display density feed
     * every layout calculation here.
     */
    public final SurfaceOverlayView view;
    /**
     * Second overlay that receives the margin-adjusted cues from prepareCues, or an empty list
     * when positioned layout is off or cues are cleared.
     */
    public final SurfaceOverlayView outlineView;
    /**
     * Cues currently shown; null means display is off, which updateCues treats like an empty list
     * and which makes prepareCues skip its collision pass.
     */
    public List cues;
    /**
     * Source list that setCueDisplay(true, true) copies into cues; this class only ever assigns it
     * empty lists.
     */
    public List pendingCues;

    /**
     * Fallback for foregroundColor; -1 is 0xFFFFFFFF as an ARGB int, opaque white.
     */
    public int defaultForegroundColor;
    /**
     * Fallback font size in the same units as fontSize; sizes turn into a fraction of view height
     * as size / 24 * 0.06, so the default 20 gives 0.05, or 50 px on a 1000 px tall view.
     */
    public float defaultFontSize;

    /**
     * Optional override set by setStyleOverrides, which passes it through MathUtils.clamp with
     * bounds 6 and 72; null means defaultFontSize is used.
     */
    public Float fontSize;
    public Integer foregroundColor;
    /**
     * Fraction of view height kept free at top and bottom; the default 0.04 keeps cues out of the
     * outer 40 px of a 1000 px tall view.
     */
    public float verticalMarginFraction;
    /**
     * Extra vertical shift, as a fraction of view height, applied by the placement code;
     * setStyleOverrides keeps it between 0 and 0.06.
     */
    public float bottomPaddingFraction;
    /**
     * Line spacing read once from theme attributes and passed to every StaticLayout, so measured
     * heights use the same spacing as the rendered text.
     */
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    /**
     * CSS-style weight; 600 or more selects a bold typeface both for the view style and for
     * measuring.
     */
    public int fontWeight;
    public int backgroundColor;
    public int edgeColor;
    /**
     * When true, updateCues merges all cue texts into one centred cue near the top that avoids
     * fixedCues.
     */
    public boolean forceCentered;
    /**
     * Chooses between per-cue placement and a single joined cue sitting on the bottom margin.
     */
    public boolean usePositionedLayout;

    /**
     * Cues whose margin-adjusted boxes go to outlineView and act as obstacles for the main cues.
     */
    public List displayCues;
    /**
     * First cue with text from the last displayCues that had any; while set, updateCues groups
     * every cue instead of placing line cues one by one, and findCueSlot checks it for middle
     * alignment.
     */
    public SubtitleCue lastPlainCue;
    /**
     * Last displayCues list that contained text; prepared in its place when the current list has
     * none.
     */
    public List previousCues;

    /**
     * First text cue of the prepared list; findCueSlot copies its horizontal placement and stacks
     * new cues above or below its box.
     */
    public SubtitleCue positionedCue;

    /**
     * Rectangles that the forced-centre cue must not overlap.
     */
    public List fixedCues;

    /**
     * With applyEmbeddedStyles false, measureCueText strips every span except EmbeddedStyleSpan;
     * embedded size spans survive only when both flags and the caller allow them.
     */
    public boolean applyEmbeddedStyles;
    public boolean applyEmbeddedFontSizes;

    public boolean hasPendingCues;



    /**
     * Defaults are set before applyTextStyle and the first layout pass read them; the layout
     * listener reruns updateCues because every placement depends on the view's width and height.
     */
    public SubtitleCueLayout(SurfaceOverlayView view, SurfaceOverlayView outlineView) {
        this.view = view;
        this.outlineView = outlineView;
        this.pendingCues = Collections.emptyList();
        this.defaultForegroundColor = -1;
        this.defaultFontSize = 20;
        this.fontWeight = 400;
        this.applyEmbeddedStyles = true;
        this.applyEmbeddedFontSizes = true;

        this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.SUBPIXEL_TEXT_FLAG);

        this.verticalMarginFraction = 0.04f;
        this.displayCues = Collections.emptyList();
        this.previousCues = Collections.emptyList();
        this.usePositionedLayout = true;

        Context context = view.getContext();
        // Attribute indices 0 and 1 follow the order of the requested array; missing values
        // default to 0 px extra spacing and a multiplier of 1.
        final TypedArray array = context.obtainStyledAttributes((AttributeSet) null,
                new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
        this.lineSpacingExtra = array.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = array.getFloat(1, 1f);
        array.recycle();
        view.setApplyEmbeddedStyles(true);
        view.setApplyEmbeddedFontSizes(false);
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updateCues());
        applyTextStyle();
        view.setCues(Collections.emptyList());
        fixedCues = Collections.emptyList();
    }

    /**
     * Returns a copy with concrete anchors and alignment: a set line keeps its value, a line
     * anchor left at Integer.MIN_VALUE becomes 2 for negative lines and 0 otherwise, a set
     * position without an anchor gets 1, and a null alignment becomes centre. The sentinel
     * -3.4028235E38F (negative Float.MAX_VALUE) marks an unset line, position or size throughout
     * this class.
     */
    public static SubtitleCue normalizeCue(SubtitleCue cue) {
        SubtitleCueBuilder builder = cue.toBuilder();
        float line = cue.line;
        // Line numbers stay line numbers; any other line type is read as a fraction.
        if (line != -3.4028235E38F) {
            builder.line = line;
            builder.lineType = cue.lineType == 1 ? 1 : 0;
            if (cue.lineAnchor == Integer.MIN_VALUE) {
                builder.lineAnchor = line < 0f ? 2 : 0;
            }
        }
        if (cue.position != -3.4028235E38F && cue.positionAnchor == Integer.MIN_VALUE) {
            builder.positionAnchor = 1;
        }
        // Unset alignment falls back to centre.
        builder.alignment = cue.alignment == null ? Layout.Alignment.ALIGN_CENTER : cue.alignment;
        return builder.build();
    }

    /**
     * True for text cues with a fractional line anchored at 1 whose line lies between 0.35 and
     * 0.65 of the height; bitmap cues and line-number cues never qualify.
     */
    public static boolean isMiddleAligned(SubtitleCue cue) {
        return cue.bitmap == null
                && cue.lineType == 0
                && cue.lineAnchor == 1
                && 0.35f <= cue.line
                && cue.line <= 0.65f;
    }

    /**
     * Left edge in pixels for a box of boxWidth: an unset position centres it, otherwise position
     * is a fraction of width and the anchor picks which edge meets it. Example: width 1000,
     * position 0.5, box 400 gives 300 for anchor 1, 100 for anchor 2 and 500 for anchor 0; any
     * other anchor behaves like 1.
     */
    public static float computeCueLeft(SubtitleCue cue, int width, float boxWidth) {
        if (cue.position == -3.4028235E38F) {
            return (width - boxWidth) / 2f;
        }
        float left = cue.position * (float) width;
        switch (cue.positionAnchor) {
            case 0:
                return left;
            case 2:
                return left - boxWidth;
            default:
                return left - boxWidth / 2f;
        }
    }


    /**
     * Shared paint reused for every measurement; measureCueText sets its size and typeface on each
     * call, so no earlier call's values carry over.
     */
    public final TextPaint textPaint;

    /**
     * Pushes colour, edge, typeface and fractional text size to the main view. Example: fontSize 6
     * gives 6 / 24 * 0.06 = 0.015; the 0.01 floor only applies below size 4. The view's own bottom
     * padding is set to 0, and bottomPaddingFraction is applied by the placement code instead.
     */
    public final void applyTextStyle() {
        int weight = (fontWeight >= 600) ? Typeface.BOLD : Typeface.NORMAL;
        // Any edge colour turns on an outline edge.
        int edgeType = edgeColor == 0 ? 0 : 1;
        view.setStyle(new SubtitleStyle(
                (foregroundColor != null ? foregroundColor : defaultForegroundColor),
                backgroundColor, 0, edgeType, edgeColor,
                Typeface.create(Typeface.DEFAULT, weight)));
        float reference = (fontSize != null ? fontSize : defaultFontSize) / 24f * 0.06f;
        view.setFractionalTextSize(reference < 0.01f ? 0.01f : reference);
        view.setBottomPaddingFraction(0f);
    }

    /**
     * Drops every cached placement and turns display off; setCueDisplay(false, false) sets cues to
     * null and runs updateCues, which then gives the main view an empty list.
     */
    public final void clearCues() {
        List empty = Collections.emptyList();
        displayCues = empty;
        lastPlainCue = null;
        previousCues = empty;
        positionedCue = null;
        pendingCues = empty;
        outlineView.setCues(empty);
        setCueDisplay(false, false);
    }

    /**
     * A null font size clears the override and a null padding becomes 0. Both the view style and
     * the layout are refreshed because the size also feeds the pixel sizes that updateCues
     * computes.
     */
    public final void setStyleOverrides(Float fontSize, Float bottomPadding, Integer foregroundColor) {
        this.fontSize = fontSize != null ? Float.valueOf(MathUtils.clamp(fontSize, 6f, 72f)) : null;
        this.foregroundColor = foregroundColor;
        this.bottomPaddingFraction = MathUtils.clamp(bottomPadding != null ? bottomPadding : 0f, 0f, 0.06f);
        applyTextStyle();
        updateCues();
    }

    /**
     * Measures a cue as it will be drawn and returns text height at the wrap width, box height at
     * the box width, first line height and box width including horizontal padding. With
     * applyStyles false, embedded size spans are removed so the cue is measured at the given
     * uniform size.
     */
    public final CueMeasure measureCueText(
            SubtitleCue cue, int width, int height, float textSizePx, boolean applyStyles) {
        CharSequence text = cue.text;
        float size = cue.size;
        float textSizePxRaw = cue.textSize;

        CharSequence cueText = text != null ? text : "";
        SpannableStringBuilder spannable = new SpannableStringBuilder(cueText);
        boolean allowEmbedded = applyStyles && applyEmbeddedStyles && applyEmbeddedFontSizes;

        Object[] spans = spannable.getSpans(0, spannable.length(), Object.class);
        for (Object span : spans) {
            // A span is removed when embedded styles are off and it is not an EmbeddedStyleSpan,
            // or when embedded sizes are not allowed and it is an absolute or relative size span.
            boolean remove =
                    (!applyEmbeddedStyles && !(span instanceof EmbeddedStyleSpan))
                            || (!allowEmbedded
                            && (span instanceof AbsoluteSizeSpan
                            || span instanceof RelativeSizeSpan));
            if (remove) {
                spannable.removeSpan(span);
            }
        }
        if (allowEmbedded) {
            // Size types 0 and 1 are fractions of view height and type 2 is kept as pixels; any
            // other type discards the size. Example: textSize 0.05, type 0, height 1000 gives a 50
            // px AbsoluteSizeSpan over the whole text.
            int sizeType = cue.textSizeType;
            if (sizeType == 0 || sizeType == 1) {
                textSizePxRaw *= (float) height;
            } else if (sizeType != 2) {
                textSizePxRaw = -3.4028235E38F;
            }
            // Non-positive sizes, including the sentinel, add no span.
            if (textSizePxRaw > 0f) {
                spannable.setSpan(
                        new AbsoluteSizeSpan((int) textSizePxRaw),
                        0,
                        spannable.length(),
                        Spanned.SPAN_PRIORITY);
            }
        }

        float textSize = (textSizePx < 1f) ? 1f : textSizePx;
        TextPaint paint = this.textPaint;
        paint.setTextSize(textSize);
        int weight = (fontWeight >= 600) ? Typeface.BOLD : Typeface.NORMAL;
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, weight));
        // Horizontal padding is an eighth of the text size per side, rounded down after adding
        // 0.5: 50 px text gives (int) 6.75 = 6, so 12 px in total.
        int padding = (int) (paint.getTextSize() * 0.125f + 0.5f) * 2;
        // Wrap width is the padded width scaled by the cue size fraction: width 1000, padding 12
        // and size 0.5 give 494; it is raised to 1 so StaticLayout gets a positive width.
        int wrapWidth = (int) ((float) (width - padding) * (size != -3.4028235E38F ? size : 1f));
        if (wrapWidth < 1) {
            wrapWidth = 1;
        }
        Layout.Alignment alignmentValue = cue.alignment != null ? cue.alignment : Layout.Alignment.ALIGN_CENTER;
        StaticLayout layout =
                new StaticLayout(spannable, paint, wrapWidth, alignmentValue, this.lineSpacingMultiplier, this.lineSpacingExtra, true);
        int lineCount = layout.getLineCount();
        int maxLineWidth = 0;
        for (int i = 0; i < lineCount; i++) {
            maxLineWidth = Math.max(maxLineWidth, (int) Math.ceil(layout.getLineWidth(i)));
        }
        // Box width follows the widest wrapped line, widened to the full wrap width when the cue
        // sets a size, plus the padding.
        int bgWidth = (size != -3.4028235E38F ? Math.max(maxLineWidth, wrapWidth) : maxLineWidth) + padding;
        // A positioned box is clamped at the left edge and cut at the right: width 1000, position
        // 0.9, anchor 0, box 300 gives left 900, right 1200, so the width shrinks to 100.
        if (cue.position != -3.4028235E38F) {
            int left = (int) (float) Math.rint(width * cue.position);
            int anchor = cue.positionAnchor;
            if (anchor == 1) {
                // Integer arithmetic centres the box on the position point: left 500 and box 301
                // give (1000 - 301) / 2 = 349.
                left = (left * 2 - bgWidth) / 2;
            } else if (anchor == 2) {
                left -= bgWidth;
            }
            if (left < 0) {
                left = 0;
            }
            int right = bgWidth + left;
            // The box is cut off at the right edge of the view.
            bgWidth = (right > width ? width : right) - left;
        }
        // Box height comes from a second layout at the possibly narrowed box width, so it counts
        // the extra lines the text wraps to there; a width of zero or less gives height 0.
        float bgHeight;
        if (bgWidth <= 0) {
            bgHeight = 0f;
        } else {
            bgHeight =
                    new StaticLayout(
                            spannable,
                            paint,
                            bgWidth,
                            alignmentValue,
                            this.lineSpacingMultiplier,
                            this.lineSpacingExtra,
                            true)
                            .getHeight();
        }
        float totalHeight = layout.getHeight();
        float firstLineHeight = layout.getLineBottom(0) - layout.getLineTop(0);

        return new CueMeasure(totalHeight, bgHeight, firstLineHeight, bgWidth);
    }

    /**
     * Pixel rectangle a cue occupies, used as an obstacle or a starting slot: text cues are
     * measured with embedded styles, bitmaps use bitmapHeight as a fraction of view height with a
     * 1 px floor. Width is the size fraction of view width, 90% when unset.
     */
    public final CueRect computeCueBox(SubtitleCue cue, int width, int height, float textSizePx) {
        float line = cue.line;
        Bitmap bitmap = cue.bitmap;
        float size = cue.size == -3.4028235E38F ? 0.9f * (float) width : cue.size * (float) width;
        CueMeasure measurement = bitmap == null
                ? measureCueText(cue, width, height, textSizePx, true)
                : null;
        float textHeight;
        if (measurement != null) {
            textHeight = measurement.textHeight;
        } else {
            textHeight = cue.bitmapHeight * (float) height;
            if (textHeight < 1f) {
                textHeight = 1f;
            }
        }
        float backgroundHeight = measurement != null ? measurement.boxHeight : textHeight;
        // Line-number offsets step by the first line height for text and by textSizePx for
        // bitmaps.
        float alignmentHeight = measurement != null ? measurement.lineHeight : textSizePx;
        float boxWidth = size;
        // Bitmaps keep their aspect ratio at the computed height, capped at the view width: a
        // 200x100 bitmap drawn 50 px tall is 100 px wide.
        if (bitmap != null) {
            float bitmapWidth = bitmap.getWidth() * backgroundHeight / bitmap.getHeight();
            if (bitmapWidth > (float) width) {
                boxWidth = width;
            } else {
                boxWidth = bitmapWidth;
            }
        }

        float left = computeCueLeft(cue, width, boxWidth);
        float top;
        // An unset line puts the text bottom on the bottom margin: height 1000, margin 0.04 and
        // text 50 give top 910.
        if (line == -3.4028235E38F) {
            float bottom = (1f - this.verticalMarginFraction) * height;
            top = bottom - textHeight;
        } else if (cue.lineType == 0) {
            switch (cue.lineAnchor) {
                case 2:
                    top = line * height - textHeight;
                    break;
                case 1:
                    top = line * height - (textHeight / 2f);
                    break;
                default:
                    top = height * line;
                    break;
            }
        } else {
            top = line < 0f
                    ? Rounding.roundToInt((line + 1f) * alignmentHeight) + (float) height - textHeight
                    : Rounding.roundToInt(line * alignmentHeight);
        }

        // Only text cues with an explicit line are pulled back inside the view; unset-line cues
        // and bitmap cues keep their computed top.
        if (bitmap == null && line != -3.4028235E38F) {
            if (top + textHeight > height) {
                top = height - textHeight;
            } else if (top < 0f) {
                top = 0f;
            }
        }

        // The bottom uses the box height rather than the text height, so the extra wrapping at the
        // box width is covered.
        return new CueRect(left, top, boxWidth + left, backgroundHeight + top);
    }

    /**
     * Finds a free vertical slot for a cue and returns a copy with a fractional line anchored at
     * the slot top or bottom, or null when no slot fits. With positionedCue set, the cue borrows
     * that cue's position, anchor, size and alignment and is stacked beside its box; otherwise it
     * is searched across the width between 5% insets. The chosen rectangle is appended to
     * occupied, so later calls avoid it.
     */
    public final SubtitleCue findCueSlot(
            SubtitleCue cue,
            int width,
            int height,
            float textSizePx,
            ArrayList occupied,
            float gap) {
        SubtitleCue basis = positionedCue;
        float baseSize = basis != null ? basis.size : cue.size;
        float size = baseSize == -3.4028235E38F
                ? (float) width * 0.9f
                : (float) width * baseSize;
        SubtitleCue alignedCue = cue;
        if (basis != null) {
            // Take over the horizontal placement of the positioned cue.
            SubtitleCueBuilder cueBuilder = cue.toBuilder();
            float position = basis.position;
            cueBuilder.position = position == -3.4028235E38F ? 0.5f : position;
            cueBuilder.positionAnchor =
                    position == -3.4028235E38F
                            ? 1
                            : basis.positionAnchor;
            cueBuilder.size = baseSize;
            cueBuilder.alignment =
                    basis.alignment != null ? basis.alignment : Layout.Alignment.ALIGN_CENTER;
            alignedCue = cueBuilder.build();
        }

        // Measured without embedded sizes at the borrowed width, giving the box height that every
        // slot below is built from.
        CueMeasure measurement =
                measureCueText(alignedCue, width, height, textSizePx, false);
        float backgroundHeight = measurement.boxHeight;

        CueRect positionedRect = null;
        if (basis != null) {
            // The positioned cue is boxed at the default font size, the same size updateCues uses
            // for its obstacle boxes.
            positionedRect =
                    computeCueBox(basis, width, height, this.defaultFontSize / 24f * 0.06f * (float) height);
        }

        float heightF = height;
        float bottomBound = (1f - this.verticalMarginFraction) * heightF;
        // A middle-aligned last plain cue makes new cues stack above the positioned cue with at
        // least 2 dp of spacing.
        boolean keepMiddle = lastPlainCue != null && isMiddleAligned(lastPlainCue);
        float minMiddleGap =
                this.view.getResources()
                        .getDisplayMetrics()
                        .density
                        * 2f;
        float preferredBottom;
        if (positionedRect == null) {
            // Without a positioned cue the slot bottom sits above the bottom margin, gap and
            // padding: height 1000, margin 0.04, gap 16 and padding 0.02 give 960 - 16 - 20 = 924.
            preferredBottom = bottomBound - gap - this.bottomPaddingFraction * heightF;
        } else {
            float positionedBottom = positionedRect.bottom;
            float positionedTop = positionedRect.top;
            float padding = this.bottomPaddingFraction;
            if (keepMiddle) {
                float offset = padding * heightF + gap;
                preferredBottom = positionedTop - (offset < minMiddleGap ? minMiddleGap : offset);
            } else {
                // Go below a positioned cue in the upper half, above it otherwise.
                boolean below = positionedTop + positionedBottom < heightF;
                // When going below, preferredBottom is the slot's bottom, so the box height is added
                // to the positioned bottom.
                preferredBottom = (below ? positionedBottom + gap + backgroundHeight : positionedTop - gap)
                        + (below ? padding : -padding) * heightF;
            }
        }

        CueRect selected = null;
        if (positionedRect == null || basis == null) {
            // Tries a scan starting at mid-height first, then one starting at 0, keeping the first
            // non-null slot; an empty view or a box with no height skips the search.
            for (Object offset : RefreshRates.listOf(new Float[]{heightF / 2f, 0f})) {
                float scanStart = ((Number) offset).floatValue();
                float widthF = width;
                float inset = widthF * 0.05f;
                CueRect candidate;
                if (width > 0 && height > 0 && !(backgroundHeight <= 0f)) {
                    float slotLeft = inset < 0f ? 0f : inset;
                    float slotRight = widthF - inset;
                    if (slotRight < slotLeft) {
                        slotRight = slotLeft;
                    }
                    candidate =
                            CueSlots.findSlot(
                                    occupied,
                                    width,
                                    height,
                                    new CueRect(
                                            slotLeft,
                                            preferredBottom - backgroundHeight,
                                            slotRight,
                                            preferredBottom),
                                    2,
                                    gap,
                                    gap,
                                    scanStart);
                } else {
                    candidate = null;
                }
                if (candidate != null) {
                    selected = candidate;
                    break;
                }
            }
        } else {
            // Horizontal placement follows the anchor like computeCueLeft but is clamped into the
            // view: width 1000, size 900, position 0.9, anchor 1 gives 900 - 450 = 450, clamped to
            // the room of 100.
            float position = basis.position;
            float left;
            if (position == -3.4028235E38F) {
                left = (width - size) / 2f;
            } else {
                float widthF = width;
                int anchor = basis.positionAnchor;
                float room = widthF - size;
                left =
                        MathUtils.clamp(
                                position * widthF - (anchor != 0 ? (anchor != 2 ? size / 2f : size) : 0f),
                                0f,
                                room < 0f ? 0f : room);
            }
            CueRect baseSlot =
                    new CueRect(
                            left,
                            preferredBottom - backgroundHeight,
                            size + left,
                            preferredBottom);
            int constraint;
            // The constraint compares the positioned box centre with mid-height, since top +
            // bottom < height means the centre is above it: 0 above, 2 below, 1 exactly centred;
            // keepMiddle forces 1.
            if (!keepMiddle) {
                float positionedSum = positionedRect.top + positionedRect.bottom;
                constraint = positionedSum < heightF ? 0 : (positionedSum > heightF ? 2 : 1);
            } else {
                constraint = 1;
            }
            float preferredGap =
                    keepMiddle
                            ? (minMiddleGap / 2f)
                            : gap;
            selected =
                    CueSlots.findSlot(
                            occupied,
                            width,
                            height,
                            baseSlot,
                            constraint,
                            preferredGap,
                            gap,
                            heightF / 2f);
            // A directional constraint gets one more try with the scan starting at the far edge:
            // height for 0, zero for 2.
            if (selected == null && constraint != 1) {
                selected =
                        CueSlots.findSlot(
                                occupied,
                                width,
                                height,
                                baseSlot,
                                constraint,
                                preferredGap,
                                gap,
                                constraint == 0 ? heightF : 0f);
            }
        }

        if (selected == null) {
            return null;
        }

        // Cues placed under a positioned cue in the upper half hang from their slot top; all
        // others stand on the slot bottom.
        boolean anchorAtTop =
                positionedRect != null
                        && positionedRect.top + positionedRect.bottom < heightF;
        SubtitleCueBuilder resultBuilder = alignedCue.toBuilder();
        float lineValue =
                anchorAtTop
                        ? selected.top
                        : selected.bottom - (backgroundHeight - measurement.textHeight);
        resultBuilder.line = MathUtils.clamp(lineValue / heightF, 0f, 1f);
        resultBuilder.lineType = 0;
        resultBuilder.lineAnchor = anchorAtTop ? 0 : 2;
        SubtitleCue adjusted = resultBuilder.build();
        // Recording the slot keeps the next placed cue off it.
        occupied.add(selected);
        return adjusted;
    }

    /**
     * Rebuilds both overlays from cues, displayCues and the style fields; it has to run again
     * after any of them change, which the setters and the layout listener do.
     */
    public final void updateCues() {
        List empty = Collections.emptyList();
        List cueCollection = cues != null ? cues : empty;
        // Non-positioned mode: the outline view is cleared and all texts are joined into one cue
        // whose line is 1 minus the margin, 0.96 by default.
        if (!usePositionedLayout) {
            outlineView.setCues(empty);
            this.view.setVisibility(View.VISIBLE);
            List fallback = empty;
            if (!cueCollection.isEmpty()) {
                ArrayList texts = new ArrayList(CollectionUtils.sizeOrDefault(cueCollection, 10));
                for (Object item : cueCollection) {
                    CharSequence text = ((SubtitleCue) item).text;
                    if (text == null) {
                        // A null text goes to Checks.illegalState and no cues are set in this
                        // pass.
                        Checks.illegalState("Required value was null.");
                        return;
                    }
                    texts.add(text);
                }
                SpannableStringBuilder joined = CueText.join(texts);
                float line = MathUtils.clamp(1f - verticalMarginFraction, 0f, 1f);
                fallback = RefreshRates
                        .singletonList(
                                new SubtitleCue(
                                        joined,
                                        null,
                                        null,
                                        null,
                                        line,
                                        0,
                                        2,
                                        -3.4028235E38F,
                                        Integer.MIN_VALUE,
                                        Integer.MIN_VALUE,
                                        -3.4028235E38F,
                                        -3.4028235E38F,
                                        -3.4028235E38F,
                                        false,
                                        Color.BLACK,
                                        Integer.MIN_VALUE, 0f, 0));
            }
            view.setCues(fallback);
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // 8 dp of spacing, used as both gap and overlap margin for all placement below.
        float margin =
                8f * view.getResources().getDisplayMetrics().density;
        float heightF = height;
        // Obstacle boxes use the default size, while the main cues use cueTextPx, which honours
        // the override.
        float defaultTextPx = defaultFontSize / 24f * 0.06f * heightF;
        ArrayList preparedCues = prepareCues(displayCues, width, height, defaultTextPx);
        SubtitleCue firstTextCue = null;
        for (Object item : displayCues) {
            if (((SubtitleCue) item).text != null) {
                firstTextCue = (SubtitleCue) item;
                break;
            }
        }
        // Only lists with text refresh lastPlainCue and previousCues, so updates without text keep
        // the last text context.
        if (firstTextCue != null) {
            lastPlainCue = firstTextCue;
            previousCues = displayCues;
        }
        // Cues without text fall back to the last cues that had text.
        boolean anyText = false;
        for (Object item : displayCues) {
            if (((SubtitleCue) item).text != null) {
                anyText = true;
                break;
            }
        }
        // positionedCue is taken from the prepared previous list when the current list has no
        // text.
        ArrayList preparedPrevious =
                anyText
                        ? preparedCues
                        : prepareCues(previousCues, width, height, defaultTextPx);
        SubtitleCue firstPrepared = null;
        for (int index = 0; index < preparedPrevious.size(); index++) {
            SubtitleCue candidate = (SubtitleCue) preparedPrevious.get(index);
            if (candidate.text != null) {
                firstPrepared = candidate;
                break;
            }
        }
        positionedCue = firstPrepared;
        outlineView.setCues(preparedCues);
        // Empty cues clear the main view, while the outline view still shows the prepared cues.
        if (cueCollection.isEmpty()) {
            this.view.setVisibility(View.VISIBLE);
            view.setCues(empty);
            return;
        }
        // Before the view has a size, cues are only normalised; the layout listener reruns
        // placement once a size exists.
        if (width <= 0 || height <= 0) {
            this.view.setVisibility(View.VISIBLE);
            ArrayList normalized = new ArrayList(CollectionUtils.sizeOrDefault(cueCollection, 10));
            for (Object item : cueCollection) {
                normalized.add(normalizeCue((SubtitleCue) item));
            }
            view.setCues(normalized);
            return;
        }
        // Main text pixel size, override or default: size 30 on a 1000 px tall view gives 75 px.
        float cueTextPx = (fontSize != null ? fontSize : defaultFontSize) / 24f * 0.06f * heightF;
        // Forced-centre mode joins all texts, centres the box horizontally and puts its top at
        // margin plus padding, e.g. 0.04 and 0.02 on 1000 px give 60, clamped so the box stays
        // inside the view.
        if (forceCentered) {
            ArrayList texts = new ArrayList(CollectionUtils.sizeOrDefault(cueCollection, 10));
            for (Object item : cueCollection) {
                CharSequence text = ((SubtitleCue) item).text;
                if (text == null) {
                    Checks.illegalState("Required value was null.");
                    return;
                }
                texts.add(text);
            }
            SpannableStringBuilder joined = CueText.join(texts);
            SubtitleCue base = new SubtitleCue(
                    joined,
                    Layout.Alignment.ALIGN_CENTER,
                    null,
                    null,
                    -3.4028235E38F,
                    Integer.MIN_VALUE,
                    Integer.MIN_VALUE,
                    0.5f,
                    1,
                    Integer.MIN_VALUE,
                    -3.4028235E38F,
                    -3.4028235E38F,
                    -3.4028235E38F,
                    false,
                    Color.BLACK,
                    Integer.MIN_VALUE, 0f, 0);
            CueMeasure measured = measureCueText(base, width, height, cueTextPx, false);
            float boxHeight = measured.boxHeight;
            float room = heightF - boxHeight;
            float top = MathUtils.clamp(
                    (verticalMarginFraction + bottomPaddingFraction) * heightF,
                    0f, room < 0f ? 0f : room);
            float boxWidth = measured.boxWidth;
            float left = (width - boxWidth) / 2f;
            CueRect baseRect = new CueRect(left, top, boxWidth + left, boxHeight + top);
            boolean overlapsFixed = false;
            for (Object fixed : fixedCues) {
                // findSlot is consulted only when the first box hits a fixed rectangle, with
                // constraint 1 and a mid-height start; if it finds nothing, the original top
                // stays.
                if (CueSlots.overlaps(baseRect, (CueRect) fixed, margin)) {
                    overlapsFixed = true;
                    break;
                }
            }
            if (overlapsFixed) {
                CueRect candidate = CueSlots.findSlot(
                        fixedCues,
                        width,
                        height,
                        baseRect,
                        1,
                        margin,
                        margin,
                        height / 2f);
                if (candidate != null) {
                    top = candidate.top;
                }
            }

            view.setVisibility(View.VISIBLE);
            SubtitleCueBuilder baseBuilder = base.toBuilder();
            baseBuilder.line = top / heightF;
            baseBuilder.lineType = 0;
            baseBuilder.lineAnchor = 0;
            // The merged cue is anchored at its top with line top / height.
            view.setCues(RefreshRates.singletonList(baseBuilder.build()));
            return;
        }
        // Obstacles come from the prepared previous cues only when displayCues is empty, otherwise
        // from the current prepared list.
        List boxCues = displayCues.isEmpty() ? preparedPrevious : preparedCues;
        ArrayList boxList = new ArrayList(CollectionUtils.sizeOrDefault(boxCues, 10));
        for (int index = 0; index < boxCues.size(); index++) {
            boxList.add(computeCueBox((SubtitleCue) boxCues.get(index), width, height, defaultTextPx));
        }
        // Without a plain cue, line-positioned cues are placed one by one and the rest are grouped.
        List linePositioned = empty;
        if (lastPlainCue == null) {
            ArrayList filtered = new ArrayList();
            linePositioned = filtered;
            for (Object item : cueCollection) {
                if (((SubtitleCue) item).line != -3.4028235E38F) {
                    filtered.add(item);
                }
            }
        }
        List groupable;
        if (lastPlainCue == null) {
            ArrayList filtered = new ArrayList();
            for (Object item : cueCollection) {
                if (((SubtitleCue) item).line == -3.4028235E38F) {
                    filtered.add(item);
                }
            }
            groupable = filtered;
        } else {
            groupable = cueCollection;
        }
        ArrayList<SubtitleCue> drawOrder = new ArrayList<>();
        // placed starts with the obstacle boxes and grows with each accepted cue, so later cues
        // avoid earlier ones; deferredMiddle holds cues retried through findCueSlot after all
        // direct placements.
        ArrayList placed = new ArrayList(boxList);
        ArrayList deferredMiddle = new ArrayList();
        for (Object item : linePositioned) {
            // Each line cue is normalised, measured at cueTextPx and given a width of 90% of the
            // view when its size is unset.
            SubtitleCue cue = normalizeCue((SubtitleCue) item);
            CueMeasure measured = measureCueText(cue, width, height, cueTextPx, false);
            float contentHeight = measured.boxHeight;
            float textHeight = measured.textHeight;
            float cueWidth =
                    cue.size == -3.4028235E38F
                            ? (float) width * 0.9f
                            : cue.size * (float) width;
            float left = computeCueLeft(cue, width, cueWidth);
            float line = cue.line;
            float top;
            if (line == -3.4028235E38F) {
                top = (1f - verticalMarginFraction) * heightF - textHeight;
            } else if (cue.lineType == 1) {
                if (line < 0f) {
                    // A negative line number counts from the bottom margin in half-line steps:
                    // with textHeight 50, height 1000, margin 0.04 and line -2, top = 960 - 50 =
                    // 910.
                    top = (1f - verticalMarginFraction) * heightF + textHeight / 2f * line;
                } else {
                    top = textHeight / 2f * line;
                }
            } else if (cue.lineAnchor == 1) {
                top = line * heightF - textHeight / 2f;
            } else if (cue.lineAnchor == 2) {
                top = line * heightF - textHeight;
            } else {
                top = line * heightF;
            }
            float right = cueWidth + left;
            float bottom = top + contentHeight;
            float boxSum = top + bottom;
            // The padding shift follows the box centre: a centre above mid-height moves the box
            // down, otherwise it moves up.
            int boxAnchor = boxSum < heightF ? 0 : (boxSum > heightF ? 2 : 1);
            float padding = bottomPaddingFraction;
            if (boxAnchor != 0) {
                padding = -padding;
            }
            // Shift by the bottom padding, kept inside the view.
            float effectivePadding = padding * heightF;
            // The shift is limited so the box stays within the view: top 10 with a shift of -20 is
            // cut to -10.
            if (effectivePadding < -top) {
                effectivePadding = -top;
            }
            if (effectivePadding > heightF - bottom) {
                effectivePadding = heightF - bottom;
            }
            float effectiveBottom = bottom + effectivePadding;
            CueRect rect = new CueRect(left, top + effectivePadding, right, effectiveBottom);
            float bottomGap = contentHeight - textHeight;
            SubtitleCueBuilder builder = cue.toBuilder();
            // The line points at the bottom of the text, which sits bottomGap above the box bottom.
            builder.line = (effectiveBottom - bottomGap) / heightF;
            builder.lineType = 0;
            builder.lineAnchor = 2;
            SubtitleCue bottomAnchored = builder.build();
            boolean overlapping = false;
            for (Object rectValue : placed) {
                if (CueSlots.overlaps(rect, (CueRect) rectValue, margin)) {
                    overlapping = true;
                    break;
                }
            }
            // An overlapping cue goes to findSlot with a constraint taken from its centre; when no
            // slot is found, only cues centred above mid-height are retried later and the others
            // are dropped.
            if (overlapping) {
                float rectSum = rect.top + rect.bottom;
                int middleAnchor = rectSum < heightF ? 0 : (rectSum > heightF ? 2 : 1);
                CueRect slot = CueSlots.findSlot(
                        placed,
                        width,
                        height,
                        rect,
                        middleAnchor,
                        margin,
                        margin,
                        heightF / 2f);
                if (slot != null) {
                    // The retried cue keeps its bottom anchor; only the line moves to the slot
                    // bottom minus the padding below the text.
                    SubtitleCueBuilder slotBuilder = bottomAnchored.toBuilder();
                    slotBuilder.line = (slot.bottom - bottomGap) / heightF;
                    slotBuilder.lineType = 0;
                    drawOrder.add(slotBuilder.build());
                    placed.add(slot);
                } else if (middleAnchor == 0) {
                    deferredMiddle.add(bottomAnchored);
                }
            } else {
                drawOrder.add(bottomAnchored);
                placed.add(rect);
            }
        }
        for (Object item : deferredMiddle) {
            SubtitleCue resolved = findCueSlot((SubtitleCue) item, width, height, cueTextPx, placed, margin);
            if (resolved != null) {
                drawOrder.add(resolved);
            }
        }

        // Cues sharing position, anchor, size and alignment are joined into one.
        LinkedHashMap grouped = new LinkedHashMap();
        // LinkedHashMap keeps groups in first-appearance order, which is also the order in which
        // they claim slots.
        for (Object item : groupable) {
            SubtitleCue cue = (SubtitleCue) item;
            // Keys compare through List equality, so cues with equal position, anchor, size and
            // alignment values share a bucket.
            List key =
                    RefreshRates.listOf(
                            new Object[]{
                                    cue.position,
                                    cue.positionAnchor,
                                    cue.size,
                                    cue.alignment});
            Object bucket = grouped.get(key);
            if (bucket == null) {
                bucket = new ArrayList();
                grouped.put(key, bucket);
            }
            ((List) bucket).add(cue);
        }
        for (Object value : grouped.values()) {
            List group = (List) value;
            ArrayList strings = new ArrayList(CollectionUtils.sizeOrDefault(group, 10));
            for (Object item : group) {
                CharSequence text = ((SubtitleCue) item).text;
                if (text == null) {
                    Checks.illegalState("Required value was null.");
                    return;
                }
                strings.add(text);
            }
            SpannableStringBuilder joined = CueText.join(strings);
            // The group's first cue, normalised, supplies placement; its bitmap is cleared so the
            // joined cue is drawn as text.
            SubtitleCueBuilder baseBuilder = normalizeCue((SubtitleCue) Algorithms.first(group)).toBuilder();
            baseBuilder.text = joined;
            baseBuilder.bitmap = null;
            SubtitleCue groupedCue = baseBuilder.build();
            // findCueSlot replaces the group's line with the line of the slot it finds.
            SubtitleCue resolved = findCueSlot(groupedCue, width, height, cueTextPx, placed, margin);
            if (resolved != null) {
                drawOrder.add(resolved);
            }
        }

        // The view is hidden when no cue could be placed.
        view.setVisibility(drawOrder.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        view.setCues(drawOrder);
    }

    /**
     * Returns display copies of source for the outline view and for obstacle boxes: line cues in
     * the top or bottom third are nudged inward by the vertical margin, then middle-aligned cues
     * are nudged down unless the new box would overlap another.
     */
    public final ArrayList prepareCues(List source, int width, int height, float textSizePx) {
        // Line numbers convert to height fractions at 1.25 times the default text fraction: the
        // default 20 gives 0.0625 per line.
        float lineFraction = this.defaultFontSize / 24f * 0.06f * 1.25f;
        ArrayList shifted = new ArrayList(CollectionUtils.sizeOrDefault(source, 10));
        for (Object item : source) {
            SubtitleCue cue = (SubtitleCue) item;
            float marginFraction = verticalMarginFraction;
            int type = cue.lineType;
            float line = cue.line;
            // Cues near the top or bottom are pushed inwards by the vertical margin.
            if (!(marginFraction <= 0f)
                    && cue.bitmap == null
                    && line != -3.4028235E38F
                    && (type == 0 || type == 1)) {
                float fraction;
                if (type == 0) {
                    fraction = line;
                } else {
                    fraction = line < 0f
                            ? ((line + 1f) * lineFraction + 1f)
                            : (line * lineFraction);
                }
                float direction;
                if (fraction < 0.33333334f) {
                    direction = 1f;
                } else if (fraction > 0.6666667f) {
                    direction = -1f;
                } else {
                    direction = 0f;
                }
                if (direction != 0f) {
                    SubtitleCueBuilder fractional = cue.toBuilder();
                    fractional.line = MathUtils.clamp(direction * marginFraction + fraction, 0f, 1f);
                    fractional.lineType = 0;
                    if (type == 1) {
                        fractional.lineAnchor = line < 0f ? 2 : 0;
                    }
                    cue = fractional.build();
                }
            }
            shifted.add(cue);
        }
        // Without cues or a sized view, the margin shift is the only change made.
        if (cues == null || width <= 0 || height <= 0) {
            return shifted;
        }
        // Boxes of the shifted cues, computed once, serve both as collision targets and as the
        // stored box for cues that stay put.
        ArrayList boxes = new ArrayList(CollectionUtils.sizeOrDefault(shifted, 10));
        for (int index = 0; index < shifted.size(); index++) {
            boxes.add(computeCueBox((SubtitleCue) shifted.get(index), width, height, textSizePx));
        }
        ArrayList prepared = new ArrayList(shifted.size());
        ArrayList placed = new ArrayList(shifted.size());
        int index = 0;
        for (Object item : shifted) {
            SubtitleCue cue = (SubtitleCue) item;
            SubtitleCue preparedCue;
            if (isMiddleAligned(cue)) {
                float density =
                        view.getResources()
                                .getDisplayMetrics()
                                .density;
                float minOffset = density * 2f;
                float heightF = height;
                // The offset is bottom padding plus 8 dp, at least 2 dp, and half of it as a
                // height fraction moves the line down: density 2, padding 0 and height 1000 give
                // 16 px and line + 0.008, capped at 1.
                float offset = bottomPaddingFraction * heightF + 8f * density;
                if (offset < minOffset) {
                    offset = minOffset;
                }
                float adjustedLine = offset / (heightF * 2f) + cue.line;
                if (adjustedLine > 1f) {
                    adjustedLine = 1f;
                }
                SubtitleCueBuilder builder = cue.toBuilder();
                builder.line = adjustedLine;
                builder.lineType = 0;
                builder.lineAnchor = 0;
                preparedCue = builder.build();
            } else {
                preparedCue = cue;
            }
            CueRect rect =
                    preparedCue == cue
                            ? (CueRect) boxes.get(index)
                            : computeCueBox(preparedCue, width, height, textSizePx);
            boolean intersects = false;
            // Only a moved cue is tested against the other original boxes; the check against
            // accepted boxes can only change the result for moved cues.
            if (preparedCue != cue) {
                for (int other = 0; other < boxes.size(); other++) {
                    if (other != index) {
                        CueRect otherRect = (CueRect) boxes.get(other);
                        // Strict comparisons mean boxes that only share an edge do not count as
                        // overlapping.
                        if (rect.left < otherRect.right && rect.right > otherRect.left
                                && rect.top < otherRect.bottom + 0f && rect.bottom > otherRect.top - 0f) {
                            intersects = true;
                            break;
                        }
                    }
                }
            }
            if (!intersects) {
                for (Object other : placed) {
                    CueRect otherRect = (CueRect) other;
                    if (rect.left < otherRect.right && rect.right > otherRect.left
                            && rect.top < otherRect.bottom + 0f && rect.bottom > otherRect.top - 0f) {
                        intersects = true;
                        break;
                    }
                }
            }
            // A moved cue that would collide keeps its original place.
            if (intersects) {
                preparedCue = cue;
            }
            prepared.add(preparedCue);
            // placed stores the box of whichever version was kept.
            placed.add(preparedCue == cue ? (CueRect) boxes.get(index) : rect);
            index++;
        }
        return prepared;
    }

    /**
     * With visible false, cues becomes null; with visible true, it becomes pendingCues or an empty
     * list. Turning display off, or on from off, forgets the cached context so cues from an
     * earlier session do not steer placement.
     */
    public final void setCueDisplay(boolean visible, boolean usePending) {
        boolean hadCues = cues != null;
        List empty = Collections.emptyList();
        cues = (visible ? (usePending ? pendingCues : empty) : null);
        if (!visible || !hadCues) {
            lastPlainCue = null;
            previousCues = empty;
            positionedCue = null;
        }
        updateCues();
    }

    /**
     * Switching modes resets displayCues and the cached context and reruns layout; passing the
     * current value does nothing.
     */
    public final void setUsePositionedLayout(boolean usePositionedLayout) {
        if (this.usePositionedLayout == usePositionedLayout) {
            return;
        }
        this.usePositionedLayout = usePositionedLayout;
        List empty = Collections.emptyList();
        this.displayCues = empty;
        this.lastPlainCue = null;
        this.previousCues = empty;
        this.positionedCue = null;
        updateCues();
    }
}
