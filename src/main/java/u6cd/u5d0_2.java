package u6cd;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Type token: a direct subclass fixes T, and ה() gives that type argument.
 */
public abstract class u5d0_2<T> {
    protected u5d0_2() {
    }

    public final Type ה() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
