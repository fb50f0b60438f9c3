/*
 * Pairs a provider instance with one of its public methods and calls that method reflectively,
 * passing the command's string parameters as the argument list.
 */
package com.taobao.pandora.qos.domain;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One command method and the provider instance it is called on.
 */
public record CommandInvoker(Object provider, Method method) {

    /**
     * 执行命令方法，抛出命令方法自己的异常
     */
    public Object invoke(String... params) throws Exception {
        try {
            return method.invoke(provider, (Object[]) params);
        } catch (InvocationTargetException e) {
            // Callers see the method's own exception; a cause that is not an Exception, such as an
            // Error, leaves the reflective wrapper to be thrown.
            throw e.getCause() instanceof Exception cause ? cause : e;
        }
    }

}
