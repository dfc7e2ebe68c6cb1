/*
 * Keeps screen state in a MutableStateFlow, exposes it read-only as stateFlow, and folds a
 * Retrofit response into it. In handleResult, a null body or an empty result string yields a copy
 * with the failure message and messageVersion raised by one; otherwise the copy carries the result
 * URL and imageVersion raised by one. The static factory creates instances through the no-argument
 * constructor.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import com.telnovan.huangmei.data.model.FacePpEntity;

import java.util.Objects;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import retrofit2.Response;

public final class FaceEditViewModel extends ViewModel {

    public final FaceMergeService repository;

    public final MutableStateFlow<MergeUiState> state;

    public final StateFlow<MergeUiState> stateFlow;

    public FaceEditViewModel(int i) {
        super();

        this.repository = FaceMergeService.getInstance();
        // 预设状态
        this.state = StateFlowKt.MutableStateFlow(new MergeUiState(false, null, 0, null, 0));
        // 只读状态流
        this.stateFlow = FlowKt.asStateFlow(this.state);
    }

    public FaceEditViewModel() {
        this(0);
    }

    public final void handleResult(Response<FacePpEntity> result) {
        MutableStateFlow state = this.state;

        FacePpEntity odata = (FacePpEntity) result.body();
        if (odata == null || odata.getResult().length() == 0) {
            Objects.toString(result.message());
            Object current;
            MergeUiState it;
            MergeUiState newState;

            // 变装失败，请更换其他图片或稍后重试
            do {
                current = state.getValue();
                it = (MergeUiState) current;

                // Raising messageVersion, for example from 2 to 3, makes a repeated failure differ
                // from the last state even though the message text is the same.
                newState = MergeUiState.copy(it, false, null, 0, "变装失败，请更换其他图片或稍后重试", it.messageVersion + 1, 6);
            } while (!state.compareAndSet(current, newState));
        } else {
            Object current;
            MergeUiState it;
            MergeUiState newState;

            // 更新变装结果图片
            do {
                current = state.getValue();
                it = (MergeUiState) current;

                String resultUrl = odata.getResult();
                // imageVersion goes up by one, for example from 0 to 1, so the new state differs
                // from the old one even when the same URL comes back.
                newState = MergeUiState.copy(it, false, resultUrl, it.imageVersion + 1, null, 0, 24);
            } while (!state.compareAndSet(current, newState));
        }
    }

    // 创建这个 ViewModel 的工厂
    public static final ViewModelProvider.Factory factory;
    static {
        // The creator ignores the CreationExtras it receives and always calls the no-argument
        // constructor.
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        Function1<CreationExtras, FaceEditViewModel> creator = extras -> new FaceEditViewModel();
        builder.addInitializer(JvmClassMappingKt.getKotlinClass(FaceEditViewModel.class), creator);
        factory = builder.build();
    }
}
