/*
 * Stand-in for Firebase's LibraryVersionComponent extractor, under the name that the app's copy of
 * that library's code in app/db/CursorMapper.java uses. Own code with only the members that copy
 * uses; the app never reaches it.
 */
package versions

class LibraryVersions {
    interface Extractor {
        fun extract(target: Any?): String
    }
}
