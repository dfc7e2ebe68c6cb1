/*
 * Base for two-operand expression nodes: a subclass supplies the operator, callers fill the left
 * and right operands through the setters, and render joins them as infix text.
 */
package com.lorradex.expr;

import com.sdk.annotation.ClassMetadata;
import com.sdk.ast.ExpressionNode;
import com.sdk.grammar.NodeType;
import com.sdk.grammar.Operator;
import com.sdk.grammar.ResultType;

@ClassMetadata({0, 1, 244, 230})
public abstract class BinaryNode implements ExpressionNode {

    public ExpressionNode left;
    public ExpressionNode right;
    public Operator operator;

    public BinaryNode(Operator operator) {
        this.operator = operator;
    }

    @Override
    public ResultType getType() {
        return NodeType.OPERATOR_RESULT;
    }

    @Override
    public String render() {
        // Both operands must be set first. The parts are joined without spaces or parentheses, so
        // operands "a" and "1" with symbol "+" render as "a+1".
        return this.left.render() + this.operator.getSymbol() + this.right.render();
    }

    @Override
    public String toString() {
        return render();
    }

    public void setLeft(ExpressionNode leftValue) {
        this.left = leftValue;
    }

    public void setRight(ExpressionNode rightValue) {
        this.right = rightValue;
    }
}
