/*
 * Wraps a list iterator over an ImmutableStringList's items, so callers can walk forward and
 * backward and read indices. Each mutating call throws UnsupportedOperationException.
 */
package app.util;

import java.util.ListIterator;

public final class ReadOnlyListIterator implements ListIterator {

    public final ListIterator<String> iterator;

    /**
     * Starts at index start, so the first next() returns the element at start.
     */
    public ReadOnlyListIterator(ImmutableStringList list, int start) {
        this.iterator = list.items.listIterator(start);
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
    public final void add(Object element) {
        // The cast still runs, so a non-String argument fails with ClassCastException before the
        // unsupported-operation error.
        String item = (String) element;
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        // As in add, an argument of the wrong type surfaces as ClassCastException first.
        String item = (String) element;
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }

    @Override
    public final Object previous() {
        return this.iterator.previous();
    }
}
