package app.util2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.download2.Download;

import app.util.CommonExtensionsKt;

import functions.Function1;

import checks.Intrinsics;

import io.FileNames;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import channels.AbstractChannel;
import channels.ArrayChannel;
import channels.Channel;
import channels.ConflatedChannel;
import channels.LinkedListChannel;
import channels.RendezvousChannel;

import collections.ArrayAsCollection;
import collections.ArrayLists;
import app.util2.Maps;
import collections.MigrationList;

import coroutines.CancellableContinuationImpl;
import coroutines.DispatchedTask;
import coroutines.Job;
import coroutines.ParameterMessages;
import coroutines.UndispatchedCoroutine;

import dispatch.DispatchedContinuation;
import dispatch.ThreadContexts;

import storage.DownloadInfo;

import continuations.Continuation;
import continuations.CoroutineExtensions;

public class CollectionsKt {
	/**
	 * Bit 1 of defaults resets capacity to 0 and bit 2 resets the overflow policy to SUSPEND,
	 * before either value is examined.
	 */
	public static Channel createChannel(int i, kotlinx.coroutines.channels.a_2 onBufferOverflow, Function1 function1, int defaults) {
		AbstractChannel channel;
		if ((defaults & 1) != 0) {
			i = 0;
		}
		if ((defaults & 2) != 0) {
			onBufferOverflow = kotlinx.coroutines.channels.a_2.SUSPEND;
		}
		// -2 takes the channel default capacity under SUSPEND, but only a single slot under any
		// other overflow policy.
		if (i == -2) {
			if (onBufferOverflow == kotlinx.coroutines.channels.a_2.SUSPEND) {
				Objects.requireNonNull(Channel.COMPANION);
				i = Channel.Companion.defaultCapacity;
			} else {
				i = 1;
			}
			return new ArrayChannel(i, onBufferOverflow, null);
		} else if (i != -1) {
			if (i != 0) {
				if (i != Integer.MAX_VALUE) {
					// Capacity 1 with DROP_OLDEST gets a ConflatedChannel; every other capacity
					// gets an ArrayChannel of that size.
					if (i != 1 || onBufferOverflow != kotlinx.coroutines.channels.a_2.DROP_OLDEST) {
						return new ArrayChannel(i, onBufferOverflow, null);
					}
					channel = new ConflatedChannel(null);
				} else {
					return new LinkedListChannel(null);
				}
			} else if (onBufferOverflow == kotlinx.coroutines.channels.a_2.SUSPEND) {
				// Capacity 0 stays a rendezvous only under SUSPEND; any other policy gets a
				// one-slot ArrayChannel.
				return new RendezvousChannel(null);
			} else {
				return new ArrayChannel(1, onBufferOverflow, null);
			}
		} else if (onBufferOverflow == kotlinx.coroutines.channels.a_2.SUSPEND) {
			channel = new ConflatedChannel(null);
		} else {
			// -1 accepts no overflow policy other than SUSPEND.
			throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
		}
		return channel;
	}

	public static final void cancelJob(CoroutineExtensions CoroutineExtensions, CancellationException cancellationException) {
		int i = Job.KEY_ID;
		// A context without a Job makes this a no-op.
		Job job = CoroutineExtensions.get(Job.Key.INSTANCE);
		if (job != null) {
			job.cancel(cancellationException);
		}
	}

	public static void cancelJobDefault(CoroutineExtensions CoroutineExtensions, CancellationException cancellationException, int i, Object obj) {
		cancelJob(CoroutineExtensions, null);
	}
	public static void require(boolean condition) {
		if (!condition) {
			throw new IllegalArgumentException();
		}
	}
	public static int requireNonNegative(int i) {
		// Zero passes, and the argument is returned so the check can wrap an expression.
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		return i;
	}
	public static <T> T requireNotNull(T t, Object obj) {
		if (t == null) {
			// The message is String.valueOf(obj), so a null message object yields the text "null".
			throw new NullPointerException(String.valueOf(obj));
		}
		return t;
	}

	public static final Uri getUriForFile2(File $this$getUriForFile, Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		Uri uriForFile = FileProvider.a(context, "com.example.fileapp.provider").b($this$getUriForFile);
		Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(context, B…N_ID + \".provider\", this)");
		return uriForFile;
	}

