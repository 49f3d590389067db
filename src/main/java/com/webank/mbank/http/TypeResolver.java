/*
 * Finds, by reflection, the class that a Callback2 implementation was declared with as its type
 * argument. It also checks whether the implementation's onSuccess, onFailed and onFinish carry the
 * Ignore annotation. getCallbackType starts from the callback's runtime class and hands it to
 * resolveCallbackType, which climbs superclasses and may recurse. toRawClass turns the found type
 * into a Class or null.
 */
package com.webank.mbank.http;

import com.webank.mbank.http.Callbacks.Callback2;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

@SuppressWarnings({"ConstantConditions"})
public final class TypeResolver {
    // Directly implemented interfaces win over the superclass: the first must be Callback2 with a
    // type argument, or IllegalArgumentException is thrown. Example: new Callback2<User>(){...}
    // resolves to User, and Callback2<List<User>> resolves to List.
    private static <T> Class<T> resolveCallbackType(Class clazz) {
        Type type;
        Type[] genericInterfaces = clazz.getGenericInterfaces();
        if (genericInterfaces == null || genericInterfaces.length == 0) {
            type = clazz.getGenericSuperclass();
        } else {
            //泛型接口必须放在Callback接口上面！！！
            type = genericInterfaces[0];
            if (!(type instanceof ParameterizedType)) {
                throw new IllegalArgumentException("找不到泛型类型的真实参数,因为拿到的泛型接口不是一个参数化类型:" + type);
            }
            if (!((ParameterizedType) type).getRawType().equals(Callback2.class)) {
                throw new IllegalArgumentException("Callback子类的第一个直接实现接口必须是Callback(如果有直接实现接口的话)");
            }
        }
        int layerCount = 0;
        // Non-generic superclasses are skipped, at most 10 levels deep, until a parameterized
        // supertype appears.
        while (type instanceof Class) {
            type = ((Class) type).getGenericSuperclass();
            layerCount++;
            if (layerCount > 10) throw new IllegalArgumentException("找不到泛型类型,可能是泛型嵌套太深");
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type t = parameterizedType.getActualTypeArguments()[0];//取第一个泛型类型
            Type rawType = parameterizedType.getRawType();
            Class<T> rawClass = ((Class) rawType).getSuperclass();
            // For Callback2 itself the superclass test is never evaluated, which matters because
            // an interface has no superclass and rawClass is then null.
            if (rawType.equals(Callback2.class)
                    || rawClass.equals(Object.class)) {
                // A generic base class directly under Object: its first interface's own type
                // argument is preferred when that argument is a concrete class. A type variable
                // gives null, so the subclass's argument t is used instead. Example: Sub extends
                // Base<User>, with Base<X> implements Callback2<X>, yields User.
                if (!rawType.equals(Callback2.class)) {
                    //原始类型不是Callback2时,先取其第一个泛型接口的类型参数
                    Type[] ts = ((Class) rawType).getGenericInterfaces();
                    if (ts == null || ts.length == 0)
                        throw new IllegalArgumentException("找不到泛型参数类型:" + rawType);
                    Type t1 = ts[0];
                    if (!(t1 instanceof ParameterizedType)) {
                        throw new IllegalArgumentException("找不到泛型参数类型,需要参数化类型,结果拿到:" + t1);
                    }
                    Type[] actualTypeArguments = ((ParameterizedType) t1).getActualTypeArguments();
                    if (actualTypeArguments == null || actualTypeArguments.length == 0) {
                        throw new IllegalArgumentException("接口找不到指定的泛型类型:" + t1);
                    }
                    Type t2 = actualTypeArguments[0];
                    Class<T> aClass = toRawClass(t2);
                    if (aClass != null) return aClass;
                }
                return toRawClass(t);
            } else {
                // Otherwise the search restarts from the parameterized base's own superclass.
                return resolveCallbackType(rawClass);
            }
        } else {
            throw new IllegalArgumentException("只支持参数化类型,但是这里的类型是:" + type);
        }

    }

    // Plain classes and parameterized types reduce to their raw class; type variables, wildcards
    // and generic arrays give null.
    private static <T> Class<T> toRawClass(Type t) {
        if (t instanceof ParameterizedType) {
            t = ((ParameterizedType) t).getRawType();
        } else if (t instanceof Class) {
            //NOP
        } else return null;
        return (Class<T>) t;
    }

    // Looks the method up by its erased signature. A failed lookup prints the stack trace and
    // counts as enabled, so only a found Ignore annotation disables the callback.
    static <T> boolean isSuccessEnabled(Callback2<T> callback) {
        try {
            Method onSuccess = callback.getClass().getMethod("onSuccess", Callbacks.class, Object.class);
            return !onSuccess.isAnnotationPresent(Ignore.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return true;
    }

    // Same rule as isSuccessEnabled, using onFailed's full erased parameter list.
    static <T> boolean isFailureEnabled(Callback2<T> callback) {
        try {
            Method onFailed = callback.getClass().getMethod("onFailed", Callbacks.class, Callbacks.ErrorType.class, int.class, String.class, IOException.class);
            return !onFailed.isAnnotationPresent(Ignore.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return true;
    }

    // Same rule as isSuccessEnabled, for the no-argument onFinish.
    static <T> boolean isFinishEnabled(Callback2<T> callback) {
        try {
            Method onFinish = callback.getClass().getMethod("onFinish");
            return !onFinish.isAnnotationPresent(Ignore.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * (静态)解析一个Callback类的泛型类型
     *
     * @param callback 具体的类实现,必须是class,lambda不行
     */
    public static <T> Class<T> getCallbackType(Callback2<T> callback) {
        return resolveCallbackType(callback.getClass());
    }
}
