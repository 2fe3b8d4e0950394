package app.util;

import java.util.ListIterator;

/**
 * Wraps a list iterator over the items and rejects every change with
 * UnsupportedOperationException.
 */
public final class ReadOnlyListIterator implements ListIterator {

    public final ListIterator<String> iterator;

    /**
     * Starts at index i, so the first next() returns the element at i.
     */
    public ReadOnlyListIterator(ImmutableStringList list, int i) {
        this.iterator = list.items.listIterator(i);
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object obj) {
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        return (String) this.iterator.next();
    }

    @Override
    public final Object previous() {
        return (String) this.iterator.previous();
    }
}