	// bit 2 of the flags selects the default buffer size
	public static long copyStream(InputStream receiver, OutputStream outputStream, int bufferSize, int i) throws IOException {
		byte[] buffer = new byte[(i & 2) != 0 ? 8192 : bufferSize];
		// Reads until read() returns a negative count and returns the byte total; neither stream
		// is closed here.
		int read = receiver.read(buffer);
		long total = 0;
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
		// From API 29 on, the collection is picked by extension, trying audio first, then video,
		// then image.
		if (sdk >= 29) {
			selection = "_id=?";
			if (CommonExtensionsKt.isAudioFile(FileNames.extension(file))) {
				contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				Intrinsics.checkNotNullExpressionValue(contentUri, "EXTERNAL_CONTENT_URI");
			} else if (CommonExtensionsKt.isVideoFile(FileNames.extension(file))) {
				contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				Intrinsics.checkNotNullExpressionValue(contentUri, "EXTERNAL_CONTENT_URI");
			} else if (CommonExtensionsKt.isImageFile(FileNames.extension(file))) {
				contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				Intrinsics.checkNotNullExpressionValue(contentUri, "EXTERNAL_CONTENT_URI");
			} else {
				contentUri = Uri.EMPTY;
				Intrinsics.checkNotNullExpressionValue(contentUri, "EMPTY");
				selection = "";
			}

			String[] str = {file.getName()};
			selectionArgs = str;
		} else {
			// Before API 29 the row is matched by absolute path in the _data column of the
			// external Files collection.
			contentUri = MediaStore.Files.getContentUri("external");
			Intrinsics.checkNotNullExpressionValue(contentUri, "getContentUri(\"external\")");
			selection = "_data=?";
		}
		context.getContentResolver().delete(contentUri, selection, selectionArgs);
	}

