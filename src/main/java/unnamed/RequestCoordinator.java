/*
 * Pairs a primary load request with a fallback, tracking a RequestStatus for each under one
 * caller-supplied lock and reporting to an optional parent TreeNode. begin starts the fallback
 * first unless the primary already succeeded, then starts the primary. removeChild records
 * success, and success of the primary clears a fallback that is still unfinished. addChild records
 * failure, and only a primary failure is passed up to the parent. The completed, cleared and
 * running queries report the primary's status only.
 */
package unnamed;

public final class RequestCoordinator implements TreeNode, LoadRequest {
    /**
     * primary and fallback must be set before begin, clear, pause or isExpanded, which call them
     * without null checks.
     */
    public volatile SingleLoadRequest primary;
    public final TreeNode parent;
    /**
     * True only inside begin, so a callback that clears the coordinator during fallback.begin
     * stops the primary from starting.
     */
    public boolean isBeginning;
    public final Object lock;
    public volatile LoadRequest fallback;
    public RequestStatus primaryStatus = RequestStatus.CLEARED;
    public RequestStatus fallbackStatus = RequestStatus.CLEARED;

    public RequestCoordinator(Object obj, TreeNode treeNode) {
        this.lock = obj;
        this.parent = treeNode;
    }

    @Override
    public boolean isExpanded() {
        boolean z;
        synchronized (this.lock) {
            // True if either child reports expanded.
            z = this.fallback.isExpanded() || this.primary.isExpanded();
        }
        return z;
    }

    @Override
    public boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.primaryStatus == RequestStatus.SUCCESS;
        }
        return z;
    }

    /**
     * Equivalent only to another coordinator whose primary and fallback are each equivalent, with
     * null matching only null.
     */
    @Override
    public boolean isEquivalentTo(LoadRequest request) {
        if (!(request instanceof RequestCoordinator)) {
            return false;
        }
        RequestCoordinator requestCoordinator = (RequestCoordinator) request;
        return (this.primary == null ? requestCoordinator.primary == null : this.primary.isEquivalentTo(requestCoordinator.primary)) && (this.fallback == null ? requestCoordinator.fallback == null : this.fallback.isEquivalentTo(requestCoordinator.fallback));
    }

    /**
     * Statuses are reset to CLEARED before the children are cleared, and isBeginning is dropped so
     * an in-progress begin skips the primary.
     */
    @Override
    public void clear() {
        synchronized (this.lock) {
            this.isBeginning = false;
            this.fallbackStatus = RequestStatus.CLEARED;
            this.primaryStatus = RequestStatus.CLEARED;
            this.fallback.clear();
            this.primary.clear();
        }
    }

    @Override
    public void addChild(LoadRequest request) {
        synchronized (this.lock) {
            if (request.equals(this.primary)) {
                this.primaryStatus = RequestStatus.FAILED;
                if (this.parent != null) {
                    this.parent.addChild(this);
                }
            } else {
                this.fallbackStatus = RequestStatus.FAILED;
            }
        }
    }

    @Override
    public void removeChild(LoadRequest request) {
        synchronized (this.lock) {
            if (request.equals(this.fallback)) {
                this.fallbackStatus = RequestStatus.SUCCESS;
                return;
            }
            this.primaryStatus = RequestStatus.SUCCESS;
            if (this.parent != null) {
                this.parent.removeChild(this);
            }
            if (!this.fallbackStatus.isComplete()) {
                this.fallback.clear();
            }
        }
    }

    @Override
    public boolean containsNode(LoadRequest request) {
        boolean z;
        synchronized (this.lock) {
            // Only the primary qualifies, only while it is not PAUSED, and only if the parent,
            // when there is one, also agrees.
            z = (this.parent == null || this.parent.containsNode(this)) && request.equals(this.primary) && this.primaryStatus != RequestStatus.PAUSED;
        }
        return z;
    }

    @Override
    public boolean canHandle(LoadRequest request) {
        boolean z;
        synchronized (this.lock) {
            // Only the primary qualifies, only while neither child is expanded, and only if the
            // parent, when there is one, agrees.
            z = (this.parent == null || this.parent.canHandle(this)) && request.equals(this.primary) && !isExpanded();
        }
        return z;
    }

    @Override
    public TreeNode getRoot() {
        TreeNode treeNode;
        synchronized (this.lock) {
            // Walks up through the parents; a coordinator without a parent is its own root.
            treeNode = this.parent != null ? this.parent.getRoot() : this;
        }
        return treeNode;
    }

    @Override
    public boolean isSelectable(LoadRequest request) {
        boolean z;
        synchronized (this.lock) {
            // The primary always qualifies; other requests qualify only until the primary reaches
            // SUCCESS, and the parent, when there is one, must also agree.
            z = (this.parent == null || this.parent.isSelectable(this)) && (request.equals(this.primary) || this.primaryStatus != RequestStatus.SUCCESS);
        }
        return z;
    }

    @Override
    public boolean isCleared() {
        boolean z;
        synchronized (this.lock) {
            z = this.primaryStatus == RequestStatus.CLEARED;
        }
        return z;
    }

    @Override
    public boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            z = this.primaryStatus == RequestStatus.RUNNING;
        }
        return z;
    }

    @Override
    public void begin() {
        synchronized (this.lock) {
            this.isBeginning = true;
            try {
                // From a fresh CLEARED state, the fallback is set RUNNING and begun, then the
                // primary is set RUNNING and begun. If the primary already succeeded, the fallback
                // is skipped, but the primary is still restarted because SUCCESS is not RUNNING.
                if (this.primaryStatus != RequestStatus.SUCCESS && this.fallbackStatus != RequestStatus.RUNNING) {
                    this.fallbackStatus = RequestStatus.RUNNING;
                    this.fallback.begin();
                }
                if (this.isBeginning && this.primaryStatus != RequestStatus.RUNNING) {
                    this.primaryStatus = RequestStatus.RUNNING;
                    this.primary.begin();
                }
            } finally {
                // Resets the flag even if a child's begin throws.
                this.isBeginning = false;
            }
        }
    }

    @Override
    public void pause() {
        synchronized (this.lock) {
            // Each child is paused only if its status does not report isComplete, so finished
            // requests keep their final status.
            if (!this.fallbackStatus.isComplete()) {
                this.fallbackStatus = RequestStatus.PAUSED;
                this.fallback.pause();
            }
            if (!this.primaryStatus.isComplete()) {
                this.primaryStatus = RequestStatus.PAUSED;
                this.primary.pause();
            }
        }
    }
}
