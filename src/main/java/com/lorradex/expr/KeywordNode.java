/*
 * Constant node for the three keyword literals, fixed at construction and returned unchanged by
 * evaluate whatever data is passed.
 */
package com.lorradex.expr;

import java.util.Map;

import org.json.JSONObject;

import unnamed.CoroutineErrors;

import com.sdk.annotation.ClassMetadata;
import com.sdk.ast.ExpressionNode;
import com.sdk.grammar.NodeType;
import com.sdk.grammar.ResultType;

@ClassMetadata({0, 1, 244, 218})
public class KeywordNode implements ExpressionNode {

    public final Object value;

    // Matching ignores case, so "TRUE" and "True" both give Boolean.TRUE. "null" stores a Java
    // null, and any other literal ends construction with an exception.
    public KeywordNode(String literal) {
        if (literal.equalsIgnoreCase("true")) {
            value = Boolean.TRUE;
        } else if (literal.equalsIgnoreCase("false")) {
            value = Boolean.FALSE;
        } else if (literal.equalsIgnoreCase("null")) {
            value = null;
        } else {
            // 错误：无效的关键字
            CoroutineErrors.fail();
            throw null;
        }
    }


    @Override
    public ResultType getType() {
        return NodeType.CONSTANT;
    }


    @Override
    public String render() {
        // A null value renders as the upper-case text "NULL", while the booleans render as "true"
        // or "false".
        if (value != null) {
            return value.toString();
        }
        return "NULL";
    }

    @Override
    public String toString() {
        return "KeywordNode [keywordValue=" + value + "]";
    }

    @Override
    public Object evaluate(Map<String, JSONObject> dataJson) {
        return value;
    }
}
