/*
 * Holds the byte positions and sizes of the still image and the video inside a motion photo file,
 * plus the photo's presentation timestamp in microseconds, as a metadata entry. The five values
 * are fixed at construction. The same five values drive equality, hashing, the text form and
 * parceling. Parceling writes them in one order, and the parcel constructor reads them back in
 * that same order.
 */
package media.motion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;

import com.google.common.primitives.Longs;

import com.google.android.exoplayer2.metadata.Metadata;

public final class MotionPhotoMetadata implements Metadata.Entry
{
    /**
     * Rebuilds instances from a parcel through the parcel constructor. It also makes typed arrays
     * for the platform.
     */
    public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new Parcelable.Creator<MotionPhotoMetadata>() {
        @Override
        public MotionPhotoMetadata createFromParcel(Parcel parcel) {
            return new MotionPhotoMetadata(parcel);
        }

        @Override
        public MotionPhotoMetadata[] newArray(int size) {
            return new MotionPhotoMetadata[size];
        }
    };
    public final long photoStartPosition;

    public final long photoSize;

    public final long photoPresentationTimestampUs;

    public final long videoStartPosition;

    public final long videoSize;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    /**
     * These three overrides only call the interface's own default behaviour, so the entry adds
     * nothing of its own here.
     */
    @Override
    public byte[] getWrappedMetadataBytes() {
        return Metadata.Entry.super.getWrappedMetadataBytes();
    }

    @Override
    public Format getWrappedMetadataFormat() {
        return Metadata.Entry.super.getWrappedMetadataFormat();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so any object of another class is unequal even if its
        // fields hold the same numbers.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
        // Equal only when all five longs match one for one.
        if (this.photoStartPosition == other.photoStartPosition && this.photoSize == other.photoSize && this.photoPresentationTimestampUs == other.photoPresentationTimestampUs && this.videoStartPosition == other.videoStartPosition && this.videoSize == other.videoSize) {
            return true;
        }
        return false;
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        Metadata.Entry.super.populateMediaMetadata(builder);
    }

    @Override
    public int hashCode() {
        // Combines the five field hashes in field order with multiplier 31, starting from 17 × 31
        // = 527. Instances that are equal under `equals` therefore hash alike. The result depends
        // on field order, so swapping two values usually changes the hash.
        return ((((((((Longs.hashCode(this.photoStartPosition) + 527) * 31) + Longs.hashCode(this.photoSize)) * 31) + Longs.hashCode(this.photoPresentationTimestampUs)) * 31) + Longs.hashCode(this.videoStartPosition)) * 31) + Longs.hashCode(this.videoSize);
    }

    @Override
    public String toString() {
        long photoStartPosition = this.photoStartPosition;
        long photoSize = this.photoSize;
        long photoPresentationTimestampUs = this.photoPresentationTimestampUs;
        long videoStartPosition = this.videoStartPosition;
        long videoSize = this.videoSize;
        // The number given is only a starting capacity; the builder grows if the text is longer.
        StringBuilder builder = new StringBuilder(218);
        builder.append("Motion photo metadata: photoStartPosition=");
        builder.append(photoStartPosition);
        builder.append(", photoSize=");
        builder.append(photoSize);
        builder.append(", photoPresentationTimestampUs=");
        builder.append(photoPresentationTimestampUs);
        builder.append(", videoStartPosition=");
        builder.append(videoStartPosition);
        builder.append(", videoSize=");
        builder.append(videoSize);
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the parcel constructor. Reordering either
        // one alone would put values into the wrong fields.
        parcel.writeLong(this.photoStartPosition);
        parcel.writeLong(this.photoSize);
        parcel.writeLong(this.photoPresentationTimestampUs);
        parcel.writeLong(this.videoStartPosition);
        parcel.writeLong(this.videoSize);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * It reads the five longs in the same order `writeToParcel` wrote them.
     */
    public MotionPhotoMetadata(Parcel parcel) {
        this.photoStartPosition = parcel.readLong();
        this.photoSize = parcel.readLong();
        this.photoPresentationTimestampUs = parcel.readLong();
        this.videoStartPosition = parcel.readLong();
        this.videoSize = parcel.readLong();
    }
}
