/*
 * Converter factory with two modes chosen by kind. In kind 0, request bodies that already are
 * RequestBody pass through, and responses typed ResponseBody, Void, or Unit when that check is on
 * each get a matching converter. Any other kind handles only Optional<T> responses, by asking the
 * client for T's converter and wrapping it.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class ResponseConverterFactory extends ConverterFactory {
    public final int kind;

    public ResponseConverterFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public BodyConverter requestBodyConverter(Type type) {
        switch (this.kind) {
            case 0:
                return RequestBody.class.isAssignableFrom(TypeUtils.getRawType(type)) ? RequestConverters.requestBody : null;
            default:
                return super.requestBodyConverter(type);
        }
    }

    @Override
    public final BodyConverter responseBodyConverter(Type type, Annotation[] annotations, ApiClient retrofit) {
        switch (this.kind) {
            case 0:
                // For ResponseBody, a StreamingBody annotation selects the streaming converter
                // instead of the buffering one. A null return means this factory has no converter
                // for the type.
                if (type != ResponseBody.class) {
                    if (type != Void.class) {
                        if (TypeUtils.checkForUnit && type == Unit.class) {
                            return UnitConverters.unitBody;
                        }
                        return null;
                    }
                    return ResponseConverters.voidBody;
                } else if (TypeUtils.isAnnotationPresent(annotations, StreamingBody.class)) {
                    return StreamingConverters.streaming;
                } else {
                    return ResponseConverters.buffering;
                }
            default:
                if (TypeUtils.getRawType(type) != Optional.class) {
                    return null;
                }
                // For example, Optional<User> looks up the User converter with the same
                // annotations and wraps it in a DelegatingConverter.
                BodyConverter delegate = retrofit.responseBodyConverter(TypeUtils.getParameterUpperBound(0, (ParameterizedType) type), annotations);
                return new DelegatingConverter(delegate, 20);
        }
    }
}
