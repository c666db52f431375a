package app.state;

/**
 * The request states as PairRequestCoordinator numbers them: 1 running, 2 paused, 3 cleared,
 * 4 failed, 5 succeeded.
 */
public final class RequestStatus {
    // Failed and succeeded are the finished states.
    public static boolean isComplete(int state) {
        // Paused (2) and cleared (3) do not count as complete.
        return state == 4 || state == 5;
    }
}
