/*
 * Acts as one callback with two behaviours chosen by kind. Kind 0 sweeps a ValueTable and removes
 * entries whose stored value differs from hash, unlinking each removed key from its owner. Any
 * other kind redraws a Frame through a Renderer, shifted by a clamped count of pending queue
 * items. What owner, table and hash hold depends on kind, and the casts in invoke throw
 * ClassCastException if the action was built with the wrong types. Every path returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class TableCleanupAction implements Function1 {
    public final int kind;
    public final Object owner;
    /**
     * Kind 0 compares it with the owner's current token and the table's stored values; other kinds
     * use it as the upper bound on the line count.
     */
    public final int hash;
    public final Object table;

    public TableCleanupAction(Object owner, int hash, Object table, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.hash = hash;
        this.table = table;
    }

    @Override
    public final Object invoke(Object entry) {
        switch (this.kind) {
            case 0: {
                MapHolder owner = (MapHolder) this.owner;
                ValueTable tableRef = (ValueTable) this.table;
                Holder value = (Holder) entry;
                // Does nothing if the owner's token or tracked table changed since this action was
                // built, or if the entry is not an Owner.
                if (owner.currentToken != this.hash || !Objects2.equal(tableRef, owner.trackedTable) || !(value instanceof Owner)) {
                    return UnitValue.INSTANCE;
                }
                long[] metadata = tableRef.metadata;
                // Words 0 through length - 2 of metadata are scanned, eight slots each; with fewer
                // than two words the sweep returns at once.
                int tableSize = metadata.length - 2;
                if (tableSize >= 0) {
                    int end = 0;
                    // Walk the control bytes, eight slots per word, and drop entries whose token differs.
                    while (true) {
                        long eq = metadata[end];
                        long mask = (~(eq << 7)) & eq & -9187201950435737472L;
                        if (mask != -9187201950435737472L) {
                            int threshold = end - tableSize;
                            // max is 8 for every word except the last one scanned, where it is 7:
                            // at end == tableSize, threshold is 0, ~0 >>> 31 is 1, so max = 7;
                            // earlier words make threshold negative and max = 8.
                            int max = 8 - (~threshold >>> 31);
                            int i = 0;
                            while (i < max) {
                                // Only slots whose low byte is below 128 are examined; eq shifts
                                // by eight bits per slot, and slot i of word end is table index
                                // end * 8 + i.
                                if ((255 & eq) < 128) {
                                    int idx = (end << 3) + i;
                                    Object key = tableRef.keys[idx];
                                    // An Item key that is no longer in the target's set after
                                    // unlinking is added to target.items and removed from the
                                    // owner's tracked set.
                                    boolean shouldRemove = tableRef.values[idx] != this.hash;
                                    if (shouldRemove) {
                                        Owner target = (Owner) value;
                                        SetJVM sets = target.set;
                                        SetOps.unlink(sets, key, owner);
                                        if (key instanceof Item) {
                                            Item mItem = (Item) key;
                                            if (!sets.contains(mItem)) {
                                                SetOps.addTo(target.items, mItem);
                                            }
                                            SetJVM trackedBackup = owner.tracked;
                                            if (trackedBackup != null) {
                                                trackedBackup.remove(key);
                                            }
                                        }
                                    }
                                    if (shouldRemove) {
                                        tableRef.remove(idx);
                                    }
                                }
                                eq >>= 8;
                                i++;
                            }
                            // A word with max of 7 is the last one, so the sweep ends there.
                            if (max != 8) {
                                return UnitValue.INSTANCE;
                            }
                        }
                        if (end != tableSize) {
                            end++;
                        } else {
                            return UnitValue.INSTANCE;
                        }
                    }
                } else {
                    return UnitValue.INSTANCE;
                }
            }
            default: {
                Scheduler scheduler = (Scheduler) this.owner;
                Frame text = (Frame) this.table;
                Renderer renderer = (Renderer) entry;
                // Example: 5 pending items with hash 3 clamp to 3, giving offset -3; left-to-right
                // draws with modifiers (-3, 0), right-to-left with (0, -3).
                int lineCount = scheduler.queue.pending.count();
                if (lineCount < 0) {
                    lineCount = 0;
                }
                if (lineCount > this.hash) {
                    lineCount = this.hash;
                }
                int offset = -lineCount;
                int startModifier = scheduler.rtl ? 0 : offset;
                int widthModifier = scheduler.rtl ? offset : 0;
                renderer.busy = true;
                Renderer.draw(renderer, text, startModifier, widthModifier);
                renderer.busy = false;
                return UnitValue.INSTANCE;
            }
        }
    }
}
