/*
 * String literal node: evaluate returns the stored text unchanged, while render builds the quoted
 * source form.
 */
package com.lorradex.expr;

import java.util.Map;

import org.json.JSONObject;

import unnamed.UrlBuilder;

import com.sdk.annotation.ClassMetadata;
import com.sdk.ast.ExpressionNode;
import com.sdk.grammar.NodeType;
import com.sdk.grammar.ResultType;

@ClassMetadata({0, 1, 244, 367})
public class StringNode implements ExpressionNode {

    public final String value;

    public StringNode(String value) {
        this.value = value;
    }

    @Override
    public ResultType getType() {
        return NodeType.STRING;
    }


    @Override
    public String render() {
        // The value goes between single quotes as given, so ab renders as 'ab'. toString returns
        // this same form.
        return UrlBuilder.concat(new StringBuilder("'"), this.value, "'");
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
