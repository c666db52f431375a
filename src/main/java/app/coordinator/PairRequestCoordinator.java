/*
 * Coordinates a full-quality Glide request and a thumbnail request under one caller-supplied lock,
 * keeping an int state for each child. begin() starts the thumbnail and then the full request.
 * Each child reports back through onRequestSuccess or onRequestFailed, which update that child's
 * state and pass only full-request outcomes up to the parent. The can* gates let only the full
 * request set its image or notify, and the parent also has a say. Several methods call both
 * request fields without null checks, so both must be assigned before use.
 */
package app.coordinator;

import app.state.RequestStatus;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

/**
 * A RequestCoordinator that links two requests, a full quality request and a thumbnail request, and
 * coordinates their state under a lock passed in at construction.
 *
 * <p>Request states: 1 running, 2 paused, 3 cleared, 4 failed, 5 succeeded.
 */
public class PairRequestCoordinator implements RequestCoordinator, Request {

    /**
     * The parent coordinator (optionally null) for this coordinator pair.
     */
    public final RequestCoordinator parent;
    /**
     * The full quality request.
     */
    public volatile Request fullRequest;
    /**
     * The thumbnail request.
     */
    public volatile Request thumbRequest;
    /**
     * The current state of the full quality request.
     */
    public int fullState = 3;
    /**
     * The current state of the thumbnail request.
     */
    public int thumbState = 3;

    /**
     * Guards all state of this coordinator.
     */
    public final Object lock;

    /**
     * True while begin() is running.
     */
    public boolean isStarting;

    public PairRequestCoordinator(Object requestLock, RequestCoordinator parent) {
        lock = requestLock;
        this.parent = parent;
    }

    /**
     * Returns true if either the full quality or thumbnail request is complete.
     */
    @Override
    public boolean isComplete() {
        synchronized (lock) {
            // Either child finishing counts, so a completed thumbnail alone makes the pair
            // complete.
            return thumbRequest.isComplete() || fullRequest.isComplete();
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (lock) {
            // Walks up through the parents recursively; the topmost coordinator returns itself.
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (lock) {
            // Only the full request may set an image, and only while neither child is complete and
            // the parent agrees when asked about this whole pair.
            return (parent == null || parent.canSetImage(this)) && request.equals(fullRequest) && !isComplete();
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            // Clearing isStarting keeps a begin() on this thread, reentering through the lock,
            // from starting the full request afterwards; both states go back to 3 before the
            // children are cleared.
            isStarting = false;
            fullState = 3;
            thumbState = 3;
            thumbRequest.clear();
            fullRequest.clear();
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (lock) {
            return (parent == null || parent.canNotifyStatusChanged(this)) && (request.equals(fullRequest) && fullState != 2);
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (lock) {
            // Like status changes: only the full request, and not while it is paused (2).
            return (parent == null || parent.canNotifyCleared(this)) && request.equals(fullRequest) && fullState != 2;
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (lock) {
            return thumbRequest.isAnyResourceSet() || fullRequest.isAnyResourceSet();
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (lock) {
            // A failed thumbnail is only recorded: the full request keeps running and the parent
            // is not told.
            if (request.equals(thumbRequest)) {
                thumbState = 4;
                return;
            }

            fullState = 4;
            if (parent != null) {
                parent.onRequestFailed(this);
            }

            // After the full request fails, the thumbnail is cleared unless
            // RequestStatus.isComplete accepts its state.
            if (!RequestStatus.isComplete(thumbState)) {
                thumbRequest.clear();
            }
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return fullState == 3;
        }
    }

    @Override
    public void begin() {
        synchronized (lock) {
            isStarting = true;
            try {
                // Example: after a full failure (fullState 4), a new begin() skips the thumbnail
                // but restarts the full request, since 4 is not 1; a thumbnail already at 1 is not
                // begun twice.
                if (fullState != 4 && thumbState != 1) {
                    thumbState = 1;
                    thumbRequest.begin();
                }
                // isStarting is false here only if clear() ran reentrantly during
                // thumbRequest.begin(), and then the full request stays cleared.
                if (isStarting && fullState != 1) {
                    fullState = 1;
                    fullRequest.begin();
                }
            } finally {
                isStarting = false;
            }
        }
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (lock) {
            // Any request other than the full one is treated as the thumbnail; its success is
            // recorded without telling the parent.
            if (!request.equals(fullRequest)) {
                thumbState = 5;
                return;
            }

            fullState = 5;
            if (parent != null) {
                parent.onRequestSuccess(this);
            }
        }
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        // Reads the other coordinator's fields without taking either lock; each pair of children
        // must be both null or equivalent.
        if (other instanceof PairRequestCoordinator) {
            PairRequestCoordinator that = (PairRequestCoordinator) other;
            return (fullRequest == null ? that.fullRequest == null : fullRequest.isEquivalentTo(that.fullRequest))
                    && (thumbRequest == null ? that.thumbRequest == null : thumbRequest.isEquivalentTo(that.thumbRequest));
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return fullState == 1;
        }
    }

    public boolean isFailed() {
        synchronized (lock) {
            return fullState == 4;
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            // Only unfinished children are paused; a child whose state RequestStatus counts as
            // complete keeps that state.
            if (!RequestStatus.isComplete(thumbState)) {
                thumbState = 2;
                thumbRequest.pause();
            }

            if (!RequestStatus.isComplete(fullState)) {
                fullState = 2;
                fullRequest.pause();
            }
        }
    }
}
