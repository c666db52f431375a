/*
 * Stand-in for one of ExoPlayer's extractors, a library internal with no public counterpart that the first commit's copy of that
 * library's code in app/db/CursorMapper.java names. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package flagged

import extractor.Extractor

class FlaggedExtractor(@JvmField val flags: Int) : Extractor
