package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import app.cache.CacheMap;
import app.text.StringConcat;

import java.lang.reflect.Method;

/**
 * VersionedParcel over an Android Parcel. Each field is framed as a size int followed by an id
 * int, then the field's data.
 */
public class ParcelVersionedParcel extends VersionedParcel {
    public final SparseIntArray offsets;
    public final Parcel parcel;
    public final int dataStart;
    public final int dataEnd;
    public final String prefix;
    public int currentField;
    public int readPosition;
    public int currentKey;

    public ParcelVersionedParcel(Parcel parcel) {
        // Covers the parcel from its current position up to its data size, with an empty prefix
        // and fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap<String, Method>(), new CacheMap<String, Method>(), new CacheMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int dataStart, int dataEnd, String prefix, CacheMap<String, Method> methodCache, CacheMap<String, Method> secondMethodCache, CacheMap<String, Class> classCache) {
        super(methodCache, secondMethodCache, classCache);
        this.offsets = new SparseIntArray();
        this.currentField = -1;
        this.readPosition = 0;
        this.currentKey = -1;
        this.parcel = parcel;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        // Reading starts at dataStart, which always replaces the zero set above.
        this.readPosition = dataStart;
        this.prefix = prefix;
    }

    // Patches the size placeholder of the currently open field.
    @Override
    public void a() {
        int i = this.currentField;
        // -1 means no field has been opened yet, so there is no placeholder to patch.
        if (i >= 0) {
            int fieldStart = this.offsets.get(i);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(fieldStart);
            // The size is measured from the placeholder itself, so it includes both header ints.
            // For example, a placeholder at 100 with the position now at 140 writes 40.
            this.parcel.writeInt(dataPosition - fieldStart);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public VersionedParcel b() {
        // The child parcel starts at the current write position. It ends at dataEnd if no field
        // header has been read yet, otherwise at readPosition. Its prefix grows by two spaces.
        return new ParcelVersionedParcel(this.parcel, this.parcel.dataPosition(), this.readPosition == this.dataStart ? this.dataEnd : this.readPosition, StringConcat.concat(new StringBuilder(), this.prefix, "  "), a, b, c);
    }

    @Override
    public boolean f() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] g() {
        int readInt = this.parcel.readInt();
        // A negative length stands for a null array, matching the -1 that r() writes.
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Skips over field headers (size, id) until the requested field id is reached.
    @Override
    public boolean i(int i) {
        while (this.readPosition < this.dataEnd) {
            int key = this.currentKey;
            if (key == i) {
                return true;
            }
            // Ids are compared as decimal text, so "10" sorts before "9". The scan stops early
            // once the current id sorts after the wanted one.
            if (String.valueOf(key).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.readPosition);
            int readInt = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            // The stored size includes the two header ints, so adding it lands on the next field's
            // header.
            this.readPosition += readInt;
        }
        // At the end of the data, this is true only if the last header read carries the wanted id.
        return this.currentKey == i;
    }

    @Override
    public int j() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T l() {
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String n() {
        return this.parcel.readString();
    }

    // Writes a size placeholder followed by the field id.
    @Override
    public void p(int i) {
        // The previous field is closed first, so its size is filled in before the new header is
        // written.
        a();
        this.currentField = i;
        this.offsets.put(i, this.parcel.dataPosition());
        // Placeholder size, overwritten by a() once the field is closed.
        this.parcel.writeInt(0);
        this.parcel.writeInt(i);
    }

    @Override
    public void q(boolean value) {
        // Stored as 1 or 0; f() reads any nonzero value as true.
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void r(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public void s(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void t(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public void u(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void v(String str) {
        this.parcel.writeString(str);
    }
}
