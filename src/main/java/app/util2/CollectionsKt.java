/*
 * Static helpers for argument checks, stream copying, MediaStore row deletion, ASCII case handling
 * and small numeric utilities. The methods share no state, hold no fields and can be called in any
 * order.
 */
package app.util2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;


import app.util.CommonExtensionsKt;


import kotlin.jvm.internal.Intrinsics;

import kotlin.io.FilesKt;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;







public class CollectionsKt {

	/**
	 * Throws IllegalArgumentException with no message when the condition is false.
	 */
	public static void require(boolean condition) {
		if (!condition) {
			throw new IllegalArgumentException();
		}
	}
	public static int requireNonNegative(int i) {
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		return i;
	}
	/**
	 * The exception message is String.valueOf(obj), so a null obj yields the message "null".
	 */
	public static <T> T requireNotNull(T t, Object obj) {
		if (t == null) {
			throw new NullPointerException(String.valueOf(obj));
		}
		return t;
	}

	/**
	 * Fails fast on a null context, then asks FileProvider for a content URI under the fixed
	 * authority string.
	 */
	public static final Uri getUriForFile2(File $this$getUriForFile, Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		Uri uriForFile = FileProvider.getUriForFile(context, "com.example.fileapp.provider", $this$getUriForFile);
		Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(context, B…N_ID + \".provider\", this)");
		return uriForFile;
	}

	// bit 2 of the flags selects the default buffer size
	public static long copyStream(InputStream receiver, OutputStream outputStream, int bufferSize, int i) throws IOException {
		// With bit 2 set, the buffer is 8192 bytes whatever bufferSize says; with flags 0 and
		// bufferSize 4096, it is 4096 bytes.
		byte[] buffer = new byte[(i & 2) != 0 ? 8192 : bufferSize];
		int read = receiver.read(buffer);
		long total = 0;
		// read returns -1 only at end of stream, so the loop writes every chunk and total counts
		// each byte. Neither stream is flushed or closed here; the caller owns both.
		while (read >= 0) {
			outputStream.write(buffer, 0, read);
			total += read;
			read = receiver.read(buffer);
		}
		return total;
	}
	public static final void deleteFromMediaStore(File file, Context context) {

		Intrinsics.checkNotNullParameter(context, "context");
		int sdk = Build.VERSION.SDK_INT;
		String path = file.getAbsolutePath();
		Uri contentUri;
		String selection;
		String[] selectionArgs = new String[]{path};
		// On API 29 and above, the collection is chosen from the file extension and the file name
		// becomes the selection argument. Below 29, the absolute path is matched against _data in
		// the Files collection.
		if (sdk >= 29) {
			selection = "_id=?";
			if (CommonExtensionsKt.isAudioFile(FilesKt.getExtension(file))) {
				contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				Intrinsics.checkNotNullExpressionValue(contentUri, "EXTERNAL_CONTENT_URI");
			} else if (CommonExtensionsKt.isVideoFile(FilesKt.getExtension(file))) {
				contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				Intrinsics.checkNotNullExpressionValue(contentUri, "EXTERNAL_CONTENT_URI");
			} else if (CommonExtensionsKt.isImageFile(FilesKt.getExtension(file))) {
				contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				Intrinsics.checkNotNullExpressionValue(contentUri, "EXTERNAL_CONTENT_URI");
			} else {
				// Unknown types get the shared Uri.EMPTY constant and an empty selection. That is
				// why the identity check further down finds it.
				contentUri = Uri.EMPTY;
				Intrinsics.checkNotNullExpressionValue(contentUri, "EMPTY");
				selection = "";
			}

			String[] str = {file.getName()};
			selectionArgs = str;
		} else {
			contentUri = MediaStore.Files.getContentUri("external");
			Intrinsics.checkNotNullExpressionValue(contentUri, "getContentUri(\"external\")");
			selection = "_data=?";
		}
		// A file in no media collection has no row to delete.
		if (contentUri == Uri.EMPTY) {
			return;
		}
		// The count of deleted rows is discarded.
		context.getContentResolver().delete(contentUri, selection, selectionArgs);
	}


	// compares ASCII letters without regard to case
	public static boolean contentEqualsIgnoreCase(CharSequence charSequence, CharSequence charSequence2) {
		int length = charSequence.length();
		if (charSequence == charSequence2) {
			return true;
		}
		if (length != charSequence2.length()) {
			return false;
		}
		for (int i = 0; i < length; i++) {
			char charAt = charSequence.charAt(i);
			char charAt2 = charSequence2.charAt(i);
			if (charAt != charAt2) {
				// ORing with a space (0x20) lowercases an ASCII capital, and subtracting 'a' maps
				// letters to 0..25. Because char is unsigned, anything below 'a' wraps high. For
				// example 'Q' gives 16, the same as 'q', but '@' gives 65535 and '[' gives 26, so
				// both fail.
				char folded = (char) ((charAt | ' ') - 'a');
				if (folded >= 26 || folded != ((char) ((charAt2 | ' ') - 'a'))) {
					return false;
				}
			}
		}
		return true;
	}
	/**
	 * An empty list yields -1.
	 */
	public static final <T> int lastIndex(List<? extends T> $this$lastIndex) {
		Intrinsics.checkNotNullParameter($this$lastIndex, "<this>");
		return $this$lastIndex.size() - 1;
	}


	/**
	 * Never returns normally.
	 */
	public static final void throwIndexOverflow() {
		throw new ArithmeticException("Index overflow has happened.");
	}

	/**
	 * Scans until the first capital. If none is found it returns the same instance without
	 * copying; otherwise it copies the string and lowercases from that index on.
	 */
	public static String toLowerCaseAscii(String $this$toLowerCaseAscii) {
		int length = $this$toLowerCaseAscii.length();
		for (int i = 0; i < length; i++) {
			char current = $this$toLowerCaseAscii.charAt(i);
			if (current >= 'A' && current <= 'Z') {
				char[] charArray = $this$toLowerCaseAscii.toCharArray();
				while (i < length) {
					char c = charArray[i];
					if (c >= 'A' && c <= 'Z') {
						// XOR with 0x20 flips the case bit, for example 'A' (0x41) becomes 'a'
						// (0x61). Non-ASCII letters are left unchanged.
						charArray[i] = (char) (c ^ ' ');
					}
					i++;
				}
				return String.valueOf(charArray);
			}
		}
		return $this$toLowerCaseAscii;
	}

	public static String toUpperCaseAscii(String $this$toUpperCaseAscii) {
		int length = $this$toUpperCaseAscii.length();
		for (int i = 0; i < length; i++) {
			char current = $this$toUpperCaseAscii.charAt(i);
			// Mirrors toLowerCaseAscii for the range 'a' to 'z'.
			if (current >= 'a' && current <= 'z') {
				char[] charArray = $this$toUpperCaseAscii.toCharArray();
				while (i < length) {
					char c = charArray[i];
					if (c >= 'a' && c <= 'z') {
						charArray[i] = (char) (c ^ ' ');
					}
					i++;
				}
				return String.valueOf(charArray);
			}
		}
		return $this$toUpperCaseAscii;
	}
	public static int clamp(int i, int min, int max) {
		// The min test runs first, so clamp(5, 10, 3) returns 10.
		return i < min ? min : i > max ? max : i;
	}
	public static int longHash(long value) {
		// XORs the high 32 bits into the low 32 bits, the same folding Long.hashCode uses.
		return (int) (value ^ (value >>> 32));
	}

	public static final boolean isPendingStatus(int i) {
		// True only for the values 1 and 2.
		return i == 1 || i == 2;
	}
}
