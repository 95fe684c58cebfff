package unnamed;

/** Identifies a media period by the uid of its period and the sequence number of its window. */
public final class PeriodId implements MediaPeriodKey {
    public final Object periodUid;
    public final long sequenceNumber;

    public PeriodId(Object periodUid, long sequenceNumber) {
        this.periodUid = periodUid;
        this.sequenceNumber = sequenceNumber;
    }

    public PeriodId withPeriodUid(Object periodUid) {
        return new PeriodId(periodUid, this.sequenceNumber);
    }
}
