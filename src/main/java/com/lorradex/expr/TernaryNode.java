/*
 * Conditional node: evaluate computes the condition, reduces it to a boolean with isTruthy, then
 * evaluates and returns only the chosen branch. The other branch's side effects and errors never
 * happen.
 */
package com.lorradex.expr;

import java.util.Map;

import org.json.JSONObject;

import com.sdk.annotation.ClassMetadata;
import com.sdk.ast.ConditionalExpressionNode;
import com.sdk.ast.ExpressionNode;
import com.sdk.grammar.NodeType;
import com.sdk.grammar.ResultType;

@ClassMetadata({0, 1, 244, 216})
public class TernaryNode implements ConditionalExpressionNode {

    public ExpressionNode condition;
    public ExpressionNode ifTrue;
    public ExpressionNode ifFalse;

    @Override
    public ResultType getType() {
        return NodeType.OPERATOR_RESULT;
    }


    @Override
    public String render() {
        // All three parts must be set. The result is rendered without spaces, e.g. "x?1:0".
        return this.condition.render() + "?" + this.ifTrue.render() + ":" + this.ifFalse.render();
    }

    @Override
    public String toString() {
        return render();
    }

    @Override
    public void setCondition(ExpressionNode value) {
        this.condition = value;
    }

    @Override
    public void setIfTrue(ExpressionNode value) {
        this.ifTrue = value;
    }

    @Override
    public void setIfFalse(ExpressionNode value) {
        this.ifFalse = value;
    }


    // Falsy values are null, the empty string, Boolean.FALSE and any number whose double value is
    // zero (0, 0L, 0.0f). NaN compares unequal to zero and so counts as true. Any other type, such
    // as a JSONObject, is treated as false.
    private boolean isTruthy(Object value) {
        if (value == null) return false;
        if (value instanceof String) {
            String strValue = (String) value;
            return !strValue.isEmpty();
        }
        if (value instanceof Boolean) {
            Boolean booleanValue = (Boolean) value;
            return booleanValue.booleanValue();
        }
        if (value instanceof Number) {
            Number numberValue = (Number) value;
            return numberValue.doubleValue() != 0;
        }
        return false;
    }


    @Override
    public Object evaluate(Map<String, JSONObject> dataJson) {
        Object conditionResult = condition.evaluate(dataJson);
        if (isTruthy(conditionResult)) {
            return ifTrue.evaluate(dataJson);
        } else {
            return ifFalse.evaluate(dataJson);
        }
    }
}
