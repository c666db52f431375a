/*
 * Stand-in for one of ExoPlayer's extractors, under the name that the app's copy of that library's
 * code in app/db/CursorMapper.java uses. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package flagged

import extractor.Extractor

class FlaggedExtractor(@JvmField val flags: Int) : Extractor
