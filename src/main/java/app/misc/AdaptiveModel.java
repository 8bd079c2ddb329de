/*
 * Tallies two-byte characters that map to a slot, and how many of those land on a table entry
 * below 512, then turns the two counts into a confidence capped at 0.99. Subclasses supply the
 * slot mapping.
 */
package app.misc;

public abstract class AdaptiveModel {

    public int[] table;
    public int count;
    public int hits;
    public float ratio;

    public AdaptiveModel() {
        reset();
    }

    public abstract int computeSlot(byte[] data, int pos);

    public float computeRatio() {
        if (count > 0 && hits > 4) {
            if (count == hits) {
                return 0.99f;
            }
            // Hits over misses, scaled by ratio, in float arithmetic: count 10, hits 8, ratio 3
            // gives 8 / (2 * 3) ≈ 1.33, which is then capped to 0.99.
            float result = hits / ((count - hits) * this.ratio);
            return result < 0.99f ? result : 0.99f;
        } else {
            return 0.01f;
        }
    }

    public boolean isFull() {
        return count > 1024;
    }

    /**
     * The count parameter is the character's byte length and shadows the field. A negative slot
     * skips the sample entirely.
     */
    public void update(byte[] data, int pos, int count) {
        // only two-byte characters are counted
        int tslot = count == 2 ? computeSlot(data, pos) : -1;
        if (tslot >= 0) {
            this.count++;
            if (tslot < table.length && 512 > table[tslot]) {
                this.hits++;
            }
        }
    }

    public void reset() {
        count = hits = 0;
    }
}
