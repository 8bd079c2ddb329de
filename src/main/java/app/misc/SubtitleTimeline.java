/*
 * Serves subtitle cues by time. The constructor snapshots the cues, records each cue's start and
 * end at indices 2i and 2i+1, and keeps a sorted copy of all those times for the event-time
 * queries. getCues returns the cues active at a time, and gives cues without a line position
 * consecutive negative lines ordered by start time.
 */
package app.misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SubtitleTimeline implements Subtitle {
    public final List<TimedCue> timedCues;
    public final long[] startEndTimes; // Interleaved start and end times, two entries per cue
    public final long[] sortedTimes; // Sorted copy of all start and end times

    public SubtitleTimeline(List<TimedCue> cues) {
        // The list is copied so later changes to the caller's list do not affect it; index i here
        // matches index i in startEndTimes.
        this.timedCues = Collections.unmodifiableList(new ArrayList<>(cues));
        this.startEndTimes = new long[cues.size() * 2];
        
        // Populate start-end times
        for (int i = 0; i < cues.size(); i++) {
            TimedCue cue = cues.get(i);
            startEndTimes[i * 2] = cue.startTime;
            startEndTimes[i * 2 + 1] = cue.endTime;
        }
        
        // Sort times
        this.sortedTimes = Arrays.copyOf(startEndTimes, startEndTimes.length);
        Arrays.sort(sortedTimes);
    }

    /**
     * Long.compare avoids the overflow that subtracting two long times could cause.
     */
    public static int compareByStart(TimedCue cue1, TimedCue cue2) {
        return Long.compare(cue1.startTime, cue2.startTime);
    }

    @Override
    public List<Cue> getCues(long timeUsUs) {
        List<Cue> cues = new ArrayList<>();
        List<TimedCue> unsetLineCues = new ArrayList<>();

        for (int i = 0; i < timedCues.size(); i++) {
            // The start is inclusive and the end exclusive: a cue spanning 1000–2000 is active at
            // 1000 but not at 2000.
            if (startEndTimes[i * 2] <= timeUsUs && timeUsUs < startEndTimes[i * 2 + 1]) {
                TimedCue cue = timedCues.get(i);
                // A line of -Float.MAX_VALUE means the line position is not set
                if (cue.cue.line == -Float.MAX_VALUE) {
                    unsetLineCues.add(cue);
                } else {
                    cues.add(cue.cue);
                }
            }
        }

        // Sort unset line cues
        Collections.sort(unsetLineCues, (cue1, cue2) -> compareByStart(cue1, cue2));
        for (int i = 0; i < unsetLineCues.size(); i++) {
            // The i-th unset cue gets line -1 - i, so the first gets -1 and the second -2.
            cues.add(unsetLineCues.get(i).cue.buildUpon()
                    .setLine(-1 - i, 1)
                    .build());
        }

        return cues;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.check(index >= 0);
        Assertions.check(index < sortedTimes.length);
        return sortedTimes[index];
    }

    @Override
    public int getEventTimeCount() {
        return sortedTimes.length;
    }

    @Override
    public int getNextEventTimeIndex(long timeUsUs) {
        int index = BinarySearch.search(sortedTimes, timeUsUs, false, false);
        // A result equal to the array length means no later event, reported as -1.
        return index < sortedTimes.length ? index : -1;
    }
}
