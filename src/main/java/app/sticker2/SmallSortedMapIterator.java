/*
 * Walks an ArraySortedMap in two phases. It first steps through the array entries in entryList by
 * index, then through the overflowEntries map with an iterator created on first need. remove works
 * in both phases; it goes back to the owner through checkMutable before changing anything.
 */
package app.sticker2;

import java.util.Iterator;
import java.util.Map;

public final class SmallSortedMapIterator implements Iterator {

    public final ArraySortedMap owner;
    /**
     * Index of the last array entry returned; it starts at -1 and keeps rising past the array size
     * during the overflow phase.
     */
    public int position;
    public boolean canRemove;
    public Iterator entryIterator;


    public final Iterator getEntryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = this.owner.overflowEntries.entrySet().iterator();
        }

        return this.entryIterator;
    }


    @Override
    public final boolean hasNext() {
        // The overflow iterator is only created once the array part is used up and the overflow
        // map is not empty.
        return this.position + 1 < this.owner.entryList.size() ||
                (!this.owner.overflowEntries.isEmpty() && this.getEntryIterator().hasNext());
    }

    @Override
    public final Object next() {
        this.canRemove = true;
        int n = ++this.position;
        return n < this.owner.entryList.size() ? (Map.Entry) this.owner.entryList.get(n) : (Map.Entry) this
                .getEntryIterator().next();
    }

    @Override
    public final void remove() {
        // remove is allowed once per next() call; a second remove without another next() throws as
        // well.
        if (!this.canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        } else {
            this.canRemove = false;
            ArraySortedMap map = this.owner;
            int marker = ArraySortedMap.initMarker;
            map.checkMutable();
            if (this.position < this.owner.entryList.size()) {
                // Removing an array entry shifts later entries down, so position steps back and
                // the next call to next() gets the entry that moved into this slot; at position 2,
                // entry 2 is removed and position becomes 1.
                int index = this.position--;
                this.owner.removeArrayEntryAt(index);
            } else {
                this.getEntryIterator().remove();
            }

        }
    }

    public SmallSortedMapIterator(ArraySortedMap owner) {
        this.owner = owner;
        this.position = -1;

    }
}
