/*
 * Numeric literal node that picks the narrowest boxed type at construction and returns it from
 * both evaluate and render.
 */
package com.lorradex.expr;

import java.util.Map;

import org.json.JSONObject;

import com.sdk.annotation.ClassMetadata;
import com.sdk.ast.ExpressionNode;
import com.sdk.grammar.NodeType;
import com.sdk.grammar.ResultType;

@ClassMetadata({0, 1, 244, 108})
public class NumberNode implements ExpressionNode {

    public Number value;

    public NumberNode(String literal) {
        // A dot selects Float, which is widened to Double only when the float overflows to
        // infinity. Otherwise Integer is tried, falling back to Long on overflow, so "42" gives an
        // Integer but "3000000000" gives a Long. A string that neither type accepts still throws
        // from Long.valueOf.
        if (literal.indexOf('.') >= 0) {
            value = Float.valueOf(literal);
            if (Float.isInfinite(value.floatValue())) {
                value = Double.valueOf(literal);
            }
        } else {
            try {
                value = Integer.valueOf(literal);
            } catch (NumberFormatException ex) {
                value = Long.valueOf(literal);
            }
        }
    }

    @Override
    public ResultType getType() {
        return NodeType.NUMBER;
    }


    @Override
    public String render() {
        return value.toString();
    }

    @Override
    public String toString() {
        return render();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> dataJson) {
        return value;
    }
}
