/*
 * Stand-in for Fetch2's fetch2core (com.tonyodev.fetch2core), which is not served. Own code with
 * only the members this app calls.
 */
package com.tonyodev.fetch2core

/** One byte range of a download. The stand-in downloads in one piece and reports no blocks. */
interface DownloadBlock
