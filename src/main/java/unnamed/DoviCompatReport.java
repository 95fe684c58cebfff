/*
 * Immutable value holding one report: requested and applied modes, source descriptions, counters
 * for samples, RPUs, units and block additions, byte totals, and text summaries. equals, hashCode
 * and toString all cover the same eighteen fields, so two reports are equal only when every field
 * matches. hashCode dereferences every reference field except appliedMode and detail, so only
 * those two may be null.
 */
package unnamed;

public final class DoviCompatReport {
    public final String reason;
    public final DoviMode requestedMode;
    public final DoviMode appliedMode;
    public final String sourceCodecs;
    public final String rpuSource;
    public final int rpusSeen;
    public final int rpusConverted;
    public final int rpusDropped;
    public final int rpusFailed;
    public final int enhancementUnitsDropped;
    public final String sampleLayout;
    public final long bytesIn;
    public final long bytesOut;
    public final String formatSummary;
    public final String detail;
    public final int samplesFiltered;
    public final int blockAdditionsRead;
    public final String nalCensus;

    /**
     * Parameter order differs from field declaration order: samplesFiltered follows rpuSource, and
     * blockAdditionsRead and nalCensus follow enhancementUnitsDropped. Several int parameters sit
     * next to each other, so a positional swap still compiles and silently stores wrong counts.
     */
    public DoviCompatReport(String reason, DoviMode requestedMode, DoviMode appliedMode, String sourceCodecs, String rpuSource, int samplesFiltered, int rpusSeen, int rpusConverted, int rpusDropped, int rpusFailed, int enhancementUnitsDropped, int blockAdditionsRead, String nalCensus, String sampleLayout, long bytesIn, long bytesOut, String formatSummary, String detail) {
        this.reason = reason;
        this.requestedMode = requestedMode;
        this.appliedMode = appliedMode;
        this.sourceCodecs = sourceCodecs;
        this.rpuSource = rpuSource;
        this.rpusSeen = rpusSeen;
        this.rpusConverted = rpusConverted;
        this.rpusDropped = rpusDropped;
        this.rpusFailed = rpusFailed;
        this.enhancementUnitsDropped = enhancementUnitsDropped;
        this.sampleLayout = sampleLayout;
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
        this.formatSummary = formatSummary;
        this.detail = detail;
        this.samplesFiltered = samplesFiltered;
        this.blockAdditionsRead = blockAdditionsRead;
        this.nalCensus = nalCensus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DoviCompatReport)) return false;
        DoviCompatReport that = (DoviCompatReport) other;
        // Modes compare by identity; reason and the other strings call equals on this report's
        // value, so those must be non-null here, while detail goes through Objects2.equal.
        return this.reason.equals(that.reason) &&
               this.requestedMode == that.requestedMode &&
               this.appliedMode == that.appliedMode &&
               this.sourceCodecs.equals(that.sourceCodecs) &&
               this.rpuSource.equals(that.rpuSource) &&
               this.samplesFiltered == that.samplesFiltered &&
               this.rpusSeen == that.rpusSeen &&
               this.rpusConverted == that.rpusConverted &&
               this.rpusDropped == that.rpusDropped &&
               this.rpusFailed == that.rpusFailed &&
               this.enhancementUnitsDropped == that.enhancementUnitsDropped &&
               this.blockAdditionsRead == that.blockAdditionsRead &&
               this.nalCensus.equals(that.nalCensus) &&
               this.sampleLayout.equals(that.sampleLayout) &&
               this.bytesIn == that.bytesIn &&
               this.bytesOut == that.bytesOut &&
               this.formatSummary.equals(that.formatSummary) &&
               Objects2.equal(this.detail, that.detail);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold over the same fields as equals, so equal reports hash
        // equally; a null appliedMode or detail adds 0.
        int result = this.reason.hashCode();
        result = 31 * result + this.requestedMode.hashCode();
        result = 31 * result + (this.appliedMode == null ? 0 : this.appliedMode.hashCode());
        result = 31 * result + this.sourceCodecs.hashCode();
        result = 31 * result + this.rpuSource.hashCode();
        result = 31 * result + this.samplesFiltered;
        result = 31 * result + this.rpusSeen;
        result = 31 * result + this.rpusConverted;
        result = 31 * result + this.rpusDropped;
        result = 31 * result + this.rpusFailed;
        result = 31 * result + this.enhancementUnitsDropped;
        result = 31 * result + this.blockAdditionsRead;
        result = 31 * result + this.nalCensus.hashCode();
        result = 31 * result + this.sampleLayout.hashCode();
        // XORs the high and low 32-bit halves of the long; for example bytesIn = 4294967297 has
        // both halves equal to 1 and contributes 0.
        result = 31 * result + ((int) (this.bytesIn ^ (this.bytesIn >>> 32)));
        result = 31 * result + ((int) (this.bytesOut ^ (this.bytesOut >>> 32)));
        result = 31 * result + this.formatSummary.hashCode();
        result = 31 * result + (this.detail == null ? 0 : this.detail.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Fields print in constructor parameter order; a null appliedMode or detail prints as
        // "null".
        return "DoviCompatReport(reason=" + this.reason +
            ", requestedMode=" + this.requestedMode +
            ", appliedMode=" + this.appliedMode +
            ", sourceCodecs=" + this.sourceCodecs +
            ", rpuSource=" + this.rpuSource +
            ", samplesFiltered=" + this.samplesFiltered +
            ", rpusSeen=" + this.rpusSeen +
            ", rpusConverted=" + this.rpusConverted +
            ", rpusDropped=" + this.rpusDropped +
            ", rpusFailed=" + this.rpusFailed +
            ", enhancementUnitsDropped=" + this.enhancementUnitsDropped +
            ", blockAdditionsRead=" + this.blockAdditionsRead +
            ", nalCensus=" + this.nalCensus +
            ", sampleLayout=" + this.sampleLayout +
            ", bytesIn=" + this.bytesIn +
            ", bytesOut=" + this.bytesOut +
            ", formatSummary=" + this.formatSummary +
            ", detail=" + this.detail +
            ")";
    }
}
