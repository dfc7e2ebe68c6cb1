/*
 * Function-call node that evaluates its argument nodes against the data map and passes the
 * results, with the map's "default_key" object, to the function that FunctionRegistry returns for
 * its name.
 */
package com.lorradex.expr;

import com.sdk.function.FunctionRegistry;

import java.util.Map;

import org.json.JSONObject;

import com.sdk.annotation.ClassMetadata;
import com.sdk.ast.ExpressionNode;
import com.sdk.grammar.FunctionKind;
import com.sdk.grammar.ResultType;
import com.sdk.invoke.MethodInvoker;

@ClassMetadata({0, 1, 244, 82})
public class MethodCallNode implements ExpressionNode {

    public MethodInvoker invoker;
    // Only stored and read through isCacheable and setCacheable here; evaluate does not consult
    // it.
    public boolean cacheable;
    public String functionName;
    public ExpressionNode[] arguments;

    public MethodCallNode(final String functionName) {
        this.functionName = functionName;
    }

    @Override
    public ResultType getType() {
        return FunctionKind.METHOD;
    }

    @Override
    public String render() {
        StringBuilder text = new StringBuilder();
        // Builds the name followed by each argument's rendering in parentheses, with a comma
        // appended after every argument.
        text.append(this.functionName);
        text.append("(");
        if (this.arguments != null && this.arguments.length > 0) {
            for (int i = 0; i < this.arguments.length; i++) {
                ExpressionNode result = this.arguments[i];
                text.append(result.render());
                text.append(",");
            }
        }
        text.append(")");
        return text.toString();
    }

    public boolean isCacheable() {
        return cacheable;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> dataJson) {
        // A fresh invoker is built and filled on every call, replacing the previous one, but the
        // returned result comes from the registry lookup below.
        this.invoker = new MethodInvoker();
        this.invoker.setFunctionName(functionName);
        // arguments must have been set. The arguments are evaluated left to right with the same
        // data map, and a null entry leaves its slot null.
        final Object[] actualArguments = new Object[this.arguments.length];
        for (int i = 0; i < this.arguments.length; i++) {
            ExpressionNode argumentNode = this.arguments[i];
            if (null != argumentNode) {
                Object object = argumentNode.evaluate(dataJson);
                actualArguments[i] = object;
            }
        }

        this.invoker.setArguments(actualArguments);
        return FunctionRegistry.get(this.functionName).invoke(dataJson.get("default_key"), actualArguments);
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setArguments(ExpressionNode[] arguments) {
        this.arguments = arguments;
    }

}
