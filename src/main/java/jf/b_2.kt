package jf

import hf.f0_2

/**
 * Both members are nullable, so either may be absent.
 */
class b_2(

    val a: hf.d0_2?,

    val b: f0_2?
)
