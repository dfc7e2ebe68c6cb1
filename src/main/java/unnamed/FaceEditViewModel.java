package unnamed;

import com.telnovan.huangmei.data.model.FacePpEntity;

import java.util.Objects;

/**
 * Holds face edit state and publishes it read-only through stateFlow.
 */
public final class FaceEditViewModel extends hu6 {

    public final FaceRepository repository;

    public final ry5 state;

    public final e05 stateFlow;

    public FaceEditViewModel(int i) {
        super();

        // Repository comes from a lazily created shared instance, so all view models use the same
        // one.
        this.repository = (FaceRepository) FaceRepositoryProvider.lazyInstance.getValue();
        // 预设状态
        this.state = xz0.b(new FaceEditState(null, 0, 0, false, null));
        // 只读状态流
        this.stateFlow = new e05(this.state);
    }

    public FaceEditViewModel() {
        this(0);
    }

    public final void handleResult(ApiResult result) {
        ry5 state = this.state;

        FacePpEntity odata = (FacePpEntity) result.data;
        // Missing data or an empty result URL count as failure.
        if (odata == null || odata.getResult().length() == 0) {
            Objects.toString(result.message);
            Object current;
            FaceEditState it;
            FaceEditState newState;

            // 变装失败，请更换其他图片或稍后重试
            do {
                current = state.getValue();
                it = (FaceEditState) current;

                // errorVersion is bumped so the same message shown twice still registers as a new
                // error.
                newState = FaceEditState.copy(it, false, null, 0, "变装失败，请更换其他图片或稍后重试", it.errorVersion + 1, 6);
            } while (!state.j(current, newState));
        } else {
            Object current;
            FaceEditState it;
            FaceEditState newState;

            // 更新变装结果图片
            do {
                current = state.getValue();
                it = (FaceEditState) current;

                String resultUrl = odata.getResult();
                // resultVersion is bumped so the same URL returned again still counts as a new
                // result.
                newState = FaceEditState.copy(it, false, resultUrl, it.resultVersion + 1, null, 0, 24);
            } while (!state.j(current, newState));
        }
    }

    // 创建这个 ViewModel 的工厂
    public static final sq2 factory;
    static {
        bx0 builder = new bx0(1);
        SingleArgLambda creator = new SingleArgLambda(28);
        builder.a(m25.a(FaceEditViewModel.class), creator);
        factory = builder.c();
    }
}
