package fetch

/**
 * Fetch2's download status, under the name app.db.FragmentObserver imports it by.
 */
typealias Status = com.tonyodev.fetch2.Status
