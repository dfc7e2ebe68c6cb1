package unnamed;

/**
 * Holds the page-loading state in stateFlow and starts loading from page 0 when it is created.
 */
public final class LoadingViewModel extends hu6 {
    public static final sq2 SAVER;
    public final DramaBmobFetcher coroutineScope;
    public int generation;
    public kx5 loadJob;
    public Integer pendingId;
    public final ry5 stateFlow;

    static {
        bx0 builder = new bx0(1);
        i10 initializer = new i10(26);
        builder.a(m25.a(LoadingViewModel.class), initializer);
        SAVER = builder.c();
    }

    public LoadingViewModel(int i) {
        super();
        DramaBmobFetcher fetcher = (DramaBmobFetcher) yj5.f.getValue();
        fetcher.getClass();
        this.coroutineScope = fetcher;
        wh1 empty = wh1.INSTANCE;
        this.stateFlow = xz0.b(new od1(empty, empty, false, true, true, false, 0));
        reset();
    }

    public final void load(int page) {
        Object value;
        Object copy;
        // Captured before the loader starts, so later changes do not affect this request.
        Integer pendingId = this.pendingId;
        ry5 state = this.stateFlow;
        // Compare-and-set loop: it retries if another writer changed the state between read and
        // write, so no update is lost.
        do {
            value = state.getValue();
            // Marks loading; the second flag is true only for the first page, page 0.
            copy = od1.a((od1) value, null, null, true, page == 0, false, false, 0, 115);
        } while (!state.j(value, copy));
        this.loadJob = t91.E(t57.H(this), null, null, new CategoryPageLoader(this, page, pendingId, null), 3);
    }

    public final void reset() {
        gv2 job = this.loadJob;
        if (job != null) {
            // Cancels any running load before restarting, so an old job cannot write stale pages.
            job.e(null);
        }
        this.generation = 0;
        load(0);
    }

    public LoadingViewModel() {
        this(0);
    }
}
