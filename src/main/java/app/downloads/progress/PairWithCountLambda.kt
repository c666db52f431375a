/*
 * Shifts a pair left: (1, 2) with count 3 gives (2, 3).
 */
package app.downloads.progress

class PairWithCountLambda {
    suspend operator fun invoke(pair: Pair<Int, Int>, count: Int): Pair<Int, Int> {
        return pair.second to count
    }
}
