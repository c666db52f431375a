/*
 * Stand-in for ExoPlayer's audio attributes, under the name that the app's copy of that library's
 * code in app/db/DeferredCallback.java uses. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package audio

class AudioOptions