	public static final void ensureActive(CoroutineExtensions context) {
		int i = Job.KEY_ID;
		Job job = context.get(Job.Key.INSTANCE);
		// A missing Job counts as active; only an existing, inactive Job throws its cancellation
		// exception.
		if (job != null && !job.isActive()) {
			throw job.getCancellationException();
		}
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
				// OR with ' ' folds 'A' (65) and 'a' (97) both to 0. A char below 'a' wraps past
				// 26, so differing non-letters always fail.
				char folded = (char) ((charAt | ' ') - 'a');
				if (folded >= 26 || folded != ((char) ((charAt2 | ' ') - 'a'))) {
					return false;
				}
			}
		}
		return true;
	}
	public static final <T> int lastIndex(List<? extends T> $this$lastIndex) {
		Intrinsics.checkNotNullParameter($this$lastIndex, "<this>");
		// An empty list gives -1.
		return $this$lastIndex.size() - 1;
	}
	public static final androidx.lifecycle.f_2 getLifecycleScope(androidx.lifecycle.j_2 $this$lifecycleScope) {
		androidx.lifecycle.e_2 lifecycle = $this$lifecycleScope.getLifecycle();
		Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
		return LifecycleScopes.coroutineScopeOf(lifecycle);
	}

	public static final <T> CancellableContinuationImpl<T> getOrCreateCancellableContinuation(Continuation<? super T> continuation) {
		if (!(continuation instanceof DispatchedContinuation)) {
			return new CancellableContinuationImpl<>(continuation, 1);
		}
		CancellableContinuationImpl<T> reusable = ((DispatchedContinuation) continuation).takeReusable();
		// A reusable instance is taken only if canReuse() holds; otherwise a fresh one wraps the
		// continuation.
		if (!(reusable != null && reusable.canReuse())) {
			reusable = null;
		}
		return reusable == null ? new CancellableContinuationImpl<>(continuation, 2) : reusable;
	}
	public static final <T> List<T> singletonListOf(T t) {
		List<T> singletonList = Collections.singletonList(t);
		Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
		return singletonList;
	}


	public static final <T> List<T> listOf(T... elements) {
		Intrinsics.checkNotNullParameter(elements, "elements");
		if (elements.length > 0) {
			return ArrayLists.asList(elements);
		}
		// With no elements, the shared MigrationList.INSTANCE is returned rather than a new list.
		return MigrationList.INSTANCE;
	}
	public static final <T> List<T> mutableListOf(T... elements) {
		Intrinsics.checkNotNullParameter(elements, "elements");
		// Always a new ArrayList, so the result can be changed even when empty.
		return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(new ArrayAsCollection(elements, true));
	}
	public static final <T> List<T> toSingleOrEmptyList(List<? extends T> list) {
		int size = list.size();
		if (size == 0) {
			return MigrationList.INSTANCE;
		}
		if (size != 1) {
			// Lists of two or more are returned as the same instance; size 1 becomes an immutable
			// singleton.
			return (List<T>) list;
		}
		return singletonListOf(list.get(0));
	}

	public static final <T> void resumeWithMode(DispatchedTask<? super T> dispatchedTask, Continuation<? super T> delegate, boolean useMode) {
		Object state = dispatchedTask.takeState();
		Throwable exception = dispatchedTask.exceptionalResult(state);
		// The state is taken once; an exceptional state becomes a failed result instead of
		// throwing here.
		Object result = exception != null ? Results.failure(exception) : dispatchedTask.successfulResult(state);
		if (useMode) {
			// With useMode, the delegate must be a DispatchedContinuation or this cast throws
			// ClassCastException.
			DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
			Continuation<T> continuation = dispatched.continuation;
			Object countOrElement = dispatched.countOrElement;
			CoroutineExtensions CoroutineExtensions = continuation.getContext();
			Object noElements = ThreadContexts.NO_ELEMENTS;
			Object oldValue = ThreadContexts.update(CoroutineExtensions, countOrElement);
			UndispatchedCoroutine<?> undispatched = oldValue != noElements ? ParameterMessages.updateUndispatchedCompletion(continuation, CoroutineExtensions, oldValue) : null;
			try {
				dispatched.continuation.resumeWith(result);
			} finally {
				// The thread context is restored even if resuming throws, unless the undispatched
				// coroutine's clearThreadContext() returns false.
				if (undispatched == null || undispatched.clearThreadContext()) {
					ThreadContexts.restore(CoroutineExtensions, oldValue);
				}
			}
		} else {
			delegate.resumeWith(result);
		}
	}

	public static final void throwIndexOverflow() {
		throw new ArithmeticException("Index overflow has happened.");
	}

	public static final DownloadInfo toDownloadInfo(Download download, DownloadInfo downloadInfo) {
		Intrinsics.checkParameterIsNotNull(download, "$this$toDownloadInfo");
		Intrinsics.checkParameterIsNotNull(downloadInfo, "downloadInfo");
		// Overwrites the listed fields on the given object and returns that same object.
		downloadInfo.id = download.getId();
		downloadInfo.setUrl(download.getUrl());
		downloadInfo.setFile(download.getFile());
		downloadInfo.setTag(download.getTag());
		downloadInfo.totalBlocks = download.getTotalBlocks();
		downloadInfo.setNetworkType(download.getNetworkType());
		downloadInfo.setHeaders(Maps.toMutableMap(download.getHeaders()));
		downloadInfo.total = download.getTotal();
		downloadInfo.speed = download.getSpeed();
		downloadInfo.setStatus(download.getStatus());
		downloadInfo.setStorage(download.getStorage());
		downloadInfo.setError(download.getError());
		downloadInfo.created = download.getCreated();
		downloadInfo.namespace = download.getNamespace();
		downloadInfo.setEnqueueAction(download.getEnqueueAction());
		downloadInfo.downloaded = download.getDownloaded();
		downloadInfo.paused = download.isPaused();
		downloadInfo.setExtras(download.getExtras());
		downloadInfo.progress = download.getProgress();
		downloadInfo.group = download.getGroup();
		return downloadInfo;
	}
	public static String toLowerCaseAscii(String $this$toLowerCaseAscii) {
		int length = $this$toLowerCaseAscii.length();
		for (int i = 0; i < length; i++) {
			char current = $this$toLowerCaseAscii.charAt(i);
			if (current >= 'A' && current <= 'Z') {
				// Copying starts at the first uppercase letter; a string with none is returned as
				// the same instance.
				char[] charArray = $this$toLowerCaseAscii.toCharArray();
				while (i < length) {
					char c = charArray[i];
					if (c >= 'A' && c <= 'Z') {
						// XOR with ' ' (0x20) flips the case bit, so 'A' (65) becomes 'a' (97);
						// other chars are left alone.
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
			if (current >= 'a' && current <= 'z') {
				char[] charArray = $this$toUpperCaseAscii.toCharArray();
				while (i < length) {
					char c = charArray[i];
					if (c >= 'a' && c <= 'z') {
						// The same bit flip in reverse: 'a' (97) becomes 'A' (65).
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
		return i < min ? min : i > max ? max : i;
	}
	public static int longHash(long value) {
		// Folds the high 32 bits into the low ones: 1L << 32 hashes to 1, the same as 1L.
		return (int) (value ^ (value >>> 32));
	}

	public static final boolean isPendingStatus(int i) {
		return i == 1 || i == 2;
	}
}
