/*
 * Writes and scans tagged sections in a Parcel, within the byte range from start to end. Each
 * section starts with an int size and then an int tag. The size counts from the section's first
 * byte, header included. beginSection writes these headers and fills in sizes afterwards, seekTag
 * hops from header to header using them, and createChild opens a nested writer over the same
 * Parcel and handlers.
 */
package app.parcel;


import android.os.Parcel;
import android.util.SparseIntArray;

import v.DataHandler2;

public final class ParcelWriter extends ParcelBase {
    public int currentSection;
    public int currentTag;
    public final int end;
    public final SparseIntArray offsets;
    public final Parcel parcel;
    public int position;
    public final String indent;
    public final int start;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new DataHandler2(0), new DataHandler2(0), new DataHandler2(0));
    }

    @Override
    public final ParcelWriter createChild() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int position = this.position;
        // A child covers up to the parent's position, or up to the parent's end if the parent has
        // not moved from its start.
        int childEnd = position == this.start ? this.end : position;
        String childIndent = new StringBuilder().append(this.indent).append("  ").toString();
        DataHandler2 first = this.firstHandler;
        DataHandler2 third = this.thirdHandler;
        ParcelWriter child = new ParcelWriter(parcel, dataPosition, childEnd, childIndent, first, this.secondHandler, third);
        return child;
    }

    @Override
    public final boolean seekTag(int tag) {
        while (true) {
            int position = this.position;
            if (position >= this.end) {
                if (this.currentTag == tag) {
                    return true;
                }
                return false;
            }
            int current = this.currentTag;
            if (current == tag) {
                return true;
            }
            // Tags are compared as decimal strings. With target 9, a current tag of 10 keeps the
            // scan going, because "10" sorts before "9".
            if (String.valueOf(current).compareTo(String.valueOf(tag)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            int sectionStart = this.position;
            parcel.setDataPosition(sectionStart);
            int size = parcel.readInt();
            this.currentTag = parcel.readInt();
            // The size spans the whole section, so adding it to the section start lands on the
            // next header.
            this.position = size + sectionStart;
        }
    }

    @Override
    public final void beginSection(int tag) {
        int previous = this.currentSection;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        if (previous >= 0) {
            int sectionStart = sparseIntArray.get(previous);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(sectionStart);
            // Example: a previous section started at 40 and the data position is now 64, so 24 is
            // written at 40 and the position goes back to 64.
            parcel.writeInt(dataPosition - sectionStart);
            parcel.setDataPosition(dataPosition);
        }
        this.currentSection = tag;
        sparseIntArray.put(tag, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(tag);
    }

    public ParcelWriter(Parcel parcel, int start, int end, String indent, DataHandler2 firstHandler, DataHandler2 secondHandler, DataHandler2 thirdHandler) {
        super(firstHandler, secondHandler, thirdHandler);
        this.offsets = new SparseIntArray();
        // With currentSection at -1, the first beginSection has no earlier size to fill in.
        this.currentSection = -1;
        this.currentTag = -1;
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.indent = indent;
    }
}
