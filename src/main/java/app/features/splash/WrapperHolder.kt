/*
 * Holds one target object chosen by whichever constructor built the instance, and forwards each
 * interface method to that target by casting it to the type that method needs. The loader methods
 * treat the target as an array of child loaders and combine their positions, the event methods
 * send fixed events to an event sink, and the task methods either finish a queue entry or turn a
 * result bundle into a registration string. A method whose cast does not match the stored target
 * throws ClassCastException, so each instance must only be used in the role its constructor set
 * up.
 */
package app.features.splash

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroupOverlay
import androidx.datastore.core.DataStore
import app.events.Event
import app.events.EventSink
import app.handlers.EventHandler
import app.state.StateChange
import app.state.StateStore
import app.values.EventValue
import app.work.WorkQueue
import app.work.WorkStatus
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.exoplayer2.source.SequenceableLoader
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Objects

/**
 * 생성자에 따라 서로 다른 대상 객체를 보관하고, 각 역할의 호출을 그 대상에 위임하는 클래스
 */
class WrapperHolder : ResourceTranscoder<Bitmap, BitmapDrawable>, SequenceableLoader,
    Continuation<Any?, Any?>, OnCompleteListener<Any?>, EventHandler {

    /**
     * Set by a constructor and cast by every method, so its runtime type decides which methods may
     * be called on this instance.
     */
    @JvmField
    var delegate: Any? = null

    constructor(messaging: FirebaseMessaging) {
        delegate = messaging
    }

    /**
     * Sends one fixed event carrying no string and no values to the sink, and reports no strings
     * back.
     */
    override fun onEmpty(): Array<String> {
        (delegate as EventSink).send(Event.create(2, null, null, 1))
        return arrayOf()
    }

    /**
     * Wraps the bitmap resource lazily using the stored Resources; the options argument is not
     * read.
     */
    override fun transcode(toTranscode: Resource<Bitmap>, options: Options): Resource<BitmapDrawable>? {
        return LazyBitmapDrawableResource.obtain(delegate as Resources, toTranscode)
    }

    /**
     * Minimum next load position across child loaders, skipping any that report Long.MIN_VALUE;
     * for example 500, MIN_VALUE and 300 give 300.
     */
    override fun getNextLoadPositionUs(): Long {
        val loaders = delegate as Array<SequenceableLoader>
        var minPositionUs = Long.MAX_VALUE
        for (loader in loaders) {
            val loaderPositionUs = loader.getNextLoadPositionUs()
            if (loaderPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, loaderPositionUs)
            }
        }
        // If every child reported MIN_VALUE, or the array is empty, the minimum stays at MAX_VALUE
        // and MIN_VALUE is returned instead.
        return if (minPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else minPositionUs
    }

    /**
     * Repeats passes over the children until a pass makes no progress, so one loader moving
     * forward can let lagging loaders catch up within the same call.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        var madeProgressThisIteration: Boolean
        do {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                // Every child is at MIN_VALUE, so return the progress made by earlier passes,
                // which is false on the first pass.
                return madeProgress
            }
            val loaders = delegate as Array<SequenceableLoader>
            madeProgressThisIteration = false
            for (loader in loaders) {
                val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
                // 가장 앞선 로더이거나 현재 위치보다 뒤처진 로더만 계속 로드
                if (loaderNextLoadPositionUs == nextLoadPositionUs ||
                    (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)
                ) {
                    // The non-short-circuit or asks every matching loader to load, even after an
                    // earlier one in this pass has already made progress.
                    madeProgressThisIteration = madeProgressThisIteration or loader.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration
        } while (madeProgressThisIteration)
        return madeProgress
    }

    /**
     * True as soon as any child is loading; false for an empty array.
     */
    override fun isLoading(): Boolean {
        val loaders = delegate as Array<SequenceableLoader>
        for (loader in loaders) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * Same rule as getNextLoadPositionUs, applied to buffered positions: MIN_VALUE children are
     * skipped and an all-MIN_VALUE result maps back to MIN_VALUE.
     */
    override fun getBufferedPositionUs(): Long {
        val loaders = delegate as Array<SequenceableLoader>
        var minPositionUs = Long.MAX_VALUE
        for (loader in loaders) {
            val loaderPositionUs = loader.getBufferedPositionUs()
            if (loaderPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, loaderPositionUs)
            }
        }
        return if (minPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else minPositionUs
    }

    /**
     * Passes the same position to every child in array order.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        val loaders = delegate as Array<SequenceableLoader>
        for (loader in loaders) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Sends the value's string form as a single event.
     */
    override fun onValue(value: EventValue) {
        (delegate as EventSink).send(Event.create(0, value.toString(), null, 1))
    }

    /**
     * Sends two events carrying the same values array, in this order, then returns an empty array.
     */
    override fun onValues(values: Array<String>): Array<String> {
        (delegate as EventSink).send(Event.create(3, null, values, 0))
        (delegate as EventSink).send(Event.create(1, null, values, 1))
        return arrayOf()
    }

    /**
     * Works only after the ViewGroup constructor, which stored the group's overlay.
     */
    fun remove(view: View) {
        (delegate as ViewGroupOverlay).remove(view)
    }

    /**
     * Works only after the StateStore constructor; the change goes straight to the store's handle
     * method.
     */
    fun dispatch(change: StateChange) {
        (delegate as StateStore).handle(change)
    }

    /**
     * Finishes the stored work-queue entry whether the task succeeded or failed; the task's result
     * is not read.
     */
    override fun onComplete(task: Task<Any?>) {
        val entry = delegate as WorkQueue.Entry
        val counter = WorkStatus.counter
        entry.finish()
    }

    /**
     * Reads registration_id first, then unregistered, and fails with an IOException when neither
     * key is present.
     */
    override fun then(task: Task<Any?>): Any? {
        Objects.requireNonNull(delegate)
        // A task that failed with an IOException rethrows it here; a null bundle is treated as
        // service unavailable.
        val result = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var string = result.getString("registration_id")
        if (string == null) {
            string = result.getString("unregistered")
            if (string == null) {
                val error = result.getString("error")
                // The error code RST gets its own message, and any other error code becomes the
                // exception message.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // Neither key nor an error is present, so the whole bundle is logged with a stack
                // trace before failing as service unavailable.
                val response = result.toString()
                val trace = Throwable()
                Log.w("FirebaseMessaging", "Unexpected response: $response", trace)
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return string
    }

    constructor(entry: WorkQueue.Entry) {
        delegate = entry
    }

    constructor(dataStore: DataStore<*>) {
        delegate = dataStore
    }

    constructor(store: StateStore) {
        delegate = store
    }

    constructor(sink: EventSink) {
        delegate = sink
    }

    constructor(loaders: Array<SequenceableLoader>) {
        delegate = loaders
    }

    constructor(group: ViewGroup) {
        // Stores the group's overlay rather than the group itself, which is what remove casts to.
        delegate = group.overlay
    }

    constructor(resources: Resources) {
        delegate = resources
    }

    // 종류 값에 따라 컨테이너 또는 메인 루퍼의 비동기 Handler를 생성
    constructor(kind: Int) {
        // Kind 3 builds a Handler, 6 gives a SparseArray, 14 a LinkedHashSet, and any other value
        // an ArrayDeque.
        if (kind != 3) {
            if (kind != 6) {
                if (kind != 14) {
                    delegate = ArrayDeque<Any?>()
                    return
                }
                delegate = LinkedHashSet<Any?>()
                return
            }
            delegate = SparseArray<Any?>()
            return
        }
        val mainLooper = Looper.getMainLooper()
        val handler: Handler
        // From API 28 Handler.createAsync is used; older versions reach the three-argument
        // constructor by reflection with the async flag set to true.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = Handler.createAsync(mainLooper)
        } else {
            // If the constructor cannot be found or invoked, a warning is logged and a plain
            // Handler on the main looper is used instead.
            handler = try {
                Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    .newInstance(mainLooper, null, true)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(mainLooper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(mainLooper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(mainLooper)
            } catch (e: InvocationTargetException) {
                // An exception thrown by the constructor itself is rethrown unwrapped when it is a
                // RuntimeException or Error, and wrapped in a RuntimeException otherwise.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }
        delegate = handler
    }

    constructor(field: Field) {
        delegate = field
    }

    constructor(function: Function3<*, *, *, *>) {
        delegate = function
    }

    /**
     * Ignored values are dropped without sending any event.
     */
    override fun onValuesIgnored(values: Array<String>) {}
}
