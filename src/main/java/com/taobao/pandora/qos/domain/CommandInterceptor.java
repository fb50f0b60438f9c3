package com.taobao.pandora.qos.domain;

/**
 * 命令拦截器。
 * 
 */
public interface CommandInterceptor {

    /**
     * 执行命令前的方法
     * 
     * @param command 命令
     */
    void beforeExecute(Command command);

    /**
     * 执行命令后的方法
     * 
     * @param command 命令
     */
    void afterExecute(Command command, Object result);

    /**
     * 在执行命令异常时的处理方法
     * 
     * @param command 命令
     * @param e 异常
     */
    void onExceptionHappen(Command command, Exception e);

}
