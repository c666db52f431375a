package fetch

/**
 * Fetch2's download status, under the name the first commit's copies of Fetch2's callbacks use.
 */
typealias Status = com.tonyodev.fetch2.Status
