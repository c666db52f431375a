package app.collections;

import app.util2.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Sequences extends BaseSequences {
    /**
     * Drains the sequence into a new ArrayList in iteration order, then hands that list to
     * Lists.toSingleOrEmptyList.
     */
    public static final <T> List<T> toList(IterableSequence<? extends T> sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            T next = it.next();

            arrayList.add(next);
        }
        return Lists.toSingleOrEmptyList(arrayList);
    }
}
