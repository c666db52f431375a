/*
 * Stand-in for Fetch2's fetch2core (com.tonyodev.fetch2core), which is not served. Own code with
 * only the members this app calls.
 */
package com.tonyodev.fetch2core

import java.io.Serializable

/** Key-value pairs carried with a download. */
class Extras(val map: Map<String, String> = emptyMap()) : Serializable
