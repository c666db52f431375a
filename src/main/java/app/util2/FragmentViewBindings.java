/*
 * Static helpers for argument checks, tagged logging, grouping animators, color formatting,
 * unsigned comparisons, primitive-to-wrapper lookup, interpolation and creating view-binding
 * delegates. Every log helper builds its tag through tag(), so changing that prefix changes the
 * tag of every log line here.
 */
package app.util2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.viewbinding.ViewBinding;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

public class FragmentViewBindings {

	public static void checkArgument(boolean expression, String errorMessage) {
		if (!expression) {
			throw new IllegalArgumentException(errorMessage);
		}
	}
	/**
	 * Returns a new, empty mutable instance typed as Preferences.
	 */
	public static final Preferences createDefault() {
		return new MutablePreferences();
	}
	public static String buildTag(String str) {
		// For example "x" becomes ".x,.x *".
		return "." + str + ",." + str + " *";
	}
	public static void logDebug(String tag, String format, Object arg) {
		String tag2 = tag(tag);
		// A format string that does not fit the argument throws an IllegalFormatException before
		// anything is logged.
		Log.d(tag2, String.format(format, arg));
	}

	public static void logDebugArgs(String tag, String format, Object... args) {
		String tag2 = tag(tag);
		// The array is passed straight through, so each element fills one format specifier.
		Log.d(tag2, String.format(format, args));
	}

	public static float distance(float x0, float y0, float x1, float y1) {
		// Math.hypot avoids intermediate overflow; the double result is narrowed back to float.
		return (float) Math.hypot(x1 - x0, y1 - y0);
	}
	public static void logError(String tag, String str, Throwable throwable) {
		String tag2 = tag(tag);
		Log.e(tag2, str, throwable);
	}

	public static String tag(String arg) {
		// For example "Upload" becomes "TransportRuntime.Upload".
		return "TransportRuntime." + arg;
	}
	public static void logInfo(String str, String str2) {
		String tag = tag(str);
		Log.i(tag, str2);
	}

	public static void playTogetherWithDelay(AnimatorSet set, List<Animator> play) {
		int size = play.size();
		long longest = 0;
		for (int i = 0; i < size; i++) {
			Animator animator = play.get(i);
			// Tracks the latest end time: members with (delay 100, duration 300) and (0, 250) give
			// 400. An empty list gives 0.
			longest = Math.max(longest, animator.getStartDelay() + animator.getDuration());
		}
		// an empty animator that keeps the set running as long as its longest member
		Animator emptyAnim = ValueAnimator.ofInt(0, 0);
		emptyAnim.setDuration(longest);
		// This mutates the caller's list, so the list must support add.
		play.add(0, emptyAnim);
		set.playTogether(play);
	}
	public static String colorToRgba(int color) {
		// Alpha is scaled to 0..1 with three decimals; 0x80FF0000 gives "rgba(255,0,0,0.502)". The
		// invariant-locale formatter keeps the decimal point a dot.
		return com.google.android.exoplayer2.util.Util.formatInvariant("rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0d);
	}

	// flipping the sign bit turns an unsigned comparison into a signed one
	public static final int compareUnsignedInt(int left, int right) {
		// For example -1 (0xFFFFFFFF) flips to Integer.MAX_VALUE while 1 flips to a negative, so
		// -1 ranks above 1.
		return Intrinsics.compare(left ^ Integer.MIN_VALUE, right ^ Integer.MIN_VALUE);
	}
	public static final <F extends Fragment, T extends ViewBinding> by.kirich1409.viewbindingdelegate.ViewBindingProperty<F, T> viewBinding(Fragment $this$viewBinding, Function1<? super F, ? extends T> viewBinder, Function1<? super T, Unit> onDestroyedAction) {
		// A DialogFragment gets the dialog-specific delegate and any other fragment gets the plain
		// one.
		return $this$viewBinding instanceof DialogFragment ?
				by.kirich1409.viewbindingdelegate.FragmentViewBindings.<F, T>dialogFragmentViewBinding(onDestroyedAction, viewBinder, true) :
				by.kirich1409.viewbindingdelegate.FragmentViewBindings.<F, T>fragmentViewBinding(onDestroyedAction, viewBinder, true);
	}

	/**
	 * Maps each of the nine primitive class objects, void included, to its wrapper. Any other
	 * class, wrappers included, is returned unchanged.
	 */
	public static <T> Class<T> wrapPrimitive(Class<T> type) {
		if (type == Integer.TYPE) {
			return (Class<T>) Integer.class;
		}
		if (type == Float.TYPE) {
			return (Class<T>) Float.class;
		}
		if (type == Byte.TYPE) {
			return (Class<T>) Byte.class;
		}
		if (type == Double.TYPE) {
			return (Class<T>) Double.class;
		}
		if (type == Long.TYPE) {
			return (Class<T>) Long.class;
		}
		if (type == Character.TYPE) {
			return (Class<T>) Character.class;
		}
		if (type == Boolean.TYPE) {
			return (Class<T>) Boolean.class;
		}
		if (type == Short.TYPE) {
			return (Class<T>) Short.class;
		}
		if (type == Void.TYPE) {
			return (Class<T>) Void.class;
		}
		return type;
	}
	public static float lerp(float milli, float max, float min) {
		// The third argument weights the second: lerp(10, 20, 0.25) is 0.25 × 20 + 0.75 × 10 =
		// 12.5.
		return (min * max) + ((1.0f - min) * milli);
	}
	public static final int compareUnsignedLong(long left, long right) {
		// Uses the same sign-bit flip with longs, so compareUnsignedLong(0, -1) returns -1.
		long leftFlipped = left ^ Long.MIN_VALUE;
		long rightFlipped = right ^ Long.MIN_VALUE;
		if (leftFlipped < rightFlipped) {
			return -1;
		}
		return leftFlipped == rightFlipped ? 0 : 1;
	}
}
