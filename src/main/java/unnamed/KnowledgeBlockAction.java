/*
 * Adapts a six-argument lambda call into a knowledgeBlock call. It adds the stored padding and two
 * click callbacks to the Knowledge item and compose context it receives.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Knowledge;

// 知识条目的组合 lambda：把参数转交给 knowledgeBlock
public final class KnowledgeBlockAction implements Function6 {
    public final float contentPadding;
    public final ClickCallback onPrimary;
    public final ClickCallback onSecondary;

    public KnowledgeBlockAction(float contentPadding, ClickCallback onPrimary, ClickCallback onSecondary) {
        this.contentPadding = contentPadding;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object knowledge, Object scope, Object firstValue, Object secondValue, Object composeContext, Object changed) {
        Knowledge knowledge2 = (Knowledge) knowledge;
        Float first = (Float) firstValue;
        Float second = (Float) secondValue;
        ComposeContext composeContext2 = (ComposeContext) composeContext;
        int intValue = (Integer) changed;
        // Masking with 14 keeps only bits 1 to 3 of the change value, so 15 becomes 14. The scope
        // and the two Float values are cast but not passed on.
        ComposeHelpers.knowledgeBlock(knowledge2, this.contentPadding, this.onPrimary, this.onSecondary, composeContext2, intValue & 14);
        return Unit.INSTANCE;
    }
}
