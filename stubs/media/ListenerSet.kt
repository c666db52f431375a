/*
 * Stand-in for ExoPlayer's ListenerSet events, under the name that the app's copy of that library's
 * code in app/db/DeferredCallback.java, app/db/CursorMapper.java and app/db/RepeatModeNotifier.java
 * uses. Own code with only the members that copy uses; the app never reaches it.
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
