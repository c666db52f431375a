/*
 * Stand-in for ExoPlayer's ListenerSet events, a library internal with no public counterpart that the
 * first commit's copy of that library's code in app/db/DeferredCallback.java names. Own code with only
 * the members that copy uses; the app never reaches it.
 */
package media

class ListenerSet {
    interface Event {
        fun invoke(listener: Any?)
    }

    interface IterationFinishedEvent {
        fun invoke(listener: Any?, flags: FlagSet)
    }
}
