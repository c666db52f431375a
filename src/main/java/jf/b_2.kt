/*
 * Pairs a nullable OkHttp Request with a nullable OkHttp Response.
 */
package jf

import okhttp3.Request
import okhttp3.Response as f0_2

class b_2(

    val a: Request?,

    val b: f0_2?
)
