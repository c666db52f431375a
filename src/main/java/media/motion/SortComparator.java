package media.motion;

import com.google.android.exoplayer2.Format;
import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

import sorting.SortedEntries;

import segments.Segment;

import chapters.Chapter;

/**
 * One comparator for several element types. kind picks both the cast and the ordering, so passing
 * the wrong type throws ClassCastException.
 */
public final class SortComparator implements Comparator
{
    /**
     * Shared instances cover kinds 1 to 5. Kind 5, like any value outside 0 to 4, uses the default
     * branch.
     */
    public static final SortComparator segmentComparator = new SortComparator(1);
    public static final SortComparator chapterComparator = new SortComparator(2);
    public static final SortComparator downloadComparator = new SortComparator(3);
    public static final SortComparator trackComparator = new SortComparator(4);
    public static final SortComparator cueComparator = new SortComparator(5);
    public final int kind;

    public SortComparator(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final int compare(Object object1, Object object2)
    {
        switch (this.kind) {
            case 0:
            {
                TimeRanges.Range range = (TimeRanges.Range)object1;
                TimeRanges.Range range2 = (TimeRanges.Range)object2;
                return ComparisonChain.a.b(range.start, range2.start).b(range.end, range2.end).a(range.weight, range2.weight).f();
            }
            case 1:
            {
                Segment.Entry entry = (Segment.Entry)object1;
                Segment.Entry entry2 = (Segment.Entry)object2;
                return Segment.compareKeys(entry.value.key, entry2.value.key);
            }
            case 2:
            {
                Chapter.Item item = (Chapter.Item)object1;
                Chapter.Item item2 = (Chapter.Item)object2;
                // Descending by score
                return Integer.compare(item2.score, item.score);
            }
            case 3:
            {
                Format format = (Format)object1;
                Format format2 = (Format)object2;
                // Larger h sorts first.
                return format2.h - format.h;
            }
            case 4:
            {
                com.google.android.exoplayer2.ui.c_2.c_3 first = (com.google.android.exoplayer2.ui.c_2.c_3)object1;
                com.google.android.exoplayer2.ui.c_2.c_3 second = (com.google.android.exoplayer2.ui.c_2.c_3)object2;
                // Larger b sorts first. Ties fall back to the natural order of c, then of d.
                int compare = Integer.compare(second.b, first.b);
                if (compare == 0) {
                    compare = first.c.compareTo(second.c);
                    if (compare == 0) {
                        compare = first.d.compareTo(second.d);
                    }
                }
                return compare;
            }
            default:
            {
                SortedEntries.Entry first = (SortedEntries.Entry)object1;
                SortedEntries.Entry second = (SortedEntries.Entry)object2;
                // Natural order of the entries' keys.
                return first.key().compareTo(second.key());
            }
        }
    }
}
