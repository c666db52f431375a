/*
 * Adapts VersionedParcel serialization to an Android Parcel, storing each field as an int size, an
 * int field id and then the value. Writing opens a field with setOutputField, which records where
 * the size placeholder sits. The next setOutputField or closeField patches that placeholder with
 * the field's byte length. Reading uses readField to walk headers forward from dataStart, leaving
 * the parcel at the start of the matching field's value. Sub-parcels reuse the same Parcel and
 * caches, and when reading they are bounded to the current field.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {
    /**
     * Maps each field id to the parcel position of its size placeholder, for closeField to patch.
     */
    public final SparseIntArray offsets;
    public final Parcel parcel;
    public final int dataStart;
    public final int dataEnd;
    public final String prefix;
    /**
     * Id of the field being written, or -1 before any field is opened.
     */
    public int currentField;
    /**
     * On read, the position of the next unread field header; it starts at dataStart.
     */
    public int readPosition;
    /**
     * Id from the last header read, or -1 before the first one.
     */
    public int currentKey;

    /**
     * Covers the parcel from its current position to its data size, with fresh empty caches.
     */
    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int dataStart, int dataEnd, String prefix, ArrayMap<String, Method> methodCache, ArrayMap<String, Method> secondMethodCache, ArrayMap<String, Class> classCache) {
        super(methodCache, secondMethodCache, classCache);
        this.offsets = new SparseIntArray();
        this.currentField = -1;
        this.readPosition = 0;
        this.currentKey = -1;
        this.parcel = parcel;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.readPosition = dataStart;
        this.prefix = prefix;
    }

    // Patches the size placeholder of the currently open field.
    @Override
    public void closeField() {
        int i = this.currentField;
        if (i >= 0) {
            int fieldStart = this.offsets.get(i);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(fieldStart);
            // The stored size runs from the placeholder to the current end, header included: a
            // field opened at 100 that holds one int ends at 112 and stores 12.
            this.parcel.writeInt(dataPosition - fieldStart);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public VersionedParcel createSubParcel() {
        // Starts at the current position. The end is the whole range while nothing has been read
        // (readPosition still at dataStart), and otherwise the end of the field just read; the
        // prefix gains two spaces per nesting level.
        return new ParcelVersionedParcel(this.parcel, this.parcel.dataPosition(), this.readPosition == this.dataStart ? this.dataEnd : this.readPosition, this.prefix + "  ", mReadCache, mWriteCache, mParcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int readInt = this.parcel.readInt();
        // A negative length stands for a null array, matching the -1 that writeByteArray() writes.
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Skips over field headers (size, id) until the requested field id is reached.
    @Override
    public boolean readField(int i) {
        // Each pass returns if the last header read carries the wanted id. Otherwise it reads the
        // header at readPosition and moves readPosition past that whole field, leaving the parcel
        // just after the header, at the value.
        while (this.readPosition < this.dataEnd) {
            int key = this.currentKey;
            if (key == i) {
                return true;
            }
            // Stops early when the current id's decimal text sorts after the wanted id's text.
            // Because strings are compared, 3 against a wanted 12 stops, while 10 against a wanted
            // 9 continues; the initial -1 sorts before any non-negative id.
            if (String.valueOf(key).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.readPosition);
            int readInt = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            // A header at 100 with size 16 moves readPosition to 116 while the parcel sits at 108.
            this.readPosition += readInt;
        }
        // Once the range is used up, the result depends only on whether the last header read
        // matched.
        return this.currentKey == i;
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Unparcels with this class's class loader.
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    // Writes a size placeholder followed by the field id.
    @Override
    public void setOutputField(int i) {
        closeField();
        this.currentField = i;
        this.offsets.put(i, this.parcel.dataPosition());
        // Placeholder size, overwritten by closeField() once the field is closed.
        this.parcel.writeInt(0);
        this.parcel.writeInt(i);
    }

    @Override
    public void writeBoolean(boolean value) {
        // Stored as 1 or 0; readBoolean() reads any nonzero value as true.
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void writeInt(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String str) {
        this.parcel.writeString(str);
    }

    @Override
    public void writeByteArray(byte[] bytes, int offset, int len) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes, offset, len);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public void writeLong(long value) {
        this.parcel.writeLong(value);
    }

    @Override
    public void writeFloat(float value) {
        this.parcel.writeFloat(value);
    }

    @Override
    public void writeDouble(double value) {
        this.parcel.writeDouble(value);
    }

    @Override
    public void writeStrongBinder(IBinder binder) {
        this.parcel.writeStrongBinder(binder);
    }

    @Override
    public void writeStrongInterface(IInterface iInterface) {
        this.parcel.writeStrongInterface(iInterface);
    }

    @Override
    public void writeBundle(Bundle bundle) {
        this.parcel.writeBundle(bundle);
    }

    @Override
    public long readLong() {
        return this.parcel.readLong();
    }

    @Override
    public float readFloat() {
        return this.parcel.readFloat();
    }

    @Override
    public double readDouble() {
        return this.parcel.readDouble();
    }

    @Override
    public IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override
    public Bundle readBundle() {
        return this.parcel.readBundle(ParcelVersionedParcel.class.getClassLoader());
    }
}
